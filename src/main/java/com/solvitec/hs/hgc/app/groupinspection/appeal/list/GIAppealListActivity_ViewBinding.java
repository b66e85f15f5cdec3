/*
 * Binds the four annotated views of GIAppealListActivity from a view tree and releases them again.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class GIAppealListActivity_ViewBinding implements Unbinder {
  private GIAppealListActivity target;

  public GIAppealListActivity_ViewBinding(GIAppealListActivity target) {
    // Uses the activity's window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GIAppealListActivity_ViewBinding(GIAppealListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain all four.
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.cgsCheckItem = Utils.findRequiredViewAsType(source, R.id.cgsCheckItem, "field 'cgsCheckItem'", CustomGridSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GIAppealListActivity target = this.target;
    // A second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so the views are no longer held through it.
    target.clsStatus = null;
    target.cgsCheckItem = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
