/*
 * Connects the activity's annotated fields to views found by id in a source view and routes taps
 * on the batch-change icon and template name to onViewClicked. Binding happens in the constructor,
 * against the window's decor view when no source is given, and unbind() reverses it once: it nulls
 * the activity's view fields, removes both click listeners and drops the references kept only for
 * that removal. Each description string names the field or method so a missing required view can
 * be reported.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class GIJLGLActivity_ViewBinding implements Unbinder {
    private GIJLGLActivity target;

    /**
     * Kept only so unbind() can detach the click listener from these two views.
     */
    private View ivChangeView;
    private View tvTemplateNameView;

    public GIJLGLActivity_ViewBinding(GIJLGLActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GIJLGLActivity_ViewBinding(final GIJLGLActivity target, View source) {
        this.target = target;

        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
        ivChangeView = view;
        // The debouncing listener collapses rapid repeat taps before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
        target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        tvTemplateNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GIJLGLActivity target = this.target;
        // A second call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBatchName = null;
        target.ivChange = null;
        target.tvTemplateName = null;
        target.tvCheckedNum = null;
        target.tvTotalNum = null;
        target.progressBarJindu = null;
        target.rlvContent = null;
        target.tvTag = null;
        target.tvRate = null;
        target.etSearch = null;
        target.llScore = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers after unbinding.
        ivChangeView.setOnClickListener(null);
        ivChangeView = null;
        tvTemplateNameView.setOnClickListener(null);
        tvTemplateNameView = null;
    }
}
