/*
 * Looks up the tab layout and the pager in the detail activity's view tree and assigns them to its
 * fields. Unbind clears both fields and may succeed only once.
 */
package com.solvitec.hs.hgc.app.showplan.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

public class ShowPlanDetailActivity_ViewBinding implements Unbinder {
    private ShowPlanDetailActivity target;

    public ShowPlanDetailActivity_ViewBinding(ShowPlanDetailActivity target) {
        // The decor view serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ShowPlanDetailActivity_ViewBinding(ShowPlanDetailActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
                NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ShowPlanDetailActivity target = this.target;
        // A repeat call is detected here because the first call set target to null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null
        ;
    }
}
