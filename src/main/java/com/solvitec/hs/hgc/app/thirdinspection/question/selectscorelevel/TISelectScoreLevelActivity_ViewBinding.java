/*
 * Wires the score-level screen's views. It looks up the refresh list and the submit button in the
 * activity's decor view, assigns them to the activity's fields, and sends debounced submit clicks
 * to onViewClicked. unbind reverses all of this and works only once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectscorelevel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class TISelectScoreLevelActivity_ViewBinding implements Unbinder {
  private TISelectScoreLevelActivity target;

  /**
   * The submit view is kept so that unbind can detach its click listener.
   */
  private View view7f0a09ad;

  public TISelectScoreLevelActivity_ViewBinding(TISelectScoreLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TISelectScoreLevelActivity_ViewBinding(final TISelectScoreLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TISelectScoreLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail fast.
    this.target = null;

    target.rlvContent = null;
    target.tvSubmit = null;

    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
