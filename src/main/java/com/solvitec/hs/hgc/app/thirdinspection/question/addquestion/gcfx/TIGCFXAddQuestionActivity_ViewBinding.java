/*
 * Wires the add-question activity to its layout. Each annotated field receives the view found
 * under the given root. Clicks on tvDesc, tvPart and tvSubmit all go to onViewClicked, which
 * branches on the view id. unbind undoes this and may run only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx;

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

public class TIGCFXAddQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    private TIGCFXAddQuestionActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131363757;
    private View view2131363867;
    private View view2131363828;

    public TIGCFXAddQuestionActivity_ViewBinding(TIGCFXAddQuestionActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TIGCFXAddQuestionActivity_ViewBinding(final TIGCFXAddQuestionActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails here, and the error message carries the quoted field and method
        // names.
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
        target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        view2131363757 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
        view2131363828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without click handling are only looked up and cast to their declared type.
        target.cevContent = Utils.findRequiredViewAsType(source, R.id.cevContent, "field 'cevContent'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131363867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tvRiskLevel, "field 'tvRiskLevel'", TextView.class);
        target.llRiskLevel = Utils.findRequiredViewAsType(source, R.id.llRiskLevel, "field 'llRiskLevel'", LinearLayout.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
    }

    @Override
    public void unbind() {
        TIGCFXAddQuestionActivity target = this.target;
        // A second call throws IllegalStateException rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.tvDesc = null;
        target.tvPart = null;
        target.cevContent = null;
        target.pgvPic = null;
        target.tvSubmit = null;
        target.tvRiskLevel = null;
        target.llRiskLevel = null;
        target.cbItem = null;

        // Removing the listeners stops the views from calling back into the activity.
        view2131363757.setOnClickListener(null);
        view2131363757 = null;
        view2131363828.setOnClickListener(null);
        view2131363828 = null;
        view2131363867.setOnClickListener(null);
        view2131363867 = null;
    }
}
