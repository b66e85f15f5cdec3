/*
 * Binds the engineering check list screen's views to fields of an EGListActivity and sends clicks
 * on three text views to its onViewClick method, using ButterKnife helpers. The constructor finds
 * each view by id under a root view and throws if a required one is missing or has the wrong type.
 * unbind later clears those fields and detaches the three listeners. Construction must come before
 * unbind, and unbind can succeed only once.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;

public class EGListActivity_ViewBinding implements Unbinder {
  private EGListActivity target;

  /**
   * Each click view is held only so that unbind can remove its listener later.
   */
  private View updataClickView;
  private View checkItemClickView;
  private View moneyClickView;

  public EGListActivity_ViewBinding(EGListActivity target) {
    // With no root given, lookups search the activity's whole window decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EGListActivity_ViewBinding(final EGListActivity target, View source) {
    this.target = target;

    target.partRV = Utils.findRequiredViewAsType(source, R.id.rv_part, "field 'partRV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_updata, "field 'updataTV' and method 'onViewClick'");
    target.updataTV = Utils.castView(view, R.id.tv_updata, "field 'updataTV'", TextView.class);
    updataClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that comes before its
    // debounce resets, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkItem, "field 'checkItemTV' and method 'onViewClick'");
    target.checkItemTV = Utils.castView(view, R.id.tv_checkItem, "field 'checkItemTV'", TextView.class);
    checkItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.unitRV = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'unitRV'", RecyclerView.class);
    target.roomRV = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'roomRV'", RecyclerEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'moneyTV' and method 'onViewClick'");
    target.moneyTV = Utils.castView(view, R.id.tv_money, "field 'moneyTV'", TextView.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EGListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partRV = null;
    target.updataTV = null;
    target.checkItemTV = null;
    target.unitRV = null;
    target.roomRV = null;
    target.refreshLayout = null;
    target.moneyTV = null;

    // Removing the listeners drops each anonymous listener's reference to target, so these views
    // no longer keep the activity reachable.
    updataClickView.setOnClickListener(null);
    updataClickView = null;
    checkItemClickView.setOnClickListener(null);
    checkItemClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
  }
}
