/*
 * Finds each @BindView view of GeneralTextActivity by id and stores it in the activity's matching
 * field. unbind nulls those fields and the stored target again. The one-argument constructor
 * searches the window's decor view, and a binding can be unbound only once.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class GeneralTextActivity_ViewBinding implements Unbinder {
  private GeneralTextActivity target;

  public GeneralTextActivity_ViewBinding(GeneralTextActivity target) {
    // The decor view serves as the search root so that any id in the activity's content is found.
    // This requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralTextActivity_ViewBinding(GeneralTextActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type. The quoted text names
    // the field in that error.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralTextActivity target = this.target;
    // A repeated unbind throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tablayout = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
