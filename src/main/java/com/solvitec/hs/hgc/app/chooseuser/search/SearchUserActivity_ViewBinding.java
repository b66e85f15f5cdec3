/*
 * Wires SearchUserActivity's view fields to the views in its layout and routes clicks on
 * tvSelected and tvConfirm to onViewClicked. The one-argument constructor binds against the
 * window's decor view. unbind reverses the wiring and may run only once.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View tvSelectedView;

  private View tvConfirmView;

  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or of the
    // wrong type, so a layout mismatch surfaces at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.revHistory = Utils.findRequiredViewAsType(source, R.id.revHistory, "field 'revHistory'", RecyclerEmptyView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.revUser = Utils.findRequiredViewAsType(source, R.id.revUser, "field 'revUser'", RecyclerEmptyView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners after the target fields
    // are cleared.
    tvSelectedView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run its queued work, guarding both buttons against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.revHistory = null;
    target.llHistory = null;
    target.revUser = null;
    target.llContent = null;
    target.tvSelected = null;
    target.tvConfirm = null;

    // Listeners are removed as well as fields cleared, so these views no longer hold a reference
    // to the activity.
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
