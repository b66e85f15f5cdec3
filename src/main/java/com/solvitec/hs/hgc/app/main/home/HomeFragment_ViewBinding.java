/*
 * Binds a HomeFragment's view fields and click handlers to the views under a given root, and
 * releases them again. The constructor looks up each view by id in source, casts it to the field's
 * type and stores it in the fragment. It then attaches debouncing click listeners that all forward
 * to the fragment's single onViewClicked. It keeps the clicked views in its own fields so that
 * unbind can detach those listeners; unbind may run once, after which the instance holds no
 * references.
 */
package com.solvitec.hs.hgc.app.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.ScrollWebView;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Holds the notice "more" view so unbind can remove its listener; the four fields below do the
   * same for the other clickable views.
   */
  private View view2131364440;

  private View view2131364428;

  private View view2131362295;

  private View view2131362336;

  private View view2131362460;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, so a layout missing any of these views fails here rather than later with a null
    // field; the quoted text only names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", MaterialRefreshLayout.class);
    target.weatherTV = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'weatherTV'", TextView.class);
    target.weatherIV = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'weatherIV'", ImageView.class);
    target.weatherLL = Utils.findRequiredViewAsType(source, R.id.ll_weahter, "field 'weatherLL'", LinearLayout.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'contentLL'", LinearLayout.class);
    target.tvMessageIcon = Utils.findRequiredViewAsType(source, R.id.tv_messageIcon, "field 'tvMessageIcon'", TextView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.ll_home_nodata, "field 'noDataLL'", LinearLayout.class);
    // This view is both a field and a click target, so it is found untyped first and then cast,
    // letting one reference serve the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvNoticeMore, "field 'tvNoticeMore' and method 'onViewClicked'");
    target.tvNoticeMore = Utils.castView(view, R.id.tvNoticeMore, "field 'tvNoticeMore'", TextView.class);
    view2131364440 = view;
    // The debouncing listener suppresses rapid repeat clicks; all five listeners call the same
    // onViewClicked, which has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.revNotice = Utils.findRequiredViewAsType(source, R.id.revNotice, "field 'revNotice'", RecyclerEmptyView.class);
    target.zxzxLL = Utils.findRequiredViewAsType(source, R.id.ll_zxzx, "field 'zxzxLL'", LinearLayout.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'iconIV'", CircleImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'userNameTV'", TextView.class);
    target.gangWeiTV = Utils.findRequiredViewAsType(source, R.id.houme_gangwei, "field 'gangWeiTV'", TextView.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.home_company, "field 'companyTV'", TextView.class);
    target.cyywRV = Utils.findRequiredViewAsType(source, R.id.rv_cyyw, "field 'cyywRV'", RecyclerView.class);
    target.cyywLL = Utils.findRequiredViewAsType(source, R.id.ll_cyyw, "field 'cyywLL'", LinearLayout.class);
    target.selectCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'selectCompanyTV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'webView'", ScrollWebView.class);
    target.ywkbLL = Utils.findRequiredViewAsType(source, R.id.ll_ywkb, "field 'ywkbLL'", LinearLayout.class);
    // These four views get only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    view2131364428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_card, "method 'onViewClicked'");
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "method 'onViewClicked'");
    view2131362460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, since the fields below are already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view.
    target.refreshView = null;
    target.weatherTV = null;
    target.weatherIV = null;
    target.weatherLL = null;
    target.contentLL = null;
    target.tvMessageIcon = null;
    target.noDataLL = null;
    target.tvNoticeMore = null;
    target.revNotice = null;
    target.zxzxLL = null;
    target.iconIV = null;
    target.userNameTV = null;
    target.gangWeiTV = null;
    target.companyTV = null;
    target.cyywRV = null;
    target.cyywLL = null;
    target.selectCompanyTV = null;
    target.webView = null;
    target.ywkbLL = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the fragment.
    view2131364440.setOnClickListener(null);
    view2131364440 = null;
    view2131364428.setOnClickListener(null);
    view2131364428 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131362460.setOnClickListener(null);
    view2131362460 = null;
  }
}
