/*
 * ButterKnife binding for CPDetailAuditActivity: the constructor looks up each annotated view by
 * id, stores it in the activity's fields, and routes the tip and operate views' clicks to
 * onViewClicked. unbind reverses this by nulling those fields and removing both click listeners,
 * and it may run only once.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail.audit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class CPDetailAuditActivity_ViewBinding implements Unbinder {
  private CPDetailAuditActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View viewTipTV;

  private View viewTvOperate;

  public CPDetailAuditActivity_ViewBinding(CPDetailAuditActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CPDetailAuditActivity_ViewBinding(final CPDetailAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or has another
    // type, so a layout change shows up at bind time.
    target.dayET = Utils.findRequiredViewAsType(source, R.id.dayET, "field 'dayET'", EditText.class);
    target.yqyyCev = Utils.findRequiredViewAsType(source, R.id.yqyyCev, "field 'yqyyCev'", CountEditView.class);
    target.mzyyCev = Utils.findRequiredViewAsType(source, R.id.mzyyCev, "field 'mzyyCev'", CountEditView.class);
    target.attachDcv = Utils.findRequiredViewAsType(source, R.id.attachDcv, "field 'attachDcv'", DetailCardView.class);
    target.pgvPic = Utils.findRequiredViewAsType(source, R.id.pgv_pic, "field 'pgvPic'", PicGridView.class);
    target.dayLL = Utils.findRequiredViewAsType(source, R.id.dayLL, "field 'dayLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tipTV, "method 'onViewClicked'");
    viewTipTV = view;
    // The debouncing listener drops a click that follows another too closely, which limits double
    // submits from the operate button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    viewTvOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CPDetailAuditActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayET = null;
    target.yqyyCev = null;
    target.mzyyCev = null;
    target.attachDcv = null;
    target.pgvPic = null;
    target.dayLL = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    viewTipTV.setOnClickListener(null);
    viewTipTV = null;
    viewTvOperate.setOnClickListener(null);
    viewTvOperate = null;
  }
}
