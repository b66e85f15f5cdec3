/*
 * Looks up the search box, the unit list and the bottom choice view by id in the given root and
 * assigns them to the activity's fields; unbind clears those fields again.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.ButoomChooseView;

public class QISelectUnitActivity_ViewBinding implements Unbinder {
    private QISelectUnitActivity target;

    public QISelectUnitActivity_ViewBinding(QISelectUnitActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public QISelectUnitActivity_ViewBinding(QISelectUnitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
        target.bcvChoose = Utils.findRequiredViewAsType(source, R.id.bcvChoose, "field 'bcvChoose'", ButoomChooseView.class);
    }

    @Override
    public void unbind() {
        QISelectUnitActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
        target.bcvChoose = null;
    }
}
