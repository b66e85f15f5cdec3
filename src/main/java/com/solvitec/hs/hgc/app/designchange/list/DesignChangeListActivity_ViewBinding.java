/*
 * Binds the list screen's four view fields by id from a root view, and clears them again on
 * unbind.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class DesignChangeListActivity_ViewBinding implements Unbinder {
  private DesignChangeListActivity target;

  public DesignChangeListActivity_ViewBinding(DesignChangeListActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DesignChangeListActivity_ViewBinding(DesignChangeListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the lookup fail, using
    // the quoted field name in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.stateTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_state, "field 'stateTabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    DesignChangeListActivity target = this.target;
    // Unbinding may happen only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.tabLayout = null;
    target.stateTabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
