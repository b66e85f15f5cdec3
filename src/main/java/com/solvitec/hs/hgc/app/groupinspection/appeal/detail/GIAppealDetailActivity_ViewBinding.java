/*
 * Binds every annotated view field of the detail activity by its id and connects the tvAudit click
 * to onViewClicked. The constructor fills the fields, and unbind clears them and removes the click
 * listener. unbind may run only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class GIAppealDetailActivity_ViewBinding implements Unbinder {
  private GIAppealDetailActivity target;

  /**
   * The clicked view is kept apart from the field so unbind can remove its listener even after the
   * field is set to null.
   */
  private View tvAuditView;

  public GIAppealDetailActivity_ViewBinding(GIAppealDetailActivity target) {
    // With only the activity given, its window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GIAppealDetailActivity_ViewBinding(final GIAppealDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the message names
    // the field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tvStateName, "field 'tvStateName'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    target.dcvJcxx = Utils.findRequiredViewAsType(source, R.id.dcvJcxx, "field 'dcvJcxx'", DetailCardView.class);
    target.dcvAppeal = Utils.findRequiredViewAsType(source, R.id.dcvAppeal, "field 'dcvAppeal'", DetailCardView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llAudit = Utils.findRequiredViewAsType(source, R.id.llAudit, "field 'llAudit'", LinearLayout.class);
    // tvAudit is found as a plain View first, so the same view can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvAudit, "field 'tvAudit' and method 'onViewClicked'");
    target.tvAudit = Utils.castView(view, R.id.tvAudit, "field 'tvAudit'", TextView.class);
    tvAuditView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot open the audit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.davShxx = Utils.findRequiredViewAsType(source, R.id.davShxx, "field 'davShxx'", DetailAcceptView.class);
    target.revPic = Utils.findRequiredViewAsType(source, R.id.revPic, "field 'revPic'", RecyclerEmptyView.class);
  }

  @Override
  public void unbind() {
    GIAppealDetailActivity target = this.target;
    // The target is cleared on the first call, so a second call throws instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvStateName = null;
    target.tvTitleDesc = null;
    target.dcvJcxx = null;
    target.dcvAppeal = null;
    target.tvUserName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.llContent = null;
    target.llAudit = null;
    target.tvAudit = null;
    target.davShxx = null;
    target.revPic = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    tvAuditView.setOnClickListener(null);
    tvAuditView = null;
  }
}
