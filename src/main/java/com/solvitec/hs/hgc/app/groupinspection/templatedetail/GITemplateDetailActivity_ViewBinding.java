/*
 * Connects GITemplateDetailActivity to its layout: each annotated field is looked up by id in the
 * source view, and tvQualify and tvNotJoin get click listeners that forward to onViewClicked. The
 * two clickable views are kept in fields so unbind can clear their listeners, and unbind nulls
 * every bound field. Binding must happen once per target, and unbind may run only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class GITemplateDetailActivity_ViewBinding implements Unbinder {
  private GITemplateDetailActivity target;

  /**
   * Holds the tvQualify view so unbind can remove its listener; view7f0a07e1 does the same for
   * tvNotJoin.
   */
  private View view7f0a0800;

  private View view7f0a07e1;

  public GITemplateDetailActivity_ViewBinding(GITemplateDetailActivity target) {
    // The single-argument form uses the window's decor view as the root, so every id is searched
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GITemplateDetailActivity_ViewBinding(final GITemplateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or one of another type makes binding fail, and the quoted
    // field name is used in that error message.
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
    target.revLevel = Utils.findRequiredViewAsType(source, R.id.revLevel, "field 'revLevel'", RecyclerEmptyView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.revStage = Utils.findRequiredViewAsType(source, R.id.revStage, "field 'revStage'", RecyclerEmptyView.class);
    target.llStage = Utils.findRequiredViewAsType(source, R.id.llStage, "field 'llStage'", LinearLayout.class);
    target.revRisk = Utils.findRequiredViewAsType(source, R.id.revRisk, "field 'revRisk'", RecyclerEmptyView.class);
    target.llRisk = Utils.findRequiredViewAsType(source, R.id.llRisk, "field 'llRisk'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvQualify, "method 'onViewClicked'");
    view7f0a0800 = view;
    // DebouncingOnClickListener lets only one click through in a short window, so a fast double
    // tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotJoin, "method 'onViewClicked'");
    view7f0a07e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GITemplateDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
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

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the activity.
    view7f0a0800.setOnClickListener(null);
    view7f0a0800 = null;
    view7f0a07e1.setOnClickListener(null);
    view7f0a07e1 = null;
  }
}
