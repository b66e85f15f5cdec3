/*
 * Wires the add-point screen's views into AddPointActivity fields and routes six clickable views
 * to a single onViewClicked handler. unbind reverses this wiring. The constructor looks up each
 * view under the given root and casts it to the declared widget type. For clickable views it also
 * keeps the view in a private field, so unbind can detach the listener later. Construction must
 * come before the activity uses these fields, and unbind may run only once per binding.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class AddPointActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then also marks the bindings as already cleared.
     */
    private AddPointActivity target;

    /**
     * Kept only so unbind can remove the click listener. tv_rule_tip and tv_operate have no
     * activity field, so these are their only references.
     */
    private View viewTvAuditor;
    private View viewTvRule;
    private View viewTvRuleTip;
    private View viewTvContractor;
    private View viewTvOperate;
    private View viewTvStandard;

    public AddPointActivity_ViewBinding(AddPointActivity target) {
        // Searches from the window's decor view, so every id must be present somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public AddPointActivity_ViewBinding(final AddPointActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_contractor, "field 'tvContractor' and method 'onViewClicked'");
        target.tvContractor = Utils.castView(view, R.id.tv_contractor, "field 'tvContractor'", TextView.class);
        viewTvContractor = view;
        // Every click listener calls the same target.onViewClicked, so the activity must tell
        // views apart by v.getId(). The debouncing base ignores a click that arrives before clicks
        // are re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds and casts in one step and sets no
        // listener.
        target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onViewClicked'");
        target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        viewTvStandard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cevNote = Utils.findRequiredViewAsType(source, R.id.cev_note, "field 'cevNote'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgv_pic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_auditor, "field 'tvAuditor' and method 'onViewClicked'");
        target.tvAuditor = Utils.castView(view, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
        viewTvAuditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.revLdkf = Utils.findRequiredViewAsType(source, R.id.rev_ldkf, "field 'revLdkf'", RecyclerEmptyView.class);
        target.llLdkf = Utils.findRequiredViewAsType(source, R.id.ll_ldkf, "field 'llLdkf'", LinearLayout.class);
        // Bound only for its click; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_rule_tip, "method 'onViewClicked'");
        viewTvRuleTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
        viewTvOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddPointActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContractor = null;
        target.tvRule = null;
        target.etPoint = null;
        target.tvStandard = null;
        target.cevNote = null;
        target.pgvPic = null;
        target.tvAuditor = null;
        target.revLdkf = null;
        target.llLdkf = null;
        // Removing each listener drops the anonymous class's hold on the activity through the
        // target captured in the constructor.
        viewTvContractor.setOnClickListener(null);
        viewTvContractor = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewTvStandard.setOnClickListener(null);
        viewTvStandard = null;
        viewTvAuditor.setOnClickListener(null);
        viewTvAuditor = null;
        viewTvRuleTip.setOnClickListener(null);
        viewTvRuleTip = null;
        viewTvOperate.setOnClickListener(null);
        viewTvOperate = null;
    }
}
