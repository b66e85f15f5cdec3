/*
 * Binds QuestionDetailActivity's annotated views and click handler by hand-written
 * ButterKnife-style code. The constructor looks up each id under a root view, casts it to the
 * field's type and stores it on the activity. It routes clicks on both bottom buttons to
 * onViewClicked. unbind reverses this by clearing those fields and removing the two click
 * listeners, and it can succeed only once.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questiondetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QuestionDetailActivity target;

  private View leftView;

  private View rightView;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // message text names the field involved.
    target.cardTab = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTab'", DetailTabView.class);
    target.gdxxCard = Utils.findRequiredViewAsType(source, R.id.card_gdxx, "field 'gdxxCard'", DetailCardView.class);
    target.zgxxCard = Utils.findRequiredViewAsType(source, R.id.card_zgxx, "field 'zgxxCard'", DetailCardView.class);
    target.fyxxCard = Utils.findRequiredViewAsType(source, R.id.card_fyxx, "field 'fyxxCard'", DetailAcceptView.class);
    // The left and right views are also kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTV' and method 'onViewClicked'");
    target.leftTV = Utils.castView(view, R.id.tv_left, "field 'leftTV'", TextView.class);
    leftView = view;
    // The debouncing listener passes the click to onViewClicked, which tells the two buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTV' and method 'onViewClicked'");
    target.rightTV = Utils.castView(view, R.id.tv_right, "field 'rightTV'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTab = null;
    target.gdxxCard = null;
    target.zgxxCard = null;
    target.fyxxCard = null;
    target.leftTV = null;
    target.rightTV = null;
    target.refreshLayout = null;

    // The listeners are removed so the views stop holding a reference back to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
