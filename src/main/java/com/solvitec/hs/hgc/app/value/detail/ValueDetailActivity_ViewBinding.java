/*
 * Binds the detail screen's views to the fields of a ValueDetailActivity and sends clicks on three
 * of them to its onViewClicked method. The constructor finds each view by id in the given root and
 * assigns it to the matching activity field. For the process row and the two operate buttons, it
 * also keeps the view in a field of this class and attaches a debouncing click listener. unbind
 * undoes this once: it nulls every activity field, detaches the three listeners and clears this
 * object's own references, and a second call throws.
 */
package com.solvitec.hs.hgc.app.value.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class ValueDetailActivity_ViewBinding implements Unbinder {
    private ValueDetailActivity target;

    private View view8d5;
    private View view8d6;
    private View view8d8;

    /**
     * With no explicit root, lookups run against the window's decor view, so the activity's
     * content must already be set before this constructor is called.
     */
    public ValueDetailActivity_ViewBinding(ValueDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValueDetailActivity_ViewBinding(final ValueDetailActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views. Each is first found untyped so that one instance
        // can be both cast into its field and given a listener.
        View view;
        target.czsbCardView = Utils.findRequiredViewAsType(source, R.id.card_czsb, "field 'czsbCardView'", DetailCardView.class);
        target.cgxxCardView = Utils.findRequiredViewAsType(source, R.id.card_cgxx, "field 'cgxxCardView'", DetailCardView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvJieTitle = Utils.findRequiredViewAsType(source, R.id.tv_jieTitle, "field 'tvJieTitle'", TextView.class);
        target.revJie = Utils.findRequiredViewAsType(source, R.id.rev_jie, "field 'revJie'", RecyclerEmptyView.class);
        target.cardJdxx = Utils.findRequiredViewAsType(source, R.id.card_jdxx, "field 'cardJdxx'", DetailCardView.class);
        target.cardAttach = Utils.findRequiredViewAsType(source, R.id.card_attach, "field 'cardAttach'", DetailCardView.class);
        // The description string names both the field and the method, so a failed lookup reports
        // both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.ll_process, "field 'llProcess' and method 'onViewClicked'");
        target.llProcess = Utils.castView(view, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
        // Kept here so unbind can remove the listener later, because the matching activity field
        // is nulled before the listeners are detached.
        view8d5 = view;
        // All three clickable views share one handler, and the clicked view is passed through
        // unchanged so onViewClicked must tell them apart itself. The debouncing listener
        // collapses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.revAudit = Utils.findRequiredViewAsType(source, R.id.rev_audit, "field 'revAudit'", RecyclerEmptyView.class);
        target.llAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'llAudit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_operate_left, "field 'tvOperateLeft' and method 'onViewClicked'");
        target.tvOperateLeft = Utils.castView(view, R.id.tv_operate_left, "field 'tvOperateLeft'", TextView.class);
        view8d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate_right, "field 'tvOperateRight' and method 'onViewClicked'");
        target.tvOperateRight = Utils.castView(view, R.id.tv_operate_right, "field 'tvOperateRight'", TextView.class);
        view8d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a repeated unbind fail with
        // IllegalStateException instead of touching cleared state.
        ValueDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.czsbCardView = null;
        target.cgxxCardView = null;
        target.tvName = null;
        target.ivStatus = null;
        target.tvNote = null;
        target.tvJieTitle = null;
        target.revJie = null;
        target.cardJdxx = null;
        target.cardAttach = null;
        target.llProcess = null;
        target.revAudit = null;
        target.llAudit = null;
        target.tvOperateLeft = null;
        target.tvOperateRight = null;
        target.llOperate = null;
        target.auditCardView = null;
        target.refreshLayout = null;

        // Listeners are detached only after the activity fields are cleared, which is why the
        // clickable views are also held in this class's own fields.
        view8d5.setOnClickListener(null);
        view8d5 = null;
        view8d8.setOnClickListener(null);
        view8d8 = null;
        view8d6.setOnClickListener(null);
        view8d6 = null;
    }
}
