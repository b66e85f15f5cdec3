/*
 * Butter Knife binding for the flow chart screen. It finds the chart image and the node list by
 * id, stores them in the activity's fields, and routes image clicks to onViewClicked. unbind
 * undoes this by clearing both fields and the click listener, and it can run only once.
 */
package com.solvitec.hs.hgc.app.flowchart;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class FlowChartActivity_ViewBinding implements Unbinder {
    private FlowChartActivity target;
    /**
     * Kept so that unbind can still remove the click listener after the activity's field has been
     * set to null.
     */
    private View ivFlowChartView;

    public FlowChartActivity_ViewBinding(FlowChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FlowChartActivity_ViewBinding(final FlowChartActivity target, View source) {
        this.target = target;

        // Looked up once as a plain View and then cast, because the same view serves as both the
        // field and the click source.
        View view = Utils.findRequiredView(source, R.id.iv_flowChart, "field 'ivFlowChart' and method 'onViewClicked'");
        target.ivFlowChart = Utils.castView(view, R.id.iv_flowChart, "field 'ivFlowChart'", ImageView.class);
        ivFlowChartView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the
        // viewer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Throws instead of returning null if rev_content is missing or is not a
        // RecyclerEmptyView.
        target.revContent = Utils.findRequiredViewAsType(source, R.id.rev_content, "field 'revContent'", RecyclerEmptyView.class);
    }

    @Override
    public void unbind() {
        FlowChartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind call throw, as the check above
        // shows.
        this.target = null;

        target.ivFlowChart = null;
        target.revContent = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivFlowChartView.setOnClickListener(null);
        ivFlowChartView = null;
    }
}
