/*
 * Wires the appeal audit screen's views: three required views are assigned to activity fields. The
 * return and pass buttons are both cast to TextView fields and given debounced click listeners.
 * Each listener passes the clicked view to the same onViewClicked, which tells the buttons apart
 * by id. unbind nulls every field, detaches both listeners and drops the activity; a second call
 * throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TIAppealAuditActivity_ViewBinding implements Unbinder {
    private TIAppealAuditActivity target;

    /**
     * Both button views are kept so unbind can remove their listeners.
     */
    private View view2131230979;
    private View view2131230980;

    public TIAppealAuditActivity_ViewBinding(TIAppealAuditActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TIAppealAuditActivity_ViewBinding(final TIAppealAuditActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        // findRequiredView fails with the given description in its message if the layout lacks the
        // id; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131230979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view2131230980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TIAppealAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etRemark = null;
        target.picGridView = null;
        target.tvBack = null;
        target.tvPass = null;

        view2131230979.setOnClickListener(null);
        view2131230979 = null;
        view2131230980.setOnClickListener(null);
        view2131230980 = null;
    }
}
