/*
 * Wires InitiateApprovalActivity to its layout: fills the two bound fields and routes submit
 * clicks to onViewClicked. unbind reverses both.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class InitiateApprovalActivity_ViewBinding implements Unbinder {
    private InitiateApprovalActivity target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View submitClickView;

    /**
     * Uses the window's decor view as the root for the lookups.
     */
    public InitiateApprovalActivity_ViewBinding(InitiateApprovalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InitiateApprovalActivity_ViewBinding(final InitiateApprovalActivity target, View source) {
        this.target = target;

        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        // A required view: if the id is missing from the layout, the lookup throws and names the
        // method.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitClickView = view;
        // The debouncing listener lets only the first of rapid repeated taps reach onViewClicked,
        // so one tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InitiateApprovalActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvBase = null;
        target.etRemark = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
