/*
 * Binds the activity's annotated view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class RoutineWorkListActivity_ViewBinding implements Unbinder {
    private RoutineWorkListActivity target;

    public RoutineWorkListActivity_ViewBinding(RoutineWorkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoutineWorkListActivity_ViewBinding(RoutineWorkListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listView'", RefreshListView.class);
        target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'dateSpinner'", DateSpinner.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_1, "field 'spinner'", CustomListSpinner.class);
        target.yinYingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinYingLL'", LinearLayout.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, since target is cleared on the first call; the fields are nulled
        // so the activity no longer holds the views.
        RoutineWorkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.dateSpinner = null;
        target.spinner = null;
        target.yinYingLL = null;
        target.searchET = null;
    }
}
