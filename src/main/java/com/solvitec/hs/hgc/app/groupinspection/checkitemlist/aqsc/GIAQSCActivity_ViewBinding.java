/*
 * Connects GIAQSCActivity's @BindView fields and its onViewClicked handler to views found under a
 * root view, and undoes this in unbind. ivChange and tvTemplateName are also kept in
 * view2131362657 and view2131363870, so unbind can detach their click listeners.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;

/**
 * 安全生产巡检
 */
public class GIAQSCActivity_ViewBinding implements Unbinder {
  private GIAQSCActivity target;

  private View view2131362657;
  private View view2131363870;

  public GIAQSCActivity_ViewBinding(GIAQSCActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GIAQSCActivity_ViewBinding(final GIAQSCActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent from the layout or the view
    // has another type.
    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    view2131362657 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession before passing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tappable views share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
    target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    view2131363870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GIAQSCActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.tvBatchName = null;
    target.ivChange = null;
    target.tvTemplateName = null;
    target.tvCheckedNum = null;
    target.tvTotalNum = null;
    target.progressBarJindu = null;
    target.rlvContent = null;
    target.tvTag = null;
    target.tvRate = null;
    target.etSearch = null;
    target.llScore = null;

    // The listeners hold target, so they are removed before the saved views are dropped.
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131363870.setOnClickListener(null);
    view2131363870 = null;
  }
}
