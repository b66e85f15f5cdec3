/*
 * Connects RegisterQuestionActivity's annotated fields to views under a root view and routes
 * clicks on the rectifier, reviewer and confirm views to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * Each lookup is required: a missing view or a view of the wrong type fails the binding. unbind
 * clears the fields and click listeners and may run only once.
 */
package com.solvitec.hs.hgc.app.showplan.detail.registerquestion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class RegisterQuestionActivity_ViewBinding implements Unbinder {
    private RegisterQuestionActivity target;

    /**
     * These keep the three clickable views so unbind can later detach their listeners.
     */
    private View view7f0a0979;
    private View view7f0a097d;
    private View view7f0a087f;

    public RegisterQuestionActivity_ViewBinding(RegisterQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterQuestionActivity_ViewBinding(final RegisterQuestionActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each view that needs both a field and a click listener.
        View view;
        target.tvModelPlanName = Utils.findRequiredViewAsType(source, R.id.tv_modelPlanName, "field 'tvModelPlanName'", TextView.class);
        target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_modelName, "field 'tvModelName'", TextView.class);
        target.cevInfo = Utils.findRequiredViewAsType(source, R.id.cev_info, "field 'cevInfo'", CountEditView.class);
        target.tvRespinsibleUnit = Utils.findRequiredViewAsType(source, R.id.tv_respinsibleUnit, "field 'tvRespinsibleUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remadeUser, "field 'tvRemadeUser' and method 'onViewClicked'");
        target.tvRemadeUser = Utils.castView(view, R.id.tv_remadeUser, "field 'tvRemadeUser'", TextView.class);
        view7f0a0979 = view;
        // The debouncing listener suppresses rapid repeated clicks, which limits double
        // submissions from the confirm button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reviewUser, "field 'tvReviewUser' and method 'onViewClicked'");
        target.tvReviewUser = Utils.castView(view, R.id.tv_reviewUser, "field 'tvReviewUser'", TextView.class);
        view7f0a097d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
        target.avDay = Utils.findRequiredViewAsType(source, R.id.av_day, "field 'avDay'", AmountView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0a087f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pgv = Utils.findRequiredViewAsType(source, R.id.pgv, "field 'pgv'", PicGridView.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before anything else, so a second unbind call reaches the exception
        // instead of clearing twice.
        RegisterQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvModelPlanName = null;
        target.tvStateName = null;
        target.tvModelName = null;
        target.cevInfo = null;
        target.tvRespinsibleUnit = null;
        target.tvRemadeUser = null;
        target.tvReviewUser = null;
        target.cbItem = null;
        target.avDay = null;
        target.tvConfirm = null;
        target.pgv = null;

        // Detaching the listeners removes the views' references back to the activity.
        view7f0a0979.setOnClickListener(null);
        view7f0a0979 = null;
        view7f0a097d.setOnClickListener(null);
        view7f0a097d = null;
        view7f0a087f.setOnClickListener(null);
        view7f0a087f = null;
    }
}
