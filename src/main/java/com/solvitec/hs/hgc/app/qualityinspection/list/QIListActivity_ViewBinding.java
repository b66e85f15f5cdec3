/*
 * Connects QIListActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view by id. If a view is missing or has the wrong type, it fails
 * with a message that names the field. It also wires the add-batch view and the batch-change view
 * to onViewClick through debouncing listeners. unbind undoes all of this, so the activity no
 * longer holds the views.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;

public class QIListActivity_ViewBinding implements Unbinder {
  private QIListActivity target;

  private View view7f0a041a;

  private View view7f0a0776;

  @UiThread
  public QIListActivity_ViewBinding(QIListActivity target) {
    // With no root given, it binds against the activity window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QIListActivity_ViewBinding(final QIListActivity target, View source) {
    this.target = target;

    View view;
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.listview, "field 'rlvContent'", RefreshListView.class);
    target.planNameTV = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'planNameTV'", TextView.class);
    target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cvTitle, "field 'cvTitle'", CardView.class);
    target.rlNoBatch = Utils.findRequiredViewAsType(source, R.id.rlNoBatch, "field 'rlNoBatch'", RelativeLayout.class);
    // tvAddBatch is both a field and a click target, so it is found once, cast, and kept in
    // view7f0a0776 for unbinding.
    view = Utils.findRequiredView(source, R.id.tvAddBatch, "field 'tvAddBatch' and method 'onViewClick'");
    target.tvAddBatch = Utils.castView(view, R.id.tvAddBatch, "field 'tvAddBatch'", TextView.class);
    view7f0a0776 = view;
    // The debouncing listener ignores clicks that come too close together before passing one on to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDeductScore = Utils.findRequiredViewAsType(source, R.id.tvDeductScore, "field 'tvDeductScore'", TextView.class);
    target.tvDeserveScore = Utils.findRequiredViewAsType(source, R.id.tvDeserveScore, "field 'tvDeserveScore'", TextView.class);
    target.tvAddScore = Utils.findRequiredViewAsType(source, R.id.tvAddScore, "field 'tvAddScore'", TextView.class);
    // llChange has no field; it is kept only in view7f0a041a so that its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.llChange, "method 'onViewClick'");
    view7f0a041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QIListActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvContent = null;
    target.planNameTV = null;
    target.cvTitle = null;
    target.rlNoBatch = null;
    target.tvAddBatch = null;
    target.tvDeductScore = null;
    target.tvDeserveScore = null;
    target.tvAddScore = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view7f0a0776.setOnClickListener(null);
    view7f0a0776 = null;
    view7f0a041a.setOnClickListener(null);
    view7f0a041a = null;
  }
}
