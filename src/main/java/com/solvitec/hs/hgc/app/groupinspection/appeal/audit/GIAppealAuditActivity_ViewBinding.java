/*
 * Connects GIAppealAuditActivity's fields to its layout views. Clicks on tv_back and tv_pass go
 * through debounced listeners to onViewClicked with the clicked view, and the activity switches on
 * its id. unbind reverses all of this.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GIAppealAuditActivity_ViewBinding implements Unbinder {
    private GIAppealAuditActivity target;

    /**
     * Kept so unbind can detach the click listeners from the two buttons.
     */
    private View view7f0a0858;
    private View view7f0a094b;

    public GIAppealAuditActivity_ViewBinding(GIAppealAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GIAppealAuditActivity_ViewBinding(final GIAppealAuditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type fails here rather than
        // later as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        // tv_back is looked up once, cast into the field and given the listener, so the field and
        // the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0a0858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view7f0a094b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GIAppealAuditActivity target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etRemark = null;
        target.picGridView = null;
        target.tvBack = null;
        target.tvPass = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the activity.
        view7f0a0858.setOnClickListener(null);
        view7f0a0858 = null;
        view7f0a094b.setOnClickListener(null);
        view7f0a094b = null;
    }
}
