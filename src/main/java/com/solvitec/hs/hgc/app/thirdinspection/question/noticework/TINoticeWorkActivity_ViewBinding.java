/*
 * Binds TINoticeWorkActivity's annotated fields to views in its layout and sends clicks on the
 * rectifier row, reviewer row and submit button to onViewClick. The one-argument constructor looks
 * views up under the window's decor view, while the two-argument one uses any root it is given.
 * Each clickable view is kept in a field so unbind can remove its listener. unbind clears the
 * activity's view fields and throws if it is called a second time.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class TINoticeWorkActivity_ViewBinding implements Unbinder {
    private TINoticeWorkActivity target;

    private View view7f0a04ea;
    private View view7f0a048b;
    private View view7f0a09ad;

    public TINoticeWorkActivity_ViewBinding(TINoticeWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TINoticeWorkActivity_ViewBinding(final TINoticeWorkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
        // text names the field in that error.
        target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
        target.zgrTV = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'zgrTV'", TextView.class);
        target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
        target.fyrTV = Utils.findRequiredViewAsType(source, R.id.tv_fyr, "field 'fyrTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zgr, "method 'onViewClick'");
        view7f0a04ea = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one is
        // handled, which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fyr, "method 'onViewClick'");
        view7f0a048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view7f0a09ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TINoticeWorkActivity target = this.target;
        // target doubles as the bound flag; clearing it below makes a second unbind fail instead
        // of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountView = null;
        target.zgrTV = null;
        target.zrdwTV = null;
        target.fyrTV = null;

        view7f0a04ea.setOnClickListener(null);
        view7f0a04ea = null;
        view7f0a048b.setOnClickListener(null);
        view7f0a048b = null;
        view7f0a09ad.setOnClickListener(null);
        view7f0a09ad = null;
    }
}
