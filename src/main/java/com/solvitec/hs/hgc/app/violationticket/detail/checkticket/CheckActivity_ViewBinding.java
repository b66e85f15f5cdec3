/*
 * Binds CheckActivity's note field and its two buttons under a root view, and clears them in
 * unbind. Each button gets its own DebouncingOnClickListener, but both call the same onViewClicked
 * with the clicked view. The activity then chooses approve or send back by that view's id.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.checkticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class CheckActivity_ViewBinding implements Unbinder {
    private CheckActivity target;

    private View view7f080189;
    private View view7f080188;

    public CheckActivity_ViewBinding(CheckActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CheckActivity_ViewBinding(final CheckActivity target, View source) {
        this.target = target;

        View view;
        target.editCheck = Utils.findRequiredViewAsType(source, R.id.editCheck, "field 'editCheck'", CountEditView.class);
        view = Utils.findRequiredView(source, R.id.tvCheckBack, "field 'tvCheckBack' and method 'onViewClicked'");
        target.tvCheckBack = Utils.castView(view, R.id.tvCheckBack, "field 'tvCheckBack'", TextView.class);
        // Each button is kept in its own field so unbind can detach exactly the listeners set
        // here.
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckAgree, "field 'tvCheckAgree' and method 'onViewClicked'");
        target.tvCheckAgree = Utils.castView(view, R.id.tvCheckAgree, "field 'tvCheckAgree'", TextView.class);
        view7f080188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckActivity target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCheck = null;
        target.tvCheckBack = null;
        target.tvCheckAgree = null;

        // Removing the listeners stops later clicks from reaching the activity, whose bound fields
        // are now null.
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f080188.setOnClickListener(null);
        view7f080188 = null;
    }
}
