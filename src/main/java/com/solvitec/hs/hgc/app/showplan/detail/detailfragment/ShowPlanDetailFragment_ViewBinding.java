/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the operate button to onViewClick; unbind reverses both and may run only once.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class ShowPlanDetailFragment_ViewBinding implements Unbinder {
  private ShowPlanDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a093a;

  @UiThread
  public ShowPlanDetailFragment_ViewBinding(final ShowPlanDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain every bound id.
    target.tabCardView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCardView'", DetailTabView.class);
    target.jcxxCard = Utils.findRequiredViewAsType(source, R.id.card_gcysxx, "field 'jcxxCard'", DetailCardView.class);
    target.ysfCard = Utils.findRequiredViewAsType(source, R.id.card_ysxx, "field 'ysfCard'", DetailCardView.class);
    target.shCard = Utils.findRequiredViewAsType(source, R.id.card_sh, "field 'shCard'", DetailAcceptView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'opreateTV' and method 'onViewClick'");
    target.opreateTV = Utils.castView(view, R.id.tv_operate, "field 'opreateTV'", TextView.class);
    view7f0a093a = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished handling the previous one, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.collectionView = Utils.findRequiredViewAsType(source, R.id.collectView, "field 'collectionView'", CollectionView.class);
    target.pointRV = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'pointRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPlanDetailFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCardView = null;
    target.jcxxCard = null;
    target.ysfCard = null;
    target.shCard = null;
    target.refreshLayout = null;
    target.opreateTV = null;
    target.collectionView = null;
    target.pointRV = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment.
    view7f0a093a.setOnClickListener(null);
    view7f0a093a = null;
  }
}
