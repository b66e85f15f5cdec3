/*
 * Binds the batch detail activity's cards, operations row and close button to its fields, and
 * routes clicks on close, delete and edit to its onViewClick. The constructor looks up each
 * required view, and a missing id throws with the field or method named. unbind() clears the
 * fields and listeners, and throws if called a second time.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class QIBatechDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private QIBatechDetailActivity target;

  /**
   * Kept so unbind can detach the listener. Delete and edit have no field on the activity, only a
   * click binding.
   */
  private View tvCloseView;

  private View tvDeleteView;

  private View tvEditView;

  public QIBatechDetailActivity_ViewBinding(QIBatechDetailActivity target) {
    // Looks ids up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QIBatechDetailActivity_ViewBinding(final QIBatechDetailActivity target, View source) {
    this.target = target;

    target.infoCard = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'infoCard'", DetailCardView.class);
    target.cjxxCard = Utils.findRequiredViewAsType(source, R.id.card_cjxx, "field 'cjxxCard'", DetailCardView.class);
    target.operateLL = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLL'", LinearLayout.class);
    View view;
    // The close view is both stored as tvClose and given a click listener, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // Debounced, so rapid repeat taps reach onViewClick only once until the posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QIBatechDetailActivity target = this.target;
    // A second unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoCard = null;
    target.cjxxCard = null;
    target.operateLL = null;
    target.tvClose = null;

    // Detaching the listeners releases their captured reference to the activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
