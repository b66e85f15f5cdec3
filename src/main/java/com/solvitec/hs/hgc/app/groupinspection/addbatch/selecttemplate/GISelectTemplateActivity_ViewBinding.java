/*
 * Wires GISelectTemplateActivity to its layout: it finds the required list view, stores it in the
 * activity's field, and attaches a debounced click listener on tv_right that calls onViewClicked.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GISelectTemplateActivity_ViewBinding implements Unbinder {
    private GISelectTemplateActivity target;

    private View view7f0a0798;

    public GISelectTemplateActivity_ViewBinding(GISelectTemplateActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GISelectTemplateActivity_ViewBinding(final GISelectTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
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
        GISelectTemplateActivity target = this.target;
        // A second unbind throws; clearing the target first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;

        // Detaching the listener stops clicks from reaching the released activity.
        view7f0a0798.setOnClickListener(null);
        view7f0a0798 = null;
    }
}
