/*
 * Binds TongJiFragment's view fields from its layout and routes clicks on errorLayout, rl_message
 * and ivChange to onViewClick. unbind clears the fields and detaches those listeners, and it
 * throws if called a second time. Every lookup is required, so a missing id or a view of the wrong
 * class fails as soon as the binding is built.
 */
package com.solvitec.hs.hgc.app.main.tongji;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;

public class TongJiFragment_ViewBinding implements Unbinder {
  private TongJiFragment target;

  private View view7f0a0246;

  private View view7f0a0659;

  private View view7f0a0361;

  public TongJiFragment_ViewBinding(final TongJiFragment target, View source) {
    this.target = target;

    View view;
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'contentRV'", RecyclerView.class);
    target.emptyLL = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLL'", LinearLayout.class);
    // errorLayout is both a field and a click source, so one lookup fills errorView and also
    // stores the view in view7f0a0246 for unbind.
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorView' and method 'onViewClick'");
    target.errorView = view;
    view7f0a0246 = view;
    // Each DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to
    // onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.load_bar_layout, "field 'progressView'", ProgressBarLayout.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'titleRV'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView_TJ, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_messageIcon, "field 'tvMessageIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClick'");
    view7f0a0659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "method 'onViewClick'");
    view7f0a0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TongJiFragment target = this.target;
    // The stored target doubles as the bound flag: unbind sets it to null first, so a second call
    // throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRV = null;
    target.emptyLL = null;
    target.errorView = null;
    target.progressView = null;
    target.titleRV = null;
    target.refreshLayout = null;
    target.tvMessageIcon = null;

    // The listeners must be detached because each one captures target. errorView was cleared in
    // the fragment above, but the binding's own reference to the same view is still used here.
    view7f0a0246.setOnClickListener(null);
    view7f0a0246 = null;
    view7f0a0659.setOnClickListener(null);
    view7f0a0659 = null;
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
  }
}
