/*
 * Binds the activity's search field and list view, and its confirm-button click, to views found
 * under the given root, which is the window decor view by default. A missing view fails at binding
 * time, and the click goes through a debouncing listener. Unbinding clears the fields and the
 * listener and can happen only once; a second call throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;

public class GISelectQuesitonDescActivity_ViewBinding implements Unbinder {
  private GISelectQuesitonDescActivity target;

  private View tvSureView;

  public GISelectQuesitonDescActivity_ViewBinding(GISelectQuesitonDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GISelectQuesitonDescActivity_ViewBinding(final GISelectQuesitonDescActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchET'", EditText.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_question_desc, "field 'contentRV'", RecyclerEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    // Kept so that unbind can detach the click listener later.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GISelectQuesitonDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.contentRV = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
