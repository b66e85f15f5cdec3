/*
 * Binds the detail screen's tab view, two cards, operate button and refresh layout onto the
 * activity's fields by id, failing if a required view is missing. Taps on the operate view go to
 * onViewClick through a debouncing listener. unbind clears those fields and the listener, and
 * throws if called twice.
 */
package com.solvitec.hs.hgc.app.communication.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class CommunicationDetailActivity_ViewBinding implements Unbinder {
  private CommunicationDetailActivity target;

  private View view2131364154;

  public CommunicationDetailActivity_ViewBinding(CommunicationDetailActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationDetailActivity_ViewBinding(final CommunicationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabCard = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCard'", DetailTabView.class);
    target.jcxxCard = Utils.findRequiredViewAsType(source, R.id.card_jcxx, "field 'jcxxCard'", DetailCardView.class);
    target.gtjlCard = Utils.findRequiredViewAsType(source, R.id.card_gtjl, "field 'gtjlCard'", DetailCardView.class);
    // The operate view is both a bound field and a click source, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
    target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
    // Kept so unbind can remove the click listener.
    view2131364154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunicationDetailActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCard = null;
    target.jcxxCard = null;
    target.gtjlCard = null;
    target.operateTV = null;
    target.refreshLayout = null;

    view2131364154.setOnClickListener(null);
    view2131364154 = null;
  }
}
