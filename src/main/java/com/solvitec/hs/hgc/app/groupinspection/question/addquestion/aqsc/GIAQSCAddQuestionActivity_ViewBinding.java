/*
 * Binds GIAQSCAddQuestionActivity's view fields to the views in its layout and wires the click
 * handlers. The constructor looks up each required view by id and assigns it to the activity.
 * tvDesc, tvPart and tvSubmit get debounced listeners that all forward to onViewClicked. unbind
 * nulls those fields and removes the three listeners, and may be called only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GIAQSCAddQuestionActivity_ViewBinding implements Unbinder {
    private GIAQSCAddQuestionActivity target;

    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;

    public GIAQSCAddQuestionActivity_ViewBinding(GIAQSCAddQuestionActivity target) {
        // Without an explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GIAQSCAddQuestionActivity_ViewBinding(final GIAQSCAddQuestionActivity target, View source) {
        this.target = target;

        // A required view that is missing or of the wrong type makes binding fail with an
        // exception naming the field.
        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // The clickable view is kept here so unbind can remove its listener later.
        tvDescView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap does not open a picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
        tvPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GIAQSCAddQuestionActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescTag = null;
        target.tvDesc = null;
        target.tvScore = null;
        target.etScore = null;
        target.llScore = null;
        target.tvPart = null;
        target.cevContent = null;
        target.pgvPic = null;
        target.tvSubmit = null;
        target.cbItem = null;

        // Listeners hold the target, so they are removed before the kept view references are
        // dropped.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
