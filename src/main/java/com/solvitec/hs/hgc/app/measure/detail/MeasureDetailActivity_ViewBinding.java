/*
 * Binds the activity's tabLayout and viewPager by looking up required views by id. By default it
 * searches the window's decor view. unbind clears those fields, and it can run only once per
 * binding.
 */
package com.solvitec.hs.hgc.app.measure.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

public class MeasureDetailActivity_ViewBinding implements Unbinder {
    private MeasureDetailActivity target;

    public MeasureDetailActivity_ViewBinding(MeasureDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeasureDetailActivity_ViewBinding(MeasureDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MeasureDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind reaches the exception above instead of
        // nulling fields again.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
