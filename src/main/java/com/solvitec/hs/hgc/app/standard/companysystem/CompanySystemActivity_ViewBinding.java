/*
 * Finds each @BindView view of CompanySystemActivity by id and assigns it to the activity's
 * matching field. unbind nulls those fields and the stored target again. The one-argument
 * constructor searches the window's decor view, and unbind may be called only once per binding.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class CompanySystemActivity_ViewBinding implements Unbinder {
  private CompanySystemActivity target;

  public CompanySystemActivity_ViewBinding(CompanySystemActivity target) {
    // Uses the decor view as the search root so that any id in the activity's content is found.
    // The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySystemActivity_ViewBinding(CompanySystemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field description is used in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanySystemActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayout = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
