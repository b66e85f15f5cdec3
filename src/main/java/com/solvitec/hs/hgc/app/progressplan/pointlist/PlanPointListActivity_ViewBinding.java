/*
 * Connects PlanPointListActivity's annotated view fields and its change button to the views of a
 * layout, and undoes this on unbind. The constructor looks up each view by id under the given root
 * and stores it in the activity's field. unbind nulls those fields and removes the click listener.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabView;

public class PlanPointListActivity_ViewBinding implements Unbinder {

    private PlanPointListActivity target;
    private View view7f0a0399;

    public PlanPointListActivity_ViewBinding(PlanPointListActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PlanPointListActivity_ViewBinding(final PlanPointListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
        target.tabLL = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLL'", LinearLayout.class);
        target.planNameTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'planNameTV'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'progressView'", CustomHorizontalProgresWithNum.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TagTextView.class);
        target.planTabView = Utils.findRequiredViewAsType(source, R.id.plan_tab, "field 'planTabView'", PlanTabView.class);
        view7f0a0399 = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClick'");
        // The debouncing listener filters out rapid repeat clicks before it forwards a click to
        // onViewClick.
        view7f0a0399.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlanPointListActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tabLL = null;
        target.planNameTV = null;
        target.progressView = null;
        target.countTV = null;
        target.planTabView = null;

        view7f0a0399.setOnClickListener(null);
        view7f0a0399 = null;
    }
}
