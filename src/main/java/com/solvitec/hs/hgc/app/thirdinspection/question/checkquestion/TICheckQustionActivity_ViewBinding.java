/*
 * Connects TICheckQustionActivity's view fields to views in its layout and sends clicks on the
 * back and pass buttons to onViewClick. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each required view by id, keeps the two clickable
 * views, and attaches a listener to each. unbind clears the activity's fields and both listeners,
 * and a second call throws because the target is already gone.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class TICheckQustionActivity_ViewBinding implements Unbinder {
    private TICheckQustionActivity target;

    /**
     * Kept so unbind can remove the click listeners after it has cleared the activity's fields.
     */
    private View tvBackView;
    private View tvPassView;

    public TICheckQustionActivity_ViewBinding(TICheckQustionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TICheckQustionActivity_ViewBinding(final TICheckQustionActivity target, View source) {
        this.target = target;

        target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.tvTitleFlag = Utils.findRequiredViewAsType(source, R.id.tvTitleFlag, "field 'tvTitleFlag'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so that a missing view reports every binding it affects.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a button
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClick'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TICheckQustionActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarkET = null;
        target.picGridView = null;
        target.tvTitleFlag = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvPass = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
    }
}
