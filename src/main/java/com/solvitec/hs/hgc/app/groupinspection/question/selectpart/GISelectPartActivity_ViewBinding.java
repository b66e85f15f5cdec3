/*
 * Connects the layout's views to the activity's fields and routes taps on the confirm view to
 * onViewClick. unbind undoes both. The "required" lookups fail when a view id is missing or has
 * the wrong type, and the field description in each call names the failing binding.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GISelectPartActivity_ViewBinding implements Unbinder {
  private GISelectPartActivity target;

  private View sureView;

  public GISelectPartActivity_ViewBinding(GISelectPartActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GISelectPartActivity_ViewBinding(final GISelectPartActivity target, View source) {
    this.target = target;

    target.partNameTV = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partNameTV'", TextView.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);
    View view;
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sureTV' and method 'onViewClick'");
    target.sureTV = Utils.castView(view, R.id.tv_sure, "field 'sureTV'", TextView.class);
    sureView = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GISelectPartActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partNameTV = null;
    target.contentRV = null;
    target.sureTV = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
