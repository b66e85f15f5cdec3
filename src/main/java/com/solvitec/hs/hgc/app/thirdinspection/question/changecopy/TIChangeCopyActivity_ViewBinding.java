/*
 * Connects TIChangeCopyActivity's bound fields and its click handler to the views of its layout.
 * The constructor looks up each view by id and assigns it to the activity, and routes clicks on
 * the submit button and the copy row to onViewClick. unbind later removes those listeners and
 * clears every reference, so the activity is no longer held through them.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changecopy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class TIChangeCopyActivity_ViewBinding implements Unbinder {
    private TIChangeCopyActivity target;

    /**
     * Holds the submit view and, below it, the copy row, only so that unbind can detach their
     * listeners.
     */
    private View view2131364269;
    private View view2131362943;

    public TIChangeCopyActivity_ViewBinding(TIChangeCopyActivity target) {
        // With no explicit root, lookups start at the window's decor view, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public TIChangeCopyActivity_ViewBinding(final TIChangeCopyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.copyTV = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyTV'", TextView.class);
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tabNameTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
        target.nameTiShiTV = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'nameTiShiTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view2131364269 = view;
        // The debouncing wrapper forwards the tapped View, and onViewClick tells the two targets
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClick'");
        view2131362943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TIChangeCopyActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.copyTV = null;
        target.tabNameTV = null;
        target.titleTV = null;
        target.nameTiShiTV = null;

        view2131364269.setOnClickListener(null);
        view2131364269 = null;
        view2131362943.setOnClickListener(null);
        view2131362943 = null;
    }
}
