/*
 * Connects the annotated fields of SceneVisaDetailActivity to the views in its layout and wires
 * the operate button to onViewClick; unbind undoes all of it. Each view is looked up by id under
 * the given root and cast to its field type. A missing view makes Utils throw an error that
 * carries the quoted field name.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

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

public class SceneVisaDetailActivity_ViewBinding implements Unbinder {
    private SceneVisaDetailActivity target;

    private View operateTVView;

    public SceneVisaDetailActivity_ViewBinding(SceneVisaDetailActivity target) {
        // With no root given, the activity's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SceneVisaDetailActivity_ViewBinding(final SceneVisaDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tabCardView = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCardView'", DetailTabView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_wgqrdxx, "field 'cardView'", DetailCardView.class);
        target.tbxxCardView = Utils.findRequiredViewAsType(source, R.id.card_tbxx, "field 'tbxxCardView'", DetailCardView.class);
        target.auditCardView = Utils.findRequiredViewAsType(source, R.id.card_audit, "field 'auditCardView'", DetailAuditView.class);
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTV' and method 'onViewClick'");
        target.operateTV = Utils.castView(view, R.id.tv_operate, "field 'operateTV'", TextView.class);
        // The button view is kept here so unbind can detach its listener after the activity's own
        // field has been cleared.
        operateTVView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so one quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SceneVisaDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCardView = null;
        target.cardView = null;
        target.tbxxCardView = null;
        target.auditCardView = null;
        target.operateTV = null;
        target.refreshLayout = null;

        operateTVView.setOnClickListener(null);
        operateTVView = null;
    }
}
