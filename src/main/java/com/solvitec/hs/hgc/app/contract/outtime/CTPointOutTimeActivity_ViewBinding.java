/*
 * Connects CTPointOutTimeActivity's annotated fields to the views in its layout and routes clicks
 * on the reviewer, copy-recipient and submit views to onViewClick. The constructor looks up each
 * view under a root view and keeps the three clickable views, so unbind can later detach their
 * listeners. unbind may run once and clears every reference the constructor set.
 */
package com.solvitec.hs.hgc.app.contract.outtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class CTPointOutTimeActivity_ViewBinding implements Unbinder {
  private CTPointOutTimeActivity target;

  private View view7f0a0855;

  private View view7f0a0888;

  private View view7f0a09ad;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public CTPointOutTimeActivity_ViewBinding(CTPointOutTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CTPointOutTimeActivity_ViewBinding(final CTPointOutTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or has another type, so
    // layout and field declarations must stay in step.
    target.planTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'planTimeTV'", TextView.class);
    target.realTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'realTimeTV'", TextView.class);
    target.outDayTV = Utils.findRequiredViewAsType(source, R.id.tv_out_day, "field 'outDayTV'", TextView.class);
    target.yqRemarkET = Utils.findRequiredViewAsType(source, R.id.et_yqremark, "field 'yqRemarkET'", CountEditView.class);
    target.mzRemarkET = Utils.findRequiredViewAsType(source, R.id.et_mzremark, "field 'mzRemarkET'", CountEditView.class);
    target.isOutTV = Utils.findRequiredViewAsType(source, R.id.tv_isOut, "field 'isOutTV'", TextView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseView, "field 'chooseView'", HorizontalChooseView.class);
    target.dayLL = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'dayLL'", LinearLayout.class);
    target.dayET = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'dayET'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    // This view is both a bound field and a click source, so its description names both.
    view = Utils.findRequiredView(source, R.id.tv_audit_people, "field 'auditPeopleTV' and method 'onViewClick'");
    target.auditPeopleTV = Utils.castView(view, R.id.tv_audit_people, "field 'auditPeopleTV'", TextView.class);
    view7f0a0855 = view;
    // The debouncing listener ignores clicks that follow one another too quickly before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_people, "field 'copyPeopleTV' and method 'onViewClick'");
    target.copyPeopleTV = Utils.castView(view, R.id.tv_copy_people, "field 'copyPeopleTV'", TextView.class);
    view7f0a0888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Submit has no field binding; it is kept in view7f0a09ad only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CTPointOutTimeActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planTimeTV = null;
    target.realTimeTV = null;
    target.outDayTV = null;
    target.yqRemarkET = null;
    target.mzRemarkET = null;
    target.isOutTV = null;
    target.chooseView = null;
    target.dayLL = null;
    target.dayET = null;
    target.picGridView = null;
    target.auditPeopleTV = null;
    target.copyPeopleTV = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // handlers.
    view7f0a0855.setOnClickListener(null);
    view7f0a0855 = null;
    view7f0a0888.setOnClickListener(null);
    view7f0a0888 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
