/*
 * Connects GroupInspectionActivity's annotated fields to the views of its layout and routes the
 * four clickable views to onViewClicked. The constructor looks up every view in the source; a
 * missing id or a wrong view type throws with the field's name. It keeps the clickable views so
 * that unbind can clear their listeners after nulling the target's fields.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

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

public class GroupInspectionActivity_ViewBinding implements Unbinder {
  private GroupInspectionActivity target;

  /**
   * Stored only so that unbind can detach the click listener from each view.
   */
  private View viewIvChange;
  private View viewTvFlag;
  private View viewTvAddBatch;
  private View viewTvEnd;

  public GroupInspectionActivity_ViewBinding(GroupInspectionActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInspectionActivity_ViewBinding(final GroupInspectionActivity target, View source) {
    this.target = target;

    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    // Clicks are debounced: a rapid second click is dropped until the main thread has handled the
    // first, then the view goes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.tvCheckedNum, "field 'tvCheckedNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.progressBarJindu = Utils.findRequiredViewAsType(source, R.id.progressBar_jindu, "field 'progressBarJindu'", CustomHorizontalProgresWithNum.class);
    view = Utils.findRequiredView(source, R.id.tvFlag, "field 'tvFlag' and method 'onViewClicked'");
    target.tvFlag = Utils.castView(view, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    viewTvFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PlanTabView.class);
    target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlvContent, "field 'rlvContent'", RefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tvAddBatch, "field 'tvAddBatch' and method 'onViewClicked'");
    target.tvAddBatch = Utils.castView(view, R.id.tvAddBatch, "field 'tvAddBatch'", TextView.class);
    viewTvAddBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoBatch = Utils.findRequiredViewAsType(source, R.id.rlNoBatch, "field 'rlNoBatch'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInspectionActivity target = this.target;
    // unbind may run once; a second call finds target already null and throws.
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

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewTvFlag.setOnClickListener(null);
    viewTvFlag = null;
    viewTvAddBatch.setOnClickListener(null);
    viewTvAddBatch = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
  }
}
