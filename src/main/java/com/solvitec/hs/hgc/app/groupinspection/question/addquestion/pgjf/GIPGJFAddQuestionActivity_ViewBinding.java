/*
 * Looks up the activity's eleven views by id inside a root view, assigns them to its fields, and
 * routes clicks on the description, location and submit views to onViewClicked. unbind undoes
 * this: it clears the fields and detaches the three click listeners, and may run only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

/**
 * Keeps the target and the three clickable views so unbind can reach them after binding.
 */
public class GIPGJFAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GIPGJFAddQuestionActivity target;

    /**
     * Stored only so unbind can remove the click listeners that hold the target.
     */
    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;

    /**
     * Searches the activity's window decor view, so the content layout must already be set.
     */
    public GIPGJFAddQuestionActivity_ViewBinding(GIPGJFAddQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing, and the quoted text names the field in
     * that error.
     */
    public GIPGJFAddQuestionActivity_ViewBinding(final GIPGJFAddQuestionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        // ButterKnife's debouncing listener drops a repeat click that comes before the previous
        // one has finished dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
        tvPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExtraScore = Utils.findRequiredViewAsType(source, R.id.tvExtraScore, "field 'tvExtraScore'", TextView.class);
        target.llExtraScore = Utils.findRequiredViewAsType(source, R.id.llExtraScore, "field 'llExtraScore'", LinearLayout.class);
        target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tvTitleTag, "field 'tvTitleTag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        target.llRisk = Utils.findRequiredViewAsType(source, R.id.llRisk, "field 'llRisk'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GIPGJFAddQuestionActivity target = this.target;
        // A second call fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views that are being torn down.
        target.tvDesc = null;
        target.tvPart = null;
        target.cevContent = null;
        target.pgvPic = null;
        target.tvSubmit = null;
        target.tvExtraScore = null;
        target.llExtraScore = null;
        target.tvTitleTag = null;
        target.tvTitle = null;
        target.tvDescTag = null;
        target.llRisk = null;

        // The anonymous listeners capture the target, so detaching them breaks the views' link
        // back to the activity.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
