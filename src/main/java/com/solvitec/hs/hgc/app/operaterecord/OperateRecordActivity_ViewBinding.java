/*
 * Finds the activity's list view by id in its layout and stores it in the field, then nulls the
 * field again on unbind. The one-argument constructor searches from the window's decor view. A
 * missing view or one of another type fails when binding. Because unbind clears target first, a
 * second call throws IllegalStateException.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class OperateRecordActivity_ViewBinding implements Unbinder {
  private OperateRecordActivity target;

  @UiThread
  public OperateRecordActivity_ViewBinding(OperateRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateRecordActivity_ViewBinding(OperateRecordActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
