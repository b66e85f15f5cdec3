/*
 * Wires WorkStartAuditActivity's text field and its two buttons to the views in a layout and
 * clears them again on unbind. The field is assigned directly on the activity. Both buttons route
 * clicks to the same onViewClick, which branches on the view id.
 */
package com.solvitec.hs.hgc.app.workstart.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class WorkStartAuditActivity_ViewBinding implements Unbinder {
    private WorkStartAuditActivity target;

    private View tvBackView;
    private View tvPassView;

    public WorkStartAuditActivity_ViewBinding(WorkStartAuditActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WorkStartAuditActivity_ViewBinding(final WorkStartAuditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain this CountEditView.
        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
        tvBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, because target is set to null on the first call.
        WorkStartAuditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentET = null;

        // Listeners are removed so the held views no longer refer back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
    }
}
