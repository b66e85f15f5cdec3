/*
 * Wires the activity's view fields to the views under a given root and sends clicks on the
 * description, part and submit views to its onViewClicked. The constructor must run before the
 * activity touches those fields; unbind clears every field and detaches the three click listeners,
 * after which the binding cannot be used again.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl;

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

public class TIJLGLAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws.
     */
    private TIJLGLAddQuestionActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvDescView;
    private View tvPartView;
    private View tvSubmitView;

    public TIJLGLAddQuestionActivity_ViewBinding(TIJLGLAddQuestionActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TIJLGLAddQuestionActivity_ViewBinding(final TIJLGLAddQuestionActivity target, View source) {
        this.target = target;

        // A required view missing from the root throws, naming the field in the message.
        target.tvDescTag = Utils.findRequiredViewAsType(source, R.id.tvDescTag, "field 'tvDescTag'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        tvDescView = view;
        // The debouncing listener ignores clicks that follow too quickly after one it handled, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // cbItem gets no click handler; the activity reads its checked state only when submitting.
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        TIJLGLAddQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no views after unbind.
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

        // Listeners are detached so these views no longer call back into the cleared activity.
        tvDescView.setOnClickListener(null);
        tvDescView = null;
        tvPartView.setOnClickListener(null);
        tvPartView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
