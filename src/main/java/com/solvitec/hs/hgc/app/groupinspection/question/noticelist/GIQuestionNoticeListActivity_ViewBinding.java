/*
 * Connects the notice list activity to its layout. The refresh list and detail header are looked
 * up as required views, and the next button forwards clicks to onViewClick through a debouncing
 * listener. unbind clears these links.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class GIQuestionNoticeListActivity_ViewBinding implements Unbinder {
  private GIQuestionNoticeListActivity target;

  private View view2131364135;

  public GIQuestionNoticeListActivity_ViewBinding(GIQuestionNoticeListActivity target) {
    // Without an explicit source, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GIQuestionNoticeListActivity_ViewBinding(final GIQuestionNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.detailTabView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'detailTabView'", DetailTabView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClick'");
    // Held so unbind can remove the click listener from the next button.
    view2131364135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GIQuestionNoticeListActivity target = this.target;
    // Unbinding twice fails fast with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.detailTabView = null;

    view2131364135.setOnClickListener(null);
    view2131364135 = null;
  }
}
