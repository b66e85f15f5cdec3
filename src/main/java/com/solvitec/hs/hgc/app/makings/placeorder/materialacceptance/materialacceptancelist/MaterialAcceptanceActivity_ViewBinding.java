/*
 * Finds the list screen's refresh list and tab layout by id in a source view, the window decor
 * view when only the activity is given, and stores them on the activity. Each lookup throws if the
 * view is missing or has the wrong type. unbind clears both fields and throws when called a second
 * time.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class MaterialAcceptanceActivity_ViewBinding implements Unbinder {
    private MaterialAcceptanceActivity target;

    public MaterialAcceptanceActivity_ViewBinding(MaterialAcceptanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialAcceptanceActivity_ViewBinding(MaterialAcceptanceActivity target, View source) {
        this.target = target;

        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.rl_material_list, "field 'refreshListView'", RefreshListView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MaterialAcceptanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshListView = null;
        target.tabLayout = null;
    }
}
