/*
 * Wires ShowPlanApplyActivity's views. The constructor looks up the information view and the
 * remark field by id and puts a click listener on the submit button that forwards to onViewClick;
 * unbind undoes all three.
 */
package com.solvitec.hs.hgc.app.showplan.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

public class ShowPlanApplyActivity_ViewBinding implements Unbinder {
  private ShowPlanApplyActivity target;

  /**
   * Kept only so unbind can remove the listener from the submit button.
   */
  private View view7f0a09ad;

  public ShowPlanApplyActivity_ViewBinding(ShowPlanApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPlanApplyActivity_ViewBinding(final ShowPlanApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, and names the field in the
    // message.
    target.informationView = Utils.findRequiredViewAsType(source, R.id.infromationView, "field 'informationView'", InformationView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPlanApplyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationView = null;
    target.remarkET = null;

    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
