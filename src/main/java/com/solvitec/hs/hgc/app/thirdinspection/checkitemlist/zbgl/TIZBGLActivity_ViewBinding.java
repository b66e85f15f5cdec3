/*
 * Wires the activity's annotated fields to views in its layout and routes clicks on the change
 * icon and the template name to onViewClicked. Each lookup uses a required-view helper that fails
 * at once if the id is missing or the view has the wrong type. The two clickable views are kept in
 * fields so unbind can detach their listeners; unbind then clears every field and may run only
 * once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl;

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

public class TIZBGLActivity_ViewBinding implements Unbinder {
    private TIZBGLActivity target;

    private View view2131362657;
    private View view2131363870;

    public TIZBGLActivity_ViewBinding(TIZBGLActivity target) {
        // With no explicit root, views are searched from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TIZBGLActivity_ViewBinding(final TIZBGLActivity target, View source) {
        this.target = target;

        View view;
        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
        view2131362657 = view;
        // A debouncing listener stops a quick double tap from firing twice. Both listeners
        // delegate to the same onViewClicked, which tells them apart by view id.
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
        TIZBGLActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity holding views after unbinding.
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

        // Detaching the listeners drops the activity reference captured by the click handlers.
        view2131362657.setOnClickListener(null);
        view2131362657 = null;
        view2131363870.setOnClickListener(null);
        view2131363870 = null;
    }
}
