/*
 * Binds the activity's annotated view fields to views in its layout by id, and clears them again
 * on unbind. Every lookup is required, so the constructor must run after the layout is set. A
 * missing id or a view of the wrong type fails at bind time, not later as a null field.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingActivity_ViewBinding(MeetingActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when a view is missing or has the
    // wrong type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.llYinying = Utils.findRequiredViewAsType(source, R.id.llYinying, "field 'llYinying'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.clsStatus = Utils.findRequiredViewAsType(source, R.id.clsStatus, "field 'clsStatus'", CustomListSpinner.class);
    target.dsTime = Utils.findRequiredViewAsType(source, R.id.dsTime, "field 'dsTime'", DateSpinner.class);
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields are nulled, so the views are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rlvContent = null;
    target.llYinying = null;
    target.tablayout = null;
    target.clsStatus = null;
    target.dsTime = null;
  }
}
