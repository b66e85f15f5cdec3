/*
 * Connects DesignChangeDetailActivity's view fields to the views of a layout by id and routes taps
 * on tv_operate to onViewClick. unbind reverses both steps and may run only once per binding.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class DesignChangeDetailActivity_ViewBinding implements Unbinder {
    private DesignChangeDetailActivity target;

    private View operateView;

    public DesignChangeDetailActivity_ViewBinding(DesignChangeDetailActivity target) {
        // Without an explicit root, lookups run against the activity's window decor view, so the
        // layout must already be set for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    public DesignChangeDetailActivity_ViewBinding(final DesignChangeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.tabCardView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCardView'", DetailTabView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_wgqrdxx, "field 'cardView'", DetailCardView.class);
        target.tbxxCardView = Utils.findRequiredViewAsType(source, R.id.card_tbxx, "field 'tbxxCardView'", DetailCardView.class);
        target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
        // This view is both a field and a click target, so it is found once, cast, and kept in
        // operateView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
        target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
        operateView = view;
        // The debouncing listener ignores taps that come too close together before forwarding to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DesignChangeDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCardView = null;
        target.cardView = null;
        target.tbxxCardView = null;
        target.auditCardView = null;
        target.operateTV = null;
        target.refreshLayout = null;

        // Clearing the listener removes the anonymous listener's reference to the activity from
        // the view.
        operateView.setOnClickListener(null);
        operateView = null;
    }
}
