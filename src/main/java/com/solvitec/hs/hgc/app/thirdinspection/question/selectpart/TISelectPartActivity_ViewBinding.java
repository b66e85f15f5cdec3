/*
 * Binds the activity's name label, list and confirm button to their layout views and forwards
 * confirm taps to onViewClick; unbind reverses this once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class TISelectPartActivity_ViewBinding implements Unbinder {
    private TISelectPartActivity target;

    /**
     * Kept so unbind can detach the click listener from the confirm view.
     */
    private View view7f0a09b9;

    public TISelectPartActivity_ViewBinding(TISelectPartActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TISelectPartActivity_ViewBinding(final TISelectPartActivity target, View source) {
        this.target = target;

        View view;
        target.partNameTV = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partNameTV'", TextView.class);
        target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sureTV' and method 'onViewClick'");
        target.sureTV = Utils.castView(view, R.id.tv_sure, "field 'sureTV'", TextView.class);
        view7f0a09b9 = view;
        // Debouncing keeps rapid repeated taps from each calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TISelectPartActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partNameTV = null;
        target.contentRV = null;
        target.sureTV = null;

        // Removing the listener drops the reference from the view back to the activity.
        view7f0a09b9.setOnClickListener(null);
        view7f0a09b9 = null;
    }
}
