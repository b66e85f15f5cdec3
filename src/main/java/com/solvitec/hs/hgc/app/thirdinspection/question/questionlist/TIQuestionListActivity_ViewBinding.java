/*
 * Binds the activity's four annotated view fields to views found by id, and clears them again on
 * unbind. The single-argument constructor searches the window's decor view. Lookups use
 * findRequiredViewAsType, which checks that each view exists and has the expected type.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class TIQuestionListActivity_ViewBinding implements Unbinder {
  private TIQuestionListActivity target;

  public TIQuestionListActivity_ViewBinding(TIQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIQuestionListActivity_ViewBinding(TIQuestionListActivity target, View source) {
    this.target = target;

    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.cgsCheckItem = Utils.findRequiredViewAsType(source, R.id.cgsCheckItem, "field 'cgsCheckItem'", CustomGridSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TIQuestionListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.clsStatus = null;
    target.cgsCheckItem = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
