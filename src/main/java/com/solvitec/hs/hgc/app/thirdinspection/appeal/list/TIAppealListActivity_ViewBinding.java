/*
 * Connects TIAppealListActivity's four view fields to the views found by id in its layout, and
 * clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class TIAppealListActivity_ViewBinding implements Unbinder {

    private TIAppealListActivity target;

    public TIAppealListActivity_ViewBinding(TIAppealListActivity target) {
        // When no root view is given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TIAppealListActivity_ViewBinding(TIAppealListActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and have the given type; the quoted field name
        // goes into the failure message.
        target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
        target.cgsCheckItem = Utils.findRequiredViewAsType(source, R.id.cgsCheckItem, "field 'cgsCheckItem'", CustomGridSpinner.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TIAppealListActivity target = this.target;
        // A second unbind fails at once because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.clsStatus = null;
        target.cgsCheckItem = null;
        target.rlvContent = null;
        target.llYinying = null;
    }
}
