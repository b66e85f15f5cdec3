/*
 * Connects QINoticeWorkActivity's layout to its fields. The first constructor uses the activity
 * window's decor view as the root. The second looks up the four labels and the three tappable
 * views there and routes their clicks to onViewClick. unbind reverses all of it.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.noticework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class QINoticeWorkActivity_ViewBinding implements Unbinder {

  private QINoticeWorkActivity target;
  private View llZgrView;
  private View llFyrView;
  private View tvSubmitView;

  public QINoticeWorkActivity_ViewBinding(QINoticeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QINoticeWorkActivity_ViewBinding(final QINoticeWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an error naming the field or method given in its text
    // argument when the id is absent from the layout.
    target.tvRemarkDay = Utils.findRequiredViewAsType(source, R.id.tvRemarkDay, "field 'tvRemarkDay'", TextView.class);
    target.zgrTV = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'zgrTV'", TextView.class);
    target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
    target.fyrTV = Utils.findRequiredViewAsType(source, R.id.tv_fyr, "field 'fyrTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zgr, "method 'onViewClick'");
    llZgrView = view;
    // DebouncingOnClickListener ignores a click that comes in quick succession after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fyr, "method 'onViewClick'");
    llFyrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QINoticeWorkActivity target = this.target;
    // A second unbind throws, because the first call sets target to null; the listeners are
    // removed so these views no longer call back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemarkDay = null;
    target.zgrTV = null;
    target.zrdwTV = null;
    target.fyrTV = null;

    llZgrView.setOnClickListener(null);
    llZgrView = null;
    llFyrView.setOnClickListener(null);
    llFyrView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
