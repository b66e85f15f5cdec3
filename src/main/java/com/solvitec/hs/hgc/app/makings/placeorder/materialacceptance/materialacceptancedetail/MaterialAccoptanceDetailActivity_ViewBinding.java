/*
 * Finds each view field of the acceptance detail screen by id inside a source view, stores it on
 * the activity, and wires the apply text view's click to the activity's onViewClicked. The
 * one-argument constructor passes the activity's window decor view as the source, so the
 * activity's layout must already be set when it runs. The two-argument constructor does all
 * lookups; unbind later drops every reference and the click listener so the activity no longer
 * holds its views.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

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

public class MaterialAccoptanceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private MaterialAccoptanceDetailActivity target;

    /**
     * Kept separately from target.tvApply because unbind nulls the activity field but still needs
     * this view to detach its click listener.
     */
    private View tvApplyView;

    public MaterialAccoptanceDetailActivity_ViewBinding(MaterialAccoptanceDetailActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // full layout.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialAccoptanceDetailActivity_ViewBinding(final MaterialAccoptanceDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is not found under source or the
        // view is not of the given class; the quoted text names the field in that error.
        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
        target.cvProduct = Utils.findRequiredViewAsType(source, R.id.cv_product, "field 'cvProduct'", CollectionView.class);
        target.dcvChildProduct = Utils.findRequiredViewAsType(source, R.id.dcv_child_product, "field 'dcvChildProduct'", DetailCardView.class);
        target.dcvChildPlan = Utils.findRequiredViewAsType(source, R.id.dcv_child_plan, "field 'dcvChildPlan'", DetailCardView.class);
        target.dcvChildProvider = Utils.findRequiredViewAsType(source, R.id.dcv_child_provider, "field 'dcvChildProvider'", DetailCardView.class);
        target.dcvChildWorker = Utils.findRequiredViewAsType(source, R.id.dcv_child_worker, "field 'dcvChildWorker'", DetailCardView.class);
        target.llChildProduct = Utils.findRequiredViewAsType(source, R.id.ll_child_product, "field 'llChildProduct'", LinearLayout.class);
        target.cvMaterial = Utils.findRequiredViewAsType(source, R.id.cv_material, "field 'cvMaterial'", CollectionView.class);
        target.revMaterial = Utils.findRequiredViewAsType(source, R.id.rev_material, "field 'revMaterial'", RecyclerEmptyView.class);
        target.llChildMaterial = Utils.findRequiredViewAsType(source, R.id.ll_child_material, "field 'llChildMaterial'", LinearLayout.class);
        target.cvOver = Utils.findRequiredViewAsType(source, R.id.cv_over, "field 'cvOver'", CollectionView.class);
        target.dcvChildOver = Utils.findRequiredViewAsType(source, R.id.dcv_child_over, "field 'dcvChildOver'", DetailCardView.class);
        target.cvApproval = Utils.findRequiredViewAsType(source, R.id.cv_approval, "field 'cvApproval'", CollectionView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        // Casting separately from the lookup lets the same plain View reference be kept for the
        // listener below.
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        // The debouncing listener ignores further clicks that come in quick succession, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // The remaining audit and check views are bound after the apply button; every one is still
        // required, so a missing id here fails the whole binding.
        target.auditLL = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'auditLL'", LinearLayout.class);
        target.auditDPCV = Utils.findRequiredViewAsType(source, R.id.dpcv_audit, "field 'auditDPCV'", DetailProcessCardView.class);
        target.checkCV = Utils.findRequiredViewAsType(source, R.id.cv_check, "field 'checkCV'", CollectionView.class);
        target.checkDPCV = Utils.findRequiredViewAsType(source, R.id.dpcv_check, "field 'checkDPCV'", DetailProcessCardView.class);
        target.checkLL = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'checkLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MaterialAccoptanceDetailActivity target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that even if a later step throws, a retry is rejected rather
        // than repeated.
        this.target = null;

        target.dcvBase = null;
        target.cvProduct = null;
        target.dcvChildProduct = null;
        target.dcvChildPlan = null;
        target.dcvChildProvider = null;
        target.dcvChildWorker = null;
        target.llChildProduct = null;
        target.cvMaterial = null;
        target.revMaterial = null;
        target.llChildMaterial = null;
        target.cvOver = null;
        target.dcvChildOver = null;
        target.cvApproval = null;
        target.tvApply = null;
        target.auditLL = null;
        target.auditDPCV = null;
        target.checkCV = null;
        target.checkDPCV = null;
        target.checkLL = null;

        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer references it.
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
