/*
 * Wires SelectQuesitonDescActivity to its layout: it finds the search field and the list, sets
 * them on the activity, and routes clicks on the confirm button to onViewClick; unbind undoes all
 * of this.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class SelectQuesitonDescActivity_ViewBinding implements Unbinder {
    private SelectQuesitonDescActivity target;

    private View tvSureView;

    @UiThread
    public SelectQuesitonDescActivity_ViewBinding(SelectQuesitonDescActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectQuesitonDescActivity_ViewBinding(final SelectQuesitonDescActivity target, View source) {
        this.target = target;

        View view;
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_question_desc, "field 'contentRV'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
        tvSureView = view;
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run, so a quick double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectQuesitonDescActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;

        // Removing the listener drops the button's hold on the activity through the anonymous
        // listener.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
