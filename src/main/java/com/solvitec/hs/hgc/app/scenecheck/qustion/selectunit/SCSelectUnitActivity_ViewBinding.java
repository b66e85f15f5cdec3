/*
 * Wires SCSelectUnitActivity to its layout: it finds the search field, the unit list and the
 * bottom selection bar and sets them on the activity; unbind clears them again.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;

public class SCSelectUnitActivity_ViewBinding implements Unbinder {
    private SCSelectUnitActivity target;

    @UiThread
    public SCSelectUnitActivity_ViewBinding(SCSelectUnitActivity target) {
        // Searches from the window's decor view, so these ids must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SCSelectUnitActivity_ViewBinding(SCSelectUnitActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
        target.butoomChooseView = Utils.findRequiredViewAsType(source, R.id.butoom_view_unit, "field 'butoomChooseView'", ButoomChooseView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCSelectUnitActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
        // Nulling the fields drops the activity's references to these views after unbinding.
        target.butoomChooseView = null;
    }
}
