/*
 * Binds GICloseQuestionActivity's CountEditView and close button through ButterKnife, routing
 * button clicks to onViewClick through a debouncing listener, and clears both in unbind.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.close;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class GICloseQuestionActivity_ViewBinding implements Unbinder {
    private GICloseQuestionActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131363961;

    public GICloseQuestionActivity_ViewBinding(GICloseQuestionActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GICloseQuestionActivity_ViewBinding(final GICloseQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
        view2131363961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GICloseQuestionActivity target = this.target;
        // unbind may run only once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentET = null;

        view2131363961.setOnClickListener(null);
        view2131363961 = null;
    }
}
