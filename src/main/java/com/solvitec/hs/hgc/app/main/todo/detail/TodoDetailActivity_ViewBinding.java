package com.solvitec.hs.hgc.app.main.todo.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class TodoDetailActivity_ViewBinding implements Unbinder {
  private TodoDetailActivity target;

  /**
   * Kept so unbind can detach the tvFlag click listener; view7f0a0a05 does the same for ysTV.
   */
  private View view7f0a07c1;

  private View view7f0a0a05;

  public TodoDetailActivity_ViewBinding(TodoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodoDetailActivity_ViewBinding(final TodoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
    target.ctvTab = Utils.findRequiredViewAsType(source, R.id.ctv_tab, "field 'ctvTab'", CustomTabView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", MaterialRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Fetched as a plain View first, so the same reference can both be cast into the field and
    // carry the click listener.
    view = Utils.findRequiredView(source, R.id.tvFlag, "field 'tvFlag' and method 'onViewClick'");
    target.tvFlag = Utils.castView(view, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    view7f0a07c1 = view;
    // Both click listeners call the same onViewClick, so the activity has to tell the two views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'ysTV' and method 'onViewClick'");
    target.ysTV = Utils.castView(view, R.id.tv_ys, "field 'ysTV'", TextView.class);
    view7f0a0a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TodoDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ctvTab = null;
    target.rvContent = null;
    target.refreshView = null;
    target.rlEmpty = null;
    target.progressBar = null;
    target.tvFlag = null;
    target.ysTV = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0a07c1.setOnClickListener(null);
    view7f0a07c1 = null;
    view7f0a0a05.setOnClickListener(null);
    view7f0a0a05 = null;
  }
}
