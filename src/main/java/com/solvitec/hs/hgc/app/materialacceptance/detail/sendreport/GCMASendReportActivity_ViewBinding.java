/*
 * Binds seven view fields of the send-report activity from a root view and routes clicks on four
 * of them to its onClick. The one-argument constructor uses the window's decor view as the root.
 * The clickable views are also kept in private fields so that unbind can detach their listeners
 * after clearing the activity's fields. unbind works once: it nulls its target first, so a second
 * call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GCMASendReportActivity_ViewBinding implements Unbinder {

    private GCMASendReportActivity target;

    /**
     * Each of these four fields holds one clickable view, kept only so unbind can remove its
     * listener.
     */
    private View view2131363829;

    private View view2131363776;

    private View view2131363803;

    private View view2131363867;

    public GCMASendReportActivity_ViewBinding(GCMASendReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GCMASendReportActivity_ViewBinding(final GCMASendReportActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is missing; the message names both the field and the click
        // method bound to it.
        view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onClick'");
        target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
        view2131363829 = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not run
        // onClick twice; the view itself is passed on so onClick can switch on its id.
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
        // These three views take no clicks, so they are bound by type only and are not kept for
        // unbind.
        target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);
        target.cevRemark = Utils.findRequiredViewAsType(source, R.id.cevRemark, "field 'cevRemark'", CountEditView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131363867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GCMASendReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a second unbind fails fast instead of touching released
        // views.
        this.target = null;

        target.tvPass = null;
        target.tvFail = null;
        target.tvNeedCheck = null;
        target.llAccept = null;
        target.cevRemark = null;
        target.pgvPic = null;
        target.tvSubmit = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        view2131363829.setOnClickListener(null);
        view2131363829 = null;
        view2131363776.setOnClickListener(null);
        view2131363776 = null;
        view2131363803.setOnClickListener(null);
        view2131363803 = null;
        view2131363867.setOnClickListener(null);
        view2131363867 = null;
    }
}
