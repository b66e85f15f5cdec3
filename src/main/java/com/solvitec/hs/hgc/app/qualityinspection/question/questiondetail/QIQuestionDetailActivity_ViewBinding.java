/*
 * Connects a QIQuestionDetailActivity to its layout. The constructor looks up each required view
 * by id in the source view, casts it and stores it in the activity's fields. It also routes taps
 * on five views (tv_left, tv_right, tv_fyr, ll_zgr, tv_save) to the activity's onViewClick.
 * unbind() reverses this once: it nulls every bound activity field, removes each click listener
 * and drops the stored views, and a second call throws.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

/**
 * <p>描述：质量检查问题详情</p>
 */
public class QIQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private QIQuestionDetailActivity target;

  /**
   * Each of the five clickable views is kept here so that unbind() can remove its listener later.
   */
  private View view7f0a08f9;
  private View view7f0a097e;
  private View view7f0a08d1;
  private View view7f0a04ea;
  private View view7f0a0988;

  /**
   * Binds against the activity's decor view, so every id lookup searches the whole window. Call it
   * only once the content view is in place, or the required lookups fail.
   */
  public QIQuestionDetailActivity_ViewBinding(QIQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QIQuestionDetailActivity_ViewBinding(final QIQuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the quoted description
    // names the field in the message. A layout lacking any of these ids therefore cannot be bound.
    target.tabCard = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'tabCard'", DetailTabView.class);
    target.gdxxCard = Utils.findRequiredViewAsType(source, R.id.card_gdxx, "field 'gdxxCard'", DetailCardView.class);
    target.tzzgxxCard = Utils.findRequiredViewAsType(source, R.id.card_sqyq, "field 'tzzgxxCard'", DetailCardView.class);
    target.zgxxCard = Utils.findRequiredViewAsType(source, R.id.card_zgxx, "field 'zgxxCard'", DetailCardView.class);
    target.cyxxCard = Utils.findRequiredViewAsType(source, R.id.card_cyxx, "field 'cyxxCard'", DetailAcceptView.class);
    target.zyxxCard = Utils.findRequiredViewAsType(source, R.id.card_zyxx, "field 'zyxxCard'", DetailAcceptView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into its field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'leftTV' and method 'onViewClick'");
    target.leftTV = Utils.castView(view, R.id.tv_left, "field 'leftTV'", TextView.class);
    view7f0a08f9 = view;
    // All five debouncing listeners call the same onViewClick with the tapped view, so one method
    // receives every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTV' and method 'onViewClick'");
    target.rightTV = Utils.castView(view, R.id.tv_right, "field 'rightTV'", TextView.class);
    view7f0a097e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_detail, "field 'refreshLayout'", MaterialRefreshLayout.class);
    target.tzzgLL = Utils.findRequiredViewAsType(source, R.id.ll_tzzg, "field 'tzzgLL'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'checkBox'", CheckBox.class);
    target.zgLL = Utils.findRequiredViewAsType(source, R.id.ll_zg, "field 'zgLL'", LinearLayout.class);
    target.tvRemarkDay = Utils.findRequiredViewAsType(source, R.id.tvRemarkDay, "field 'tvRemarkDay'", TextView.class);
    target.zgrTV = Utils.findRequiredViewAsType(source, R.id.tv_zgr, "field 'zgrTV'", TextView.class);
    target.zrdwTV = Utils.findRequiredViewAsType(source, R.id.tv_zrdw, "field 'zrdwTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fyr, "field 'fyrTV' and method 'onViewClick'");
    target.fyrTV = Utils.castView(view, R.id.tv_fyr, "field 'fyrTV'", TextView.class);
    view7f0a08d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.zfxxCard = Utils.findRequiredViewAsType(source, R.id.card_zfxx, "field 'zfxxCard'", DetailCardView.class);
    // ll_zgr and tv_save are wired only for clicks and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_zgr, "method 'onViewClick'");
    view7f0a04ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    view7f0a0988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QIQuestionDetailActivity target = this.target;
    // Throws on a repeated call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the guard above.
    this.target = null;

    // Nulling the view fields leaves the activity with no references to the unbound layout.
    target.tabCard = null;
    target.gdxxCard = null;
    target.tzzgxxCard = null;
    target.zgxxCard = null;
    target.cyxxCard = null;
    target.zyxxCard = null;
    target.leftTV = null;
    target.rightTV = null;
    target.refreshLayout = null;
    target.tzzgLL = null;
    target.checkBox = null;
    target.zgLL = null;
    target.tvRemarkDay = null;
    target.zgrTV = null;
    target.zrdwTV = null;
    target.fyrTV = null;
    target.zfxxCard = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view7f0a08f9.setOnClickListener(null);
    view7f0a08f9 = null;
    view7f0a097e.setOnClickListener(null);
    view7f0a097e = null;
    view7f0a08d1.setOnClickListener(null);
    view7f0a08d1 = null;
    view7f0a04ea.setOnClickListener(null);
    view7f0a04ea = null;
    view7f0a0988.setOnClickListener(null);
    view7f0a0988 = null;
  }
}
