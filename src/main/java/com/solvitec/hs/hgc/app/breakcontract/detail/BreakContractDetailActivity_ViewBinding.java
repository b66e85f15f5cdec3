/*
 * Connects the activity's annotated fields to views in a source view, which defaults to the
 * window's decor view. Each id is looked up, checked and cast to the expected type. The two
 * clickable views are wired to onViewClicked through a debouncing listener and kept in fields, so
 * that unbind can detach their listeners later. unbind nulls every bound field and may run only
 * once per binding.
 */
package com.solvitec.hs.hgc.app.breakcontract.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class BreakContractDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private BreakContractDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from these views.
     */
    private View view2131363822;
    private View view2131363825;

    public BreakContractDetailActivity_ViewBinding(BreakContractDetailActivity target) {
        // With no explicit source, ids are looked up in the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public BreakContractDetailActivity_ViewBinding(final BreakContractDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        view2131363822 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.detTitle = Utils.findRequiredViewAsType(source, R.id.detTitle, "field 'detTitle'", DetailTabView.class);
        target.dcvSubmit = Utils.findRequiredViewAsType(source, R.id.dcvSubmit, "field 'dcvSubmit'", DetailCardView.class);
        target.davCheck = Utils.findRequiredViewAsType(source, R.id.davCheck, "field 'davCheck'", DetailAuditView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tvStandard, "field 'tvStandard'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo' and method 'onViewClicked'");
        target.tvOrderNo = Utils.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        view2131363825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScoreNo = Utils.findRequiredViewAsType(source, R.id.tvScoreNo, "field 'tvScoreNo'", TextView.class);
    }

    @Override
    public void unbind() {
        BreakContractDetailActivity target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOperate = null;
        target.detTitle = null;
        target.dcvSubmit = null;
        target.davCheck = null;
        target.tvRule = null;
        target.tvStandard = null;
        target.tvType = null;
        target.tvOrderNo = null;
        target.tvScoreNo = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131363822.setOnClickListener(null);
        view2131363822 = null;
        view2131363825.setOnClickListener(null);
        view2131363825 = null;
    }
}
