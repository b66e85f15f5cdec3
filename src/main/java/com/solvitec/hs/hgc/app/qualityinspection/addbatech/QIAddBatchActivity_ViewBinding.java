/*
 * Binds the add-batch activity's views to its fields and routes their clicks to it, then undoes
 * that binding. The constructor looks up each required view in the source tree and assigns seven
 * views and two layouts to target fields. It attaches debounced click listeners to six views, and
 * every listener forwards to target.onViewClick. unbind() nulls those fields and detaches the
 * listeners. It can run only once, because a second call finds target null and throws. With the
 * one-argument constructor, the activity's layout must already be set, or the required lookups
 * fail.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class QIAddBatchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and a null value marks the bindings as
   * cleared.
   */
  private QIAddBatchActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. Four of them (save,
   * pcfzr, copy user, check user) are not stored on the target at all.
   */
  private View paraLLView;
  private View wtclrLLView;
  private View saveView;
  private View pcfzrView;
  private View copyUserView;
  private View checkUserView;

  public QIAddBatchActivity_ViewBinding(QIAddBatchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public QIAddBatchActivity_ViewBinding(final QIAddBatchActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not an
    // EditText.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameET'", EditText.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
    target.paraTV = Utils.findRequiredViewAsType(source, R.id.tv_para, "field 'paraTV'", TextView.class);
    target.pcfzrTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'pcfzrTV'", TextView.class);
    target.wtclrTV = Utils.findRequiredViewAsType(source, R.id.tv_wtclr, "field 'wtclrTV'", TextView.class);
    target.checkUserTV = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'checkUserTV'", TextView.class);
    target.copyUserTV = Utils.findRequiredViewAsType(source, R.id.tv_copy_user, "field 'copyUserTV'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.ll_para, "field 'paraLL' and method 'onViewClick'");
    target.paraLL = Utils.castView(view, R.id.ll_para, "field 'paraLL'", LinearLayout.class);
    paraLLView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a quick double
    // tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClick tells the six views apart
        // by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wtclr, "field 'wtclrLL' and method 'onViewClick'");
    target.wtclrLL = Utils.castView(view, R.id.ll_wtclr, "field 'wtclrLL'", LinearLayout.class);
    wtclrLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The save view is not assigned to a field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pcfzr, "method 'onViewClick'");
    pcfzrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_user, "method 'onViewClick'");
    copyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_user, "method 'onViewClick'");
    checkUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QIAddBatchActivity target = this.target;
    // A second unbind fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.amountView = null;
    target.paraTV = null;
    target.pcfzrTV = null;
    target.wtclrTV = null;
    target.checkUserTV = null;
    target.copyUserTV = null;
    target.paraLL = null;
    target.wtclrLL = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    paraLLView.setOnClickListener(null);
    paraLLView = null;
    wtclrLLView.setOnClickListener(null);
    wtclrLLView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    pcfzrView.setOnClickListener(null);
    pcfzrView = null;
    copyUserView.setOnClickListener(null);
    copyUserView = null;
    checkUserView.setOnClickListener(null);
    checkUserView = null;
  }
}
