/*
 * Wires the finish-work screen's views to the activity. The constructor looks up the text editor
 * and picture grid by id and makes the submit button call onViewClick through a debouncing
 * listener, while unbind undoes all of it.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.finshwork;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class GIQuestionFinshWorkActivity_ViewBinding implements Unbinder {
  private GIQuestionFinshWorkActivity target;

  private View view2131364269;

  public GIQuestionFinshWorkActivity_ViewBinding(GIQuestionFinshWorkActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GIQuestionFinshWorkActivity_ViewBinding(final GIQuestionFinshWorkActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    // The submit view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GIQuestionFinshWorkActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.picGridView = null;

    view2131364269.setOnClickListener(null);
    view2131364269 = null;
  }
}
