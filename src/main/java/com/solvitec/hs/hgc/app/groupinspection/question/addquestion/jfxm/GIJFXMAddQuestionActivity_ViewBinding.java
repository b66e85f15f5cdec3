/*
 * Connects the add-question activity's annotated fields to the views in its layout, and routes
 * clicks on the description, part, submit and score-level views to onViewClicked. The constructor
 * performs all lookups at once. unbind clears the fields and listeners and may be called only
 * once.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GIJFXMAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private GIJFXMAddQuestionActivity target;

    /**
     * The four clickable views are kept here so that unbind can remove their listeners.
     */
    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;
    private View tvScoreLevelView;

    public GIJFXMAddQuestionActivity_ViewBinding(GIJFXMAddQuestionActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public GIJFXMAddQuestionActivity_ViewBinding(final GIJFXMAddQuestionActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequired calls throw if the id is missing or the view has the wrong
        // type. A layout change therefore fails here, as soon as the activity binds.
        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        // Clickable views are found as plain Views first and then cast, so the uncast reference
        // can take the listener and be stored for unbind.
        tvDescView = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(tvDescView, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one
        // has finished. This stops a double tap from, for example, submitting twice.
        tvDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvPartView = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(tvPartView, R.id.tvPart, "field 'tvPart'", TextView.class);
        tvPartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        tvSubmitView = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(tvSubmitView, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avAmount = Utils.findRequiredViewAsType(source, R.id.avAmount, "field 'avAmount'", AmountView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        tvScoreLevelView = Utils.findRequiredView(source, R.id.tvScoreLevel, "field 'tvScoreLevel' and method 'onViewClicked'");
        target.tvScoreLevel = Utils.castView(tvScoreLevelView, R.id.tvScoreLevel, "field 'tvScoreLevel'", TextView.class);
        tvScoreLevelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llScoreLevel = Utils.findRequiredViewAsType(source, R.id.llScoreLevel, "field 'llScoreLevel'", LinearLayout.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GIJFXMAddQuestionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbinding.
        target.tvDescTag = null;
        target.tvDesc = null;
        target.tvPart = null;
        target.cevContent = null;
        target.pgvPic = null;
        target.tvSubmit = null;
        target.avAmount = null;
        target.llAmount = null;
        target.tvScoreLevel = null;
        target.llScoreLevel = null;
        target.cbItem = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvScoreLevelView.setOnClickListener(null);
        tvScoreLevelView = null;
    }
}
