/*
 * ButterKnife binder that finds the search box and list view of the company-selection screen and
 * assigns them to its fields, then clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class SCSelectCompanyActivity_ViewBinding implements Unbinder {
    private SCSelectCompanyActivity target;

    public SCSelectCompanyActivity_ViewBinding(SCSelectCompanyActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SCSelectCompanyActivity_ViewBinding(SCSelectCompanyActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
    }

    @Override
    public void unbind() {
        SCSelectCompanyActivity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
    }
}
