/*
 * Binds the building-selection activity's search box, list and choice bar to views found by id,
 * and clears those fields on unbind.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.ButoomChooseView;

public class QISelectBuildingActivity_ViewBinding implements Unbinder {
    private QISelectBuildingActivity target;

    public QISelectBuildingActivity_ViewBinding(QISelectBuildingActivity target) {
        // Without an explicit root, lookups search the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public QISelectBuildingActivity_ViewBinding(QISelectBuildingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
        target.bcvChoose = Utils.findRequiredViewAsType(source, R.id.bcvChoose, "field 'bcvChoose'", ButoomChooseView.class);
    }

    @Override
    public void unbind() {
        QISelectBuildingActivity target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
        target.bcvChoose = null;
    }
}
