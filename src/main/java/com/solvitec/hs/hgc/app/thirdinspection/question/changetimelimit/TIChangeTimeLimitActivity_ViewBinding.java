/*
 * Connects the time-limit activity's fields and click handlers to views found under a root view,
 * and undoes this on unbind. The constructor looks up each required view by id and assigns it to
 * the activity's field. Clicks on the submit and time views are routed to onViewClick through
 * debouncing listeners. Both clicked views are kept so that unbind can remove their listeners.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class TIChangeTimeLimitActivity_ViewBinding implements Unbinder {
  private TIChangeTimeLimitActivity target;

  private View view7f0a09ad;

  private View view7f0a04d6;

  public TIChangeTimeLimitActivity_ViewBinding(TIChangeTimeLimitActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TIChangeTimeLimitActivity_ViewBinding(final TIChangeTimeLimitActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTagTitle'", TextView.class);
    target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvTimeTag'", TextView.class);
    // Both click targets share one handler, and onViewClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view7f0a09ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
    view7f0a04d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TIChangeTimeLimitActivity target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.timeTV = null;
    target.tvTagTitle = null;
    target.tvTimeTag = null;

    // The listeners are removed so the views stop calling into the released activity.
    view7f0a09ad.setOnClickListener(null);
    view7f0a09ad = null;
    view7f0a04d6.setOnClickListener(null);
    view7f0a04d6 = null;
  }
}
