/*
 * Butter Knife binding that finds the recycler by id, assigns it to the activity's contentRV
 * field, and clears that field again in unbind.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class FigureProgressSelectBuildingActivity_ViewBinding implements Unbinder {
    private FigureProgressSelectBuildingActivity target;


    public FigureProgressSelectBuildingActivity_ViewBinding(FigureProgressSelectBuildingActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FigureProgressSelectBuildingActivity_ViewBinding(FigureProgressSelectBuildingActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws instead of returning null when the id is missing or the
        // view is not a RecyclerEmptyView.
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);

    }

    @Override
    public void unbind() {
        FigureProgressSelectBuildingActivity target = this.target;
        // target is nulled on the first unbind, so a second call ends up here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentRV = null;
    }
}
