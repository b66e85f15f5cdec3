/*
 * Connects the activity's view fields to the views in its layout and sends tvOperate's clicks to
 * onViewClicked; unbind undoes all of this.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class GICheckItemDirDetailActivity_ViewBinding implements Unbinder {
    private GICheckItemDirDetailActivity target;

    private View tvOperateView;

    public GICheckItemDirDetailActivity_ViewBinding(GICheckItemDirDetailActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GICheckItemDirDetailActivity_ViewBinding(final GICheckItemDirDetailActivity target, View source) {
        this.target = target;

        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcvBase, "field 'dcvBase'", DetailCardView.class);
        target.dcvRate = Utils.findRequiredViewAsType(source, R.id.dcvRate, "field 'dcvRate'", DetailCardView.class);
        // tvOperate is looked up once and kept, so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        tvOperateView = view;
        // The debouncing listener drops clicks that come in quick succession, so one burst of taps
        // does not open several dialogs.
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
        GICheckItemDirDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvBase = null;
        target.dcvRate = null;
        target.tvOperate = null;
        target.tvNotJoin = null;

        // Removing the listener stops the view from keeping the activity reachable.
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
    }
}
