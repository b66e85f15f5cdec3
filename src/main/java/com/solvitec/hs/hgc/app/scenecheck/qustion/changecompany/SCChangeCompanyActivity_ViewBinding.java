/*
 * Binds the change-company screen: puts the remark editor and company label into the activity's
 * fields and sends clicks on the submit button and company row to its onViewClick. unbind clears
 * those fields and listeners once, and calling it again throws.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecompany;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SCChangeCompanyActivity_ViewBinding implements Unbinder {
    private SCChangeCompanyActivity target;

    /**
     * Kept so unbind can remove exactly these two listeners, which capture the activity.
     */
    private View view7f0a09ad;
    private View view7f0a047a;

    public SCChangeCompanyActivity_ViewBinding(SCChangeCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both field lookups are required, so a layout missing either view, or using another view
     * class, fails here with IllegalStateException.
     */
    public SCChangeCompanyActivity_ViewBinding(final SCChangeCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view7f0a09ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClick'");
        view7f0a047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SCChangeCompanyActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.remarkET = null;
        target.companyTV = null;

        view7f0a09ad.setOnClickListener(null);
        view7f0a09ad = null;
        view7f0a047a.setOnClickListener(null);
        view7f0a047a = null;
    }
}
