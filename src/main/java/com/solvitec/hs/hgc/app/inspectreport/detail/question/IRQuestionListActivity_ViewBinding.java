/*
 * Finds the question list view by id, under the activity's decor view or a given root, and stores
 * it in the activity's field. unbind clears that field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class IRQuestionListActivity_ViewBinding implements Unbinder {
  private IRQuestionListActivity target;

  public IRQuestionListActivity_ViewBinding(IRQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IRQuestionListActivity_ViewBinding(IRQuestionListActivity target, View source) {
    this.target = target;

    target.revQues = Utils.findRequiredViewAsType(source, R.id.revQues, "field 'revQues'", RecyclerEmptyView.class);
  }

  @Override
  public void unbind() {
    IRQuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revQues = null;
  }
}
