/*
 * Connects the activity's annotated view fields to the views of a layout and routes taps on the
 * audit text to its click handler. Construction looks up every view by id, failing if one is
 * missing or of the wrong type. It also keeps the audit view so unbind can remove its listener.
 * Unbind then clears every field and may run only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.detail;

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

public class TIAppealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private TIAppealDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View auditView;

  public TIAppealDetailActivity_ViewBinding(TIAppealDetailActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TIAppealDetailActivity_ViewBinding(final TIAppealDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // The audit view is found untyped first so the same reference can be cast into the field,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvAudit, "field 'tvAudit' and method 'onViewClicked'");
    target.tvAudit = Utils.castView(view, R.id.tvAudit, "field 'tvAudit'", TextView.class);
    auditView = view;
    // A debouncing listener filters rapid repeat taps before onViewClicked runs.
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
    TIAppealDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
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

    // Removing the listener drops its reference to the activity.
    auditView.setOnClickListener(null);
    auditView = null;
  }
}
