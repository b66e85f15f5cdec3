/*
 * Connects BCAddDeducteActivity's fields to views in its layout and routes taps on the back and
 * pass buttons to onViewClicked; unbind undoes both.
 */
package com.solvitec.hs.hgc.app.breakcontract.adddeducte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class BCAddDeducteActivity_ViewBinding implements Unbinder {

    private BCAddDeducteActivity target;

    /**
     * Each clicked view is kept so that unbind can detach its listener.
     */
    private View view2131363718;
    private View view2131363829;

    public BCAddDeducteActivity_ViewBinding(BCAddDeducteActivity target) {
        // Without an explicit root, the search runs from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BCAddDeducteActivity_ViewBinding(final BCAddDeducteActivity target, View source) {
        this.target = target;

        // The required-view lookups throw if the id is missing or the view has another type,
        // naming the field in the message.
        target.dcvContent = Utils.findRequiredViewAsType(source, R.id.dcvContent, "field 'dcvContent'", DetailCardView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        view2131363718 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first click's
        // re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
        view2131363829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BCAddDeducteActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvContent = null;
        target.tvBack = null;
        target.tvPass = null;

        view2131363718.setOnClickListener(null);
        view2131363718 = null;
        view2131363829.setOnClickListener(null);
        view2131363829 = null;
    }
}
