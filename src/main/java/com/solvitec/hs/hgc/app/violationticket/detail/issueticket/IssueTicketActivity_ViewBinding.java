/*
 * Binds IssueTicketActivity's three TextViews from the layout and routes each of their clicks to
 * onViewClicked, which tells them apart by view id. Each bound view is also kept here so unbind
 * can detach its listener. The one-argument constructor binds from the activity window's decor
 * view, and unbind clears everything and may run only once.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.issueticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvitec.hs.hgc.R;

public class IssueTicketActivity_ViewBinding implements Unbinder {
  private IssueTicketActivity target;

  private View tvMessagePeopleView;
  private View tvCsPeopleView;
  private View tvSubmitView;

  public IssueTicketActivity_ViewBinding(IssueTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueTicketActivity_ViewBinding(final IssueTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvMessagePeople, "field 'tvMessagePeople' and method 'onViewClicked'");
    target.tvMessagePeople = Utils.castView(view, R.id.tvMessagePeople, "field 'tvMessagePeople'", TextView.class);
    tvMessagePeopleView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks, which
    // limits double submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCsPeople, "field 'tvCsPeople' and method 'onViewClicked'");
    target.tvCsPeople = Utils.castView(view, R.id.tvCsPeople, "field 'tvCsPeople'", TextView.class);
    tvCsPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IssueTicketActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessagePeople = null;
    target.tvCsPeople = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvMessagePeopleView.setOnClickListener(null);
    tvMessagePeopleView = null;
    tvCsPeopleView.setOnClickListener(null);
    tvCsPeopleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
