/*
 * Binds the supply order detail screen for ButterKnife. The constructor finds each annotated view
 * in source by id, checks its type and stores it in the activity's field. The delete, apply, order
 * and complete views also get a debouncing click listener that forwards to onViewClicked, and the
 * binder keeps its own reference to each. unbind nulls every field, removes those four listeners,
 * and can run only once.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessCardView;

/**
 * 供货单详情
 */
public class SupplyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared.
   */
  private SupplyOrderDetailActivity target;

  /**
   * These four keep the delete, apply, order and complete views, in that order, so unbind can
   * remove their listeners.
   */
  private View view2131364006;
  private View view2131363918;
  private View view2131364161;
  private View view2131363966;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public SupplyOrderDetailActivity_ViewBinding(SupplyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException, with the quoted description in its
   * message, if a view is missing or of another type. So the layout must contain every id listed
   * here.
   */
  public SupplyOrderDetailActivity_ViewBinding(final SupplyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cvProduct = Utils.findRequiredViewAsType(source, R.id.cv_product, "field 'cvProduct'", CollectionView.class);
    target.dcvChildProduct = Utils.findRequiredViewAsType(source, R.id.dcv_child_product, "field 'dcvChildProduct'", DetailCardView.class);
    target.dcvChildPlan = Utils.findRequiredViewAsType(source, R.id.dcv_child_plan, "field 'dcvChildPlan'", DetailCardView.class);
    target.dcvChildProvider = Utils.findRequiredViewAsType(source, R.id.dcv_child_provider, "field 'dcvChildProvider'", DetailCardView.class);
    target.dcvChildWorker = Utils.findRequiredViewAsType(source, R.id.dcv_child_worker, "field 'dcvChildWorker'", DetailCardView.class);
    target.llChildProduct = Utils.findRequiredViewAsType(source, R.id.ll_child_product, "field 'llChildProduct'", LinearLayout.class);
    target.cvMaterial = Utils.findRequiredViewAsType(source, R.id.cv_material, "field 'cvMaterial'", CollectionView.class);
    target.revMaterial = Utils.findRequiredViewAsType(source, R.id.rev_material, "field 'revMaterial'", RecyclerEmptyView.class);
    target.llChildMaterial = Utils.findRequiredViewAsType(source, R.id.ll_child_material, "field 'llChildMaterial'", LinearLayout.class);
    target.cvSend = Utils.findRequiredViewAsType(source, R.id.cv_send, "field 'cvSend'", CollectionView.class);
    target.revChildSend = Utils.findRequiredViewAsType(source, R.id.rev_child_send, "field 'revChildSend'", RecyclerEmptyView.class);
    // Click targets are found and cast in two steps, so the same View object can be stored, cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131364006 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131363918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.ggtzdAuditCard = Utils.findRequiredViewAsType(source, R.id.detial_ggtzd, "field 'ggtzdAuditCard'", DetailProcessCardView.class);
    target.ycjdspCard = Utils.findRequiredViewAsType(source, R.id.detail_ycjdsp, "field 'ycjdspCard'", DetailProcessCardView.class);
    target.auditCV = Utils.findRequiredViewAsType(source, R.id.cv_audit, "field 'auditCV'", CollectionView.class);
    target.spxxLL = Utils.findRequiredViewAsType(source, R.id.ll_spxx, "field 'spxxLL'", LinearLayout.class);
    target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
    target.ycjdspLL = Utils.findRequiredViewAsType(source, R.id.ll_ycjdsp, "field 'ycjdspLL'", LinearLayout.class);
    target.ghdtzspLL = Utils.findRequiredViewAsType(source, R.id.ll_ghdtzsp, "field 'ghdtzspLL'", LinearLayout.class);
    target.jfsjTV = Utils.findRequiredViewAsType(source, R.id.tv_jfsj, "field 'jfsjTV'", TextView.class);
    target.yjjfsjTV = Utils.findRequiredViewAsType(source, R.id.tv_yjjfsj, "field 'yjjfsjTV'", TextView.class);
    target.ycclTV = Utils.findRequiredViewAsType(source, R.id.tv_yccl, "field 'ycclTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131364161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131363966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sendLL is bound last, but the order of lookups here has no effect: every field is set before
    // the constructor returns.
    target.sendLL = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'sendLL'", LinearLayout.class);
  }

  /**
   * A second call fails at the null check, since the first call cleared target.
   */
  @Override
  public void unbind() {
    SupplyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder no longer points at the activity even
    // though the fields are nulled through the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.cvProduct = null;
    target.dcvChildProduct = null;
    target.dcvChildPlan = null;
    target.dcvChildProvider = null;
    target.dcvChildWorker = null;
    target.llChildProduct = null;
    target.cvMaterial = null;
    target.revMaterial = null;
    target.llChildMaterial = null;
    target.cvSend = null;
    target.revChildSend = null;
    target.tvDelete = null;
    target.tvApply = null;
    target.llOperate = null;
    target.ggtzdAuditCard = null;
    target.ycjdspCard = null;
    target.auditCV = null;
    target.spxxLL = null;
    target.auditLL = null;
    target.ycjdspLL = null;
    target.ghdtzspLL = null;
    target.jfsjTV = null;
    target.yjjfsjTV = null;
    target.ycclTV = null;
    target.tvOrder = null;
    target.tvComplete = null;
    target.sendLL = null;

    // The anonymous listeners capture the activity, so removing them from the stored views breaks
    // the link from each view back to the activity.
    view2131364006.setOnClickListener(null);
    view2131364006 = null;
    view2131363918.setOnClickListener(null);
    view2131363918 = null;
    view2131364161.setOnClickListener(null);
    view2131364161 = null;
    view2131363966.setOnClickListener(null);
    view2131363966 = null;
  }
}
