/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, casts it to its field type and assigns it to the activity,
 * and it wires the operate button to onViewClick through a debouncing listener. unbind reverses
 * this, clearing every field and the click listener.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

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

public class AccountsDetailActivity_ViewBinding implements Unbinder {
  private AccountsDetailActivity target;

  private View tvOperateView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public AccountsDetailActivity_ViewBinding(AccountsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsDetailActivity_ViewBinding(final AccountsDetailActivity target, View source) {
    this.target = target;

    target.jsdsCardView = Utils.findRequiredViewAsType(source, R.id.card_jsds, "field 'jsdsCardView'", DetailCardView.class);
    target.tbxxCardView = Utils.findRequiredViewAsType(source, R.id.card_tbxx, "field 'tbxxCardView'", DetailCardView.class);
    target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
    View view;
    // The operate button is found and cast in two steps so the same View can be kept in
    // tvOperateView and have its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
    target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
    tvOperateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the audit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabView'", DetailTabView.class);
  }

  @Override
  public void unbind() {
    AccountsDetailActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jsdsCardView = null;
    target.tbxxCardView = null;
    target.auditCardView = null;
    target.operateTV = null;
    target.refreshLayout = null;
    target.tabView = null;

    // Clearing the listener removes the button's reference back to the activity through the
    // anonymous listener.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
