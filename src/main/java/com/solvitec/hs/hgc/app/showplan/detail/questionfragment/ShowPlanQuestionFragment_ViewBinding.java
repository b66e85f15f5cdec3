/*
 * Connects ShowPlanQuestionFragment to its layout. The constructor looks up the list view, failing
 * if the id is absent, and routes clicks on tv_add through a debouncing listener to onViewClick.
 * unbind reverses this and throws if called a second time, because the first call already cleared
 * target.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class ShowPlanQuestionFragment_ViewBinding implements Unbinder {
    private ShowPlanQuestionFragment target;

    private View tvAddView;


    public ShowPlanQuestionFragment_ViewBinding(ShowPlanQuestionFragment target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);

        tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
        tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShowPlanQuestionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.listView = null;

        // Removing the listener drops its reference to target, so the fragment is not held after
        // unbind.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
