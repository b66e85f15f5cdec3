/*
 * Finds each annotated view of the batch detail activity in a root view and stores it in the
 * activity's field. It wires the three operation buttons to onViewClicked, and unbind reverses all
 * of it once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

/**
 * Holds the activity and the clicked views between construction and unbind, which is what lets
 * unbind clear them.
 */
public class TIBatchDetailActivity_ViewBinding implements Unbinder {
  private TIBatchDetailActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0a0796;

  private View view7f0a07ab;

  private View view7f0a07b6;

  public TIBatchDetailActivity_ViewBinding(TIBatchDetailActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TIBatchDetailActivity_ViewBinding(final TIBatchDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws here rather than leaving the
    // field null.
    target.dcvBatch = Utils.findRequiredViewAsType(source, R.id.dcvBatch, "field 'dcvBatch'", DetailCardView.class);
    target.revTab = Utils.findRequiredViewAsType(source, R.id.revTab, "field 'revTab'", RecyclerEmptyView.class);
    target.revUser = Utils.findRequiredViewAsType(source, R.id.revUser, "field 'revUser'", RecyclerEmptyView.class);
    target.revTime = Utils.findRequiredViewAsType(source, R.id.revTime, "field 'revTime'", RecyclerEmptyView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    view7f0a0796 = view;
    // The debouncing listener filters rapid repeat taps so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view7f0a07ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view7f0a07b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TIBatchDetailActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcvBatch = null;
    target.revTab = null;
    target.revUser = null;
    target.revTime = null;
    target.llOperate = null;
    target.tvClose = null;
    target.tvDelete = null;
    target.tvEdit = null;

    // Clearing the listeners drops their references to the activity held by the views.
    view7f0a0796.setOnClickListener(null);
    view7f0a0796 = null;
    view7f0a07ab.setOnClickListener(null);
    view7f0a07ab = null;
    view7f0a07b6.setOnClickListener(null);
    view7f0a07b6 = null;
  }
}
