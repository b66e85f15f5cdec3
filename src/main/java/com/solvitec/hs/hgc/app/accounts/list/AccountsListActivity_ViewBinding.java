/*
 * Fills the activity's three annotated view fields by looking up their ids under a root view, and
 * clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class AccountsListActivity_ViewBinding implements Unbinder {
  private AccountsListActivity target;

  public AccountsListActivity_ViewBinding(AccountsListActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsListActivity_ViewBinding(AccountsListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the expected type. The quoted field name
    // is used in the error message when a lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    AccountsListActivity target = this.target;
    // Unbinding a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call fail. The field resets that follow stop
    // the binding from keeping the views reachable.
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
