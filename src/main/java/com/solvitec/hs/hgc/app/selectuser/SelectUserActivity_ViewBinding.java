/*
 * Binds each view field of SelectUserActivity to its layout id and routes taps on the confirm view
 * to onViewClick, then undoes both in unbind. Construction must follow setting the layout, since
 * every lookup is required and fails on a missing id with the quoted field or method name in the
 * message; unbind may run only once.
 */
package com.solvitec.hs.hgc.app.selectuser;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.view.TagTextView;
import com.solvitec.hs.hgc.R;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  private View tvSureView;

  @UiThread
  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserActivity_ViewBinding(final SelectUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // string names the field in that error.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.insideSelectedRV = Utils.findRequiredViewAsType(source, R.id.rv_inside, "field 'insideSelectedRV'", RecyclerView.class);
    target.outsideSelectedRV = Utils.findRequiredViewAsType(source, R.id.rv_outside, "field 'outsideSelectedRV'", RecyclerView.class);
    target.insideRV = Utils.findRequiredViewAsType(source, R.id.rv_inside_list, "field 'insideRV'", RecyclerView.class);
    target.outsideRV = Utils.findRequiredViewAsType(source, R.id.rv_outside_list, "field 'outsideRV'", RecyclerView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TagTextView.class);
    target.selectInsideLL = Utils.findRequiredViewAsType(source, R.id.ll_inside_select, "field 'selectInsideLL'", LinearLayout.class);
    target.insideLL = Utils.findRequiredViewAsType(source, R.id.ll_inside, "field 'insideLL'", LinearLayout.class);
    target.selectOutsideLL = Utils.findRequiredViewAsType(source, R.id.ll_outside_select, "field 'selectOutsideLL'", LinearLayout.class);
    target.outsideLL = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'outsideLL'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    // The confirm view is kept so unbind can detach its listener.
    tvSureView = view;
    // The debouncing listener drops repeat taps that arrive before the first is processed, so a
    // quick double tap does not post the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.searchET = null;
    target.insideSelectedRV = null;
    target.outsideSelectedRV = null;
    target.insideRV = null;
    target.outsideRV = null;
    target.countTV = null;
    target.selectInsideLL = null;
    target.insideLL = null;
    target.selectOutsideLL = null;
    target.outsideLL = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference from the view back to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
