/*
 * Binds the list screen's tab bar, refresh list and search box to the matching ValueListActivity
 * fields by view id, and clears them on unbind. The single-argument constructor searches the
 * window's decor view, so the content layout must be set first. No click listeners are attached
 * here, so unbind only nulls fields. A second unbind throws because the first one clears the
 * target reference.
 */
package com.solvitec.hs.hgc.app.value.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class ValueListActivity_ViewBinding implements Unbinder {
    private ValueListActivity target;

    public ValueListActivity_ViewBinding(ValueListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValueListActivity_ViewBinding(ValueListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    }

    @Override
    public void unbind() {
        ValueListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.listView = null;
        target.searchET = null;
    }
}
