/*
 * Connects GIChangeTimeLimitActivity's annotated fields and its click handler to the inflated
 * layout, and undoes that connection on unbind. The constructor looks up four required views by id
 * and assigns them to the activity's fields. It routes clicks on the submit button and the time
 * row to onViewClick, and keeps both clickable views so unbind can detach their listeners.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;

public class GIChangeTimeLimitActivity_ViewBinding implements Unbinder {
  private GIChangeTimeLimitActivity target;

  private View view2131364269;

  private View view2131363030;

  public GIChangeTimeLimitActivity_ViewBinding(GIChangeTimeLimitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GIChangeTimeLimitActivity_ViewBinding(final GIChangeTimeLimitActivity target, View source) {
    this.target = target;

    View view;
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'remarkET'", CountEditView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTagTitle'", TextView.class);
    target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvTimeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131364269 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on submit does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
    view2131363030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GIChangeTimeLimitActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkET = null;
    target.timeTV = null;
    target.tvTagTitle = null;
    target.tvTimeTag = null;

    view2131364269.setOnClickListener(null);
    view2131364269 = null;
    view2131363030.setOnClickListener(null);
    view2131363030 = null;
  }
}
