/*
 * Binds SendOrderDetailActivity's two detail cards, logistics list and confirm button from the
 * layout, and routes confirm taps through a debouncing listener to onViewClicked. unbind nulls the
 * four fields and the listener, and throws if it is called a second time.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class SendOrderDetailActivity_ViewBinding implements Unbinder {
    private SendOrderDetailActivity target;

    /**
     * Only the confirm button has a listener, so it is the only view kept for unbind to detach.
     */
    private View confirmClickView;

    public SendOrderDetailActivity_ViewBinding(SendOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendOrderDetailActivity_ViewBinding(final SendOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the field name in its message when the id is missing from the
        // layout or has another view type.
        target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
        target.revWuliu = Utils.findRequiredViewAsType(source, R.id.rev_wuliu, "field 'revWuliu'", RecyclerEmptyView.class);
        target.dcvMaterial = Utils.findRequiredViewAsType(source, R.id.dcv_material, "field 'dcvMaterial'", DetailCardView.class);

        // One lookup serves both the field and the click binding, so the listener is attached to
        // the same view that tvConfirm holds.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SendOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dcvBase = null;
        target.revWuliu = null;
        target.dcvMaterial = null;
        target.tvConfirm = null;

        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
