/*
 * Connects TIQuestionDetailActivity's bound fields to the views of its layout and routes taps on
 * seven of them to the activity's onViewClicked. The constructor looks up every view by id, casts
 * it to the declared type and assigns it to the activity. For each clickable view the same View is
 * also kept in a private field, so unbind can detach its listener. unbind clears the activity's
 * references and the listeners, and may run only once.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class TIQuestionDetailActivity_ViewBinding implements Unbinder {
    private TIQuestionDetailActivity target;

    /**
     * One field for each of the seven clickable views, held only so unbind can reach them.
     */
    private View view7f0a0463;
    private View view7f0a042e;
    private View view7f0a080b;
    private View view7f0a07ab;
    private View view7f0a07b6;
    private View view7f0a07cd;
    private View view7f0a0808;

    public TIQuestionDetailActivity_ViewBinding(TIQuestionDetailActivity target) {
        // Lookups start at the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners below can call it.
     */
    public TIQuestionDetailActivity_ViewBinding(final TIQuestionDetailActivity target, View source) {
        this.target = target;

        // For plain fields, each lookup throws if the id is absent or the view is not of the
        // stated type, with the field name in the message.
        target.dcvJcxx = Utils.findRequiredViewAsType(source, R.id.dcvJcxx, "field 'dcvJcxx'", DetailCardView.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cbItem, "field 'cbItem'", CheckBox.class);
        target.avDay = Utils.findRequiredViewAsType(source, R.id.avDay, "field 'avDay'", AmountView.class);
        target.tvZgr = Utils.findRequiredViewAsType(source, R.id.tvZgr, "field 'tvZgr'", TextView.class);
        View view;
        // A clickable view is found once and then cast, so one lookup serves both the field and
        // its listener; the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.llZgr, "field 'llZgr' and method 'onViewClicked'");
        target.llZgr = Utils.castView(view, R.id.llZgr, "field 'llZgr'", LinearLayout.class);
        view7f0a0463 = view;
        // The debouncing wrapper hands the tapped View to onViewClicked, the single handler shared
        // by all seven clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZrdw = Utils.findRequiredViewAsType(source, R.id.tvZrdw, "field 'tvZrdw'", TextView.class);
        target.llZrdw = Utils.findRequiredViewAsType(source, R.id.llZrdw, "field 'llZrdw'", LinearLayout.class);
        target.tvCyr = Utils.findRequiredViewAsType(source, R.id.tvCyr, "field 'tvCyr'", TextView.class);
        // llCyr follows the same find, cast, keep and listen pattern as llZgr.
        view = Utils.findRequiredView(source, R.id.llCyr, "field 'llCyr' and method 'onViewClicked'");
        target.llCyr = Utils.castView(view, R.id.llCyr, "field 'llCyr'", LinearLayout.class);
        view7f0a042e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSave, tvDelete, tvEdit, tvLeft and tvRight are bound the same way, each routed to the
        // same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        view7f0a080b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining containers, cards, the refresh layout and the title texts are fields only;
        // no listener is attached to them.
        target.llZg = Utils.findRequiredViewAsType(source, R.id.llZg, "field 'llZg'", LinearLayout.class);
        target.llTzzg = Utils.findRequiredViewAsType(source, R.id.llTzzg, "field 'llTzzg'", LinearLayout.class);
        target.dcvTzzg = Utils.findRequiredViewAsType(source, R.id.dcvTzzg, "field 'dcvTzzg'", DetailCardView.class);
        target.dcvZgxx = Utils.findRequiredViewAsType(source, R.id.dcvZgxx, "field 'dcvZgxx'", DetailCardView.class);
        target.davCyxx = Utils.findRequiredViewAsType(source, R.id.davCyxx, "field 'davCyxx'", DetailAcceptView.class);
        target.davFyxx = Utils.findRequiredViewAsType(source, R.id.davFyxx, "field 'davFyxx'", DetailAcceptView.class);
        target.dcvZfxx = Utils.findRequiredViewAsType(source, R.id.dcvZfxx, "field 'dcvZfxx'", DetailCardView.class);
        target.llCompletedContent = Utils.findRequiredViewAsType(source, R.id.llCompletedContent, "field 'llCompletedContent'", LinearLayout.class);
        target.mrlRefresh = Utils.findRequiredViewAsType(source, R.id.mrlRefresh, "field 'mrlRefresh'", MaterialRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        view7f0a07ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        view7f0a07b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAddOprate = Utils.findRequiredViewAsType(source, R.id.llAddOprate, "field 'llAddOprate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0a07cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view7f0a0808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCompletedOprate = Utils.findRequiredViewAsType(source, R.id.llCompletedOprate, "field 'llCompletedOprate'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tvStateName, "field 'tvStateName'", TextView.class);
        target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        TIQuestionDetailActivity target = this.target;
        // A second call throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 28 fields the constructor set is reset to null, so the activity no longer
        // points at the views.
        target.dcvJcxx = null;
        target.cbItem = null;
        target.avDay = null;
        target.tvZgr = null;
        target.llZgr = null;
        target.tvZrdw = null;
        target.llZrdw = null;
        target.tvCyr = null;
        target.llCyr = null;
        target.tvSave = null;
        target.llZg = null;
        target.llTzzg = null;
        target.dcvTzzg = null;
        target.dcvZgxx = null;
        target.davCyxx = null;
        target.davFyxx = null;
        target.dcvZfxx = null;
        target.llCompletedContent = null;
        target.mrlRefresh = null;
        target.tvDelete = null;
        target.tvEdit = null;
        target.llAddOprate = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llCompletedOprate = null;
        target.tvTitleName = null;
        target.tvStateName = null;
        target.tvTitleDesc = null;

        // Listeners are removed from the seven kept views before the references are cleared, so a
        // later tap no longer reaches the activity.
        view7f0a0463.setOnClickListener(null);
        view7f0a0463 = null;
        view7f0a042e.setOnClickListener(null);
        view7f0a042e = null;
        view7f0a080b.setOnClickListener(null);
        view7f0a080b = null;
        view7f0a07ab.setOnClickListener(null);
        view7f0a07ab = null;
        view7f0a07b6.setOnClickListener(null);
        view7f0a07b6 = null;
        view7f0a07cd.setOnClickListener(null);
        view7f0a07cd = null;
        view7f0a0808.setOnClickListener(null);
        view7f0a0808 = null;
    }
}
