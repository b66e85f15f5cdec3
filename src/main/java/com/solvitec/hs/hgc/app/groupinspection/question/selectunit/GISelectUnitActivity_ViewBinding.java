/*
 * Finds GISelectUnitActivity's search box and list in the layout and assigns them to its fields,
 * and clears them on unbind. Both lookups are required, so a layout that lacks either id fails
 * when binding.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectunit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GISelectUnitActivity_ViewBinding implements Unbinder {
  private GISelectUnitActivity target;

  public GISelectUnitActivity_ViewBinding(GISelectUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GISelectUnitActivity_ViewBinding(GISelectUnitActivity target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
  }

  @Override
  public void unbind() {
    GISelectUnitActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.contentRV = null;
  }
}
