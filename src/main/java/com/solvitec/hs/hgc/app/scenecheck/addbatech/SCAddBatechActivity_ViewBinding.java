/*
 * Connects SCAddBatechActivity to its layout. The constructor finds each annotated view under a
 * root view, assigns it to the activity's field, and attaches click listeners to the five
 * clickable rows, all of which call onViewClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class SCAddBatechActivity_ViewBinding implements Unbinder {
  private SCAddBatechActivity target;

  private View view7f0a0988;

  private View view7f0a04b0;

  private View view7f0a04b2;

  private View view7f0a0480;

  private View view7f0a0476;

  public SCAddBatechActivity_ViewBinding(SCAddBatechActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SCAddBatechActivity_ViewBinding(final SCAddBatechActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing or the view has another type.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameET'", EditText.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
    target.paraTV = Utils.findRequiredViewAsType(source, R.id.tv_para, "field 'paraTV'", TextView.class);
    target.pcfzrTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'pcfzrTV'", TextView.class);
    target.checkUserTV = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'checkUserTV'", TextView.class);
    target.copyUserTV = Utils.findRequiredViewAsType(source, R.id.tv_copy_user, "field 'copyUserTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    // The view is kept so that unbind can detach its listener later.
    view7f0a0988 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on save is less likely to submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_para, "method 'onViewClick'");
    view7f0a04b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pcfzr, "method 'onViewClick'");
    view7f0a04b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_user, "method 'onViewClick'");
    view7f0a0480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_user, "method 'onViewClick'");
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCAddBatechActivity target = this.target;
    // A second call to unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.amountView = null;
    target.paraTV = null;
    target.pcfzrTV = null;
    target.checkUserTV = null;
    target.copyUserTV = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0a0988.setOnClickListener(null);
    view7f0a0988 = null;
    view7f0a04b0.setOnClickListener(null);
    view7f0a04b0 = null;
    view7f0a04b2.setOnClickListener(null);
    view7f0a04b2 = null;
    view7f0a0480.setOnClickListener(null);
    view7f0a0480 = null;
    view7f0a0476.setOnClickListener(null);
    view7f0a0476 = null;
  }
}
