/*
 * Binds SureTicketActivity's submit TextView and remark field from the layout. Submit clicks go to
 * the no-argument onViewClicked, while the remark field gets no listener. The one-argument
 * constructor binds from the activity window's decor view, and unbind clears the bindings and may
 * run only once.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.sureticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SureTicketActivity_ViewBinding implements Unbinder {
  private SureTicketActivity target;

  private View tvSubmitView;

  public SureTicketActivity_ViewBinding(SureTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureTicketActivity_ViewBinding(final SureTicketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits double confirmations
    // from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound by type without a listener, because the activity only reads its text when submit is
    // clicked.
    target.editSure = Utils.findRequiredViewAsType(source, R.id.editSure, "field 'editSure'", CountEditView.class);
  }

  @Override
  public void unbind() {
    SureTicketActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.editSure = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
