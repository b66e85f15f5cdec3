/*
 * Links TIBatchListActivity's annotated fields to views in its layout, wires the add button's
 * click, and releases both on unbind. Constructing it with only the activity searches the window's
 * decor view.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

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

public class TIBatchListActivity_ViewBinding implements Unbinder {
  private TIBatchListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvAddView;

  public TIBatchListActivity_ViewBinding(TIBatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIBatchListActivity_ViewBinding(final TIBatchListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type, so the layout and the fields must match.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.clsType = Utils.findRequiredViewAsType(source, R.id.clsType, "field 'clsType'", CustomListSpinner.class);
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls onViewClicked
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
    TIBatchListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.etSearch = null;
    target.clsType = null;
    target.clsStatus = null;
    target.dsTime = null;
    target.rlvContent = null;
    target.llYinying = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
