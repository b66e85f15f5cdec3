/*
 * Attaches EngineeringAuditActivity's remark field, picture grid and two click handlers to views
 * found under a root view, and detaches them all in unbind. Each lookup is required, so a layout
 * missing any of the four ids fails at bind time rather than later with a null field.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class EngineeringAuditActivity_ViewBinding implements Unbinder {
  private EngineeringAuditActivity target;

  private View tvBackView;

  private View tvPassView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public EngineeringAuditActivity_ViewBinding(EngineeringAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EngineeringAuditActivity_ViewBinding(final EngineeringAuditActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    // Both buttons route to onViewClick. The debouncing listener drops repeat clicks that arrive
    // in quick succession, limiting double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EngineeringAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.picGridView = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
