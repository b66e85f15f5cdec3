/*
 * Finds the activity's four annotated views by id under a root view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class GIQuestionListActivity_ViewBinding implements Unbinder {
    private GIQuestionListActivity target;

    public GIQuestionListActivity_ViewBinding(GIQuestionListActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public GIQuestionListActivity_ViewBinding(GIQuestionListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another class; the string names
        // the field in that message.
        target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
        target.cgsCheckItem = Utils.findRequiredViewAsType(source, R.id.cgsCheckItem, "field 'cgsCheckItem'", CustomGridSpinner.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GIQuestionListActivity target = this.target;
        // A second unbind throws because the first one nulled target; nulling the fields drops the
        // activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clsStatus = null;
        target.cgsCheckItem = null;
        target.rlvContent = null;
        target.llYinying = null;
    }
}
