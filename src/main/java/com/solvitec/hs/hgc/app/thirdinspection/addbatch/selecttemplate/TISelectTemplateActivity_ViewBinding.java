/*
 * Wires the select-template screen's views: it finds the required list view and assigns it to the
 * activity, and routes debounced clicks on the submit button to onViewClicked. unbind releases the
 * activity reference, the list field and the click listener. Calling it a second time throws
 * IllegalStateException because target is already null.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TISelectTemplateActivity_ViewBinding implements Unbinder {
    private TISelectTemplateActivity target;

    /**
     * Kept so unbind can detach the listener from the submit button.
     */
    private View view2131230980;

    public TISelectTemplateActivity_ViewBinding(TISelectTemplateActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TISelectTemplateActivity_ViewBinding(final TISelectTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        view2131230980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TISelectTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;

        view2131230980.setOnClickListener(null);
        view2131230980 = null;
    }
}
