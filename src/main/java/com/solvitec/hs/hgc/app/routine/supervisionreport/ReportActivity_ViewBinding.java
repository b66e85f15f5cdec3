/*
 * Binds ReportActivity's five view fields by resource id and clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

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
 * @function: 监理规划报告
 */

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    public ReportActivity_ViewBinding(ReportActivity target)
    {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(ReportActivity target, View source)
    {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here instead of
        // leaving a null field.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.llYinying =
                Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
        target.clsStatus =
                Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
        target.dsTime =
                Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
    }


    @Override
    public void unbind()
    {
        ReportActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast, and nulling the fields
        // below drops the activity's references to the views.
        this.target = null;

        target.search = null;
        target.rlvContent = null;
        target.llYinying = null;
        target.clsStatus = null;
        target.dsTime = null;
    }
}
