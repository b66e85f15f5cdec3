/*
 * Binds SCCheckQustionActivity to its layout. It finds the remark field and the photo grid, gives
 * the pass and back buttons debounced click listeners that call onViewClick, and reverses this in
 * unbind. Every lookup is required, so a layout that lacks one of these ids fails at bind time
 * rather than later through a null field.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.checkquestion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class SCCheckQustionActivity_ViewBinding implements Unbinder {
  private SCCheckQustionActivity target;

  private View view2131363928;

  private View view2131364171;

  public SCCheckQustionActivity_ViewBinding(SCCheckQustionActivity target) {
    // Searches from the activity window's decor view, so it can run only once the content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public SCCheckQustionActivity_ViewBinding(final SCCheckQustionActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view2131364171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view2131363928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCCheckQustionActivity target = this.target;
    // unbind works once: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.picGridView = null;

    view2131364171.setOnClickListener(null);
    view2131364171 = null;
    view2131363928.setOnClickListener(null);
    view2131363928 = null;
  }
}
