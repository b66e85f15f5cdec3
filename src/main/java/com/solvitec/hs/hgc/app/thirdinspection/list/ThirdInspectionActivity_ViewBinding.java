/*
 * Connects ThirdInspectionActivity's view fields to the views in its layout and sends clicks on
 * four of them to onViewClicked. Each lookup checks that the view exists and has the field's type.
 * A click listener that ignores quick repeat taps forwards clicks to the activity. unbind reverses
 * the work: it nulls every field and removes the four listeners.
 */
package com.solvitec.hs.hgc.app.thirdinspection.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabView;

public class ThirdInspectionActivity_ViewBinding implements Unbinder {
  private ThirdInspectionActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131362657;
  private View view2131363777;
  private View view2131363702;
  private View view2131363770;

  public ThirdInspectionActivity_ViewBinding(ThirdInspectionActivity target) {
    // With only an activity, lookups search its window decor view, which holds the whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdInspectionActivity_ViewBinding(final ThirdInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    // ivChange, tvFlag, tvAddBatch and tvEnd fill a field and also get a click handler, so they
    // are found as plain views first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    view2131362657 = view;
    // Taps arriving close together reach onViewClicked only once, so repeated taps do not start
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
    view = Utils.findRequiredView(source, R.id.tvFlag, "field 'tvFlag' and method 'onViewClicked'");
    target.tvFlag = Utils.castView(view, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    view2131363777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PlanTabView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvAddBatch, "field 'tvAddBatch' and method 'onViewClicked'");
    target.tvAddBatch = Utils.castView(view, R.id.tvAddBatch, "field 'tvAddBatch'", TextView.class);
    view2131363702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNoBatch = Utils.findRequiredViewAsType(source, R.id.rlNoBatch, "field 'rlNoBatch'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view2131363770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdInspectionActivity target = this.target;
    // A second call throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchName = null;
    target.ivChange = null;
    target.tvCheckedNum = null;
    target.tvTotalNum = null;
    target.progressBarJindu = null;
    target.tvFlag = null;
    target.ptvTab = null;
    target.rlvContent = null;
    target.tvAddBatch = null;
    target.rlNoBatch = null;
    target.rlContent = null;
    target.tvEnd = null;
    target.tvTip = null;
    target.tvProject = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // onViewClicked after unbinding.
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131363777.setOnClickListener(null);
    view2131363777 = null;
    view2131363702.setOnClickListener(null);
    view2131363702 = null;
    view2131363770.setOnClickListener(null);
    view2131363770 = null;
  }
}
