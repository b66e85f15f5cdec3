/*
 * Looks up the fragment's three cards, the refresh layout and the operate button in the given root
 * view, and assigns each to its field. Clicks on the button are routed to onViewClick. unbind
 * undoes each step, including removing the click listener, and may be called only once.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class EGApplyDetailFragment_ViewBinding implements Unbinder {

    private EGApplyDetailFragment target;
    private View opreateView;

    public EGApplyDetailFragment_ViewBinding(EGApplyDetailFragment target, View source) {
        this.target = target;

        target.tabCardView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCardView'", DetailTabView.class);
        target.gcysxxCard = Utils.findRequiredViewAsType(source, R.id.card_gcysxx, "field 'gcysxxCard'", DetailCardView.class);
        target.ysfCard = Utils.findRequiredViewAsType(source, R.id.card_ysf, "field 'ysfCard'", DetailAcceptView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
        // The button view is also kept in opreateView, so unbind can still detach its listener
        // after the target's field has been cleared.
        View view = Utils.findRequiredView(source, R.id.tv_operate, "field 'opreateTV' and method 'onViewClick'");
        target.opreateTV = Utils.castView(view, R.id.tv_operate, "field 'opreateTV'", TextView.class);
        opreateView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not open the apply or audit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EGApplyDetailFragment target = this.target;
        // A second call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCardView = null;
        target.gcysxxCard = null;
        target.ysfCard = null;
        target.refreshLayout = null;
        target.opreateTV = null;

        // The listener holds a reference to target, so it is removed here along with the fields.
        opreateView.setOnClickListener(null);
        opreateView = null;
    }
}
