/*
 * Connects the activity to its views by id. The constructor looks up the RecyclerEmptyView and the
 * confirm button in the given root view and forwards button clicks to onViewClick; unbind undoes
 * both.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class QISelectQuesLevelActivity_ViewBinding implements Unbinder {
    private QISelectQuesLevelActivity target;

    private View tvSureView;

    public QISelectQuesLevelActivity_ViewBinding(QISelectQuesLevelActivity target) {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public QISelectQuesLevelActivity_ViewBinding(final QISelectQuesLevelActivity target, View source) {
        this.target = target;

        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_question_desc, "field 'contentRV'", RecyclerEmptyView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
        tvSureView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClick, so a
        // double tap doesn't post the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QISelectQuesLevelActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRV = null;

        // Detaching the listener stops the button from keeping a reference to the activity through
        // the anonymous class.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
