/*
 * Looks up the five views the list activity uses under the given root, the window's decor view by
 * default, and assigns them to its fields: two spinners, the refreshing list, the search box, and
 * the layout handed to the spinner listeners. findRequiredViewAsType throws if a view is absent or
 * of another type. unbind sets every field to null and can run only once; a second call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

public class InspectReportListActivity_ViewBinding implements Unbinder {
  private InspectReportListActivity target;

  public InspectReportListActivity_ViewBinding(InspectReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectReportListActivity_ViewBinding(InspectReportListActivity target, View source) {
    this.target = target;

    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.clsBatch = Utils.findRequiredViewAsType(source, R.id.clsBatch, "field 'clsBatch'", CustomListSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.clsStatus = null;
    target.clsBatch = null;
    target.rlvContent = null;
    target.etSearch = null;
    target.llYinying = null;
  }
}
