/*
 * Binds the report screen's view fields from a root view and routes clicks on four views to
 * onViewClick, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the root. Each required lookup fails when its id is absent from the layout. The
 * clickable views are kept in fields so unbind can remove their listeners.
 */
package com.solvitec.hs.hgc.app.progressplan.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

public class PlanReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private PlanReportActivity target;

    /**
     * The four views that got click listeners, kept only so unbind can detach them.
     */
    private View viewTime;
    private View viewEndTime;
    private View viewStartTime;
    private View viewSubmit;

    public PlanReportActivity_ViewBinding(PlanReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanReportActivity_ViewBinding(final PlanReportActivity target, View source) {
        this.target = target;

        View view;
        target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseView, "field 'chooseView'", HorizontalChooseView.class);
        target.progressET = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'progressET'", EditText.class);
        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
        target.informationView = Utils.findRequiredViewAsType(source, R.id.infromationView, "field 'informationView'", InformationView.class);
        target.yjyqLL = Utils.findRequiredViewAsType(source, R.id.ll_yjyq, "field 'yjyqLL'", LinearLayout.class);
        // tv_time is both a bound field and a click source, so the same view is looked up once,
        // then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTV' and method 'onViewClick'");
        target.timeTV = Utils.castView(view, R.id.tv_time, "field 'timeTV'", TextView.class);
        viewTime = view;
        // Butter Knife's debouncing listener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.sjksLL = Utils.findRequiredViewAsType(source, R.id.ll_sjks, "field 'sjksLL'", LinearLayout.class);
        target.sjwcLL = Utils.findRequiredViewAsType(source, R.id.ll_sjwc, "field 'sjwcLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'sjwcTV' and method 'onViewClick'");
        target.sjwcTV = Utils.castView(view, R.id.tv_end_time, "field 'sjwcTV'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'sjksTV' and method 'onViewClick'");
        target.sjksTV = Utils.castView(view, R.id.tv_start_time, "field 'sjksTV'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.progressTV = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTV'", TextView.class);
        target.pointNameTV = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'pointNameTV'", TextView.class);
        target.pointTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_point_time, "field 'pointTimeTV'", TextView.class);
        // The submit view only forwards clicks and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * A second call throws, since target is already null. Fields are nulled first, then listeners
     * are removed so these views no longer call into the activity.
     */
    @Override
    public void unbind() {
        PlanReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chooseView = null;
        target.progressET = null;
        target.contentET = null;
        target.informationView = null;
        target.yjyqLL = null;
        target.timeTV = null;
        target.sjksLL = null;
        target.sjwcLL = null;
        target.sjwcTV = null;
        target.sjksTV = null;
        target.progressTV = null;
        target.pointNameTV = null;
        target.pointTimeTV = null;

        viewTime.setOnClickListener(null);
        viewTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
