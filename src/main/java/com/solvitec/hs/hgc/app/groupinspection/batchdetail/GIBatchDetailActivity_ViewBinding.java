/*
 * Connects GIBatchDetailActivity's annotated fields and click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. The three action buttons also get debounced
 * listeners, and all of them forward to onViewClicked. References to those buttons are kept here
 * so unbind can remove their listeners after clearing the activity's fields.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class GIBatchDetailActivity_ViewBinding implements Unbinder {
  private GIBatchDetailActivity target;
  private View closeView;
  private View deleteView;
  private View editView;

  public GIBatchDetailActivity_ViewBinding(GIBatchDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GIBatchDetailActivity_ViewBinding(GIBatchDetailActivity target, View source) {
    this.target = target;

    target.dcvBatch = Utils.findRequiredViewAsType(source, R.id.dcvBatch, "field 'dcvBatch'", DetailCardView.class);
    target.revTab = Utils.findRequiredViewAsType(source, R.id.revTab, "field 'revTab'", RecyclerEmptyView.class);
    target.revUser = Utils.findRequiredViewAsType(source, R.id.revUser, "field 'revUser'", RecyclerEmptyView.class);
    target.revTime = Utils.findRequiredViewAsType(source, R.id.revTime, "field 'revTime'", RecyclerEmptyView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    closeView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GIBatchDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing references that are already null.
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

    // Removing the listeners stops the button views from holding the activity through the
    // forwarding anonymous listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
