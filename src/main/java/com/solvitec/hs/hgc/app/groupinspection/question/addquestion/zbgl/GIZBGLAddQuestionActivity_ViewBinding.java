/*
 * Connects the question activity's layout to its bound fields and sends taps on the description,
 * part and submit views to the activity's onViewClicked. The constructor looks up each view by id
 * and stores it on the activity. unbind reverses this, clearing the fields and click listeners so
 * the binding no longer holds the activity.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl;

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

public class GIZBGLAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private GIZBGLAddQuestionActivity target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the root, so every id is looked up in the whole activity
     * layout.
     */
    public GIZBGLAddQuestionActivity_ViewBinding(GIZBGLAddQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GIZBGLAddQuestionActivity_ViewBinding(final GIZBGLAddQuestionActivity target, View source) {
        this.target = target;

        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        // Required lookups fail with the quoted field description when the id is missing.
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        View view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GIZBGLAddQuestionActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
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

        // Removing the listeners drops the anonymous classes that capture the activity.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
