/*
 * Wires the activity's layout to its fields and its click handler. The constructor looks up the
 * amount view and three text views by id. It routes clicks on the rectifier row, the reviewer row
 * and the submit button to onViewClick through debouncing listeners. The click views are kept so
 * unbind can detach their listeners and clear every reference. A second unbind finds target null
 * and throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.AmountView;

public class GINoticeWorkActivity_ViewBinding implements Unbinder {
  private GINoticeWorkActivity target;

  private View view2131363050;
  private View view2131362955;
  private View view2131364269;

  public GINoticeWorkActivity_ViewBinding(GINoticeWorkActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GINoticeWorkActivity_ViewBinding(final GINoticeWorkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'amountView'", AmountView.class);
    target.zgrTV = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'zgrTV'", TextView.class);
    target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
    target.fyrTV = Utils.findRequiredViewAsType(source, R.id.tv_fyr, "field 'fyrTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zgr, "method 'onViewClick'");
    view2131363050 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, which guards
    // against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fyr, "method 'onViewClick'");
    view2131362955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GINoticeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.amountView = null;
    target.zgrTV = null;
    target.zrdwTV = null;
    target.fyrTV = null;

    // Listeners are removed so that the views no longer call back into the activity.
    view2131363050.setOnClickListener(null);
    view2131363050 = null;
    view2131362955.setOnClickListener(null);
    view2131362955 = null;
    view2131364269.setOnClickListener(null);
    view2131364269 = null;
  }
}
