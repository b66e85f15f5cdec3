/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on tvDesc,
 * tvPart and tvSubmit to onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops a click that comes right after another. The constructor looks up and assigns each view,
 * and for the three clickable views keeps the raw view so unbind can later remove its listener.
 * unbind nulls every field and detaches those listeners, and it may run only once per binding.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl;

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

public class TIZBGLAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private TIZBGLAddQuestionActivity target;

    /**
     * Kept only so unbind can clear the listeners, which hold a reference to the activity.
     */
    private View tvDescClickView;
    private View tvPartClickView;
    private View tvSubmitClickView;

    /**
     * Uses the window's decor view as the root in which all ids are looked up.
     */
    public TIZBGLAddQuestionActivity_ViewBinding(TIZBGLAddQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TIZBGLAddQuestionActivity_ViewBinding(final TIZBGLAddQuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change surfaces here rather than as a later null field.
        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        // For clickable views the raw View is looked up first, because it is needed both for the
        // cast field and for attaching the listener.
        View tvDescView = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(tvDescView, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        tvDescClickView = tvDescView;
        tvDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
        View tvPartView = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(tvPartView, R.id.tvPart, "field 'tvPart'", TextView.class);
        tvPartClickView = tvPartView;
        tvPartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        View tvSubmitView = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(tvSubmitView, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = tvSubmitView;
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        TIZBGLAddQuestionActivity target = this.target;
        // A second unbind is an error instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views, so any use of them after
        // unbind fails fast.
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

        // Removing the listeners stops clicks from reaching onViewClicked after unbind.
        tvDescClickView.setOnClickListener(null);
        tvDescClickView = null;
        tvPartClickView.setOnClickListener(null);
        tvPartClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
