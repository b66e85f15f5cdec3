/*
 * Connects GCMAListActivity's view fields to views in the layout and routes taps on tvOperate to
 * its onClick, then undoes all of this in unbind. The constructor looks up each view by id under
 * source and keeps the clickable view separately, so unbind can detach its listener.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class GCMAListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private GCMAListActivity target;

  private View tvOperateView;

  public GCMAListActivity_ViewBinding(GCMAListActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GCMAListActivity_ViewBinding(final GCMAListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.clsAccept = Utils.findRequiredViewAsType(source, R.id.clsAccept, "field 'clsAccept'", CustomListSpinner.class);
    target.clsCheck = Utils.findRequiredViewAsType(source, R.id.clsCheck, "field 'clsCheck'", CustomListSpinner.class);
    target.clsFirst = Utils.findRequiredViewAsType(source, R.id.clsFirst, "field 'clsFirst'", CustomListSpinner.class);
    target.clsTime = Utils.findRequiredViewAsType(source, R.id.clsTime, "field 'clsTime'", DateSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    // The view is found once, then cast for the field and kept raw in tvOperateView for unbind.
    view = Utils.findRequiredView(source, R.id.tvOperate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the add screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GCMAListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clsAccept = null;
    target.clsCheck = null;
    target.clsFirst = null;
    target.clsTime = null;
    target.rlvContent = null;
    target.llYinying = null;
    target.tvOperate = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
