/*
 * Connects the finish screen's annotated fields and its submit handler to views in the layout.
 * unbind releases them again. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor finds the edit text, the picture grid and the submit button
 * under any given root.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.finshwork;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIQuestionFinshWorkActivity_ViewBinding implements Unbinder {
    private TIQuestionFinshWorkActivity target;

    public TIQuestionFinshWorkActivity_ViewBinding(TIQuestionFinshWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TIQuestionFinshWorkActivity_ViewBinding(TIQuestionFinshWorkActivity target, View source) {
        this.target = target;

        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);

        View view;
        // The "method 'onViewClick'" text only labels the lookup in the failure message if the id
        // is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        this.tvSubmitView = view;
        // DebouncingOnClickListener drops extra clicks that come in a burst, which keeps a quick
        // double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TIQuestionFinshWorkActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentET = null;
        target.picGridView = null;
        // Removing the listener stops the button from keeping a reference to the released
        // activity.
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
    }

    private View tvSubmitView;
}
