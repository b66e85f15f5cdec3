/*
 * Wires RoutineDayRevieweActivity's views and click handling from its layout. The constructor
 * looks up each required view by id, assigns it to the matching activity field, and routes clicks
 * on tv_back and tv_pass to onViewClicked. unbind reverses all of it and may be called only once.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class RoutineDayRevieweActivity_ViewBinding implements Unbinder {
    private RoutineDayRevieweActivity target;

    private View tvBackView;
    private View tvPassView;

    @UiThread
    public RoutineDayRevieweActivity_ViewBinding(RoutineDayRevieweActivity target) {
        // The single-argument form searches the activity's window decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoutineDayRevieweActivity_ViewBinding(final RoutineDayRevieweActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or of the wrong type; the quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        // The view is kept so unbind can detach its listener.
        tvBackView = view;
        // Both buttons share onViewClicked, which tells them apart by view id; the debouncing
        // listener suppresses a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutineDayRevieweActivity target = this.target;
        // A second unbind fails here instead of touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, which marks the binding as released.
        this.target = null;

        target.tvTitle = null;
        target.etRemark = null;
        target.picGridView = null;
        target.tvBack = null;
        target.tvPass = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
    }
}
