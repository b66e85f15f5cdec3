/*
 * Connects the finish screen's remark field, its picture grid and its submit button to the
 * activity. Debounced clicks go to onViewClick. In unbind the field references and the click
 * listener are cleared.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.finshwork;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class QIQuestionFinshWorkActivity_ViewBinding implements Unbinder {
  private QIQuestionFinshWorkActivity target;

  private View view7f0a09ad;

  public QIQuestionFinshWorkActivity_ViewBinding(QIQuestionFinshWorkActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QIQuestionFinshWorkActivity_ViewBinding(final QIQuestionFinshWorkActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    // Only the submit button gets a listener; the picture grid is bound as a field alone.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QIQuestionFinshWorkActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    // Both bound fields are set to null so the activity keeps no stale view references after
    // unbinding.
    target.picGridView = null;

    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
  }
}
