/*
 * Connects ShowPlanListActivity's annotated fields to views in its layout and routes clicks on the
 * change-plan button to onViewClick. unbind reverses each step and may run only once.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class ShowPlanListActivity_ViewBinding implements Unbinder {

    private ShowPlanListActivity target;
    private View view7f0a0399;

    public ShowPlanListActivity_ViewBinding(ShowPlanListActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequired lookups fail at once if an ID is absent or of the wrong type, naming the field
     * in the error.
     */
    public ShowPlanListActivity_ViewBinding(final ShowPlanListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TagTextView.class);
        target.planNameTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'planNameTV'", TextView.class);
        target.progresWithNumView = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'progresWithNumView'", CustomHorizontalProgresWithNum.class);

        view7f0a0399 = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClick'");
        // The debouncing listener drops rapid repeat clicks before calling the activity.
        view7f0a0399.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShowPlanListActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.countTV = null;
        target.planNameTV = null;
        target.progresWithNumView = null;

        // Detaching the listener drops its reference to the activity.
        view7f0a0399.setOnClickListener(null);
        view7f0a0399 = null;
    }
}
