/*
 * Binds the activity's views: the content editor goes into contentET, and clicks on the close
 * button reach onViewClick through a debouncing listener. The one-argument constructor binds
 * against the activity's window decor view. unbind clears the field and the listener, and it
 * throws if the bindings were already cleared.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.close;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class TICloseQuestionActivity_ViewBinding implements Unbinder {
  private TICloseQuestionActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvCloseView;

  public TICloseQuestionActivity_ViewBinding(TICloseQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TICloseQuestionActivity_ViewBinding(final TICloseQuestionActivity target, View source) {
    this.target = target;

    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
      tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TICloseQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

      tvCloseView.setOnClickListener(null);
      tvCloseView = null;
  }
}
