/*
 * Connects the batch detail screen's four view fields and its one click handler to the layout, and
 * undoes this in unbind. The close, delete and edit buttons all go to onViewClick through
 * debouncing listeners. The fields view2131363961, view2131364006 and view2131364026 keep those
 * buttons so that unbind can remove their listeners. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class SCBatechDetailActivity_ViewBinding implements Unbinder {
    private SCBatechDetailActivity target;

    private View view2131363961;
    private View view2131364006;
    private View view2131364026;

    public SCBatechDetailActivity_ViewBinding(SCBatechDetailActivity target) {
        // Uses the activity's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SCBatechDetailActivity_ViewBinding(final SCBatechDetailActivity target, View source) {
        this.target = target;

        target.infoCard = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'infoCard'", DetailCardView.class);
        target.cjxxCard = Utils.findRequiredViewAsType(source, R.id.card_cjxx, "field 'cjxxCard'", DetailCardView.class);
        target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
        View view;
        // tv_close is both a field and a click target, so it is found once, cast for the field and
        // given the listener. Delete and edit are click targets only.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131363961 = view;
        // The clicked view is passed on unchanged, and onViewClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
        view2131364006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClick'");
        view2131364026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SCBatechDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoCard = null;
        target.cjxxCard = null;
        target.operateLL = null;
        target.tvClose = null;

        // Removing the listeners stops a later tap from reaching the released activity.
        view2131363961.setOnClickListener(null);
        view2131363961 = null;
        view2131364006.setOnClickListener(null);
        view2131364006 = null;
        view2131364026.setOnClickListener(null);
        view2131364026 = null;
    }
}
