/*
 * Connects FigureProgressListActivity to its layout. The constructor finds the search box, both
 * spinners, the overlay layout and the refresh list by id and assigns them to the activity's
 * fields. It then attaches a click listener to R.id.tv_add that forwards to onViewClick. unbind
 * reverses all of this: it nulls each field and detaches the click listener. After one unbind, the
 * binding cannot be used again.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class FigureProgressListActivity_ViewBinding implements Unbinder {
  private FigureProgressListActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View view7f0a0841;

  public FigureProgressListActivity_ViewBinding(FigureProgressListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FigureProgressListActivity_ViewBinding(final FigureProgressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.partSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_1, "field 'partSpinner'", CustomListSpinner.class);
    target.yinYingLL = Utils.findRequiredViewAsType(source, R.id.ll_yinying, "field 'yinYingLL'", LinearLayout.class);
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'dateSpinner'", DateSpinner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    // This view is not stored on the activity. It only receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    view7f0a0841 = view;
    // Debouncing means rapid repeated taps on the add button do not each call onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FigureProgressListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.partSpinner = null;
    target.yinYingLL = null;
    target.dateSpinner = null;
    target.listView = null;

    // Detaching the listener stops the button from holding a reference to the activity after
    // unbinding.
    view7f0a0841.setOnClickListener(null);
    view7f0a0841 = null;
  }
}
