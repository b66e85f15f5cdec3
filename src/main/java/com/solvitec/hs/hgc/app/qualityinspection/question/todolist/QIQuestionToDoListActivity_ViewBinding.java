/*
 * Binds the activity's list and tab views and routes taps on the next button to onViewClick
 * through a debouncing listener. unbind clears those references and the listener. A second unbind
 * throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class QIQuestionToDoListActivity_ViewBinding implements Unbinder {

    private QIQuestionToDoListActivity target;

    private View tvNextView;

    public QIQuestionToDoListActivity_ViewBinding(QIQuestionToDoListActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QIQuestionToDoListActivity_ViewBinding(final QIQuestionToDoListActivity target, View source) {

        this.target = target;

        // Required lookups fail with an exception naming the field when the layout lacks the id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
        target.detailTabView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'detailTabView'", DetailTabView.class);

        tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QIQuestionToDoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so any later unbind call hits the check above.
        this.target = null;

        target.listView = null;
        target.detailTabView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

    }
}
