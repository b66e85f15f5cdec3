/*
 * ButterKnife binder that finds the part name label, floor list and bottom chooser of the
 * part-selection screen and assigns them to its fields, clearing them on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;

public class SCSelectPartActivity_ViewBinding implements Unbinder {
    private SCSelectPartActivity target;

    public SCSelectPartActivity_ViewBinding(SCSelectPartActivity target) {
        // Uses the window's decor view as the search root by default.
        this(target, target.getWindow().getDecorView());
    }

    public SCSelectPartActivity_ViewBinding(SCSelectPartActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or of another
        // type.
        target.partNameTV = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partNameTV'", TextView.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);
        target.butoomChooseView = Utils.findRequiredViewAsType(source, R.id.butoom_view3, "field 'butoomChooseView'", ButoomChooseView.class);
    }

    @Override
    public void unbind() {
        SCSelectPartActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partNameTV = null;
        target.contentRV = null;
        target.butoomChooseView = null;
    }
}
