/*
 * Connects QIAddRewardActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the description row, the part row and the submit button to onViewClick. unbind
 * undoes both, and it may run only once per binding.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addreward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

/**
 * It keeps the three clickable views so unbind can detach their listeners.
 */
public class QIAddRewardActivity_ViewBinding implements Unbinder {
  private QIAddRewardActivity target;

  private View llDescView;
  private View llPartView;
  private View tvSubmitView;

  /**
   * The window's decor view is the search root, so all ids are looked up in the whole activity
   * layout.
   */
  public QIAddRewardActivity_ViewBinding(QIAddRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QIAddRewardActivity_ViewBinding(final QIAddRewardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type, so the layout must contain all seven views.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
    target.partTV = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partTV'", TextView.class);
    target.revScore = Utils.findRequiredViewAsType(source, R.id.revScore, "field 'revScore'", RecyclerEmptyView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
    target.detailTabView = Utils.findRequiredViewAsType(source, R.id.card_detail_tab, "field 'detailTabView'", DetailTabView.class);
    view = Utils.findRequiredView(source, R.id.ll_desc, "method 'onViewClick'");
    llDescView = view;
    // All three rows use ButterKnife's debouncing listener, which drops rapid repeated clicks
    // before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClick'");
    llPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field and removes the click listeners so the activity and its views can be
   * released.
   */
  @Override
  public void unbind() {
    QIAddRewardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;
    target.descTV = null;
    target.partTV = null;
    target.revScore = null;
    target.tvTotalScore = null;
    target.detailTabView = null;

    llDescView.setOnClickListener(null);
    llDescView = null;
    llPartView.setOnClickListener(null);
    llPartView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
