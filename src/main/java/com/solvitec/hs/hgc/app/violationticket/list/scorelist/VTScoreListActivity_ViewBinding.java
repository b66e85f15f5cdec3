/*
 * Connects the activity's six annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id under the given root, requiring it to exist with the declared type, and keeps
 * the activity so unbind can null the fields.
 */
package com.solvitec.hs.hgc.app.violationticket.list.scorelist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

/**
 * 描述： {@link VTScoreListActivity}的ViewBinding
 */
public class VTScoreListActivity_ViewBinding implements Unbinder {
    private VTScoreListActivity target;

    public VTScoreListActivity_ViewBinding(VTScoreListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VTScoreListActivity_ViewBinding(VTScoreListActivity target, View source) {
        this.target = target;

        // The field names in these messages identify which binding failed when a view is missing
        // or has a different type.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.clsRule = Utils.findRequiredViewAsType(source, R.id.clsRule, "field 'clsRule'", CustomListSpinner.class);
        target.clsType = Utils.findRequiredViewAsType(source, R.id.clsType, "field 'clsType'", CustomListSpinner.class);
        target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VTScoreListActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.clsRule = null;
        target.clsType = null;
        target.clsTime = null;
        target.rlvContent = null;
        target.llYinying = null;
    }
}
