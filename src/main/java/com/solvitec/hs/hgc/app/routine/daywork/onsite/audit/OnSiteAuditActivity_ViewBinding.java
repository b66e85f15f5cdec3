/*
 * Binds OnSiteAuditActivity's annotated fields to views found under a source view and routes
 * clicks on the back and pass buttons to onViewClicked. Each lookup is required, so a missing view
 * id fails at construction. unbind reverses every binding once and throws if it is called again.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.audit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

public class OnSiteAuditActivity_ViewBinding implements Unbinder
{
  private OnSiteAuditActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View tvBackView;
  private View tvPassView;

  public OnSiteAuditActivity_ViewBinding(OnSiteAuditActivity target)
  {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OnSiteAuditActivity_ViewBinding(final OnSiteAuditActivity target, View source)
  {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.picGridView, "field 'picGridView'", PicGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat taps, so one button does not submit twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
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
    OnSiteAuditActivity target = this.target;
    if (target == null)
    {
      // Guards against a second unbind, because target is set to null just below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;
    target.picGridView = null;
    target.tvBack = null;
    target.tvPass = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
