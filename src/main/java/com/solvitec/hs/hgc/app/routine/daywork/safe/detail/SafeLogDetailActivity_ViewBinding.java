/*
 * Connects SafeLogDetailActivity's three view fields to views in its layout and routes tv_operate
 * clicks to onClick; unbind reverses all of this. The views are looked up under the given root, so
 * the layout must already be set when the constructor runs. A missing id makes the lookup throw.
 */
package com.solvitec.hs.hgc.app.routine.daywork.safe.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class SafeLogDetailActivity_ViewBinding implements Unbinder {
  private SafeLogDetailActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvOperateView;

  public SafeLogDetailActivity_ViewBinding(SafeLogDetailActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SafeLogDetailActivity_ViewBinding(final SafeLogDetailActivity target, View source) {
    this.target = target;

    View view;
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
    target.davAudit = Utils.findRequiredViewAsType(source, R.id.davAudit, "field 'davAudit'", DetailAcceptView.class);
    // A single lookup serves both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the
    // audit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SafeLogDetailActivity target = this.target;
    // A second unbind call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcvBase = null;
    target.davAudit = null;
    target.tvOperate = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
