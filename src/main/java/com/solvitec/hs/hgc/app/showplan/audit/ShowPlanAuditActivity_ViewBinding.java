/*
 * Connects the audit activity to its layout by looking up the remark field and picture grid and
 * assigning them to its fields. It wires both buttons to onViewClick through debounced click
 * listeners. The binding keeps the target and both button views so that unbind can detach the
 * listeners and clear the fields, and unbind may succeed only once.
 */
package com.solvitec.hs.hgc.app.showplan.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class ShowPlanAuditActivity_ViewBinding implements Unbinder {
    private ShowPlanAuditActivity target;

    private View backView;
    private View passView;

    public ShowPlanAuditActivity_ViewBinding(ShowPlanAuditActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShowPlanAuditActivity_ViewBinding(final ShowPlanAuditActivity target, View source) {
        this.target = target;

        target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'",
                PicGridView.class);

        // Both buttons route to the same handler, which tells them apart by the clicked view's id.
        View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowPlanAuditActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.remarkET = null;
        target.picGridView = null;

        // Clearing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        backView.setOnClickListener(null);
        backView = null;
        passView.setOnClickListener(null);
        passView = null
        ;
    }
}
