/*
 * Connects GIConfigBatchActivity to its layout by filling the revContent field and routing taps on
 * the submit view to onViewClicked; unbind undoes both.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GIConfigBatchActivity_ViewBinding implements Unbinder {
    private GIConfigBatchActivity target;
    private View view7f0a0798;

    public GIConfigBatchActivity_ViewBinding(GIConfigBatchActivity target) {
        // Uses the window's decor view as the root, so the lookups only succeed once the
        // activity's content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    public GIConfigBatchActivity_ViewBinding(final GIConfigBatchActivity target, View source) {
        this.target = target;

        View view;
        target.revContent = Utils.findRequiredViewAsType(source, R.id.revContent, "field 'revContent'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
        view7f0a0798 = view;
        // The debouncing listener drops rapid repeated taps, so a quick double tap does not post
        // the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GIConfigBatchActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.revContent = null;

        view7f0a0798.setOnClickListener(null);
        view7f0a0798 = null;
    }
}
