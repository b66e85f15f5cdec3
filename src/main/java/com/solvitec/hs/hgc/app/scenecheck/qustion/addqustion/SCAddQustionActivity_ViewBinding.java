/*
 * Binds the add-question screen's views to fields of an SCAddQustionActivity and sends clicks from
 * eleven views to its onViewClick, passing the clicked view. The constructor looks up each view
 * under the given root and stores thirteen of them in the activity's fields. It also keeps a
 * private reference to every view that got a listener. unbind clears the fields and those
 * listeners once, and a second call throws.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class SCAddQustionActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that method can clear the activity's fields; it is set to null there,
     * which is how a repeated unbind is detected.
     */
    private SCAddQustionActivity target;

    /**
     * Each field keeps one view that got a click listener, so unbind can detach exactly those; the
     * anonymous listeners capture the activity, so while attached they keep it reachable from its
     * views.
     */
    private View view7f0a08a6;
    private View view7f0a04ea;
    private View view7f0a048b;
    private View view7f0a047f;
    private View view7f0a0472;
    private View view7f0a0475;
    private View view7f0a0485;
    private View view7f0a04eb;
    private View view7f0a0988;
    private View view7f0a04b1;
    private View view7f0a09ad;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the first required lookup throws.
     */
    public SCAddQustionActivity_ViewBinding(SCAddQustionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class makes ButterKnife's Utils
     * throw IllegalStateException quoting the description string, so a mismatched layout fails
     * here rather than later with a null field.
     */
    public SCAddQustionActivity_ViewBinding(final SCAddQustionActivity target, View source) {
        this.target = target;

        View view;
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkET'", CountEditView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
        target.zgrTV = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'zgrTV'", TextView.class);
        target.fyrTV = Utils.findRequiredViewAsType(source, R.id.tv_fyr, "field 'fyrTV'", TextView.class);
        target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
        target.copyTV = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyTV'", TextView.class);
        target.batechTV = Utils.findRequiredViewAsType(source, R.id.tv_batech, "field 'batechTV'", TextView.class);
        target.checkItemTV = Utils.findRequiredViewAsType(source, R.id.tv_checkitem, "field 'checkItemTV'", TextView.class);
        target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
        // tv_delete is the only view that is both stored in a field and given a listener, so it is
        // found once, cast into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTV' and method 'onViewClick'");
        target.deleteTV = Utils.castView(view, R.id.tv_delete, "field 'deleteTV'", TextView.class);
        view7f0a08a6 = view;
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // main thread has moved on, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.partTV = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partTV'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'checkBox'", CheckBox.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
        // From here on, views get a listener but no field; the activity reaches them only through
        // the view passed to onViewClick.
        view = Utils.findRequiredView(source, R.id.ll_zgr, "method 'onViewClick'");
        view7f0a04ea = view;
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
        view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClick'");
        view7f0a047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_batech, "method 'onViewClick'");
        view7f0a0472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClick'");
        view7f0a0475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc, "method 'onViewClick'");
        view7f0a0485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zrdw, "method 'onViewClick'");
        view7f0a04eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Save and submit go to the same onViewClick as every other view here, so that method must
        // branch on the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
        view7f0a0988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClick'");
        view7f0a04b1 = view;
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
        SCAddQustionActivity target = this.target;
        // A null target means unbind already ran; the check comes before anything is touched, so a
        // second call throws without side effects.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Code running after unbind sees null in these fields rather than views of a torn-down
        // layout.
        target.remarkET = null;
        target.picGridView = null;
        target.zgrTV = null;
        target.fyrTV = null;
        target.zrdwTV = null;
        target.copyTV = null;
        target.batechTV = null;
        target.checkItemTV = null;
        target.descTV = null;
        target.deleteTV = null;
        target.partTV = null;
        target.checkBox = null;
        target.amountView = null;

        // Removing each listener stops these views from calling into the activity after unbind;
        // the fields are non-null here because the constructor either set all of them or threw.
        view7f0a08a6.setOnClickListener(null);
        view7f0a08a6 = null;
        view7f0a04ea.setOnClickListener(null);
        view7f0a04ea = null;
        view7f0a048b.setOnClickListener(null);
        view7f0a048b = null;
        view7f0a047f.setOnClickListener(null);
        view7f0a047f = null;
        view7f0a0472.setOnClickListener(null);
        view7f0a0472 = null;
        view7f0a0475.setOnClickListener(null);
        view7f0a0475 = null;
        view7f0a0485.setOnClickListener(null);
        view7f0a0485 = null;
        view7f0a04eb.setOnClickListener(null);
        view7f0a04eb = null;
        view7f0a0988.setOnClickListener(null);
        view7f0a0988 = null;
        view7f0a04b1.setOnClickListener(null);
        view7f0a04b1 = null;
        view7f0a09ad.setOnClickListener(null);
        view7f0a09ad = null;
    }
}
