/*
 * Shows a scrollable list of TongJiInfo reports fetched by TongJiPresenter, with loading, empty
 * and error states. Tapping a report opens either the brief-report screen or a web view. initView
 * pads the title bar and starts a request; requestData wires pull-to-refresh and the list's layout
 * manager and shows the progress bar. The presenter later calls requestDataResult or onError,
 * which hide the progress bar and switch the state views. EventBus messages toggle the
 * unread-message badge and reload the list on CHANGE_BUSINESS_FRAGMENT.
 */
package com.solvitec.hs.hgc.app.main.tongji;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.briefreport.BriefReportJumpUtils;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TongJiFragment extends BaseFragment<TongJiPresenter> implements ITongJiView{

  @BindView(R.id.recyclerview)
  RecyclerView contentRV;

  @BindView(R.id.ll_empty)
  LinearLayout emptyLL;
  @BindView(R.id.errorLayout)
  View errorView;

  @BindView(R.id.load_bar_layout)
  ProgressBarLayout progressView;

  @BindView(R.id.rv_title)
  RelativeLayout titleRV;
  @BindView(R.id.refreshView_TJ)
  MaterialRefreshLayout refreshLayout;

  @BindView(R.id.tv_messageIcon)
  TextView tvMessageIcon;

  @Override
  public TongJiPresenter createPresenter() {
    return new TongJiPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_stat_analyse;
  }

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {

    // On API 19 and above, the title bar gets top padding equal to the status bar height; for
    // example, a 24dp status bar gives 24dp of padding, which keeps the title content below the
    // status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      titleRV.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
    }

    getPresenter().requestListData();
  }

  @Override
  protected void requestData() {

    // The refresh indicator is closed at once and the list is reloaded, so completion shows up
    // only through requestDataResult or onError, not through the refresh view.
    refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        refreshLayout.finishRefresh();
        getPresenter().requestListData();
      }
    });

    progressView.setBackgroundColor(getResources().getColor(R.color.background));
    // Default item params are overridden to MATCH_PARENT width, so rows created without explicit
    // params span the whole list instead of wrapping their content.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext())
    {
      @Override
      public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
      }
    };
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    contentRV.setLayoutManager(layoutManager);

    progressView.setVisibility(View.VISIBLE);
    progressView.show();

  }


  @Override
  public void requestDataResult(final List<TongJiInfo> list) {
    // Both the progress and error views are hidden first, so a successful reload after a failure
    // clears the error state.
    progressView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    // A list with no items shows the empty layout, but an adapter is still set below, so rows from
    // an earlier result are replaced.
    if (ListUtils.isNotEmpty(list)) {
      emptyLL.setVisibility(View.GONE);
    } else {
      emptyLL.setVisibility(View.VISIBLE);
    }
    // A new adapter is built for every result instead of updating the existing one.
    MyAdapter pAdapter = new MyAdapter(getContext(), list);
    pAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
      @Override
      public void onItemClickListner(View view, int position) {
        // Reports whose name contains 简报 (for example 项目简报) open the brief-report activity; all
        // others open their httpUrl in a web view titled with reportName.
        if(StringUtils.nullToEmpty(list.get(position).reportName).contains("简报")){
          BriefReportJumpUtils.jumpToBriefReportActivity(getContext());
        }else{
          WebViewActivity.jumpToWebView(getContext(), list.get(position).httpUrl, list.get(position).reportName);
        }

      }
    });
    contentRV.setAdapter(pAdapter);
  }

  @Override
  public void onError() {
    // Only the progress view is hidden and the error layout is shown; the empty view keeps
    // whatever state it had. The error layout also serves as the tap target for a retry.
    progressView.setVisibility(View.GONE);
    errorView.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.errorLayout, R.id.ivChange,R.id.rl_message})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.errorLayout:
        // A retry re-runs requestData, which registers the refresh listener again, resets the
        // layout manager and shows the progress bar, and then the request is sent.
        errorView.setVisibility(View.GONE);
        requestData();
        getPresenter().requestListData();
        break;
      case R.id.ivChange:
        ((MainActivity) getActivity()).showBusinessPop();
        break;
      case R.id.rl_message:
        MainJumpUtils.jumpToMessageCenterActivity(getContext());
        break;
    }
  }


  @Override
  public boolean isUseEventBus() {
    return true;
  }

  /**
   * Runs on the main thread because both cases touch views or start a request that later updates
   * them.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(EventMessage event) {
    switch (event.code) {
      // event.data must be a Boolean here: true shows the badge and false hides it. A null value
      // or any other type makes the cast throw.
      case EventBusTag.GET_MESSAGE_DATA:
        //展示未读消息数量
        tvMessageIcon.setVisibility((boolean) event.data ? View.VISIBLE : View.GONE);
        break;
      // This reload does not show the progress bar, because only requestData makes it visible.
      case EventBusTag.CHANGE_BUSINESS_FRAGMENT:
        getPresenter().requestListData();
        break;

    }
  }


  /**
   * Binds each TongJiInfo row: reportName and reportDescription go to the text views, and iconName
   * is loaded into the icon through GlideUtil.
   */
  class MyAdapter extends BaseRVAdapter<TongJiInfo> {

    public MyAdapter(Context context, List<TongJiInfo> dataList) {
      super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
      return R.layout.layout_tongji_item;
    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, TongJiInfo data, int position) {
      TextView mTitleTV = baseHolder.getView(R.id.tv_name);
      mTitleTV.setText(StringUtils.nullToEmpty(data.reportName));
      TextView mRemarkTV = baseHolder.getView(R.id.tv_remark);
      mRemarkTV.setText(StringUtils.nullToEmpty(data.reportDescription));
      ImageView mImgIV = baseHolder.getView(R.id.iv_icon);
      GlideUtil.load(mContext, data.iconName, mImgIV);

    }

    class MyHolder extends BaseViewHolder {
      public MyHolder(View itemView) {
        super(itemView);
      }

    }
  }
}
