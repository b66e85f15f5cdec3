/*
 * Binds the building picker's search box and list view from the layout by id, and clears those
 * fields again on unbind.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class TISelectBuildingActivity_ViewBinding implements Unbinder {
    private TISelectBuildingActivity target;

    public TISelectBuildingActivity_ViewBinding(TISelectBuildingActivity target) {
        // When only the activity is given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TISelectBuildingActivity_ViewBinding(TISelectBuildingActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
    }

    @Override
    public void unbind() {
        TISelectBuildingActivity target = this.target;
        // Unbinding a second time throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
    }
}
