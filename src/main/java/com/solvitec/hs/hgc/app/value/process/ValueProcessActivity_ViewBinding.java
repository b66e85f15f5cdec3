/*
 * Connects ValueProcessActivity to its layout. It finds the flow-chart ImageView and the content
 * list under the given root view and stores them in the activity's fields. Clicks on the image go
 * to onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root. unbind clears both fields and the click listener, and it may run only
 * once.
 */
package com.solvitec.hs.hgc.app.value.process;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class ValueProcessActivity_ViewBinding implements Unbinder {
    private ValueProcessActivity target;

    private View ivFlowChartView;

    public ValueProcessActivity_ViewBinding(ValueProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValueProcessActivity_ViewBinding(final ValueProcessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_flowChart, "field 'ivFlowChart' and method 'onViewClicked'");
        target.ivFlowChart = Utils.castView(view, R.id.iv_flowChart, "field 'ivFlowChart'", ImageView.class);
        // The view is kept here so unbind can remove its listener after the activity's field has
        // been set to null.
        ivFlowChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.revContent = Utils.findRequiredViewAsType(source, R.id.rev_content, "field 'revContent'", RecyclerEmptyView.class);
    }

    @Override
    public void unbind() {
        ValueProcessActivity target = this.target;
        // The target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFlowChart = null;
        target.revContent = null;

        ivFlowChartView.setOnClickListener(null);
        ivFlowChartView = null;
    }
}
