/*
 * Connects the detail activity's view fields and its click handler to views in its layout, and
 * releases them again. The one-argument constructor searches under the window's decor view, and
 * every lookup requires the view to exist. Both buttons route to onViewClicked through debouncing
 * listeners. unbind nulls the fields and detaches the listeners, and works only once per binding.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class TITemplateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  private TITemplateDetailActivity target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View tvQualifyView;
  private View tvNotJoinView;

  public TITemplateDetailActivity_ViewBinding(TITemplateDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TITemplateDetailActivity_ViewBinding(final TITemplateDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the layout or has the wrong type; the quoted
    // field name identifies the failing field.
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
    target.revLevel = Utils.findRequiredViewAsType(source, R.id.revLevel, "field 'revLevel'", RecyclerEmptyView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.revStage = Utils.findRequiredViewAsType(source, R.id.revStage, "field 'revStage'", RecyclerEmptyView.class);
    target.llStage = Utils.findRequiredViewAsType(source, R.id.llStage, "field 'llStage'", LinearLayout.class);
    target.revRisk = Utils.findRequiredViewAsType(source, R.id.revRisk, "field 'revRisk'", RecyclerEmptyView.class);
    target.llRisk = Utils.findRequiredViewAsType(source, R.id.llRisk, "field 'llRisk'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvQualify, "method 'onViewClicked'");
    tvQualifyView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotJoin, "method 'onViewClicked'");
    tvNotJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TITemplateDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcvBase = null;
    target.revLevel = null;
    target.llLevel = null;
    target.revStage = null;
    target.llStage = null;
    target.revRisk = null;
    target.llRisk = null;
    target.llOperate = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    tvQualifyView.setOnClickListener(null);
    tvQualifyView = null;
    tvNotJoinView.setOnClickListener(null);
    tvNotJoinView = null;
  }
}
