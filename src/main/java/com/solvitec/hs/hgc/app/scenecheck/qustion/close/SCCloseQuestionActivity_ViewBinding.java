/*
 * Binds SCCloseQuestionActivity's views. It finds the required content editor and close button
 * under the given root view, routes close clicks to onViewClick through a debouncing listener, and
 * clears both references on unbind.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.close;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SCCloseQuestionActivity_ViewBinding implements Unbinder {
    private SCCloseQuestionActivity target;

    private View tvCloseView;

    public SCCloseQuestionActivity_ViewBinding(SCCloseQuestionActivity target) {
        // Looks views up under the window decor view, so the activity's layout must already be
        // set; each required lookup throws if its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public SCCloseQuestionActivity_ViewBinding(final SCCloseQuestionActivity target, View source) {
        this.target = target;
        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);

        tvCloseView = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
        tvCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SCCloseQuestionActivity target = this.target;
        // Unbind works only once: target is nulled just below, so a repeat call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentET = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
