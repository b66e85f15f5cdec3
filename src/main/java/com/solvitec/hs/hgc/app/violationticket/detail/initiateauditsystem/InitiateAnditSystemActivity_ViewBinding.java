/*
 * Binds InitiateAnditSystemActivity's amount field and its contract, reviewer and submit views,
 * and sends clicks on those three views to onViewClicked. The constructor looks up each view in
 * the root, stores it on the activity and keeps the clickable views. That lets unbind detach their
 * listeners and clear the activity's fields. unbind may be called only once.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class InitiateAnditSystemActivity_ViewBinding implements Unbinder {
  private InitiateAnditSystemActivity target;

  /**
   * Holds the contract view for unbind; the next two fields do the same for the reviewer and
   * submit views.
   */
  private View view7f0a0784;

  private View view7f0a0785;

  private View view7f0a09ad;

  public InitiateAnditSystemActivity_ViewBinding(InitiateAnditSystemActivity target) {
    // Binds against the window's decor view, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateAnditSystemActivity_ViewBinding(final InitiateAnditSystemActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing or of the wrong type, so a layout mismatch
    // fails at bind time rather than later as a null field.
    target.etAuditMoney = Utils.findRequiredViewAsType(source, R.id.etAuditMoney, "field 'etAuditMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAuditHt, "field 'tvAuditHt' and method 'onViewClicked'");
    target.tvAuditHt = Utils.castView(view, R.id.tvAuditHt, "field 'tvAuditHt'", TextView.class);
    view7f0a0784 = view;
    // Each click listener is debounced and drops a click that follows another too quickly, so a
    // double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuditPeople, "field 'tvAuditPeople' and method 'onViewClicked'");
    target.tvAuditPeople = Utils.castView(view, R.id.tvAuditPeople, "field 'tvAuditPeople'", TextView.class);
    view7f0a0785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateAnditSystemActivity target = this.target;
    // Clearing target first makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuditMoney = null;
    target.tvAuditHt = null;
    target.tvAuditPeople = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer hold a reference back to the activity after
    // unbind.
    view7f0a0784.setOnClickListener(null);
    view7f0a0784 = null;
    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
