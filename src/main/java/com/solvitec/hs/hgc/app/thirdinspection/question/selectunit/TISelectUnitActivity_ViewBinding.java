/*
 * Finds the search field and the list view in the activity's decor view and assigns them to the
 * unit screen's fields. unbind nulls both fields and works only once; a repeat call throws
 * IllegalStateException.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectunit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class TISelectUnitActivity_ViewBinding implements Unbinder {
  private TISelectUnitActivity target;

  public TISelectUnitActivity_ViewBinding(TISelectUnitActivity target) {
    // Uses the activity's whole window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TISelectUnitActivity_ViewBinding(TISelectUnitActivity target, View source) {
    this.target = target;

    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'contentRV'", RecyclerEmptyView.class);
  }

  @Override
  public void unbind() {
    TISelectUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.contentRV = null;
  }
}
