/*
 * Connects the activity's three view fields to views found under a root view and routes clicks on
 * the check text view through a debouncing listener to onViewClicked. unbind reverses this by
 * clearing the fields and the listener. The constructor must run after the layout is set, since
 * every lookup is required.
 */
package com.solvitec.hs.hgc.app.routine.noticeDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  private View tvNoticeDetailCheckView;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has a different
    // type.
    target.davAudit = Utils.findRequiredViewAsType(source, R.id.davAudit, "field 'davAudit'", DetailAcceptView.class);
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
    view = Utils.findRequiredView(source, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck' and method 'onViewClicked'");
    target.tvNoticeDetailCheck = Utils.castView(view, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck'", TextView.class);
    // Kept so unbind can detach the click listener from this view.
    tvNoticeDetailCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.davAudit = null;
    target.dcvBase = null;
    target.tvNoticeDetailCheck = null;

    tvNoticeDetailCheckView.setOnClickListener(null);
    tvNoticeDetailCheckView = null;
  }
}
