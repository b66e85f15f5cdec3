/*
 * Butter Knife binding that finds the required RefreshListView with id rlvContent in the
 * activity's view tree and stores it in the activity's field. Unbind clears that field and may run
 * only once; a second call throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkscorelevel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GIScoreLevelListActivity_ViewBinding implements Unbinder {
    private GIScoreLevelListActivity target;

    public GIScoreLevelListActivity_ViewBinding(GIScoreLevelListActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public GIScoreLevelListActivity_ViewBinding(GIScoreLevelListActivity target, View source) {
        this.target = target;

        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        GIScoreLevelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;
    }
}
