/*
 * Connects QIChangeTimeLimitActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up the remark and time views by ID. It also installs a debouncing click
 * listener on the submit button and the time row, and that listener forwards to onViewClick.
 * unbind undoes all of this, and view7f0a09ad and view7f0a04d6 are kept only so unbind can detach
 * those listeners.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class QIChangeTimeLimitActivity_ViewBinding implements Unbinder {
    private QIChangeTimeLimitActivity target;

    private View view7f0a09ad;
    private View view7f0a04d6;

    public QIChangeTimeLimitActivity_ViewBinding(QIChangeTimeLimitActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public QIChangeTimeLimitActivity_ViewBinding(final QIChangeTimeLimitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent or if the view has a different type.
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view7f0a09ad = view;
        // DebouncingOnClickListener swallows a second click that arrives before the first click's
        // posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
        view7f0a04d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QIChangeTimeLimitActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.timeTV = null;

        view7f0a09ad.setOnClickListener(null);
        view7f0a09ad = null;
        view7f0a04d6.setOnClickListener(null);
        view7f0a04d6 = null;
    }
}
