/*
 * Attaches the list screen's five views to its fields by id. Binding fails if any view is missing
 * or has the wrong type. unbind nulls the fields again, and a second unbind throws because the
 * target reference is cleared by the first.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

public class EngCheckListActivity_ViewBinding implements Unbinder {
  private EngCheckListActivity target;

  public EngCheckListActivity_ViewBinding(EngCheckListActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EngCheckListActivity_ViewBinding(EngCheckListActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing view is reported by field
    // name.
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RecyclerEmptyView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvConditionName = Utils.findRequiredViewAsType(source, R.id.tvConditionName, "field 'tvConditionName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.progresWithNumView = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progresWithNumView'", CustomHorizontalProgresWithNum.class);
  }

  @Override
  public void unbind() {
    EngCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any later unbind into the exception above.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.rlvContent = null;
    target.progressBar = null;
    target.tvConditionName = null;
    target.tvRate = null;
    target.progresWithNumView = null;
  }
}
