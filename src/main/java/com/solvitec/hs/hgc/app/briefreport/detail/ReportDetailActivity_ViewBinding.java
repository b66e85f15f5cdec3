/*
 * Binds ReportDetailActivity's bridgeView. The constructor finds the view by ID in the source
 * view, which defaults to the window's decor view, and assigns it to the activity field. unbind
 * clears that field and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.web.BaseBridgeView;

public class ReportDetailActivity_ViewBinding implements Unbinder {
    private ReportDetailActivity target;

    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
        this.target = target;

        target.bridgeView = Utils.findRequiredViewAsType(source, R.id.bridgeView, "field 'bridgeView'", BaseBridgeView.class);
    }

    @Override
    public void unbind() {
        ReportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bridgeView = null;
    }
}
