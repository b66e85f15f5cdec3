/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * apply button to onViewClick. Each lookup is required, so a missing id or a view of the wrong
 * type throws while the binding is built. unbind clears the fields and the click listener, and it
 * can run only once.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class WorkStartListActivity_ViewBinding implements Unbinder {
  private WorkStartListActivity target;

  private View applyTVView;

  public WorkStartListActivity_ViewBinding(WorkStartListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WorkStartListActivity_ViewBinding(final WorkStartListActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_material, "field 'tabLayout'", CustomTabView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'typeTabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'applyTV' and method 'onViewClick'");
    target.applyTV = Utils.castView(view, R.id.tv_apply, "field 'applyTV'", TextView.class);
    // Keeps the apply view so unbind can still remove its listener after the activity field is
    // cleared.
    applyTVView = view;
    // Clicks go through a debouncing listener, so a quick second tap does not call onViewClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkStartListActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.listView = null;
    target.searchET = null;
    target.typeTabLayout = null;
    target.applyTV = null;

    applyTVView.setOnClickListener(null);
    applyTVView = null;
  }
}
