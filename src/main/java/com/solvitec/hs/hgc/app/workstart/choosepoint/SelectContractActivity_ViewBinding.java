/*
 * Wires SelectContractActivity's search field, list and confirm button to the layout and removes
 * them on unbind.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SelectContractActivity_ViewBinding implements Unbinder {
    private SelectContractActivity target;

    private View sureView;

    public SelectContractActivity_ViewBinding(SelectContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectContractActivity_ViewBinding(final SelectContractActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
        View view;
        // tv_sure serves as both a bound field and a click target, so it is looked up once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sureTV' and method 'onViewClick'");
        // castView checks that the found view is a TextView before assigning it.
        target.sureTV = Utils.castView(view, R.id.tv_sure, "field 'sureTV'", TextView.class);
        sureView = view;
        // Clicks are debounced and then passed to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectContractActivity target = this.target;
        // Unbinding a second time throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchET = null;
        target.listView = null;
        target.sureTV = null;

        // Only the confirm button had a listener, so it is the only one to clear.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
