/*
 * Wires the level-picker activity's search field and list to their views by id, and clears those
 * references on unbind.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.qusitionlevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class QISelectQusitionLevelActivity_ViewBinding implements Unbinder {
    private QISelectQusitionLevelActivity target;

    @UiThread
    public QISelectQusitionLevelActivity_ViewBinding(QISelectQusitionLevelActivity target) {
        // With no explicit root, the activity's window decor view is the source searched for both
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QISelectQusitionLevelActivity_ViewBinding(QISelectQusitionLevelActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QISelectQusitionLevelActivity target = this.target;
        // Unbinding a second time throws, because target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;
    }
}
