/*
 * Wires DelDetailActivity's annotated fields to views under a root view and clears them again
 * later. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field description
 * when a view is missing or has the wrong type. The accept button also gets a debounced click
 * listener that forwards to onViewClicked, and the button is kept so unbind can detach that
 * listener. unbind nulls every bound field and can succeed only once.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView1;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessCardView;

public class DelDetailActivity_ViewBinding implements Unbinder {
    private DelDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View applyClickView;

    public DelDetailActivity_ViewBinding(DelDetailActivity target) {
        // Delegates using the decor view, so the activity's content must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DelDetailActivity_ViewBinding(final DelDetailActivity target, View source) {
        this.target = target;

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


        target.cvSend = Utils.findRequiredViewAsType(source, R.id.cv_send, "field 'cvSend'", CollectionView.class);
        target.revChildSend = Utils.findRequiredViewAsType(source, R.id.rev_child_send, "field 'revChildSend'", RecyclerEmptyView.class);

        View view;
        // Looked up as a plain View first, because the same view needs a click listener as well as
        // being cast to TextView for the field. The description names both uses for the failure
        // message.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        applyClickView = view;
        // The debouncing listener drops repeated taps that arrive before it resets, so a double
        // tap opens one confirmation dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.auditLL = Utils.findRequiredViewAsType(source, R.id.cv_audit, "field 'auditLL'", CollectionView1.class);
        target.ycjdspLL = Utils.findRequiredViewAsType(source, R.id.ll_ycjdsp, "field 'ycjdspLL'", LinearLayout.class);
        target.ycjdspCard = Utils.findRequiredViewAsType(source, R.id.detail_ycjdsp, "field 'ycjdspCard'", DetailProcessCardView.class);
    }

    @Override
    public void unbind() {
        DelDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above and does not run
        // the nulling again.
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

        target.cvSend = null;
        target.revChildSend = null;
        target.tvApply = null;


        target.auditLL = null;
        target.ycjdspLL = null;
        target.ycjdspCard = null;

        // Detaching the listener removes the anonymous listener's hold on target, which it
        // captured in the constructor.
        applyClickView.setOnClickListener(null);
        applyClickView = null;
    }
}
