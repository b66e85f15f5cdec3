/*
 * Wires InitiateAuditActivity's layout views to its fields and routes clicks on the reviewer and
 * submit views to onViewClicked. The constructor looks up each view in the given root, stores it
 * on the activity, and keeps the clickable views so that unbind can later detach their listeners
 * and clear every reference.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class InitiateAuditActivity_ViewBinding implements Unbinder {
  private InitiateAuditActivity target;

  /**
   * Kept only so unbind can remove the click listener from the reviewer view; view7f0a09ad does
   * the same for the submit view.
   */
  private View view7f0a0785;

  private View view7f0a09ad;

  public InitiateAuditActivity_ViewBinding(InitiateAuditActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateAuditActivity_ViewBinding(final InitiateAuditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or a wrong type ends binding with an exception instead of
    // leaving a null field.
    target.etAuditMoney = Utils.findRequiredViewAsType(source, R.id.etAuditMoney, "field 'etAuditMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAuditPeople, "field 'tvAuditPeople' and method 'onViewClicked'");
    target.tvAuditPeople = Utils.castView(view, R.id.tvAuditPeople, "field 'tvAuditPeople'", TextView.class);
    view7f0a0785 = view;
    // The debouncing listener drops a click that follows another too quickly, which also keeps a
    // double tap on submit from calling onViewClicked twice.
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
    InitiateAuditActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuditMoney = null;
    target.tvAuditPeople = null;
    target.tvSubmit = null;

    view7f0a0785.setOnClickListener(null);
    view7f0a0785 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
