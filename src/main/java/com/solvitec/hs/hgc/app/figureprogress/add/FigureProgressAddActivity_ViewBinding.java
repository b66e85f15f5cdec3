/*
 * Binds FigureProgressAddActivity's four field views by id and type, and routes clicks on the
 * submit button and the part row to onViewClick through debounced listeners. unbind clears the
 * fields and the listeners, so the activity is left holding no bound views.
 */
package com.solvitec.hs.hgc.app.figureprogress.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class FigureProgressAddActivity_ViewBinding implements Unbinder {
  private FigureProgressAddActivity target;

  private View view2131364269;

  private View view2131362993;

  public FigureProgressAddActivity_ViewBinding(FigureProgressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FigureProgressAddActivity_ViewBinding(final FigureProgressAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view is present and its class, so a layout whose et_remark
    // is not a CountEditView fails at bind time rather than on first use.
    target.progressET = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'progressET'", EditText.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    target.partTV = Utils.findRequiredViewAsType(source, R.id.tv_batech, "field 'partTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClick'");
    view2131362993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled as the cleared marker while the activity's fields
    // can still be reached; a repeated unbind throws.
    FigureProgressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressET = null;
    target.remarkET = null;
    target.picGridView = null;
    target.partTV = null;

    // Detaching the listeners keeps these views from calling back into a finished activity.
    view2131364269.setOnClickListener(null);
    view2131364269 = null;
    view2131362993.setOnClickListener(null);
    view2131362993 = null;
  }
}
