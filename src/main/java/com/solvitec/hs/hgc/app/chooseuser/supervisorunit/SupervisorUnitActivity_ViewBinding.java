/*
 * Connects SupervisorUnitActivity to its layout. It looks up the search, list, selected-count and
 * confirm views under the given root and stores them in the activity's fields. Clicks on the three
 * text views are routed to onViewClicked. unbind reverses this by clearing the fields and the
 * click listeners, and it can run only once per binding.
 */
package com.solvitec.hs.hgc.app.chooseuser.supervisorunit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SupervisorUnitActivity_ViewBinding implements Unbinder {
    private SupervisorUnitActivity target;

    /**
     * These views are kept so unbind can detach their listeners after the activity's fields have
     * been cleared.
     */
    private View view7f0a0810;
    private View view7f0a0813;
    private View view7f0a0798;

    public SupervisorUnitActivity_ViewBinding(SupervisorUnitActivity target) {
        // The window's decor view is used as the root, so any view in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public SupervisorUnitActivity_ViewBinding(final SupervisorUnitActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the error raised when the view is not
        // in the layout.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        view7f0a0810 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives right after
        // another, so one tap cannot start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list view gets only a typed lookup, because no click method is bound to it.
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onViewClicked'");
        target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
        view7f0a0813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view7f0a0798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SupervisorUnitActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.rlvContent = null;
        target.tvSelected = null;
        target.tvConfirm = null;

        // The anonymous listeners capture the activity, so they are removed here to stop the views
        // from keeping it reachable.
        view7f0a0810.setOnClickListener(null);
        view7f0a0810 = null;
        view7f0a0813.setOnClickListener(null);
        view7f0a0813 = null;
        view7f0a0798.setOnClickListener(null);
        view7f0a0798 = null;
    }
}
