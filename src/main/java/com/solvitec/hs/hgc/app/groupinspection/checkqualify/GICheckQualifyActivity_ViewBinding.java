/*
 * Binds GICheckQualifyActivity's view fields to views found by id under a layout root, sends taps
 * on the submit view to onViewClicked, and undoes all of this on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set. Each
 * required lookup throws if its id is missing or has the wrong type.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkqualify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GICheckQualifyActivity_ViewBinding implements Unbinder {
  private GICheckQualifyActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View tvSubmitView;

  public GICheckQualifyActivity_ViewBinding(GICheckQualifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GICheckQualifyActivity_ViewBinding(final GICheckQualifyActivity target, View source) {
    this.target = target;

    target.cevQualified = Utils.findRequiredViewAsType(source, R.id.cevQualified, "field 'cevQualified'", CountEditView.class);
    target.pgvQualified = Utils.findRequiredViewAsType(source, R.id.pgvQualified, "field 'pgvQualified'", PicGridView.class);
    target.cbExcellent = Utils.findRequiredViewAsType(source, R.id.cbExcellent, "field 'cbExcellent'", CheckBox.class);
    target.cevExcellent = Utils.findRequiredViewAsType(source, R.id.cevExcellent, "field 'cevExcellent'", CountEditView.class);
    target.pgvExcellent = Utils.findRequiredViewAsType(source, R.id.pgvExcellent, "field 'pgvExcellent'", PicGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops taps that land before the main thread has moved past the
    // previous click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llExcellent = Utils.findRequiredViewAsType(source, R.id.llExcellent, "field 'llExcellent'", LinearLayout.class);
    target.llExcellentInfo = Utils.findRequiredViewAsType(source, R.id.llExcellentInfo, "field 'llExcellentInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GICheckQualifyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use.
    this.target = null;

    target.cevQualified = null;
    target.pgvQualified = null;
    target.cbExcellent = null;
    target.cevExcellent = null;
    target.pgvExcellent = null;
    target.tvSubmit = null;
    target.llExcellent = null;
    target.llExcellentInfo = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
