/*
 * Connects the void screen's remark field and its close button to the activity, sending debounced
 * clicks to onViewClick, and undoes both links in unbind.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.close;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class QICloseQuestionActivity_ViewBinding implements Unbinder {
  private QICloseQuestionActivity target;

  private View view7f0a0879;

  public QICloseQuestionActivity_ViewBinding(QICloseQuestionActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QICloseQuestionActivity_ViewBinding(final QICloseQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    // Keeps the button reference so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
    view7f0a0879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QICloseQuestionActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

    view7f0a0879.setOnClickListener(null);
    view7f0a0879 = null;
  }
}
