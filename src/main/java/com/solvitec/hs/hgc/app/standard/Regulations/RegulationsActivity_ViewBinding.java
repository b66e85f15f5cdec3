/*
 * Assigns the regulations screen's search box, tab layout, list and llYinying layout from the view
 * tree by id, and clears them on unbind. Without an explicit root, lookups run on the window's
 * decor view. findRequiredViewAsType fails when an id is absent or has another type.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;

public class RegulationsActivity_ViewBinding implements Unbinder {
  private RegulationsActivity target;

  public RegulationsActivity_ViewBinding(RegulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegulationsActivity_ViewBinding(RegulationsActivity target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegulationsActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.tablayout = null;
    target.rlvContent = null;
    target.llYinying = null;
  }
}
