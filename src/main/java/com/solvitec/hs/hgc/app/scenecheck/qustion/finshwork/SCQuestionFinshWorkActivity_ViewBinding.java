/*
 * Binds the finish-work screen's description field and picture grid, and routes submit clicks to
 * onViewClick. Lookups fail if a view is missing from the layout. unbind clears the fields and the
 * listener, and throws if called twice.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.finshwork;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class SCQuestionFinshWorkActivity_ViewBinding implements Unbinder {
  private SCQuestionFinshWorkActivity target;

  private View view2131364269;

  public SCQuestionFinshWorkActivity_ViewBinding(SCQuestionFinshWorkActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SCQuestionFinshWorkActivity_ViewBinding(final SCQuestionFinshWorkActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    // The debouncing listener ignores rapid repeat taps, limiting duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCQuestionFinshWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.picGridView = null;

    view2131364269.setOnClickListener(null);
    view2131364269 = null;
  }
}
