/*
 * Connects the activity's four annotated view fields to the views in its layout and routes taps on
 * tvOperate to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class TICheckItemDirDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call detects this and throws.
     */
    private TICheckItemDirDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View tvOperateView;

    /**
     * Uses the window's decor view as the root in which the ids are looked up.
     */
    public TICheckItemDirDetailActivity_ViewBinding(TICheckItemDirDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TICheckItemDirDetailActivity_ViewBinding(final TICheckItemDirDetailActivity target, View source) {
        this.target = target;

        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
        target.dcvRate = Utils.findRequiredViewAsType(source, R.id.dcvRate, "field 'dcvRate'", DetailCardView.class);
        View view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        tvOperateView = view;
        // The debouncing listener drops a tap that follows another too closely, so rapid taps do
        // not open several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNotJoin = Utils.findRequiredViewAsType(source, R.id.tvNotJoin, "field 'tvNotJoin'", TextView.class);
    }

    @Override
    public void unbind() {
        TICheckItemDirDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvBase = null;
        target.dcvRate = null;
        target.tvOperate = null;
        target.tvNotJoin = null;

        // Removing the listener drops the view's reference to the target activity.
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
    }
}
