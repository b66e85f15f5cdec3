/*
 * Binds the activity's RefreshListView field and releases it under ButterKnife's Unbinder
 * contract. The one-argument constructor looks the view up in the window's decor view, and unbind
 * clears the field.
 */
package com.solvitec.hs.hgc.app.standard.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class StandardListActivity_ViewBinding implements Unbinder {
  private StandardListActivity target;

  @UiThread
  public StandardListActivity_ViewBinding(StandardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardListActivity_ViewBinding(StandardListActivity target, View source) {
    this.target = target;

    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    StandardListActivity target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
  }
}
