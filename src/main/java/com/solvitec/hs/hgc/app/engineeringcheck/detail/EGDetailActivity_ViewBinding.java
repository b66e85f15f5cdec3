/*
 * Connects EGDetailActivity's tabLayout and viewPager fields to the views with ids tablayout and
 * viewpager, and clears both fields again on unbind.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

public class EGDetailActivity_ViewBinding implements Unbinder {

    private EGDetailActivity target;

    public EGDetailActivity_ViewBinding(EGDetailActivity target) {
        // The one-argument form searches the window's decor view, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EGDetailActivity_ViewBinding(EGDetailActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        EGDetailActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
