/*
 * Finds the material list screen's search box and list view in a view tree and assigns them to its
 * fields, and sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup fails with an exception if the view is missing or
 * has another type.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GCMAMaterialListActivity_ViewBinding implements Unbinder {
    private GCMAMaterialListActivity target;

    public GCMAMaterialListActivity_ViewBinding(GCMAMaterialListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GCMAMaterialListActivity_ViewBinding(GCMAMaterialListActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        GCMAMaterialListActivity target = this.target;
        // unbind works only once. A second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.rlvContent = null;
    }
}
