/*
 * Connects PlaceOrderGuideActivity to its layout by finding the two rows by id, storing them in
 * the activity's fields and attaching debounced click listeners that call onViewClicked. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * takes any root view. unbind clears the fields and listeners, and a second call fails.
 */
package com.solvitec.hs.hgc.app.makings.placeorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class PlaceOrderGuideActivity_ViewBinding implements Unbinder {
    private PlaceOrderGuideActivity target;

    /**
     * Kept so that unbind can later detach the listener from this same view.
     */
    private View view2131362923;
    private View view2131362922;

    public PlaceOrderGuideActivity_ViewBinding(PlaceOrderGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlaceOrderGuideActivity_ViewBinding(final PlaceOrderGuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method if the layout has no
        // view with this id.
        view = Utils.findRequiredView(source, R.id.ll_SupplyList, "field 'supplyList' and method 'onViewClicked'");
        target.supplyList = Utils.castView(view, R.id.ll_SupplyList, "field 'supplyList'", LinearLayout.class);
        view2131362923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Check, "field 'check' and method 'onViewClicked'");
        target.check = Utils.castView(view, R.id.ll_Check, "field 'check'", LinearLayout.class);
        view2131362922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlaceOrderGuideActivity target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supplyList = null;
        target.check = null;

        view2131362923.setOnClickListener(null);
        view2131362923 = null;
        view2131362922.setOnClickListener(null);
        view2131362922 = null;
    }
}
