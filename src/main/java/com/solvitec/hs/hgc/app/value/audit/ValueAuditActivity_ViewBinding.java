/*
 * Connects ValueAuditActivity's annotated fields and click handler to the views of its layout, and
 * later disconnects them. The constructor looks up each id under the given root view, stores it on
 * the activity and routes clicks on backTV and tv_submit to onViewClicked. unbind reverses all of
 * this, and only once.
 */
package com.solvitec.hs.hgc.app.value.audit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class ValueAuditActivity_ViewBinding implements Unbinder {
  private ValueAuditActivity target;

  private View backTVClickView;
  private View submitClickView;

  public ValueAuditActivity_ViewBinding(ValueAuditActivity activity) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public ValueAuditActivity_ViewBinding(final ValueAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextView.class);
    backTVClickView = view;
    // Debounced listeners forward the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    // tv_submit has no field; only its view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ValueAuditActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.backLL = null;
    target.etContent = null;
    target.picGridView = null;

    backTVClickView.setOnClickListener(null);
    backTVClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
