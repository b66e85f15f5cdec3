/*
 * Connects SCShortTimeListActivity to its layout. It looks up the list and the delete button by
 * id, stores them in the activity's fields, and forwards delete-button clicks to onViewClick.
 * unbind releases those references and removes the click listener.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class SCShortTimeListActivity_ViewBinding implements Unbinder {
  private SCShortTimeListActivity target;

  private View tvDeleteView;

  public SCShortTimeListActivity_ViewBinding(SCShortTimeListActivity target) {
    // With no explicit root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SCShortTimeListActivity_ViewBinding(final SCShortTimeListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws, and the quoted field description appears in the
    // message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTV' and method 'onViewClick'");
    target.deleteTV = Utils.castView(view, R.id.tv_delete, "field 'deleteTV'", TextView.class);
    tvDeleteView = view;
    // Debouncing drops a click that arrives right after another, which keeps a quick double tap
    // from firing onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCShortTimeListActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.deleteTV = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
