/*
 * Connects CTPointReportActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and fails if a required view is missing or has the wrong
 * type. It gives the time label, the tip label and the submit button a debouncing click listener
 * that calls onViewClick. The clicked views are kept in fields so unbind can detach their
 * listeners; unbind also nulls the activity's fields and may run only once.
 */
package com.solvitec.hs.hgc.app.contract.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

public class CTPointReportActivity_ViewBinding implements Unbinder {
  private CTPointReportActivity target;

  /**
   * Views that hold listeners, kept so unbind can remove them.
   */
  private View view7f0a09cb;

  private View view7f0a0821;

  private View view7f0a09ad;

  public CTPointReportActivity_ViewBinding(CTPointReportActivity target) {
    // With no source view given, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CTPointReportActivity_ViewBinding(final CTPointReportActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.informationView = Utils.findRequiredViewAsType(source, R.id.card_information, "field 'informationView'", InformationView.class);
    // One lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTV' and method 'onViewClick'");
    target.timeTV = Utils.castView(view, R.id.tv_time, "field 'timeTV'", TextView.class);
    view7f0a09cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClick'");
    target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
    view7f0a0821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit button has no field and is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CTPointReportActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.informationView = null;
    target.timeTV = null;
    target.tvTip = null;

    view7f0a09cb.setOnClickListener(null);
    view7f0a09cb = null;
    view7f0a0821.setOnClickListener(null);
    view7f0a0821 = null;
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
