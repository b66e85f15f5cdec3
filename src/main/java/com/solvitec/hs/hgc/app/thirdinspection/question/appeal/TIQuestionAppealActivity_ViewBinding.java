/*
 * Connects TIQuestionAppealActivity's five view fields by id and makes the submit view call the
 * no-argument onViewClicked. It keeps that view so unbind can remove its listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.appeal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIQuestionAppealActivity_ViewBinding implements Unbinder {
    private TIQuestionAppealActivity target;

    /**
     * Holds the submit view after binding; unbind uses it to detach the click listener.
     */
    private View view2131364269;

    public TIQuestionAppealActivity_ViewBinding(TIQuestionAppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the field, if its id is missing from the root.
     */
    public TIQuestionAppealActivity_ViewBinding(final TIQuestionAppealActivity target, View source) {
        this.target = target;

        View view;
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131364269 = view;
        // Suppresses repeated clicks in quick succession; the view argument is dropped because the
        // handler takes none.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second call throws. Clearing the fields and the listener stops the views from reaching the
     * activity.
     */
    @Override
    public void unbind() {
        TIQuestionAppealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.tvTitle = null;
        target.etContent = null;
        target.picGridView = null;
        target.tvSubmit = null;

        view2131364269.setOnClickListener(null);
        view2131364269 = null;
    }
}
