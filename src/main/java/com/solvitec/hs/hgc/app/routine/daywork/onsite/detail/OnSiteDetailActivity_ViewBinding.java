/*
 * Binds OnSiteDetailActivity's history view, base card and audit button from a source view, and
 * routes audit-button clicks to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener once and throws on a second call.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

public class OnSiteDetailActivity_ViewBinding implements Unbinder
{
  private OnSiteDetailActivity target;

  /**
   * Held so unbind can remove the click listener after the field is set to null.
   */
  private View tvNoticeDetailCheckView;

  public OnSiteDetailActivity_ViewBinding(OnSiteDetailActivity target)
  {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnSiteDetailActivity_ViewBinding(final OnSiteDetailActivity target, View source)
  {
    this.target = target;

    View view;
    target.davAudit = Utils.findRequiredViewAsType(source, R.id.davAudit, "field 'davAudit'", DetailAcceptView.class);
    target.dcvBase = Utils.findRequiredViewAsType(source, R.id.dcv_base, "field 'dcvBase'", DetailCardView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck' and method 'onViewClicked'");
    target.tvNoticeDetailCheck = Utils.castView(view, R.id.tvNoticeDetailCheck, "field 'tvNoticeDetailCheck'", TextView.class);
    tvNoticeDetailCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind()
  {
    OnSiteDetailActivity target = this.target;
    if (target == null)
    {
      // A second unbind throws because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.davAudit = null;
    target.dcvBase = null;
    target.tvNoticeDetailCheck = null;

    tvNoticeDetailCheckView.setOnClickListener(null);
    tvNoticeDetailCheckView = null;
  }
}
