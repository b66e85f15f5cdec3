package com.solvitec.hs.hgc.app.main.todo.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.stx.xhb.xbanner.XBanner;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

public class ToDoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ToDoFragment target;

  /**
   * Kept only so unbind can detach the ll_project click listener; the next two fields play the
   * same role for rl_message and ivChange.
   */
  private View view7f0a04bb;

  private View view7f0a0659;

  private View view7f0a0361;

  public ToDoFragment_ViewBinding(final ToDoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted field name appears in the message to identify which
    // binding failed.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", MaterialRefreshLayout.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'titleRV'", RelativeLayout.class);
    target.ctvTab = Utils.findRequiredViewAsType(source, R.id.ctv_tab, "field 'ctvTab'", CustomTabView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_messageIcon, "field 'tvMessageIcon'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.revProjectDetail = Utils.findRequiredViewAsType(source, R.id.rev_projectDetail, "field 'revProjectDetail'", RecyclerEmptyView.class);
    target.rlProjectEmpty = Utils.findRequiredViewAsType(source, R.id.rl_projectEmpty, "field 'rlProjectEmpty'", RelativeLayout.class);
    target.llListProject = Utils.findRequiredViewAsType(source, R.id.ll_listProject, "field 'llListProject'", LinearLayout.class);
    target.revMaterialDetail = Utils.findRequiredViewAsType(source, R.id.rev_materialDetail, "field 'revMaterialDetail'", RecyclerEmptyView.class);
    target.rlMaterialEmpty = Utils.findRequiredViewAsType(source, R.id.rl_materialEmpty, "field 'rlMaterialEmpty'", RelativeLayout.class);
    target.llListMaterial = Utils.findRequiredViewAsType(source, R.id.ll_listMaterial, "field 'llListMaterial'", LinearLayout.class);
    target.revLabourDetail = Utils.findRequiredViewAsType(source, R.id.rev_labourDetail, "field 'revLabourDetail'", RecyclerEmptyView.class);
    target.rlLabourEmpty = Utils.findRequiredViewAsType(source, R.id.rl_labourEmpty, "field 'rlLabourEmpty'", RelativeLayout.class);
    target.llListLabour = Utils.findRequiredViewAsType(source, R.id.ll_listLabour, "field 'llListLabour'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.todoContentLl = Utils.findRequiredViewAsType(source, R.id.todo_content_ll, "field 'todoContentLl'", LinearLayout.class);
    target.todoEmptyLl = Utils.findRequiredViewAsType(source, R.id.todo_empty_ll, "field 'todoEmptyLl'", LinearLayout.class);
    target.llListSupervisor = Utils.findRequiredViewAsType(source, R.id.ll_listSupervisor, "field 'llListSupervisor'", LinearLayout.class);
    target.revSupervisorDetail = Utils.findRequiredViewAsType(source, R.id.rev_supervisorDetail, "field 'revSupervisorDetail'", RecyclerEmptyView.class);
    target.rlSupervisorEmpty = Utils.findRequiredViewAsType(source, R.id.rl_supervisorEmpty, "field 'rlSupervisorEmpty'", RelativeLayout.class);
    // The three clickable views use plain findRequiredView because only a listener is attached,
    // not a typed field. All three share target.onViewClicked, which receives the clicked view and
    // can branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_project, "method 'onViewClicked'");
    view7f0a04bb = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, and doClick forwards each
    // accepted click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    view7f0a0659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "method 'onViewClicked'");
    view7f0a0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the null check also guards
    // against unbinding twice.
    ToDoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old views after its view hierarchy is
    // gone.
    target.refreshView = null;
    target.titleRV = null;
    target.ctvTab = null;
    target.tvProject = null;
    target.tvMessageIcon = null;
    target.xbanner = null;
    target.revProjectDetail = null;
    target.rlProjectEmpty = null;
    target.llListProject = null;
    target.revMaterialDetail = null;
    target.rlMaterialEmpty = null;
    target.llListMaterial = null;
    target.revLabourDetail = null;
    target.rlLabourEmpty = null;
    target.llListLabour = null;
    target.scrollView = null;
    target.todoContentLl = null;
    target.todoEmptyLl = null;
    target.llListSupervisor = null;
    target.revSupervisorDetail = null;
    target.rlSupervisorEmpty = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a listener left on a view would keep the fragment reachable from that view.
    view7f0a04bb.setOnClickListener(null);
    view7f0a04bb = null;
    view7f0a0659.setOnClickListener(null);
    view7f0a0659 = null;
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
  }
}
