/*
 * Wires the picker screen's list field to its layout view and clears it again. The one-argument
 * constructor searches from the window's decor view. unbind drops the target first, so a second
 * call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SCSelectParaActivity_ViewBinding implements Unbinder {
    private SCSelectParaActivity target;

    public SCSelectParaActivity_ViewBinding(SCSelectParaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SCSelectParaActivity_ViewBinding(SCSelectParaActivity target, View source) {
        this.target = target;

        // Fails at once if the layout has no RefreshListView with this id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        SCSelectParaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
