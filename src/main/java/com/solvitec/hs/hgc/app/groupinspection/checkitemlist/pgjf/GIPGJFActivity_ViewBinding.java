/*
 * ButterKnife binding for GIPGJFActivity. The constructor looks up each annotated view in the
 * source view and stores it in the activity's matching field. It routes clicks on ivChange and
 * tvTemplateName to onViewClicked. unbind then clears those fields and detaches both click
 * listeners, and it may be called only once.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf;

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

public class GIPGJFActivity_ViewBinding implements Unbinder {
    private GIPGJFActivity target;

    private View ivChangeClick;
    private View tvTemplateNameClick;

    public GIPGJFActivity_ViewBinding(GIPGJFActivity target) {
        // With no source view given, the lookup uses the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GIPGJFActivity_ViewBinding(final GIPGJFActivity target, View source) {
        this.target = target;

        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
        // This reference is kept so unbind can remove the listener later.
        ivChangeClick = view;
        // DebouncingOnClickListener drops a click that comes in while a previous one is still
        // pending, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
        target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        tvTemplateNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // Every field is required, so the layout must contain each of these ids.
        target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GIPGJFActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        ivChangeClick.setOnClickListener(null);
        ivChangeClick = null;
        tvTemplateNameClick.setOnClickListener(null);
        tvTemplateNameClick = null;
    }
}
