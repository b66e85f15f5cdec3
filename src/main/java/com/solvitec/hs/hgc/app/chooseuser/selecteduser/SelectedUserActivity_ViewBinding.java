/*
 * Connects SelectedUserActivity's annotated fields and confirm handler to the views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup throws an exception naming the field if the id is missing or the view has the wrong type.
 * The confirm button's click goes through a debouncing listener to onViewClicked.
 */
package com.solvitec.hs.hgc.app.chooseuser.selecteduser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class SelectedUserActivity_ViewBinding implements Unbinder {
  private SelectedUserActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvConfirmClickView;

  public SelectedUserActivity_ViewBinding(SelectedUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedUserActivity_ViewBinding(final SelectedUserActivity target, View source) {
    this.target = target;

    target.rlvBuild = Utils.findRequiredViewAsType(source, R.id.rlvBuild, "field 'rlvBuild'", RecyclerEmptyView.class);
    target.llBuild = Utils.findRequiredViewAsType(source, R.id.llBuild, "field 'llBuild'", LinearLayout.class);
    target.rlvSupervisor = Utils.findRequiredViewAsType(source, R.id.rlvSupervisor, "field 'rlvSupervisor'", RecyclerEmptyView.class);
    target.llSupervisor = Utils.findRequiredViewAsType(source, R.id.llSupervisor, "field 'llSupervisor'", LinearLayout.class);
    target.rlvContractor = Utils.findRequiredViewAsType(source, R.id.rlvContractor, "field 'rlvContractor'", RecyclerEmptyView.class);
    target.llContractor = Utils.findRequiredViewAsType(source, R.id.llContractor, "field 'llContractor'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedUserActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvBuild = null;
    target.llBuild = null;
    target.rlvSupervisor = null;
    target.llSupervisor = null;
    target.rlvContractor = null;
    target.llContractor = null;
    target.tvConfirm = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
