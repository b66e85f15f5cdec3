/*
 * Runs once when the detail screen binds. Each findRequired call looks up an id under the decor
 * view or the given source, and then either stores the view in the activity's field or installs a
 * click listener. unbind reverses every field and listener. All three click listeners call the
 * same onViewClick, so that method has to tell the clicks apart by view id.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckCardView;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardView;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

/**
 * Binds the cards of the contract node detail and the clicks of llNodeTitle and the two operate
 * buttons.
 */
public class ContractPointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the bindings as live.
   */
  private ContractPointDetailActivity target;

  /**
   * Kept only so unbind can clear the listeners; llNodeTitle has no field in the activity.
   */
  private View llNodeTitleView;
  private View tvOperateRightView;
  private View tvOperateLeftView;

  public ContractPointDetailActivity_ViewBinding(ContractPointDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ContractPointDetailActivity_ViewBinding(final ContractPointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // carry every card listed here.
    target.cardTabView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTabView'", DetailTabView.class);
    target.pointCardView = Utils.findRequiredViewAsType(source, R.id.card_point, "field 'pointCardView'", DetailCardView.class);
    target.checkCardView = Utils.findRequiredViewAsType(source, R.id.card_checkitem, "field 'checkCardView'", DetailCheckCardView.class);
    target.informationCardView = Utils.findRequiredViewAsType(source, R.id.card_information, "field 'informationCardView'", DetailInformationCardView.class);
    target.reportCardView = Utils.findRequiredViewAsType(source, R.id.card_report_info, "field 'reportCardView'", DetailCardView.class);
    target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
    target.yqmzCardView = Utils.findRequiredViewAsType(source, R.id.card_yqmz, "field 'yqmzCardView'", DetailCardView.class);
    target.yqmzAuditCardView = Utils.findRequiredViewAsType(source, R.id.card_yqmz_audit, "field 'yqmzAuditCardView'", DetailAcceptView.class);
    target.erpAuditCardView = Utils.findRequiredViewAsType(source, R.id.card_erp_audit, "field 'erpAuditCardView'", DetailAuditView.class);
    // This MaterialRefreshLayout is the com.cjj one, not the com.cg.baseproject.refreshview class
    // that RefreshListView uses.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    // One lookup serves both the field and the click: castView checks the type, and the same view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_operate_left, "field 'leftOperateTV' and method 'onViewClick'");
    target.leftOperateTV = Utils.castView(view, R.id.tv_operate_left, "field 'leftOperateTV'", TextView.class);
    tvOperateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate_right, "field 'rightOperateTV' and method 'onViewClick'");
    target.rightOperateTV = Utils.castView(view, R.id.tv_operate_right, "field 'rightOperateTV'", TextView.class);
    tvOperateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivFzq = Utils.findRequiredViewAsType(source, R.id.ivFzq, "field 'ivFzq'", ImageView.class);
    target.ivNodeArrow = Utils.findRequiredViewAsType(source, R.id.ivNodeArrow, "field 'ivNodeArrow'", ImageView.class);
    // Bound for clicks only, unlike the ivNodeArrow field above it.
    view = Utils.findRequiredView(source, R.id.llNodeTitle, "method 'onViewClick'");
    llNodeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPointDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTabView = null;
    target.pointCardView = null;
    target.checkCardView = null;
    target.informationCardView = null;
    target.reportCardView = null;
    target.auditCardView = null;
    target.yqmzCardView = null;
    target.yqmzAuditCardView = null;
    target.erpAuditCardView = null;
    target.refreshLayout = null;
    target.leftOperateTV = null;
    target.rightOperateTV = null;
    target.ivFzq = null;
    target.ivNodeArrow = null;

    // Listeners are removed as well as fields, so the views no longer hold the activity.
    llNodeTitleView.setOnClickListener(null);
    llNodeTitleView = null;
    tvOperateRightView.setOnClickListener(null);
    tvOperateRightView = null;
    tvOperateLeftView.setOnClickListener(null);
    tvOperateLeftView = null;
  }
}
