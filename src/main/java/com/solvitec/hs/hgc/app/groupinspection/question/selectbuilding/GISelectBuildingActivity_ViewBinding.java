/*
 * Butter Knife binding that looks up the search box and the list in the activity's views, assigns
 * them to its fields, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, and findRequiredViewAsType throws if either view is missing, so
 * it must run after the layout is set.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GISelectBuildingActivity_ViewBinding implements Unbinder {
    private GISelectBuildingActivity target;

    public GISelectBuildingActivity_ViewBinding(GISelectBuildingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GISelectBuildingActivity_ViewBinding(GISelectBuildingActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
    }

    @Override
    public void unbind() {
        GISelectBuildingActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
    }
}
