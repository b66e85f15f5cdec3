/*
 * Binds the answer screen's text field and image grid by id onto the activity's fields, and routes
 * taps on the submit view to onViewClick through a debouncing listener. unbind reverses this and
 * may run only once.
 */
package com.solvitec.hs.hgc.app.communication.answer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class CommunicationAnswerActivity_ViewBinding implements Unbinder {
  private CommunicationAnswerActivity target;

  private View view2131364171;

  public CommunicationAnswerActivity_ViewBinding(CommunicationAnswerActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationAnswerActivity_ViewBinding(final CommunicationAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClick'");
    // The submit view is kept so unbind can detach its click listener.
    view2131364171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationAnswerActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.picGridView = null;

    view2131364171.setOnClickListener(null);
    view2131364171 = null;
  }
}
