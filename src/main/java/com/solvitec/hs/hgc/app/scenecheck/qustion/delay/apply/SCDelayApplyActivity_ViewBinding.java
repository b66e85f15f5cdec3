/*
 * Binds SCDelayApplyActivity's views. It finds the time text, photo grid, day counter and remark
 * editor by id under the root view, wires the submit button to onViewClick through a debouncing
 * listener, and nulls each of them on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.delay.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class SCDelayApplyActivity_ViewBinding implements Unbinder {
    private SCDelayApplyActivity target;

    private View tvSubmitView;

    public SCDelayApplyActivity_ViewBinding(SCDelayApplyActivity target) {
        // Looks views up under the window decor view, so the layout must be set before this runs;
        // each required lookup throws if its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public SCDelayApplyActivity_ViewBinding(final SCDelayApplyActivity target, View source) {
        this.target = target;
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountView'", AmountView.class);
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);

        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SCDelayApplyActivity target = this.target;
        // Unbind works only once: target is cleared right after this check, so a repeat call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeTV = null;
        target.picGridView = null;
        target.amountView = null;
        target.remarkET = null;

        // Detaching the listener stops later clicks from reaching the activity after unbind.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
