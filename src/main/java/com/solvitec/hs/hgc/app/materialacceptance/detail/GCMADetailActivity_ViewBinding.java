/*
 * Finds the material acceptance detail screen's views in a view tree and assigns them to the
 * activity's fields, and sets every one of them back to null in unbind. The fields fall into tab
 * views, an arrival block, an acceptance block, an inspection block with first and second check
 * and report cards, and the operation list. Each lookup throws if its view is missing or has
 * another type, so the layout must contain all these ids.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class GCMADetailActivity_ViewBinding implements Unbinder {
    private GCMADetailActivity target;

    public GCMADetailActivity_ViewBinding(GCMADetailActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public GCMADetailActivity_ViewBinding(GCMADetailActivity target, View source) {
        this.target = target;

        // Tab views at the top of the detail screen.
        target.dtvTab = Utils.findRequiredViewAsType(source, R.id.dtvTab, "field 'dtvTab'", DetailTabView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

        // Arrival cards and their container, llArrive.
        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
        target.dcvArriveInfo = Utils.findRequiredViewAsType(source, R.id.dcvArriveInfo, "field 'dcvArriveInfo'", DetailCardView.class);
        target.llArrive = Utils.findRequiredViewAsType(source, R.id.llArrive, "field 'llArrive'", LinearLayout.class);

        // Supervisor card, audit process view and their container, llAccept.
        target.dcvSupervisor = Utils.findRequiredViewAsType(source, R.id.dcvSupervisor, "field 'dcvSupervisor'", DetailCardView.class);
        target.dapvAudit = Utils.findRequiredViewAsType(source, R.id.dapvAudit, "field 'dapvAudit'", DetailAuditProcessView.class);
        target.llAccept = Utils.findRequiredViewAsType(source, R.id.llAccept, "field 'llAccept'", LinearLayout.class);

        // First and second check cards, the report cards and their container, llCheck.
        target.dcvFirCheck = Utils.findRequiredViewAsType(source, R.id.dcvFirCheck, "field 'dcvFirCheck'", DetailCardView.class);
        target.dcvFirReport = Utils.findRequiredViewAsType(source, R.id.dcvFirReport, "field 'dcvFirReport'", DetailCardView.class);
        target.dcvSecCheck = Utils.findRequiredViewAsType(source, R.id.dcvSecCheck, "field 'dcvSecCheck'", DetailCardView.class);
        target.dcvSecReport = Utils.findRequiredViewAsType(source, R.id.dcvSecReport, "field 'dcvSecReport'", DetailCardView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);

        // RecyclerView that holds the operation buttons.
        target.rlvOperate = Utils.findRequiredViewAsType(source, R.id.rlvOperate, "field 'rlvOperate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GCMADetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind reaches the null check and
        // throws instead of clearing twice.
        this.target = null;

        target.dtvTab = null;
        target.tabLayout = null;

        target.dcvBase = null;
        target.dcvArriveInfo = null;
        target.llArrive = null;

        target.dcvSupervisor = null;
        target.dapvAudit = null;
        target.llAccept = null;

        target.dcvFirCheck = null;
        target.dcvFirReport = null;
        target.dcvSecCheck = null;
        target.dcvSecReport = null;
        target.llCheck = null;

        target.rlvOperate = null;
    }
}
