/*
 * Connects QIAddBatechActivity to its layout: it finds seven input and label views plus six
 * tappable views under a root view, stores nine of them in the activity's fields, and sends every
 * tap to onViewClick. The private view fields keep the tappable views so unbind can detach their
 * listeners; unbind then nulls everything and may run only once.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class QIAddBatechActivity_ViewBinding implements Unbinder {
  private QIAddBatechActivity target;

  /**
   * view2131297054 holds the template row (ll_para) so unbind can remove its listener.
   */
  private View view2131297054;

  /**
   * view2131297102 holds the problem-handler row (ll_wtclr).
   */
  private View view2131297102;

  /**
   * view2131297972 holds the save button (tv_save).
   */
  private View view2131297972;

  /**
   * view2131297056 holds the charge-user row (ll_pcfzr).
   */
  private View view2131297056;

  /**
   * view2131297005 holds the copy-user row (ll_copy_user).
   */
  private View view2131297005;

  /**
   * view2131296995 holds the check-user row (ll_check_user).
   */
  private View view2131296995;

  @UiThread
  public QIAddBatechActivity_ViewBinding(QIAddBatechActivity target) {
    // The activity's window decor view becomes the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QIAddBatechActivity_ViewBinding(final QIAddBatechActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so any
    // layout change must keep these ids and view types.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameET'", EditText.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
    target.paraTV = Utils.findRequiredViewAsType(source, R.id.tv_para, "field 'paraTV'", TextView.class);
    target.pcfzrTV = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'pcfzrTV'", TextView.class);
    target.wtclrTV = Utils.findRequiredViewAsType(source, R.id.tv_wtclr, "field 'wtclrTV'", TextView.class);
    target.checkUserTV = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'checkUserTV'", TextView.class);
    target.copyUserTV = Utils.findRequiredViewAsType(source, R.id.tv_copy_user, "field 'copyUserTV'", TextView.class);
    // The template row is both a bound field and a click source, so it is looked up once and then
    // cast to LinearLayout; the problem-handler row below works the same way.
    view = Utils.findRequiredView(source, R.id.ll_para, "field 'paraLL' and method 'onViewClick'");
    target.paraLL = Utils.castView(view, R.id.ll_para, "field 'paraLL'", LinearLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wtclr, "field 'wtclrLL' and method 'onViewClick'");
    target.wtclrLL = Utils.castView(view, R.id.ll_wtclr, "field 'wtclrLL'", LinearLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The save button and the three remaining rows only need click handling, so they get no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pcfzr, "method 'onViewClick'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_user, "method 'onViewClick'");
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_user, "method 'onViewClick'");
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QIAddBatechActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the views twice.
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

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // handlers.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
  }
}
