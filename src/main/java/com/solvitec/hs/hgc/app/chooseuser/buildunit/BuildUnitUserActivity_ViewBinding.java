/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the search,
 * selected and confirm views to onViewClicked. Each view is looked up as required, so the binding
 * must be created after the content view is set. unbind reverses everything once and drops the
 * target reference.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

public class BuildUnitUserActivity_ViewBinding implements Unbinder {
    private BuildUnitUserActivity target;

    private View tvSearchView;

    private View tvSelectedView;

    private View tvConfirmView;

    public BuildUnitUserActivity_ViewBinding(BuildUnitUserActivity target) {
        // With no explicit root, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BuildUnitUserActivity_ViewBinding(final BuildUnitUserActivity target, View source) {
        this.target = target;

        View v = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(v, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = v;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not open two screens or confirm twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Views without click handlers are found and cast in one step.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'",
                TabStepView.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'",
                RefreshListView.class);

        v = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method " + "'onViewClicked'");
        target.tvSelected = Utils.castView(v, R.id.tvSelected, "field 'tvSelected'", TextView.class);
        tvSelectedView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        v = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(v, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        BuildUnitUserActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields and listeners lets the activity and its views be collected even if
        // this binding object outlives them.
        target.tvSearch = null;
        target.stepView = null;
        target.rlvContent = null;
        target.tvSelected = null;
        target.tvConfirm = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        tvSelectedView.setOnClickListener(null);
        tvSelectedView = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
