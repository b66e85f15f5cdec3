/*
 * Finds each bound view in the source view by its id, stores it in the activity's matching field,
 * and routes tvAdd clicks to onViewClick through a debouncing listener. The findRequired calls
 * fail when a view is missing or has the wrong type, naming the field in the message. unbind
 * reverses this by nulling the fields and detaching the listener.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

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

public class BatechListActivity_ViewBinding implements Unbinder {
  private BatechListActivity target;

  /**
   * Kept only so that unbind can detach the click listener from tvAdd.
   */
  private View view7f0a0775;

  public BatechListActivity_ViewBinding(BatechListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BatechListActivity_ViewBinding(final BatechListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.clsPara = Utils.findRequiredViewAsType(source, R.id.clsPara, "field 'clsPara'", CustomListSpinner.class);
    target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'addTV' and method 'onViewClick'");
    target.addTV = Utils.castView(view, R.id.tvAdd, "field 'addTV'", TextView.class);
    view7f0a0775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatechListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clsPara = null;
    target.dsTime = null;
    target.listView = null;
    target.addTV = null;
    target.llYinying = null;

    // Removing the listener drops the anonymous class that still refers to the activity.
    view7f0a0775.setOnClickListener(null);
    view7f0a0775 = null;
  }
}
