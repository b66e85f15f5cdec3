/*
 * Butter Knife binding for TIGCFXActivity. The constructor finds each annotated view by id under a
 * source view, casts it into the matching activity field, and gives the batch-change icon and the
 * template name debounced click listeners that forward to onViewClicked. unbind() undoes all of
 * this exactly once, clearing the fields and removing both listeners so the activity's views can
 * be released.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx;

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

public class TIGCFXActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private TIGCFXActivity target;

    /**
     * The two clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131297132;
    private View view2131297966;

    public TIGCFXActivity_ViewBinding(TIGCFXActivity target) {
        // Defaults the source to the window's decor view, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public TIGCFXActivity_ViewBinding(final TIGCFXActivity target, View source) {
        this.target = target;

        View view;
        target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
        // findRequiredView throws when the id is missing, and the description string only names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
        view2131297132 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
        target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        view2131297966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        TIGCFXActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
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

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
        view2131297966.setOnClickListener(null);
        view2131297966 = null;
    }
}
