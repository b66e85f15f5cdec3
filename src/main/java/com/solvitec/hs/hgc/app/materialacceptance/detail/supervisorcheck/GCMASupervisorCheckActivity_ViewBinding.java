/*
 * Connects GCMASupervisorCheckActivity's annotated fields to the views in its layout and routes
 * six clickable views to its onClick method. The constructor finds each required view, casts it to
 * the field's type, assigns it, and keeps the clickable ones so that unbind can later detach their
 * listeners. unbind may run only once: it nulls every view field on the activity and removes all
 * six click listeners.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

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

public class GCMASupervisorCheckActivity_ViewBinding implements Unbinder {

    private GCMASupervisorCheckActivity target;

    /**
     * These six fields hold the views that received click listeners, so that unbind can remove
     * exactly those listeners.
     */
    private View view2131363867;
    private View view2131363829;
    private View view2131363776;
    private View view2131363803;
    private View view2131363872;
    private View view2131363890;

    public GCMASupervisorCheckActivity_ViewBinding(GCMASupervisorCheckActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GCMASupervisorCheckActivity_ViewBinding(final GCMASupervisorCheckActivity target, View source) {
        this.target = target;


        View view;
        // The description string names the field and method, and ButterKnife uses it in the error
        // it raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131363867 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled. Every clickable view ends up in the same target.onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onClick'");
        target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
        view2131363829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFail, "field 'tvFail' and method 'onClick'");
        target.tvFail = Utils.castView(view, R.id.tvFail, "field 'tvFail'", TextView.class);
        view2131363776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNeedCheck, "field 'tvNeedCheck' and method 'onClick'");
        target.tvNeedCheck = Utils.castView(view, R.id.tvNeedCheck, "field 'tvNeedCheck'", TextView.class);
        view2131363803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in one step and are not kept in this
        // binding.
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        view2131363872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSjr = Utils.findRequiredViewAsType(source, R.id.etSjr, "field 'etSjr'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.cevCheckRemark = Utils.findRequiredViewAsType(source, R.id.cevCheckRemark, "field 'cevCheckRemark'", CountEditView.class);
        view = Utils.findRequiredView(source, R.id.tvWitness, "field 'tvWitness' and method 'onClick'");
        target.tvWitness = Utils.castView(view, R.id.tvWitness, "field 'tvWitness'", TextView.class);
        view2131363890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
        target.pgvWitness = Utils.findRequiredViewAsType(source, R.id.pgvWitness, "field 'pgvWitness'", PicGridView.class);
        target.cevAcceptRemark = Utils.findRequiredViewAsType(source, R.id.cevAcceptRemark, "field 'cevAcceptRemark'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        target.revNode = Utils.findRequiredViewAsType(source, R.id.revNode, "field 'revNode'", RecyclerEmptyView.class);
        target.llAudit = Utils.findRequiredViewAsType(source, R.id.llAudit, "field 'llAudit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GCMASupervisorCheckActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.tvSubmit = null;
        target.tvPass = null;
        target.tvFail = null;
        target.tvNeedCheck = null;
        target.etUnit = null;
        target.tvTime = null;
        target.etSjr = null;
        target.etAmount = null;
        target.cevCheckRemark = null;
        target.tvWitness = null;
        target.llCheck = null;
        target.llAccept = null;
        target.pgvWitness = null;
        target.cevAcceptRemark = null;
        target.pgvPic = null;
        target.revNode = null;
        target.llAudit = null;

        // Clearing each listener removes the views' references to the anonymous listeners, which
        // point back to the activity.
        view2131363867.setOnClickListener(null);
        view2131363867 = null;
        view2131363829.setOnClickListener(null);
        view2131363829 = null;
        view2131363776.setOnClickListener(null);
        view2131363776 = null;
        view2131363803.setOnClickListener(null);
        view2131363803 = null;
        view2131363872.setOnClickListener(null);
        view2131363872 = null;
        view2131363890.setOnClickListener(null);
        view2131363890 = null;
    }
}
