/*
 * Binds the detail activity's card view field from a root view and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls its target
 * before clearing the field, so a second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.materialdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class GCMAMDetailActivity_ViewBinding implements Unbinder {

    private GCMAMDetailActivity target;

    public GCMAMDetailActivity_ViewBinding(GCMAMDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GCMAMDetailActivity_ViewBinding(GCMAMDetailActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing from the layout or the view is not a
        // DetailCardView.
        target.dcvInfo = Utils.findRequiredViewAsType(source, R.id.dcvInfo, "field 'dcvInfo'", DetailCardView.class);
    }


    @Override
    public void unbind() {
        GCMAMDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvInfo = null;

    }
}
