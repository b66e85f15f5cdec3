/*
 * Connects the notice list screen's list, header and Next button to views in the layout. unbind
 * releases them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor accepts any root that contains the three ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class TIQuestionNoticeListActivity_ViewBinding implements Unbinder {
    private TIQuestionNoticeListActivity target;

    public TIQuestionNoticeListActivity_ViewBinding(TIQuestionNoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TIQuestionNoticeListActivity_ViewBinding(TIQuestionNoticeListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
        target.detailTabView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'detailTabView'", DetailTabView.class);

        View view;
        // The label text appears only in the failure message when tv_next is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
        this.tvNextView = view;
        // The debouncing listener ignores bursts of clicks, so a quick double tap on Next does not
        // open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TIQuestionNoticeListActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.detailTabView = null;

        // The listener is cleared so the Next button no longer keeps a reference to the released
        // activity.
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
    }

    private View tvNextView;
}
