/*
 * Connects GISelectScoreLevelActivity's list and submit views to the layout and sends submit
 * clicks to onViewClicked; unbind undoes all of this. Construct it only after the activity's
 * content view exists, because each lookup is required and fails on a missing id.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class GISelectScoreLevelActivity_ViewBinding implements Unbinder {
  private GISelectScoreLevelActivity target;

  private View tvSubmitView;

  public GISelectScoreLevelActivity_ViewBinding(GISelectScoreLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GISelectScoreLevelActivity_ViewBinding(final GISelectScoreLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not post the level twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GISelectScoreLevelActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
