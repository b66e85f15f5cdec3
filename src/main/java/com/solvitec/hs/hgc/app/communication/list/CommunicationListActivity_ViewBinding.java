/*
 * Binds the three views that the activity's fields refer to by looking them up in a root view, and
 * clears them again on unbind.
 */
package com.solvitec.hs.hgc.app.communication.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class CommunicationListActivity_ViewBinding implements Unbinder {
  private CommunicationListActivity target;

  public CommunicationListActivity_ViewBinding(CommunicationListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationListActivity_ViewBinding(CommunicationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.stateTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_state, "field 'stateTabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    CommunicationListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
