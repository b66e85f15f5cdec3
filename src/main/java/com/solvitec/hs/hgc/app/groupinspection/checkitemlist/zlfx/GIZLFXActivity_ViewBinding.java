/*
 * Connects GIZLFXActivity's annotated fields to the views in its layout and routes taps on
 * ivChange and tvTemplateName to onViewClicked(). The constructor looks up each id under a root
 * view and stores the result in the matching field. unbind() reverses this by nulling every field
 * and detaching both click listeners. unbind() may run only once, because a second call finds
 * target null and throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class GIZLFXActivity_ViewBinding implements Unbinder {
    private GIZLFXActivity target;

    /**
     * Kept so that unbind() can remove the click listeners from the same two views.
     */
    private View view2131362657;
    private View view2131363870;

    /**
     * Uses the activity window's decor view as the root, so every id must be found in the
     * activity's content.
     */
    public GIZLFXActivity_ViewBinding(GIZLFXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GIZLFXActivity_ViewBinding(final GIZLFXActivity target, View source) {
        this.target = target;

        View view;
        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        // findRequiredView fails with this description when the id is absent, naming both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
        view2131362657 = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
        target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        view2131363870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GIZLFXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind() hits the check above.
        this.target = null;

        target.tvBatchName = null;
        target.ivChange = null;
        target.tvTemplateName = null;
        target.tvCheckedNum = null;
        target.tvTotalNum = null;
        target.progressBarJindu = null;
        target.rlvContent = null;
        target.tvTag = null;
        target.tvRate = null;
        target.etSearch = null;
        target.llScore = null;

        view2131362657.setOnClickListener(null);
        view2131362657 = null;
        view2131363870.setOnClickListener(null);
        view2131363870 = null;
    }
}
