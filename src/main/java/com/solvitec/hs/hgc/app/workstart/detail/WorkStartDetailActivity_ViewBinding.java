/*
 * Links WorkStartDetailActivity's view fields to views in its layout by id, and routes clicks on
 * the operate button to onViewClick through a debouncing listener. Every lookup is required, so
 * binding must happen after the activity's content view is in place. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class WorkStartDetailActivity_ViewBinding implements Unbinder {
  private WorkStartDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the operate view.
   */
  private View operateView;

  public WorkStartDetailActivity_ViewBinding(WorkStartDetailActivity target) {
    // Uses the window's decor view as the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public WorkStartDetailActivity_ViewBinding(final WorkStartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.HTXXCardView = Utils.findRequiredViewAsType(source, R.id.card_htxx, "field 'HTXXCardView'", DetailCardView.class);
    target.SQXXCardView = Utils.findRequiredViewAsType(source, R.id.card_sqxx, "field 'SQXXCardView'", DetailCardView.class);
    target.auditView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditView'", DetailAuditView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    // A single lookup serves both the field and the click method; it throws with a message naming
    // both if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
    target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
    operateView = view;
    // The debouncing listener from ButterKnife drops repeated clicks that arrive in quick
    // succession before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabView'", DetailTabView.class);
    target.cardXfxx = Utils.findRequiredViewAsType(source, R.id.card_xfxx, "field 'cardXfxx'", DetailCardView.class);
    target.cardYdxx = Utils.findRequiredViewAsType(source, R.id.card_ydxx, "field 'cardYdxx'", DetailCardView.class);
  }

  @Override
  public void unbind() {
    WorkStartDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HTXXCardView = null;
    target.SQXXCardView = null;
    target.auditView = null;
    target.refreshLayout = null;
    target.operateTV = null;
    target.tabView = null;
    target.cardXfxx = null;
    target.cardYdxx = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
