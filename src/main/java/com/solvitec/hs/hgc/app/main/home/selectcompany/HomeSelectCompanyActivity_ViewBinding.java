/*
 * Binds the activity's three view fields by looking up their ids in a source view, which defaults
 * to the window's decor view. unbind nulls those fields and drops the target reference.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

public class HomeSelectCompanyActivity_ViewBinding implements Unbinder {
    private HomeSelectCompanyActivity target;

    public HomeSelectCompanyActivity_ViewBinding(HomeSelectCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSelectCompanyActivity_ViewBinding(HomeSelectCompanyActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", TabStepView.class);
    }

    @Override
    public void unbind() {
        HomeSelectCompanyActivity target = this.target;
        // The target is cleared first, so a second unbind call throws here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchET = null;
        target.stepView = null;
    }
}
