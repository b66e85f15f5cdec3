/*
 * Binds the project picker's list view and wires its confirm button to onViewClicked. The
 * constructor finds both views in the given source, or in the window's decor view for the
 * one-argument form. Unbind drops the list view field and the click listener, and refuses to run a
 * second time.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TISelectProjectActivity_ViewBinding implements Unbinder {
    private TISelectProjectActivity target;

    /**
     * Keeps the confirm view so unbind can detach the listener set on it.
     */
    private View view2131363736;

    public TISelectProjectActivity_ViewBinding(TISelectProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TISelectProjectActivity_ViewBinding(final TISelectProjectActivity target, View source) {
        this.target = target;

        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view2131363736 = view;
        // A debouncing listener filters taps that follow too quickly after one already handled
        // before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TISelectProjectActivity target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;

        // The listener is removed before the reference is dropped, so the button no longer holds
        // on to the activity.
        view2131363736.setOnClickListener(null);
        view2131363736 = null;
    }
}
