/*
 * Binds the activity's rlvContent field to the view with that id and clears the field on unbind.
 * When no source view is given, the lookup uses the window's decor view. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GISelectContractorActivity_ViewBinding implements Unbinder {
    private GISelectContractorActivity target;

    public GISelectContractorActivity_ViewBinding(GISelectContractorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GISelectContractorActivity_ViewBinding(GISelectContractorActivity target, View source) {
        this.target = target;

        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    }

    @Override
    public void unbind() {
        GISelectContractorActivity target = this.target;
        // Clearing target right after this check is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvContent = null;
    }
}
