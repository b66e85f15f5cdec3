/*
 * Connects the add-question activity's view fields to views found under a root view and sends
 * clicks on the description, part and submit views to its onViewClicked through debounced
 * listeners. The constructor must run before the activity touches those fields. unbind undoes the
 * binding once: it nulls the fields, removes the listeners and refuses a second call.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GIGCFXAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind; unbind uses this to detect a repeated call.
     */
    private GIGCFXAddQuestionActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;

    public GIGCFXAddQuestionActivity_ViewBinding(GIGCFXAddQuestionActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GIGCFXAddQuestionActivity_ViewBinding(final GIGCFXAddQuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap on submit calls
        // onViewClicked once.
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
        // Views with no click handler are found and cast in one step.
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
        target.tvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tvRiskLevel, "field 'tvRiskLevel'", TextView.class);
        target.llRiskLevel = Utils.findRequiredViewAsType(source, R.id.llRiskLevel, "field 'llRiskLevel'", LinearLayout.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GIGCFXAddQuestionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tvPart = null;
        target.cevContent = null;
        target.pgvPic = null;
        target.tvSubmit = null;
        target.tvRiskLevel = null;
        target.llRiskLevel = null;
        target.cbItem = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the old activity.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
