/*
 * Wires the audit screen's views: the constructor looks up the title, remark and photo grid into
 * the activity's fields and routes both the reject and pass buttons to onViewClicked through
 * debouncing listeners, keeping the two button views so unbind can detach them. unbind may run
 * once; it clears the activity's fields and listeners and throws on a second call.
 */
package com.solvitec.hs.hgc.app.breakcontract.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class BreakContractAuditActivity_ViewBinding implements Unbinder {
    private BreakContractAuditActivity target;

    private View viewTvBack;
    private View viewTvPass;

    public BreakContractAuditActivity_ViewBinding(BreakContractAuditActivity target) {
        // Without an explicit root, the activity's decor view is searched, which holds the whole
        // window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public BreakContractAuditActivity_ViewBinding(final BreakContractAuditActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        // The debouncing listener ignores a tap that arrives while a previous click is still being
        // dispatched, which limits duplicate submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
        viewTvPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BreakContractAuditActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etRemark = null;
        target.picGridView = null;

        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvPass.setOnClickListener(null);
        viewTvPass = null;
    }
}
