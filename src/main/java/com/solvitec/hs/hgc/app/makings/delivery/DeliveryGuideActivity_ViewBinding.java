/*
 * Binds DeliveryGuideActivity's two tiles to its fields and attaches debouncing click listeners
 * that forward the clicked view to onViewClicked, so its switch can tell the tiles apart. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * listeners and can run only once.
 */
package com.solvitec.hs.hgc.app.makings.delivery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class DeliveryGuideActivity_ViewBinding implements Unbinder {
    private DeliveryGuideActivity target;

    /**
     * The views are kept so unbind can detach their listeners after the target's fields have been
     * nulled.
     */
    private View viewSupplyOrder;
    private View viewSendOrder;

    public DeliveryGuideActivity_ViewBinding(DeliveryGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryGuideActivity_ViewBinding(final DeliveryGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the id. The description string names the
        // field and method for that failure message.
        view = Utils.findRequiredView(source, R.id.ll_SupplyOrder, "field 'supplyOrder' and method 'onViewClicked'");
        target.supplyOrder = Utils.castView(view, R.id.ll_SupplyOrder, "field 'supplyOrder'", LinearLayout.class);
        viewSupplyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SendOrder, "field 'sendOrder' and method 'onViewClicked'");
        target.sendOrder = Utils.castView(view, R.id.ll_SendOrder, "field 'sendOrder'", LinearLayout.class);
        viewSendOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryGuideActivity target = this.target;
        // A second unbind finds target already null and throws, not silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supplyOrder = null;
        target.sendOrder = null;

        viewSupplyOrder.setOnClickListener(null);
        viewSupplyOrder = null;
        viewSendOrder.setOnClickListener(null);
        viewSendOrder = null;
    }
}
