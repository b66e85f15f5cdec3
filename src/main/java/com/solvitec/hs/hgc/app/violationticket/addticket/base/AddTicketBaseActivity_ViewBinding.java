/*
 * Connects AddTicketBaseActivity to its layout: it finds the three required text views by id,
 * casts them and stores them in the activity's fields, and routes their clicks to onViewClicked
 * through debouncing listeners. Each view is also kept in its own field so that unbind can detach
 * its listener and drop the reference. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class AddTicketBaseActivity_ViewBinding implements Unbinder {
    private AddTicketBaseActivity target;

    private View view2131363741;

    private View view2131363756;

    private View view2131363804;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public AddTicketBaseActivity_ViewBinding(AddTicketBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTicketBaseActivity_ViewBinding(final AddTicketBaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.tvContractor, "field 'tvContractor' and method 'onViewClicked'");
        target.tvContractor = Utils.castView(view, R.id.tvContractor, "field 'tvContractor'", TextView.class);
        view2131363741 = view;
        // The debouncing listener drops rapid repeated taps, so a double tap on Next does not open
        // the info screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDept, "field 'tvDept' and method 'onViewClicked'");
        target.tvDept = Utils.castView(view, R.id.tvDept, "field 'tvDept'", TextView.class);
        view2131363756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        view2131363804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTicketBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that the null check above catches a repeated unbind.
        this.target = null;

        target.tvContractor = null;
        target.tvDept = null;
        target.tvNext = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through their click callbacks.
        view2131363741.setOnClickListener(null);
        view2131363741 = null;
        view2131363756.setOnClickListener(null);
        view2131363756 = null;
        view2131363804.setOnClickListener(null);
        view2131363804 = null;
    }
}
