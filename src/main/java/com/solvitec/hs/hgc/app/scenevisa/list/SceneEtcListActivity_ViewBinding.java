/*
 * Binds the four views of SceneEtcListActivity by id when it is constructed and clears them in
 * unbind. The one-argument constructor looks the views up under the window's decor view.
 * findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class SceneEtcListActivity_ViewBinding implements Unbinder {
  private SceneEtcListActivity target;

  public SceneEtcListActivity_ViewBinding(SceneEtcListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneEtcListActivity_ViewBinding(SceneEtcListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.stateTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_state, "field 'stateTabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    SceneEtcListActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so the check above catches any repeated
    // call.
    this.target = null;

    target.tabLayout = null;
    target.stateTabLayout = null;
    target.listView = null;
    target.searchET = null;
  }
}
