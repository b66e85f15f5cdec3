/*
 * Connects the activity's views and its confirm-button click by id. The constructor looks up the
 * search box and the list as required views of the given types. It also routes debounced clicks on
 * tv_sure to onViewClick. unbind clears the fields and the listener; a second call throws because
 * target is already null by then.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class QISelectQuesitonDescActivity_ViewBinding implements Unbinder {
    private QISelectQuesitonDescActivity target;

    private View view2131364281;

    public QISelectQuesitonDescActivity_ViewBinding(QISelectQuesitonDescActivity target) {
        // Looks the views up under the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public QISelectQuesitonDescActivity_ViewBinding(final QISelectQuesitonDescActivity target, View source) {
        this.target = target;

        target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_question_desc, "field 'contentRV'", RecyclerEmptyView.class);
        view2131364281 = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
        view2131364281.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QISelectQuesitonDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchET = null;
        target.contentRV = null;

        view2131364281.setOnClickListener(null);
        view2131364281 = null;
    }
}
