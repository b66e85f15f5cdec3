/*
 * Finds the list view and the search field by id in the activity's decor view, checks their types
 * and stores them in the activity's fields. unbind clears both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class ATStandardListActivity_ViewBinding implements Unbinder {
    private ATStandardListActivity target;

    public ATStandardListActivity_ViewBinding(ATStandardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ATStandardListActivity_ViewBinding(ATStandardListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if either id is missing or the view has another type, so
        // the layout and the field types must agree.
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RefreshListView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    }

    @Override
    public void unbind() {
        ATStandardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;
        target.searchET = null;
    }
}
