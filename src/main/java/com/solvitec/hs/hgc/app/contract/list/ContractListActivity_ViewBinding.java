/*
 * Assigns the activity's three view fields by id. The one-argument constructor looks them up from
 * the window's decor view. unbind nulls those fields and the stored target, and a second unbind
 * throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.contract.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  public ContractListActivity_ViewBinding(ContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
