/*
 * Binds PlanPointDetailActivity's fields and clicks. The constructor looks up each bound view by
 * id under the source view, casting it to the field's type, and assigns it to the target. It
 * routes clicks on tv_report and tv_audit to the same onViewClick through debouncing listeners.
 * The two clickable views are kept so unbind can detach their listeners. unbind nulls every field
 * and can succeed only once.
 */
package com.solvitec.hs.hgc.app.progressplan.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckCardView;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

/**
 * Binds the cards of the node detail and the click handlers of tv_report and tv_audit.
 */
public class PlanPointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private PlanPointDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvReportView;
  private View tvAuditView;

  public PlanPointDetailActivity_ViewBinding(PlanPointDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PlanPointDetailActivity_ViewBinding(final PlanPointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view is of
    // another type, so a layout change surfaces at bind time.
    target.cardTabView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTabView'", DetailTabView.class);
    target.pointCardView = Utils.findRequiredViewAsType(source, R.id.card_point, "field 'pointCardView'", DetailCardView.class);
    target.checkCardView = Utils.findRequiredViewAsType(source, R.id.card_checkitem, "field 'checkCardView'", DetailCheckCardView.class);
    target.contractorCardView = Utils.findRequiredViewAsType(source, R.id.card_contractor, "field 'contractorCardView'", DetailCheckCardView.class);
    target.informationCardView = Utils.findRequiredViewAsType(source, R.id.card_information, "field 'informationCardView'", DetailInformationCardView.class);
    target.completeCardView = Utils.findRequiredViewAsType(source, R.id.card_complete, "field 'completeCardView'", DetailCardView.class);
    // Found and cast in two steps because the same view is both the reportTV field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'reportTV' and method 'onViewClick'");
    target.reportTV = Utils.castView(view, R.id.tv_report, "field 'reportTV'", TextView.class);
    tvReportView = view;
    // The debouncing listener lets a fast double tap dispatch only one onViewClick, so the report
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which tells them apart by view id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit, "field 'auditTV' and method 'onViewClick'");
    target.auditTV = Utils.castView(view, R.id.tv_audit, "field 'auditTV'", TextView.class);
    tvAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanPointDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields, so the binder no longer holds the activity
    // after this call.
    this.target = null;

    target.cardTabView = null;
    target.pointCardView = null;
    target.checkCardView = null;
    target.contractorCardView = null;
    target.informationCardView = null;
    target.completeCardView = null;
    target.reportTV = null;
    target.auditTV = null;

    // Removing the listeners drops the anonymous classes that reference the target, so the views
    // no longer hold the activity.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvAuditView.setOnClickListener(null);
    tvAuditView = null;
  }
}
