/*
 * Binds the views of the routine stand screen to RoutineStandActivity's fields and routes clicks
 * on five text views to its onViewClicked, then undoes both on unbind. The constructor looks up
 * each view by id in the source view; a view that is missing or of the wrong type makes the lookup
 * throw an exception naming the field. Each clickable view is also kept in a field of this class,
 * so its listener can be detached later. The one-argument constructor searches the window's decor
 * view, so the layout must already be in the window. unbind may run once; a second call throws.
 */
package com.solvitec.hs.hgc.app.routine.stand;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class RoutineStandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns this field into the already-unbound flag.
   */
  private RoutineStandActivity target;

  /**
   * Held apart from the activity's fields so unbind can still reach these views to remove their
   * listeners after the activity's references are cleared.
   */
  private View tvAddNoticePeopleView;
  private View tvAddNoticeStorageView;
  private View tvAddNoticeApplyView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  public RoutineStandActivity_ViewBinding(RoutineStandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutineStandActivity_ViewBinding(final RoutineStandActivity target, View source) {
    this.target = target;

    View view;
    target.etAddNoticeNo = Utils.findRequiredViewAsType(source, R.id.etAddNoticeNo, "field 'etAddNoticeNo'", EditText.class);
    target.etvQuestion = Utils.findRequiredViewAsType(source, R.id.etvQuestion, "field 'etvQuestion'", CountEditView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etvContent, "field 'etvContent'", CountEditView.class);
    // The raw view is looked up first and kept for later listener cleanup; castView then checks it
    // is a TextView. The quoted description only appears in the exception message when the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.tvAddNoticePeople, "field 'tvAddNoticePeople' and method 'onViewClicked'");
    target.tvAddNoticePeople = Utils.castView(view, R.id.tvAddNoticePeople, "field 'tvAddNoticePeople'", TextView.class);
    tvAddNoticePeopleView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once. All five views share that
    // one handler, which receives the clicked view and must tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddNoticeStorage, "field 'tvAddNoticeStorage' and method 'onViewClicked'");
    target.tvAddNoticeStorage = Utils.castView(view, R.id.tvAddNoticeStorage, "field 'tvAddNoticeStorage'", TextView.class);
    tvAddNoticeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddNoticeApply, "field 'tvAddNoticeApply' and method 'onViewClicked'");
    target.tvAddNoticeApply = Utils.castView(view, R.id.tvAddNoticeApply, "field 'tvAddNoticeApply'", TextView.class);
    tvAddNoticeApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; unlike the time and notice text views it gets no click listener.
    target.etvStand = Utils.findRequiredViewAsType(source, R.id.etvStand, "field 'etvStand'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoutineStandActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as spent before any field is touched.
    this.target = null;

    target.etAddNoticeNo = null;
    target.etvQuestion = null;
    target.etvContent = null;
    target.tvAddNoticePeople = null;
    target.tvAddNoticeStorage = null;
    target.tvAddNoticeApply = null;
    target.etvStand = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // The anonymous listeners capture the activity; removing them keeps these views from holding
    // the activity reachable after unbind.
    tvAddNoticePeopleView.setOnClickListener(null);
    tvAddNoticePeopleView = null;
    tvAddNoticeStorageView.setOnClickListener(null);
    tvAddNoticeStorageView = null;
    tvAddNoticeApplyView.setOnClickListener(null);
    tvAddNoticeApplyView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
