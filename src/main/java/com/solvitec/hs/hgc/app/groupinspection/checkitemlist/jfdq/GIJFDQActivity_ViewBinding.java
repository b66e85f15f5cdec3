/*
 * Connects GIJFDQActivity's annotated view fields to the views in its layout and routes clicks on
 * ivChange and tvTemplateName to onViewClicked. The constructor looks up each id, casts it to the
 * field's type, and keeps the two clickable views so that unbind can detach their listeners.
 * unbind nulls every field and may run only once, because a second call throws.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq;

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

public class GIJFDQActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; finding it null there is how a repeated unbind is detected.
   */
  private GIJFDQActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ivChange view; view2131363870 does
   * the same for tvTemplateName.
   */
  private View view2131362657;

  private View view2131363870;

  public GIJFDQActivity_ViewBinding(GIJFDQActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GIJFDQActivity_ViewBinding(final GIJFDQActivity target, View source) {
    this.target = target;

    View view;
    target.tvBatchName = Utils.findRequiredViewAsType(source, R.id.tvBatchName, "field 'tvBatchName'", TextView.class);
    // A required lookup fails with the quoted description when the id is absent from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    view2131362657 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTemplateName, "field 'tvTemplateName' and method 'onViewClicked'");
    target.tvTemplateName = Utils.castView(view, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
    view2131363870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    GIJFDQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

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

    // Removing the listeners stops the views from holding references back to the activity.
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131363870.setOnClickListener(null);
    view2131363870 = null;
  }
}
