/*
 * Connects the check-qualify screen to its layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the activity. It also attaches a debouncing
 * click listener to the submit text, which calls onViewClicked. Calling unbind clears every field
 * and detaches that listener. It may be called only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkqualify;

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

public class TICheckQualifyActivity_ViewBinding implements Unbinder {
    private TICheckQualifyActivity target;

    /**
     * Kept so unbind can remove the click listener from the submit view.
     */
    private View view7f0a081b;

    public TICheckQualifyActivity_ViewBinding(TICheckQualifyActivity target) {
        // The window's decor view serves as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public TICheckQualifyActivity_ViewBinding(final TICheckQualifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the activity's
        // field types must match the layout.
        target.cevQualified = Utils.findRequiredViewAsType(source, R.id.cevQualified, "field 'cevQualified'", CountEditView.class);
        target.pgvQualified = Utils.findRequiredViewAsType(source, R.id.pgvQualified, "field 'pgvQualified'", PicGridView.class);
        target.cbExcellent = Utils.findRequiredViewAsType(source, R.id.cbExcellent, "field 'cbExcellent'", CheckBox.class);
        target.cevExcellent = Utils.findRequiredViewAsType(source, R.id.cevExcellent, "field 'cevExcellent'", CountEditView.class);
        target.pgvExcellent = Utils.findRequiredViewAsType(source, R.id.pgvExcellent, "field 'pgvExcellent'", PicGridView.class);
        // The description names both the field and the click method; it appears in the error
        // raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view7f0a081b = view;
        // The debouncing listener ignores rapid repeat taps, which keeps a double tap from
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.llExcellent = Utils.findRequiredViewAsType(source, R.id.llExcellent, "field 'llExcellent'", LinearLayout.class);
        target.llExcellentInfo = Utils.findRequiredViewAsType(source, R.id.llExcellentInfo, "field 'llExcellentInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TICheckQualifyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cevQualified = null;
        target.pgvQualified = null;
        target.cbExcellent = null;
        target.cevExcellent = null;
        target.pgvExcellent = null;
        target.tvSubmit = null;
        target.llExcellent = null;
        target.llExcellentInfo = null;

        // Detaching the listener drops its reference to the activity.
        view7f0a081b.setOnClickListener(null);
        view7f0a081b = null;
    }
}
