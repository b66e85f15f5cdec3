/*
 * Binds QICheckQustionActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor finds the remark editor, the picture grid and the two title views by ID.
 * For the back and pass buttons, it casts each into tvBack and tvPass and installs a debouncing
 * listener that forwards to onViewClick. unbind nulls all six fields and detaches both listeners;
 * view7f0a0858 and view7f0a094b are kept only for that purpose.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class QICheckQustionActivity_ViewBinding implements Unbinder {
    private QICheckQustionActivity target;

    private View view7f0a0858;
    private View view7f0a094b;

    public QICheckQustionActivity_ViewBinding(QICheckQustionActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QICheckQustionActivity_ViewBinding(final QICheckQustionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an ID is absent or if the view has a different type.
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.tvTitleFlag = Utils.findRequiredViewAsType(source, R.id.tvTitleFlag, "field 'tvTitleFlag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
        // The same found view serves as both the tvBack field and the click source, so one lookup
        // covers both bindings.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0a0858 = view;
        // DebouncingOnClickListener swallows a second click that arrives before the first click's
        // posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClick'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view7f0a094b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QICheckQustionActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because the target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.picGridView = null;
        target.tvTitleFlag = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvPass = null;

        view7f0a0858.setOnClickListener(null);
        view7f0a0858 = null;
        view7f0a094b.setOnClickListener(null);
        view7f0a094b = null;
    }
}
