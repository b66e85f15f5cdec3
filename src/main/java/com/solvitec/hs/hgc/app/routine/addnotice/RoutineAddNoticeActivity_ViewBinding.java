/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the three
 * action labels to onViewClicked. The constructor looks up each view by id, failing when a
 * required one is missing or has the wrong type. It keeps the clickable views so unbind can detach
 * their listeners. unbind clears all fields and listeners once; a second call throws.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class RoutineAddNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check there relies on this to detect a second call.
     */
    private RoutineAddNoticeActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131363704;
    private View view2131363705;
    private View view2131363703;

    /**
     * Binding against the window's decor view searches the whole activity layout, so the content
     * view must already be set.
     */
    public RoutineAddNoticeActivity_ViewBinding(RoutineAddNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoutineAddNoticeActivity_ViewBinding(final RoutineAddNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.etAddNoticeNo = Utils.findRequiredViewAsType(source, R.id.etAddNoticeNo, "field 'etAddNoticeNo'", EditText.class);
        target.etAddNoticeBm = Utils.findRequiredViewAsType(source, R.id.etAddNoticeBm, "field 'etAddNoticeBm'", EditText.class);
        target.etvQuestion = Utils.findRequiredViewAsType(source, R.id.etvQuestion, "field 'etvQuestion'", CountEditView.class);
        target.etvContent = Utils.findRequiredViewAsType(source, R.id.etvContent, "field 'etvContent'", CountEditView.class);
        // One lookup serves both the field and the click handler, so the label and its listener
        // always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tvAddNoticePeople, "field 'tvAddNoticePeople' and method 'onViewClicked'");
        target.tvAddNoticePeople = Utils.castView(view, R.id.tvAddNoticePeople, "field 'tvAddNoticePeople'", TextView.class);
        view2131363704 = view;
        // The debouncing listener ignores a tap that arrives right after another, which keeps a
        // double tap from starting two selections or two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddNoticeStorage, "field 'tvAddNoticeStorage' and method 'onViewClicked'");
        target.tvAddNoticeStorage = Utils.castView(view, R.id.tvAddNoticeStorage, "field 'tvAddNoticeStorage'", TextView.class);
        view2131363705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddNoticeApply, "field 'tvAddNoticeApply' and method 'onViewClicked'");
        target.tvAddNoticeApply = Utils.castView(view, R.id.tvAddNoticeApply, "field 'tvAddNoticeApply'", TextView.class);
        view2131363703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.attachDcv = Utils.findRequiredViewAsType(source, R.id.attachDcv, "field 'attachDcv'", DetailCardView.class);
        target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgvPic, "field 'pgvPic'", PicGridView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the binding is marked
        // cleared while the activity's fields can still be reset.
        RoutineAddNoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the activity's references to its views.
        target.etAddNoticeNo = null;
        target.etAddNoticeBm = null;
        target.etvQuestion = null;
        target.etvContent = null;
        target.tvAddNoticePeople = null;
        target.tvAddNoticeStorage = null;
        target.tvAddNoticeApply = null;
        target.attachDcv = null;
        target.pgvPic = null;

        // Removing the listeners stops the detached views from calling back into the activity.
        view2131363704.setOnClickListener(null);
        view2131363704 = null;
        view2131363705.setOnClickListener(null);
        view2131363705 = null;
        view2131363703.setOnClickListener(null);
        view2131363703 = null;
    }
}
