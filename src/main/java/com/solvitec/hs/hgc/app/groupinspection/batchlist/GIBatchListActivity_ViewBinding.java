/*
 * Binds GIBatchListActivity's annotated view fields to views found in a root view and routes taps
 * on the add button to onViewClicked; unbind reverses all of it.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchlist;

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

public class GIBatchListActivity_ViewBinding implements Unbinder {
  private GIBatchListActivity target;

  private View tvAddView;

  public GIBatchListActivity_ViewBinding(GIBatchListActivity target) {
    // Uses the activity window's decor view as the root in which every bound view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public GIBatchListActivity_ViewBinding(final GIBatchListActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so a layout change surfaces at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.clsType = Utils.findRequiredViewAsType(source, R.id.clsType, "field 'clsType'", CustomListSpinner.class);
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    // tvAdd is kept in tvAddView as well as in the activity field so unbind can detach its click
    // listener after the activity field is cleared.
    View view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GIBatchListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clsType = null;
    target.clsStatus = null;
    target.dsTime = null;
    target.rlvContent = null;
    target.llYinying = null;
    target.tvAdd = null;

    // Removing the listener drops the listener's reference to the activity held by the add view.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
