/*
 * Binds QIAddQustionActivity to its layout. It finds required views by id, stores them in the
 * activity's fields and sends clicks on the description row, the part row and the submit button to
 * onViewClick through debouncing listeners. unbind undoes this by clearing the fields and removing
 * the listeners, and it may run only once.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addqustion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class QIAddQustionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the marker that bindings were already cleared.
     */
    private QIAddQustionActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View descView;
    private View partView;
    private View submitView;

    public QIAddQustionActivity_ViewBinding(QIAddQustionActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QIAddQustionActivity_ViewBinding(final QIAddQustionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has the wrong type, and the
        // string names the field in that error.
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
        target.partTV = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partTV'", TextView.class);
        target.detailTabView = Utils.findRequiredViewAsType(source, R.id.card_detail_tab, "field 'detailTabView'", DetailTabView.class);

        // All three rows share onViewClick, which chooses its action by view id.
        descView = Utils.findRequiredView(source, R.id.ll_desc, "method 'onViewClick'");
        descView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        partView = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClick'");
        partView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QIAddQustionActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.picGridView = null;
        target.descTV = null;
        target.partTV = null;
        target.detailTabView = null;

        // Removing the listeners stops these views from holding a reference to the activity.
        descView.setOnClickListener(null);
        descView = null;
        partView.setOnClickListener(null);
        partView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
