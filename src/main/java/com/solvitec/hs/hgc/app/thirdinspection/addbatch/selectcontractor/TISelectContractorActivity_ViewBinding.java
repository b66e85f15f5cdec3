/*
 * Binds the contractor picker's list view to its field and releases it again. The one-argument
 * constructor looks the view up in the window's decor view. Unbind clears the field and drops the
 * target, so any access to the list view after unbinding sees null.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TISelectContractorActivity_ViewBinding implements Unbinder {
    private TISelectContractorActivity target;

    public TISelectContractorActivity_ViewBinding(TISelectContractorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TISelectContractorActivity_ViewBinding(TISelectContractorActivity target, View source) {
        this.target = target;

        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        TISelectContractorActivity target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;
    }
}
