/*
 * Binds the picker's list, search field and step bar to the activity's fields by view id, and
 * clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

public class EGSelectCheckItemActivity_ViewBinding implements Unbinder {
    private EGSelectCheckItemActivity target;

    public EGSelectCheckItemActivity_ViewBinding(EGSelectCheckItemActivity target) {
        // Without an explicit root view, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EGSelectCheckItemActivity_ViewBinding(EGSelectCheckItemActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so layout mismatches surface at bind time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", TabStepView.class);
    }

    @Override
    public void unbind() {
        EGSelectCheckItemActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchET = null;
        target.stepView = null;
    }
}
