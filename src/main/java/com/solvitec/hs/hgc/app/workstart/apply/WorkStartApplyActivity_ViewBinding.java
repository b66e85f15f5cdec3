/*
 * Connects WorkStartApplyActivity to its layout: each annotated view is looked up by id and
 * assigned to its field, and clicks on the six clickable ids are routed to onViewClick. Each
 * clickable view is also kept in a field of its own so unbind can detach its listener later. The
 * findRequired lookups fail when an id is missing or has the wrong type, naming the field in the
 * message. unbind clears every field and listener once, and a second call throws.
 */
package com.solvitec.hs.hgc.app.workstart.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class WorkStartApplyActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private WorkStartApplyActivity target;

    /**
     * view81f, view6a4, view82d, view709, view6f0 and view859 hold tv_contract, tv_point,
     * tv_start_time, tv_audit_people, tv_user_copy and tv_apply, kept only so unbind can remove
     * their listeners.
     */
    private View view81f;

    private View view6a4;

    private View view6f0;

    private View view82d;

    private View view709;

    private View view859;

    public WorkStartApplyActivity_ViewBinding(WorkStartApplyActivity target) {
        // This form searches the whole window's decor view, so the activity's layout must already
        // be set when it is called.
        this(target, target.getWindow().getDecorView());
    }

    public WorkStartApplyActivity_ViewBinding(final WorkStartApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'contractTV' and method 'onViewClick'");
        target.contractTV = Utils.castView(view, R.id.tv_contract, "field 'contractTV'", TextView.class);
        view81f = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.llActualTime = Utils.findRequiredViewAsType(source, R.id.llActualTime, "field 'llActualTime'", LinearLayout.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tvActualTime, "field 'tvActualTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'nodeTV' and method 'onViewClick'");
        target.nodeTV = Utils.castView(view, R.id.tv_point, "field 'nodeTV'", TextView.class);
        view6a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.planStartTimeLL = Utils.findRequiredViewAsType(source, R.id.ll_plan_start_time, "field 'planStartTimeLL'", LinearLayout.class);
        target.planStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_start_time, "field 'planStartTimeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'startTimeTV' and method 'onViewClick'");
        target.startTimeTV = Utils.castView(view, R.id.tv_start_time, "field 'startTimeTV'", TextView.class);
        view82d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_audit_people, "field 'auditPeopleTV' and method 'onViewClick'");
        target.auditPeopleTV = Utils.castView(view, R.id.tv_audit_people, "field 'auditPeopleTV'", TextView.class);
        view709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_copy, "field 'userCopyTV' and method 'onViewClick'");
        target.userCopyTV = Utils.castView(view, R.id.tv_user_copy, "field 'userCopyTV'", TextView.class);
        view6f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.pointLL = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'pointLL'", LinearLayout.class);
        // tv_apply has no field in the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClick'");
        view859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WorkStartApplyActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.contractTV = null;
        target.llActualTime = null;
        target.tvActualTime = null;
        target.nodeTV = null;
        target.planStartTimeLL = null;
        target.planStartTimeTV = null;
        target.startTimeTV = null;
        target.remarkET = null;
        target.auditPeopleTV = null;
        target.userCopyTV = null;
        target.picGridView = null;
        target.pointLL = null;

        // Removing the listeners breaks the link from each view back to the activity.
        view81f.setOnClickListener(null);
        view81f = null;
        view6a4.setOnClickListener(null);
        view6a4 = null;
        view82d.setOnClickListener(null);
        view82d = null;
        view709.setOnClickListener(null);
        view709 = null;
        view6f0.setOnClickListener(null);
        view6f0 = null;
        view859.setOnClickListener(null);
        view859 = null;
    }
}
