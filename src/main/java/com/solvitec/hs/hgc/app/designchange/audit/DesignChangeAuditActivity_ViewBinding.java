/*
 * Wires the audit screen's views: it finds the explanation field and both buttons in a root view
 * and routes both button clicks to onViewClick. unbind detaches everything again. Each referenced
 * id must exist in the layout, or the lookup fails during construction.
 */
package com.solvitec.hs.hgc.app.designchange.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class DesignChangeAuditActivity_ViewBinding implements Unbinder {
  private DesignChangeAuditActivity target;

  private View view7f0a0858;

  private View view7f0a094b;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public DesignChangeAuditActivity_ViewBinding(DesignChangeAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignChangeAuditActivity_ViewBinding(final DesignChangeAuditActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    view7f0a0858 = view;
    // The debouncing listener ignores clicks that follow too closely, which limits duplicate audit
    // submissions from double taps.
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
    DesignChangeAuditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

    // Clearing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a094b.setOnClickListener(null);
    view7f0a094b = null;
  }
}
