/*
 * Binds the change screen's views by id onto QIChangeCopyActivity's fields and sends clicks on the
 * submit button and the copy row to onViewClick. unbind reverses all of this, once.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changecopy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class QIChangeCopyActivity_ViewBinding implements Unbinder {
    private QIChangeCopyActivity target;

    /**
     * These fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view2131364269;
    private View view2131362943;

    public QIChangeCopyActivity_ViewBinding(QIChangeCopyActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public QIChangeCopyActivity_ViewBinding(final QIChangeCopyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field or method description if the id is missing or
        // the view has the wrong type.
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.copyTV = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyTV'", TextView.class);
        target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tabNameTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
        target.nameTiShiTV = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'nameTiShiTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view2131364269 = view;
        // DebouncingOnClickListener ignores a further click that arrives while the previous one is
        // still being dispatched, which guards against double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClick'");
        view2131362943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QIChangeCopyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.copyTV = null;
        target.tabNameTV = null;
        target.titleTV = null;
        target.nameTiShiTV = null;

        // Detaching the listeners keeps the views from holding a reference to the activity.
        view2131364269.setOnClickListener(null);
        view2131364269 = null;
        view2131362943.setOnClickListener(null);
        view2131362943 = null;
    }
}
