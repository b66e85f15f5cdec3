/*
 * Links QIQuestionListActivity's annotated fields and click handler to views in its layout and
 * later removes that link. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the activity, and both buttons pass clicks to onViewClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class QIQuestionListActivity_ViewBinding implements Unbinder {
  private QIQuestionListActivity target;

  private View addTVView;
  private View batechTVView;

  public QIQuestionListActivity_ViewBinding(QIQuestionListActivity target) {
    // Given only the activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public QIQuestionListActivity_ViewBinding(final QIQuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'listView'", RefreshListView.class);
    target.detailTabView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'detailTabView'", DetailTabView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'addTV' and method 'onViewClick'");
    target.addTV = Utils.castView(view, R.id.tv_add, "field 'addTV'", TextView.class);
    addTVView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batech, "field 'batechTV' and method 'onViewClick'");
    target.batechTV = Utils.castView(view, R.id.tv_batech, "field 'batechTV'", TextView.class);
    batechTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QIQuestionListActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.detailTabView = null;
    target.addTV = null;
    target.batechTV = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    addTVView.setOnClickListener(null);
    addTVView = null;
    batechTVView.setOnClickListener(null);
    batechTVView = null;
  }
}
