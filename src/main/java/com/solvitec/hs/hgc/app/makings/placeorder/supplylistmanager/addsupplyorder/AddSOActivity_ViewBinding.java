/*
 * Ties AddSOActivity's fields and its click handler to the layout's views, and undoes that on
 * unbind. The one-argument constructor searches under the window's decor view. The two-argument
 * constructor finds each required view by id and casts it into the matching target field. For the
 * plan name, date and next views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to onViewClick. unbind is single-use: it drops the
 * target, nulls the fields, and detaches and releases the three listeners.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class AddSOActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private AddSOActivity target;

    public AddSOActivity_ViewBinding(AddSOActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSOActivity_ViewBinding(final AddSOActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent from the bound layout,
        // so each id here must exist there.
        view = Utils.findRequiredView(source, R.id.tv_plan_name, "field 'tv_plan_name' and method 'onViewClick'");
        target.tv_plan_name = Utils.castView(view, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
        // Kept only so unbind can remove this listener.
        tvPlanNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.et_place = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'et_place'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        target.dcv_plan = Utils.findRequiredViewAsType(source, R.id.dcv_plan, "field 'dcv_plan'", DetailCardView.class);
        target.dcv_provide = Utils.findRequiredViewAsType(source, R.id.dcv_provide, "field 'dcv_provide'", DetailCardView.class);
        target.dcv_worker = Utils.findRequiredViewAsType(source, R.id.dcv_worker, "field 'dcv_worker'", DetailCardView.class);

        // tv_next has a click handler but no field, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        AddSOActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_plan_name = null;
        target.tv_date = null;
        target.et_place = null;
        target.et_contact = null;
        target.et_phone = null;

        target.dcv_plan = null;
        target.dcv_provide = null;
        target.dcv_worker = null;

        // Listeners are removed through the kept views, since tv_next has no field and the target
        // fields were just cleared.
        tvPlanNameView.setOnClickListener(null);
        tvPlanNameView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

    /**
     * These three references exist only for unbind.
     */
    private View tvPlanNameView;
    private View tvDateView;
    private View tvNextView;
}
