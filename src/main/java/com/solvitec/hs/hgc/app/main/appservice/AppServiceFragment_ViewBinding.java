/*
 * Connects AppServiceFragment's annotated fields and click handler to views in the inflated
 * layout. The constructor looks up each required view, fails if one is missing, and sends clicks
 * on three views to onViewClicked through a debouncing listener. unbind clears those fields and
 * listeners and may run only once.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;

public class AppServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private AppServiceFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View llProjectView;
  private View rlMessageView;
  private View ivChangeView;

  public AppServiceFragment_ViewBinding(final AppServiceFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_moudle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLL'", LinearLayout.class);
    target.headRV = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'headRV'", RelativeLayout.class);
    target.projectTV = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectTV'", TextView.class);
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_messageIcon, "field 'tvMessageIcon'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_project, "method 'onViewClicked'");
    llProjectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not trigger two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "method 'onViewClicked'");
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppServiceFragment target = this.target;
    // A second unbind call fails fast instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLL = null;
    target.headRV = null;
    target.projectTV = null;
    target.tvMessageIcon = null;

    // Removing listeners breaks the link from views back to the fragment, which could otherwise
    // keep it in memory.
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
  }
}
