/*
 * Wires CancelTicketActivity's fields and its submit handler to views under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor fills editCancel and tvSubmit, failing if a required view is
 * missing or has the wrong type.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.cancelticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class CancelTicketActivity_ViewBinding implements Unbinder {
    private CancelTicketActivity target;

    private View view7f080178;

    public CancelTicketActivity_ViewBinding(CancelTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelTicketActivity_ViewBinding(final CancelTicketActivity target, View source) {
        this.target = target;

        View view;
        target.editCancel = Utils.findRequiredViewAsType(source, R.id.editCancel, "field 'editCancel'", CountEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // The submit view is kept so unbind can detach the listener set here.
        view7f080178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancelTicketActivity target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCancel = null;
        target.tvSubmit = null;

        view7f080178.setOnClickListener(null);
        view7f080178 = null;
    }
}
