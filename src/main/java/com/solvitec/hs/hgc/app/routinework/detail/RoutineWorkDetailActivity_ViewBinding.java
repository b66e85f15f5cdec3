/*
 * Connects RoutineWorkDetailActivity to its layout. It finds the web view and the action text
 * view, and attaches a debouncing click listener on the text view that calls onViewClicked. unbind
 * clears both fields and the listener, and it can run only once.
 */
package com.solvitec.hs.hgc.app.routinework.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.webview.ProgressWebView;
import com.solvitec.hs.hgc.R;

public class RoutineWorkDetailActivity_ViewBinding implements Unbinder {
    private RoutineWorkDetailActivity target;

    /**
     * This reference is held only so that unbind can remove the click listener.
     */
    private View view2131363715;

    public RoutineWorkDetailActivity_ViewBinding(RoutineWorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoutineWorkDetailActivity_ViewBinding(final RoutineWorkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        // One lookup serves both the field and the click binding, so the same view is cast into
        // tvAudit and also receives the listener.
        view = Utils.findRequiredView(source, R.id.tvAudit, "field 'tvAudit' and method 'onViewClicked'");
        target.tvAudit = Utils.castView(view, R.id.tvAudit, "field 'tvAudit'", TextView.class);
        view2131363715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RoutineWorkDetailActivity target = this.target;
        // target is nulled right after this check, so any later unbind fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.tvAudit = null;

        view2131363715.setOnClickListener(null);
        view2131363715 = null;
    }
}
