/*
 * Connects the activity's layout to its fields and its click handler. The constructor finds the
 * search box and the list by id and assigns them. It also routes clicks on the confirm button to
 * onViewClick through a debouncing listener. unbind reverses this once, nulling the fields and the
 * button's listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class TISelectQuesitonDescActivity_ViewBinding implements Unbinder {
  private TISelectQuesitonDescActivity target;

  private View view7f0a09b9;

  public TISelectQuesitonDescActivity_ViewBinding(TISelectQuesitonDescActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TISelectQuesitonDescActivity_ViewBinding(final TISelectQuesitonDescActivity target, View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_question_desc, "field 'contentRV'", RecyclerEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view7f0a09b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TISelectQuesitonDescActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.contentRV = null;

    view7f0a09b9.setOnClickListener(null);
    view7f0a09b9 = null;
  }
}
