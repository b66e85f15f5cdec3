/*
 * Connects the activity's annotated view fields to views looked up by id, and clears them again on
 * unbind.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class WorkDailyListActivity_ViewBinding implements Unbinder {
  private WorkDailyListActivity target;

  public WorkDailyListActivity_ViewBinding(WorkDailyListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDailyListActivity_ViewBinding(WorkDailyListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type. The quoted field name only
    // labels the failure.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listView'", RefreshListView.class);
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'dateSpinner'", DateSpinner.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_1, "field 'spinner'", CustomListSpinner.class);
    target.yinYingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinYingLL'", LinearLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkDailyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.listView = null;
    target.dateSpinner = null;
    target.spinner = null;
    target.yinYingLL = null;
    target.searchET = null;
  }
}
