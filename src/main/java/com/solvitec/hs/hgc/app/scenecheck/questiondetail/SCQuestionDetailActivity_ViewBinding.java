/*
 * Connects SCQuestionDetailActivity's annotated fields and its click method to the views under a
 * root view. The one-argument constructor uses the activity window's decor view as that root. The
 * other constructor looks up each id, assigns the typed view to the activity field, and wires both
 * bottom buttons to onViewClick. unbind undoes all of this once, clearing the fields and removing
 * the two click listeners.
 */
package com.solvitec.hs.hgc.app.scenecheck.questiondetail;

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

public class SCQuestionDetailActivity_ViewBinding implements Unbinder {
  private SCQuestionDetailActivity target;

  /**
   * Holds the left button so unbind can remove its click listener.
   */
  private View view2131364222;

  /**
   * Holds the right button for the same listener removal in unbind.
   */
  private View view2131364089;

  public SCQuestionDetailActivity_ViewBinding(SCQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SCQuestionDetailActivity_ViewBinding(final SCQuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so layout and field types must agree.
    target.tabCard = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCard'", DetailTabView.class);
    target.gdxxCard = Utils.findRequiredViewAsType(source, R.id.card_gdxx, "field 'gdxxCard'", DetailCardView.class);
    target.sqyqCard = Utils.findRequiredViewAsType(source, R.id.card_sqyq, "field 'sqyqCard'", DetailCardView.class);
    target.yqshCard = Utils.findRequiredViewAsType(source, R.id.card_yqsh, "field 'yqshCard'", DetailCardView.class);
    target.zgxxCard = Utils.findRequiredViewAsType(source, R.id.card_zgxx, "field 'zgxxCard'", DetailCardView.class);
    target.fyxxCard = Utils.findRequiredViewAsType(source, R.id.card_fyxx, "field 'fyxxCard'", DetailAcceptView.class);
    target.zfxxCard = Utils.findRequiredViewAsType(source, R.id.card_zfxx, "field 'zfxxCard'", DetailCardView.class);
    // The quoted text is used only in the error message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTV' and method 'onViewClick'");
    target.leftTV = Utils.castView(view, R.id.tv_left, "field 'leftTV'", TextView.class);
    view2131364222 = view;
    // DebouncingOnClickListener ignores quick repeated clicks, so a double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTV' and method 'onViewClick'");
    target.rightTV = Utils.castView(view, R.id.tv_right, "field 'rightTV'", TextView.class);
    view2131364089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_detail, "field 'refreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SCQuestionDetailActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCard = null;
    target.gdxxCard = null;
    target.sqyqCard = null;
    target.yqshCard = null;
    target.zgxxCard = null;
    target.fyxxCard = null;
    target.zfxxCard = null;
    target.leftTV = null;
    target.rightTV = null;
    target.refreshLayout = null;

    // Removing the listeners stops the buttons from calling into the released activity.
    view2131364222.setOnClickListener(null);
    view2131364222 = null;
    view2131364089.setOnClickListener(null);
    view2131364089 = null;
  }
}
