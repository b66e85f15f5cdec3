/*
 * Looks up the detail activity's five views by id and stores them in its fields. Taps on the
 * return and pass buttons are routed to onViewClick. The one-argument constructor searches the
 * window's decor view. unbind empties the fields and removes both listeners, and may run only
 * once.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

/**
 * Binds the cards of InspectReportDetailActivity and wires tv_back and tv_pass to onViewClick.
 */
public class InspectReportDetailActivity_ViewBinding implements Unbinder {
  private InspectReportDetailActivity target;

  private View backView;

  private View passView;

  public InspectReportDetailActivity_ViewBinding(InspectReportDetailActivity target) {
    // The decor view is the search root, so the layout must already be set. Otherwise the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public InspectReportDetailActivity_ViewBinding(final InspectReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.dtvTab = Utils.findRequiredViewAsType(source, R.id.dtvTab, "field 'dtvTab'", DetailTabView.class);
    target.dcvReport = Utils.findRequiredViewAsType(source, R.id.dcvReport, "field 'dcvReport'", DetailCardView.class);
    target.dcvApply = Utils.findRequiredViewAsType(source, R.id.dcvApply, "field 'dcvApply'", DetailCardView.class);
    target.dapvAudit = Utils.findRequiredViewAsType(source, R.id.dapvAudit, "field 'dapvAudit'", DetailAuditProcessView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    // Kept so that unbind can remove this listener later.
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that follow too closely, so a quick
    // double tap does not open the audit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectReportDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTab = null;
    target.dcvReport = null;
    target.dcvApply = null;
    target.dapvAudit = null;
    target.llOperate = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    passView.setOnClickListener(null);
    passView = null;
  }
}
