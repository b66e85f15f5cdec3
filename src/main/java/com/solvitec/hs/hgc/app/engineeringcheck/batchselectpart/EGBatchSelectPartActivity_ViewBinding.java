/*
 * Binds the activity's views by id to its annotated fields. It routes clicks on the confirm
 * button, through a debouncing listener, to `onViewClick`. `unbind` reverses the setup.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class EGBatchSelectPartActivity_ViewBinding implements Unbinder {
  private EGBatchSelectPartActivity target;

  /**
   * Holds the confirm button so that `unbind` can remove its click listener.
   */
  private View view2131364281;

  public EGBatchSelectPartActivity_ViewBinding(EGBatchSelectPartActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EGBatchSelectPartActivity_ViewBinding(final EGBatchSelectPartActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.partNameTV = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'partNameTV'", TextView.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sureTV' and method 'onViewClick'");
    target.sureTV = Utils.castView(view, R.id.tv_sure, "field 'sureTV'", TextView.class);
    view2131364281 = view;
    // The debouncing listener passes a click to `onViewClick` only if it is not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EGBatchSelectPartActivity target = this.target;
    // A second call to `unbind` throws, because `target` was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partNameTV = null;
    target.contentRV = null;
    target.sureTV = null;

    view2131364281.setOnClickListener(null);
    view2131364281 = null;
  }
}
