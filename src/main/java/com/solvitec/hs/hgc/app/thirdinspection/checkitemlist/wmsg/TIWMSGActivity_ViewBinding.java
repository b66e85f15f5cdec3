/*
 * Looks up each bound view of TIWMSGActivity under a root view, stores it in the matching field
 * and sends clicks on the batch-change icon and the template name to onViewClicked. unbind()
 * undoes this once: it clears the fields and detaches both click listeners, and a second call
 * throws.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg;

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

public class TIWMSGActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind(); a null value marks the bindings as already released.
     */
    private TIWMSGActivity target;

    /**
     * The two clickable views are kept so that unbind() can remove their listeners.
     */
    private View ivChangeClickView;
    private View tvTemplateNameClickView;

    public TIWMSGActivity_ViewBinding(TIWMSGActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public TIWMSGActivity_ViewBinding(final TIWMSGActivity target, View source) {
        this.target = target;

        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        // The required lookup fails at once when the id is absent from the layout, naming the
        // field and method in its message.
        View ivChange = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(ivChange, R.id.ivChange, "field 'ivChange'", ImageView.class);
        ivChangeClickView = ivChange;
        // Both clickable views share onViewClicked, which tells them apart by view id; the
        // debouncing listener drops a second click that comes right after the first.
        ivChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View tvTemplateName = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
        target.tvTemplateName = Utils.castView(tvTemplateName, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        tvTemplateNameClickView = tvTemplateName;
        tvTemplateName.setOnClickListener(new DebouncingOnClickListener() {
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
        TIWMSGActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener views after
        // they were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to its views after unbinding.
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

        // Listeners are removed so the views no longer point back to the activity.
        ivChangeClickView.setOnClickListener(null);
        ivChangeClickView = null;
        tvTemplateNameClickView.setOnClickListener(null);
        tvTemplateNameClickView = null;
    }
}
