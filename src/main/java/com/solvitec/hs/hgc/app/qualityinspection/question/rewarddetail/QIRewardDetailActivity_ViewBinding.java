/*
 * Wires the reward-detail activity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the decor view of the activity's window;
 * the two-argument one searches whatever root it is given. Both leave the activity holding direct
 * references to the views until unbind runs.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class QIRewardDetailActivity_ViewBinding implements Unbinder {
    private QIRewardDetailActivity target;

    public QIRewardDetailActivity_ViewBinding(QIRewardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QIRewardDetailActivity_ViewBinding(QIRewardDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // the wrong type, and the message names the field.
        target.tabCard = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCard'", DetailTabView.class);
        target.tvInspectUser = Utils.findRequiredViewAsType(source, R.id.tvInspectUser, "field 'tvInspectUser'", TextView.class);
        target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tvInspectTime, "field 'tvInspectTime'", TextView.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tvPart, "field 'tvPart'", TextView.class);
        target.revScore = Utils.findRequiredViewAsType(source, R.id.revScore, "field 'revScore'", RecyclerEmptyView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvEmptyPic = Utils.findRequiredViewAsType(source, R.id.tvEmptyPic, "field 'tvEmptyPic'", TextView.class);
        target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageGridView.class);
    }

    @Override
    public void unbind() {
        QIRewardDetailActivity target = this.target;
        // Unbinding twice is rejected: target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected once the activity no longer
        // needs them.
        target.tabCard = null;
        target.tvInspectUser = null;
        target.tvInspectTime = null;
        target.tvPart = null;
        target.revScore = null;
        target.tvTotal = null;
        target.tvRemark = null;
        target.tvEmptyPic = null;
        target.cardImg = null;
    }
}
