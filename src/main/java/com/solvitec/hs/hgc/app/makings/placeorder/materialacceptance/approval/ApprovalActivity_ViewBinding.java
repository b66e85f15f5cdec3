/*
 * Looks up each view ApprovalActivity uses by its id under a root view and stores it in the
 * activity's matching field, and it routes clicks on the date and apply views to the activity's
 * onViewClicked through debouncing listeners. The required-view lookups fail with an error naming
 * the field when a view is missing or of the wrong type, so the layout must contain every id
 * listed here. unbind reverses all of this: it nulls every field, removes both click listeners and
 * drops the target, so a second call throws.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class ApprovalActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ApprovalActivity target;

    /**
     * Kept only so unbind can remove the listener set on the date view.
     */
    private View view2131363992;
    /**
     * Kept only so unbind can remove the listener set on the apply view.
     */
    private View view2131363918;

    public ApprovalActivity_ViewBinding(ApprovalActivity target) {
        // Searches from the window's decor view, which holds the content view, so the layout has
        // to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can call back into it.
     */
    public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
        // These two views are looked up and then cast in separate steps because the same view also
        // gets a click listener; the description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131363992 = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFirstEntry = Utils.findRequiredViewAsType(source, R.id.tv_first_entry, "field 'tvFirstEntry'", TextView.class);
        target.llFirstEntry = Utils.findRequiredViewAsType(source, R.id.ll_first_entry, "field 'llFirstEntry'", LinearLayout.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
        target.llLastEntry = Utils.findRequiredViewAsType(source, R.id.ll_last_entry, "field 'llLastEntry'", LinearLayout.class);
        target.cvMaterial = Utils.findRequiredViewAsType(source, R.id.cv_material, "field 'cvMaterial'", CollectionView.class);
        target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerEmptyView.class);
        target.llChildMaterial = Utils.findRequiredViewAsType(source, R.id.ll_child_material, "field 'llChildMaterial'", LinearLayout.class);
        target.cvOver = Utils.findRequiredViewAsType(source, R.id.cv_over, "field 'cvOver'", CollectionView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvSumQualifiedAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_qualified_amount, "field 'tvSumQualifiedAmount'", TextView.class);
        target.tvSumAccessoriesQualifiedAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_accessories_qualified_amount, "field 'tvSumAccessoriesQualifiedAmount'", TextView.class);
        target.tvCurrentQualifiedAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_qualified_amount, "field 'tvCurrentQualifiedAmount'", TextView.class);
        target.tvCurrentAccessoriesAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_accessories_amount, "field 'tvCurrentAccessoriesAmount'", TextView.class);
        target.tvSumOverAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_over_amount, "field 'tvSumOverAmount'", TextView.class);
        target.tvCurrentOverAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_over_amount, "field 'tvCurrentOverAmount'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.llChildOver = Utils.findRequiredViewAsType(source, R.id.ll_child_over, "field 'llChildOver'", LinearLayout.class);
        target.pgv1 = Utils.findRequiredViewAsType(source, R.id.pgv_1, "field 'pgv1'", PicGridView.class);
        target.pgv2 = Utils.findRequiredViewAsType(source, R.id.pgv_2, "field 'pgv2'", PicGridView.class);
        target.pgv3 = Utils.findRequiredViewAsType(source, R.id.pgv_3, "field 'pgv3'", PicGridView.class);
        target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
        // Same pattern as the date view: bound to the field, remembered for unbind, and wired to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view2131363918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup is independent of the others, so binding these last three after the apply
        // view changes nothing.
        target.tvSumOutAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_out_amount, "field 'tvSumOutAmount'", TextView.class);
        target.tvSumInAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_in_amount, "field 'tvSumInAmount'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException when the bindings were already cleared; otherwise it clears the
     * target first, then every view field, so the activity stops referring to its views.
     */
    @Override
    public void unbind() {
        ApprovalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNo = null;
        target.tvProjectName = null;
        target.tvWorkerName = null;
        target.tvProviderName = null;
        target.tvDate = null;
        target.tvFirstEntry = null;
        target.llFirstEntry = null;
        target.cbItem = null;
        target.llLastEntry = null;
        target.cvMaterial = null;
        target.rvMaterial = null;
        target.llChildMaterial = null;
        target.cvOver = null;
        target.tvTotal = null;
        target.tvSumQualifiedAmount = null;
        target.tvSumAccessoriesQualifiedAmount = null;
        target.tvCurrentQualifiedAmount = null;
        target.tvCurrentAccessoriesAmount = null;
        target.tvSumOverAmount = null;
        target.tvCurrentOverAmount = null;
        target.etPrice = null;
        target.llChildOver = null;
        target.pgv1 = null;
        target.pgv2 = null;
        target.pgv3 = null;
        target.cevNote = null;
        target.tvApply = null;
        target.tvSumOutAmount = null;
        target.tvSumInAmount = null;
        target.llPrice = null;

        // Removing the listeners makes the views stop holding the anonymous listeners that refer
        // back to the activity.
        view2131363992.setOnClickListener(null);
        view2131363992 = null;
        view2131363918.setOnClickListener(null);
        view2131363918 = null;
    }
}
