/*
 * Wires the completion-detail screen's views into the activity's fields and sends taps on the
 * operate text view to the activity's onViewClick. The constructor finds each view by resource id
 * under the given root and fails if one is missing or has another type. unbind clears those fields
 * and the click listener, and may run only once, because a second call throws.
 */
package com.solvitec.hs.hgc.app.workcomplete.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class WorkCompleteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, which is how a repeated unbind is detected.
   */
  private WorkCompleteDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this exact view to detach its
   * listener after that field is cleared.
   */
  private View operateClickView;

  public WorkCompleteDetailActivity_ViewBinding(WorkCompleteDetailActivity target) {
    // With no explicit root, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCompleteDetailActivity_ViewBinding(final WorkCompleteDetailActivity target, View source) {
    this.target = target;

    target.HTXXCardView = Utils.findRequiredViewAsType(source, R.id.card_htxx, "field 'HTXXCardView'", DetailCardView.class);
    target.sqxxCardView = Utils.findRequiredViewAsType(source, R.id.card_sqxx, "field 'sqxxCardView'", DetailCardView.class);
    target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
    target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
    operateClickView = view;
    // The binding library's debouncing listener, so rapid repeated taps do not each reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkCompleteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held by
    // this binding.
    this.target = null;

    target.HTXXCardView = null;
    target.sqxxCardView = null;
    target.auditCardView = null;
    target.operateTV = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    operateClickView.setOnClickListener(null);
    operateClickView = null;
  }
}
