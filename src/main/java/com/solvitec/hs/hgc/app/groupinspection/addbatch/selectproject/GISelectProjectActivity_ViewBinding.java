/*
 * Connects the activity's rlvContent field and routes clicks on the submit view to onViewClicked
 * through a DebouncingOnClickListener, which ignores a tap that follows another too closely. When
 * no source view is given, the lookup uses the window's decor view. unbind clears both the field
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GISelectProjectActivity_ViewBinding implements Unbinder {
    private GISelectProjectActivity target;

    /**
     * Keeps the submit view so that unbind can remove its listener.
     */
    private View view7f0a0798;

    public GISelectProjectActivity_ViewBinding(GISelectProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GISelectProjectActivity_ViewBinding(final GISelectProjectActivity target, View source) {
        this.target = target;

        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
        view7f0a0798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GISelectProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;

        // Removing the listener drops its reference to the activity, which the click handler
        // captured.
        view7f0a0798.setOnClickListener(null);
        view7f0a0798 = null;
    }
}
