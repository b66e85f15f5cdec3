/*
 * Butter Knife binding for CorrespondenceActivity: finds six views by id under a root view, casts
 * each to its field type and stores it in the matching @BindView field, and unbind clears them
 * again. Each lookup throws if its view is missing, so the layout must contain all six ids.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class CorrespondenceActivity_ViewBinding implements Unbinder {
    private CorrespondenceActivity target;

    public CorrespondenceActivity_ViewBinding(CorrespondenceActivity target) {
        // With the decor view as root, the views are found only once the activity's content layout
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public CorrespondenceActivity_ViewBinding(CorrespondenceActivity target, View source) {
        this.target = target;

        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
        target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
        target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
    }

    @Override
    public void unbind() {
        CorrespondenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail with the exception above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.search = null;
        target.tablayout = null;
        target.rlvContent = null;
        target.llYinying = null;
        target.clsStatus = null;
        target.dsTime = null;
    }
}
