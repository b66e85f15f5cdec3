/*
 * Connects EGBatechAuditAcitity to its layout. The constructor looks up the remark editor and
 * picture grid, stores them in the activity's fields, and routes clicks on the back and pass
 * buttons to onViewClick. unbind reverses all of this and may run only once per instance.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batechaudit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class EGBatechAuditAcitity_ViewBinding implements Unbinder {
  private EGBatechAuditAcitity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f0a0858;

  private View view7f0a094b;

  @UiThread
  public EGBatechAuditAcitity_ViewBinding(EGBatechAuditAcitity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EGBatechAuditAcitity_ViewBinding(final EGBatechAuditAcitity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when a view id is missing from the layout. The quoted text names the
    // field or method in that error.
    target.countEditView = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'countEditView'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f0a0858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    view7f0a094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EGBatechAuditAcitity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countEditView = null;
    target.picGridView = null;

    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a094b.setOnClickListener(null);
    view7f0a094b = null;
  }
}
