/*
 * Assigns FeedbackListActivity's listView field and routes clicks on the commit-feedback view to
 * onViewClick; unbind reverses both by nulling the field and removing the debounced listener.
 */
package com.solvitec.hs.hgc.app.feedback.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public final class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  private View view2131363964;

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    // Fails if refreshList is absent or is not a RefreshListView, so the field is not left null
    // once construction succeeds.
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_feedback, "method 'onViewClick'");
    view2131363964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so this.target can be nulled first and the activity's field still
    // be cleared afterwards; a second call throws.
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131363964.setOnClickListener(null);
    view2131363964 = null;
  }
}
