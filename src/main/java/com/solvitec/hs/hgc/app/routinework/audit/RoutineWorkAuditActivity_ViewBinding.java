/*
 * Connects RoutineWorkAuditActivity to its layout. It finds the required count-edit field and
 * attaches debouncing click listeners to the back and pass views, and both listeners forward to
 * onViewClicked. unbind undoes this once, clearing the field and both listeners.
 */
package com.solvitec.hs.hgc.app.routinework.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class RoutineWorkAuditActivity_ViewBinding implements Unbinder {
    private RoutineWorkAuditActivity target;

    /**
     * These references are kept so that unbind can detach the listeners set in the constructor.
     */
    private View view2131363928;
    private View view2131364171;

    public RoutineWorkAuditActivity_ViewBinding(RoutineWorkAuditActivity target) {
        // Searches from the window's decor view, so the layout must already be set; otherwise the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public RoutineWorkAuditActivity_ViewBinding(final RoutineWorkAuditActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CountEditView.class);
        // Both buttons share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131363928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
        view2131364171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RoutineWorkAuditActivity target = this.target;
        // Because target is nulled on the first call, a second unbind is rejected instead of
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;

        view2131363928.setOnClickListener(null);
        view2131363928 = null;
        view2131364171.setOnClickListener(null);
        view2131364171 = null;
    }
}
