/*
 * Connects SCChangeCopyActivity to its layout. It looks up the remark editor and four text views
 * by resource id and stores them in the activity's fields. It also routes taps on the submit
 * button and the user row to onViewClick through debouncing listeners. unbind reverses all of this
 * once.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changecopy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class SCChangeCopyActivity_ViewBinding implements Unbinder {
  private SCChangeCopyActivity target;

  private View view7f0a09ad;

  private View view7f0a047f;

  public SCChangeCopyActivity_ViewBinding(SCChangeCopyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SCChangeCopyActivity_ViewBinding(final SCChangeCopyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or of
    // another type.
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.copyTV = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyTV'", TextView.class);
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tabNameTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.nameTiShiTV = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'nameTiShiTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit cannot start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClick'");
    view7f0a047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SCChangeCopyActivity target = this.target;
    // A second unbind call is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.copyTV = null;
    target.tabNameTV = null;
    target.titleTV = null;
    target.nameTiShiTV = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity.
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
    view7f0a047f.setOnClickListener(null);
    view7f0a047f = null;
  }
}
