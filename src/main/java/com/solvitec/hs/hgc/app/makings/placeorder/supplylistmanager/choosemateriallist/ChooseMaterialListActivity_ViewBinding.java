/*
 * Connects ChooseMaterialListActivity to its layout. The constructor looks up the list view and
 * the submit button in the given root view, stores the list in the activity's field and routes
 * button clicks to submit(). unbind clears all of this.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class ChooseMaterialListActivity_ViewBinding implements Unbinder {

    private ChooseMaterialListActivity target;

    private View view2131361983;

    public ChooseMaterialListActivity_ViewBinding(ChooseMaterialListActivity target) {
        // With no root view given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }


    public ChooseMaterialListActivity_ViewBinding(final ChooseMaterialListActivity target, View source) {
        this.target = target;
        View view;
        // A required lookup throws if the layout lacks the id, so a layout without these views
        // fails at bind time rather than later.
        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'refreshListView'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submit'");
        view2131361983 = view;
        // DebouncingOnClickListener ignores a click that follows another one too closely, which
        // limits repeated submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMaterialListActivity target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.refreshListView = null;


        // Removing the listener drops the button's reference to the activity, which is held
        // through the anonymous listener.
        this.view2131361983.setOnClickListener(null);
        this.view2131361983 = null;
    }
}
