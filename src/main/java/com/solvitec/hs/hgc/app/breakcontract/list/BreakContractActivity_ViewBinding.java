/*
 * Binds BreakContractActivity's view fields and its add-button click at construction, and releases
 * them in unbind. Lookups go through ButterKnife's Utils helpers, which fail with an error naming
 * the field when a required view is missing, so every id here must exist in the activity layout.
 */
package com.solvitec.hs.hgc.app.breakcontract.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

/**
 * 失信考评
 */

public class BreakContractActivity_ViewBinding implements Unbinder {
    private BreakContractActivity target;

    /**
     * Without an explicit root, views are searched in the activity window's decor view.
     */
    public BreakContractActivity_ViewBinding(BreakContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BreakContractActivity_ViewBinding(final BreakContractActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.clsRule = Utils.findRequiredViewAsType(source, R.id.clsRule, "field 'clsRule'", CustomListSpinner.class);
        target.clsStandard = Utils.findRequiredViewAsType(source, R.id.clsStandard, "field 'clsStandard'", CustomListSpinner.class);
        target.clsType = Utils.findRequiredViewAsType(source, R.id.clsType, "field 'clsType'", CustomListSpinner.class);
        target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
        target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying,"field 'llYinying'",LinearLayout.class);
        // One lookup serves both the operateTV field and the click handler, so the message names
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClicked'");
        target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
        // Kept so unbind can detach the click listener from the same view.
        operateView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so one tap sends
        // one open-rule request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    private View operateView;

    @Override
    public void unbind() {
        BreakContractActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views; the fields must not be
        // used after unbind.
        target.etSearch = null;
        target.tabLayout = null;
        target.rlvContent = null;
        target.clsRule = null;
        target.clsStandard = null;
        target.clsType = null;
        target.clsTime = null;
        target.llYinying =null;
        target.operateTV = null;
        operateView.setOnClickListener(null);
        operateView = null;
    }
}
