/*
 * Binds the refresh list view from the layout into ChoosePlanListListActivity's field and clears
 * that field on unbind. By default the lookup runs against the window's decor view.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class ChoosePlanListListActivity_ViewBinding implements Unbinder {

    private ChoosePlanListListActivity target;

    public ChoosePlanListListActivity_ViewBinding(ChoosePlanListListActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public ChoosePlanListListActivity_ViewBinding(ChoosePlanListListActivity target, View source) {
        this.target = target;
        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.rl_plan_list, "field 'refreshListView'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        ChoosePlanListListActivity target = this.target;
        // One unbind per binding; a second call throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.refreshListView = null;
    }
}
