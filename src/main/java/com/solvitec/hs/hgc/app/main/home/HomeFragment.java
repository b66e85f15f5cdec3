/*
 * Runs the home screen: the user header, a weather line, a notice list, a grid of service tiles
 * and an embedded WebView page served from AppConfig.Network_Url. The presenter fetches data and
 * answers through the IHomeView callbacks, which fill the views; queryDataResult also pushes
 * module codes and the selected project id into the page through callJsFunction. The page calls
 * back through the androidJs bridge, and its date-range request travels over EventBus to
 * onReceiveEvent, which opens a native popup whose result goes back to JavaScript. organProjectId
 * is shared by the bridge, event handling and JS calls, and the two announcement popups share the
 * window dimming.
 */
package com.solvitec.hs.hgc.app.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.manager.WebViewManager;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.cg.baseproject.view.HorizontalChooseView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.briefreport.BriefReportJumpUtils;
import com.solvitec.hs.hgc.app.briefreport.list.BriefReportEntity;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.appservice.AppServiceAdapter;
import com.solvitec.hs.hgc.app.main.home.bean.BRPopEntity;
import com.solvitec.hs.hgc.app.main.home.bean.HomePagerInfo;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;
import com.solvitec.hs.hgc.app.main.home.bean.HomeTimeEntity;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;
import com.solvitec.hs.hgc.app.main.home.selectcompany.SelectCompanyInfo;
import com.solvitec.hs.hgc.app.main.home.weather.WeatherBean;
import com.solvitec.hs.hgc.app.main.home.weather.WeatherEntity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.main.main.PopEntity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.AndroidtoJsInterface;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.ScrollWebView;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Requests go through the HomePresenter made by createPresenter and reached with getPresenter();
 * their results come back on the IHomeView methods below.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    @BindView(R.id.ll_home_content)
    LinearLayout contentLL;
    @BindView(R.id.home_icon)
    CircleImageView iconIV;
    @BindView(R.id.home_user)
    TextView userNameTV;
    @BindView(R.id.houme_gangwei)
    TextView gangWeiTV;
    @BindView(R.id.home_company)
    TextView companyTV;
    @BindView(R.id.ll_ywkb)
    LinearLayout ywkbLL;
    @BindView(R.id.ll_cyyw)
    LinearLayout cyywLL;
    @BindView(R.id.ll_zxzx)
    LinearLayout zxzxLL;
    @BindView(R.id.rv_cyyw)
    RecyclerView cyywRV;
    @BindView(R.id.revNotice)
    RecyclerEmptyView revNotice;
    @BindView(R.id.ll_home_nodata)
    LinearLayout noDataLL;

    @BindView(R.id.home_webview)
    ScrollWebView webView;
    /**
     * Wraps the bound WebView to switch on JavaScript, script-opened windows and zoom; a new one
     * is made on each initView.
     */
    private WebViewManager webViewMgr;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // On KitKat and later the content is padded down by the status bar height so it starts
        // below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentLL.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // Load-more is off; pull-to-refresh ends the spinner at once and reruns requestData, which
        // does nothing while UserMgr has no project id.
        refreshView.setLoadMore(false);
        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshView.finishRefresh();
                requestData();
            }
        });
        //显示天气
        getPresenter().requestWeatherDate();

        // Five columns, so the at most ten service tiles kept by queryDataResult fill at most two
        // rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        cyywRV.setLayoutManager(manager);

        webViewMgr = new WebViewManager(webView);
        webViewMgr.enableJavaScript();
        webViewMgr.enableJavaScriptOpenWindowsAutomatically();
        webViewMgr.enableZoom();

        // The page reaches these methods as window.androidJs. toAndroidAllPlan and
        // toAndroidAllModel pass the fragment's current organProjectId, while
        // getAndroidPlanSelections uses the id the page supplies, which shadows that field.
        webView.addJavascriptInterface(new AndroidtoJsInterface() {
            @JavascriptInterface
            public void toAndroidAllPlan() {
                MainJumpUtils.jumpSelectProjectActivity(getContext(), organProjectId);
            }

            @JavascriptInterface
            public void getAndroidPlanSelections(String organProjectId, String selectList) {
                // selectList is a JSON array parsed into HomePlanInfo items and handed, with the
                // page's project id, to the plan selection screen.
                List<HomePlanInfo> infos = JsonHelper.fromJsonToList(selectList, new TypeToken<List<HomePlanInfo>>() {
                }.getType());
                MainJumpUtils.jumpSelectPlanActivity(getContext(), organProjectId, infos);
            }

            @JavascriptInterface
            public void toAndroidAllModel() {
                MainJumpUtils.jumpSelectModelActivity(getContext(), organProjectId);
            }

            @JavascriptInterface
            public void openAndroidTimeView(int type, String startTime, String
                    endTime) {
                // type later becomes the chooseId given to HorizontalChooseView.setChooseItemId in
                // showTimePop, and the two strings are shown as the popup's starting dates.
                HomeTimeEntity timeEntity = new HomeTimeEntity();
                timeEntity.type = type;
                timeEntity.startTime = startTime;
                timeEntity.endTime = endTime;
                // Methods marked @JavascriptInterface are called on a WebView background thread,
                // not the UI thread. Posting through EventBus to the MAIN-thread subscriber
                // (WEB_REFRESH_TIME in onReceiveEvent) moves the popup work onto the UI thread.
                EventBus.getDefault().post(new EventMessage<HomeTimeEntity>(EventBusTag.WEB_REFRESH_TIME, timeEntity));
            }
        }, "androidJs");
        // The anonymous subclass only delegates to MyWebViewClient, so link routing and the
        // first-load user-info request come from that class.
        webView.setWebViewClient(new MyWebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // callJsFunction evaluates scripts against whatever this WebView has loaded, normally this
        // page.
        webView.loadUrl(AppConfig.Network_Url + "ahtml/newIndex");
        // The adapter starts with no items; revNotice.setList fills it from queryDataResult and
        // requestNoticeResult.
        noticeAdapter = new HomeNoticeAdapter(getContext(), null);
        revNotice.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<NoticeEntity.ListBean>() {
            @Override
            public void onItemClickListner(View view, int position, NoticeEntity.ListBean listBean) {
                // Marks the notice read before opening its detail page; when the presenter reports
                // back through sendNoticeReadResult, the list is reloaded.
                getPresenter().noticeRead(listBean.anNoticeId);
                WebViewActivity.jumpToWebView(getContext(), AppConfig.Network_Url + "ahtml/notice/info?id=" + listBean.anNoticeId, "详情");
            }
        });
        // The picker and period choices must exist before the page can ask for a date popup
        // through openAndroidTimeView.
        initTimePopData();


    }

    /**
     * The four period choices shown by HorizontalChooseView: name is matched in refreshDate, and
     * value ("0" to "3") is what the sure button sends to the page as the type.
     */
    private List<KeyValue> keyValues = new ArrayList<>();

    /**
     * One picker is shared by every time popup; it writes into whichever startTimeTV or endTimeTV
     * the latest showTimePop created.
     */
    private TimePickerView timePickerView;

    private PopupWindow timePop;
    /**
     * Height for the time popup; a nonzero value is used as is, while 0 makes showTimePop measure
     * the content instead.
     */
    private int timePopHeiht;

    private void initTimePopData() {

        keyValues.add(new KeyValue("本月", "0"));
        keyValues.add(new KeyValue("本季", "1"));
        keyValues.add(new KeyValue("本年", "2"));
        keyValues.add(new KeyValue("自定义", "3"));
        // The listener switches on the id of the view handed to show(), so show(endTimeTV) fills
        // the end date and show(startTimeTV) the start date, both as yyyy-MM-dd. Only the first
        // three of the six type flags are on, and the picker runs as a dialog that an outside tap
        // does not cancel.
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        endTimeTV.setText(DateUtils.format(date, "yyyy-MM-dd"));
                        break;
                    case R.id.tv_start_time:
                        startTimeTV.setText(DateUtils.format(date, "yyyy-MM-dd"));
                        break;
                }
            }
        })

                .setBackgroundId(getResources().getColor(R.color.transparent1))//不设置默认的灰色，弹窗时屏幕背景成灰色
                .isDialog(true)
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Reassigned on every showTimePop to the new popup's date fields; the picker callback and the
     * sure button read and write through them.
     */
    private TextView startTimeTV;
    private TextView endTimeTV;

    /**
     * Builds a new popup on each call from the period type and dates the page sent. Choosing a
     * period refills the dates, the sure button validates and returns the range to JavaScript, and
     * the date fields open the shared picker only while isCanChangeTime is set. The activity
     * window is dimmed to 0.4 alpha while it is open and restored on dismiss.
     */
    private void showTimePop(int chooseId, String startTime, String endTime) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.pop_home_time, null);
        HorizontalChooseView chooseView = (HorizontalChooseView) view.findViewById(R.id.chooseView);
        endTimeTV = (TextView) view.findViewById(R.id.tv_end_time);
        startTimeTV = (TextView) view.findViewById(R.id.tv_start_time);
        TextView sureTV = (TextView) view.findViewById(R.id.spinner_date_sure);
        chooseView.setList(keyValues);
        chooseView.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
            @Override
            public void onClickItem(View view, Integer data, KeyValue keyValue) {
                // Closing the picker, locking the date fields and greying them comes first;
                // refreshDate then unlocks and recolours them only for the custom choice, so a
                // preset range cannot be hand-edited.
                timePickerView.dismiss();
                isCanChangeTime = false;
                startTimeTV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                endTimeTV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                refreshDate(chooseView.getChooseData(), startTimeTV, endTimeTV);
            }
        });
        // Preselects the chooser from the page's type, then shows the page's dates unchanged
        // rather than recomputing them.
        chooseView.setChooseItemId(chooseId);
        startTimeTV.setText(startTime);
        endTimeTV.setText(endTime);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates must be filled and DateUtils.isDateOneBigger must return false for
                // the (start, end) pair; either failure shows a toast and keeps the popup open.
                if (StringUtils.isEmpty(startTimeTV.getText().toString()) || StringUtils.isEmpty(endTimeTV.getText().toString())) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                if (DateUtils.isDateOneBigger(startTimeTV.getText().toString(), endTimeTV.getText().toString())) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                    return;
                }
                // The picker is closed along with the popup so it does not stay open on its own.
                timePickerView.dismiss();
                if (timePop != null) {
                    timePop.dismiss();
                }
                List<KeyValue> enties = chooseView.getChooseData();
                // Sends getAndroidTimeView(type, start, end) with the first chosen entry's value
                // as type; callJsFunction quotes each, so a custom range arrives as "3" followed
                // by two quoted yyyy-MM-dd strings.
                callJsFunction("getAndroidTimeView", enties.get(0).value, startTimeTV.getText().toString(), endTimeTV.getText().toString());
            }
        });
        endTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the custom period is active; refreshDate sets the flag
                // for that choice, and clicking any period first clears it.
                if (!isCanChangeTime) {
                    return;
                }
                timePickerView.show(endTimeTV);
            }
        });
        startTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanChangeTime) {
                    return;
                }
                timePickerView.show(startTimeTV);
            }
        });

        // Height example: on a 1920-pixel screen maxH is 1920 * 4 / 7 = 1097 after integer
        // division; content measuring 600 gives popH 620, used as is, while content of 1100 gives
        // 1120 and is capped at 1097. measure(0, 0) passes unspecified specs, so the content
        // reports its natural height.
        if (timePopHeiht == 0) {
            int screenHeight = ScreenUtils.getScreenHeight();
            view.measure(0, 0);
            int popH = view.getMeasuredHeight() + 20;
            int maxH = screenHeight * 4 / 7;

            if (popH >= maxH) {
                timePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, maxH, true);
            } else {
                timePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, popH, true);
            }
        } else {
            timePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, timePopHeiht, true);
        }

        // The popup is created focusable through the constructor's fourth argument and given a
        // transparent background drawable.
        timePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePop.setFocusable(true);

        // The same LayoutParams object is written back twice: at 0.4 alpha now and at 1 in the
        // dismiss listener.
        final WindowManager.LayoutParams windowlp = getActivity().getWindow()
                .getAttributes();
        windowlp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(windowlp);
        timePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                windowlp.alpha = 1f;
                getActivity().getWindow().setAttributes(windowlp);
            }
        });
        // Centred over this fragment's root view.
        timePop.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Fills both fields from the name of the first chosen entry using the current time, via
     * DateUtils month, quarter or year boundaries. The custom choice clears both fields, unlocks
     * them and switches to the normal text colour; an unknown name only clears them, and an empty
     * list leaves everything untouched.
     */
    private void refreshDate(List<KeyValue> chooseData, TextView startTimeTV, TextView endTimeTV) {
        if (ListUtils.isNotEmpty(chooseData)) {
            if (StringUtils.equalsStr(chooseData.get(0).name, "本月")) {
                startTimeTV.setText(DateUtils.getTime(DateUtils.getFirstDayOfMonth(System.currentTimeMillis())));
                endTimeTV.setText(DateUtils.getTime(DateUtils.getLastDayOfMonth(System.currentTimeMillis())));
            } else if (StringUtils.equalsStr(chooseData.get(0).name, "本季")) {
                startTimeTV.setText(DateUtils.getTime(DateUtils.getFirstDayOfQuarter(System.currentTimeMillis())));
                endTimeTV.setText(DateUtils.getTime(DateUtils.getLastDayOfQuarter(System.currentTimeMillis())));
            } else if (StringUtils.equalsStr(chooseData.get(0).name, "本年")) {
                startTimeTV.setText(DateUtils.getTime(DateUtils.getTimeOfYearStart()));
                endTimeTV.setText(DateUtils.getTime(DateUtils.getTimeOfYearEnd()));
            } else if (StringUtils.equalsStr(chooseData.get(0).name, "自定义")) {
                isCanChangeTime = true;
                startTimeTV.setText("");
                endTimeTV.setText("");
                startTimeTV.setTextColor(getContext().getResources().getColor(R.color.textColor));
                endTimeTV.setTextColor(getContext().getResources().getColor(R.color.textColor));
            } else {
                startTimeTV.setText("");
                endTimeTV.setText("");
            }
        }
    }

    /**
     * Starts true, so in a popup opened before any chooser click the date fields can open the
     * picker.
     */
    private boolean isCanChangeTime = true;

    /**
     * Handles link routing and the first-load hook for the home WebView.
     */
    public class MyWebViewClient extends WebViewClient { //监听WebView各种事件

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The app's own pages load inside this WebView. Any other link is handed to the
            // system, so it never loads with the "androidJs" bridge (and its token) attached.
            if (!url.startsWith(AppConfig.Network_Url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // A URL under AppConfig.Network_Url is loaded into this same view and true is
            // returned, so navigation stays here with the bridge attached.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the first finished page asks the presenter for user info; the flag is cleared
            // afterwards, so later loads in this WebView do not repeat the request.
            if (isSuccess) {
                getPresenter().requestUserInfo();
            }
            isSuccess = false;
        }
    }

    /**
     * True only until the first onPageFinished clears it.
     */
    private boolean isSuccess = true;

    private void callJsFunction(String function, Object... args) {
        Gson gson = new Gson();
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(gson.toJson(String.valueOf(args[i])));
        }
        script.append(')');
        // evaluateJavascript exists from KitKat; older versions run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script.toString(), null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * Clears cookies and WebView caches, then sends the module codes built from ywkbPermisionList
     * and the project id; when organProjectId is empty the page receives "0".
     */
    private void loadJSMothed() {
        clearCache(getContext());
        callJsFunction("getAndroidModuleCode", ListUtils.listToDouHaoString(ywkbPermisionList));
        if (StringUtils.isNotEmpty(organProjectId)) {
            callJsFunction("getAndroidOrganId", organProjectId);
        } else {
            callJsFunction("getAndroidOrganId", 0);
        }
    }


    @SuppressWarnings("deprecation")
    public void clearCache(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            webView.clearCache(true);
            String cacheDirPath = context.getCacheDir().getParent() + "/app_webview";
            File cacheFileBase = new File(cacheDirPath);
            // Passed as the cutoff time, so every file last modified before this call is a
            // deletion candidate.
            long currentTime = System.currentTimeMillis();

            //删除缓存文件

            clearCacheFolder(cacheFileBase, currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recurses into subdirectories first so they can be emptied before their own delete is tried;
     * an entry counts only when File.delete returns true, and a directory still holding files
     * stays. The second parameter is a millisecond timestamp compared with lastModified. An
     * exception inside one directory, including a null from listFiles, ends only that directory's
     * loop.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * Handles taps on the header controls bound here; the ivChange case assumes the host activity
     * is a MainActivity.
     */
    @OnClick({R.id.ivChange, R.id.ll_company, R.id.tvNoticeMore, R.id.rl_message, R.id.tv_messageIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                ((MainActivity) getActivity()).showBusinessPop();
                break;
            case R.id.rl_message:
                MainJumpUtils.jumpToMessageCenterActivity(getContext());
                break;
            case R.id.ll_company:
                MainJumpUtils.jumpSelectCompanyActivity(getContext());
                break;
            case R.id.tvNoticeMore:
                MainJumpUtils.jumpToHomeNoticeListActivity(getContext());
                break;
        }
    }

    @Override
    protected void requestData() {
        // Does nothing while UserMgr reports project id 0; otherwise asks for user info and both
        // kinds of popup announcement.
        if (UserMgr.getInstance().getProjectId() != 0) {
            getPresenter().requestUserInfo();
            getPresenter().requestPopDialog(getContext());
            getPresenter().requestBRPopDialog(getContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private List<String> ywkbPermisionList;

    /**
     * Weather is shown only when the first HeWeather6 entry has status "ok" and a now block;
     * otherwise the icon is hidden and a failure text shown. The line joins condition text,
     * temperature with ℃, and DateUtils.getWeekDay(0), three spaces apart.
     */
    @Override
    public void requestWeatherInfoResult(WeatherEntity weatherEntity) {
        WeatherBean.Now resultBean = null;
        if (weatherEntity != null && ListUtils.isNotEmpty(weatherEntity.HeWeather6)
                && StringUtils.equalsStr(weatherEntity.HeWeather6.get(0).status, "ok")) {
            resultBean = weatherEntity.HeWeather6.get(0).now;
            if (resultBean != null) {
                weatherIV.setVisibility(View.VISIBLE);
                weatherTV.setText(StringUtils.nullToBar(resultBean.cond_txt + "   " + resultBean.tmp + "℃" + "   " + DateUtils.getWeekDay(0)));

                int code = resultBean.cond_code;
                // cond_code picks an icon by range: 102 falls in 101 to 103 and shows
                // weather_duoyun, 205 falls in 200 to 213 and shows weather_dafeng, and codes no
                // branch matches, such as 214, 505 or 900, fall back to weather_qintian like 100.
                if (code == 100) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_qintian);
                } else if (code > 100 && code < 104) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_duoyun);
                } else if (code == 104) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_yintian);
                } else if (code >= 200 && code < 214) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_dafeng);
                } else if (code >= 300 && code <= 399) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_yutian);
                } else if (code >= 400 && code <= 499) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_xuetian);
                } else if (code == 500 || code == 501 || code == 509 || code == 510 || code == 514 || code == 515) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_wu);
                } else if (code == 502 || code == 503 || code == 504 || code == 507 || code == 508 || code == 511 || code == 512 || code == 513) {
                    weatherIV.setBackgroundResource(R.mipmap.weather_wumai);
                } else {
                    weatherIV.setBackgroundResource(R.mipmap.weather_qintian);
                }
            } else {
                weatherIV.setVisibility(View.GONE);
                weatherTV.setText("获取天气失败");
            }

        } else {
            weatherIV.setVisibility(View.GONE);
            weatherTV.setText("获取天气失败");
        }
    }

    /**
     * Shared by the bridge's selection jumps, loadJSMothed and event handling; null until a
     * company is selected, and set to "0" when the business fragment changes.
     */
    private String organProjectId;

    @Override
    public void queryDataResult(HomePagerInfo homePagerInfo) {
        // Returns early when there is no data or the fragment has no context, since resources and
        // Glide both need one.
        if (homePagerInfo == null || getContext() == null) {
            return;
        }
        // The same default icon covers loading, failure and a null headImage.
        RequestOptions options = new RequestOptions()
                .placeholder(getResources().getDrawable(R.mipmap.my_icon))
                .error(getResources().getDrawable(R.mipmap.my_icon))
                .fallback(getResources().getDrawable(R.mipmap.my_icon));
        Glide.with(getContext())
                .load(homePagerInfo.headImage)
                .apply(options)
                .into(iconIV);
        userNameTV.setText("Hi," + StringUtils.nullToBar(homePagerInfo.userName));
        // Department and post names are joined with no separator, each passed through
        // StringUtils.nullToBar.
        gangWeiTV.setText(StringUtils.nullToBar(homePagerInfo.userDeptName) + StringUtils.nullToBar(homePagerInfo.userPostName));
        companyTV.setText(StringUtils.nullToBar(homePagerInfo.userCompanyName));
        zxzxLL.setVisibility(View.VISIBLE);
        revNotice.setList(homePagerInfo.zxzxList);
        // The no-data panel appears only when both flags are false and the notice list is empty;
        // then all three sections, including zxzxLL shown just above, are hidden.
        if (homePagerInfo.isShowYWKB || homePagerInfo.isShowCYYW || !ListUtils.isEmpty(homePagerInfo.zxzxList)) {
            noDataLL.setVisibility(View.GONE);
            ywkbLL.setVisibility(homePagerInfo.isShowYWKB ? View.VISIBLE : View.GONE);
            cyywLL.setVisibility(homePagerInfo.isShowCYYW ? View.VISIBLE : View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
            ywkbLL.setVisibility(View.GONE);
            cyywLL.setVisibility(View.GONE);
            zxzxLL.setVisibility(View.GONE);
        }
        // Stored before loadJSMothed so the module codes sent to the page come from this response.
        ywkbPermisionList = homePagerInfo.ywkbPermisionList;
        loadJSMothed();

        if (ListUtils.isNotEmpty(homePagerInfo.userPermisionTabs)) {

            // only the first ten entries are shown on the home page
            for (int i = homePagerInfo.userPermisionTabs.size() - 1; i >= 10; i--) {
                // Removing from the end keeps earlier indexes stable: with 13 tabs, i runs 12, 11,
                // 10 and leaves indexes 0 to 9, while ten or fewer tabs skip the loop. The list
                // inside homePagerInfo itself is shortened.
                homePagerInfo.userPermisionTabs.remove(i);
            }
            AppServiceAdapter adapter = new AppServiceAdapter(getContext(), AppServiceAdapter.HomePageCode, homePagerInfo.userPermisionTabs);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<UserPermisionTab>() {
                @Override
                public void onItemClickListner(View view, int position, UserPermisionTab
                        permisionTab) {
                    // Module code 200701 opens its own moduleHttpUrl in WebViewActivity. Any other
                    // tile at position 9 or later, which with ten tiles is only the tenth,
                    // switches MainActivity to the ll_service tab; earlier tiles go to
                    // UserPermisionMgr.dealClick. The context must be a MainActivity for that
                    // cast.
                    if (permisionTab.moduleCode == 200701L) {
                        WebViewActivity.jumpToWebView(getContext(), permisionTab.moduleHttpUrl, permisionTab.moduleName);
                    } else {
                        if (position >= 9) {
                            ((MainActivity) getContext()).chooseTab(R.id.ll_service);
                        } else {
                            UserPermisionMgr.dealClick(getContext(), permisionTab);
                        }
                    }
                }
            });
            cyywRV.setAdapter(adapter);
        }

    }

    /**
     * Single windows reused across results, each show swapping in freshly inflated content;
     * whether each is showing also decides which one dims and undims the activity window.
     */
    private PopupWindow noticePop;
    private PopupWindow brPop;

    @Override
    public void requestPopResult(PopEntity info) {
        if (info != null) {
            // A null result shows nothing; fresh content and a fresh activity_main view, used as
            // the showAtLocation parent, are inflated on each call.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int heiht = dm.heightPixels;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_pop_notice, null, false);
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null, false);
            showNoticePop(heiht / 2, view, rootView, info);
        }

    }

    @Override
    public void sendNoticeReadResult() {
        // After a notice is marked read, the notice list is requested again so it reflects the
        // change.
        getPresenter().requestNoticeData(getContext());
    }

    @Override
    public void requestNoticeResult(List<NoticeEntity.ListBean> list) {
        revNotice.setList(list);
    }

    @Override
    public void requestBRPopResult(BRPopEntity info) {
        if (info != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int heiht = dm.heightPixels;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_pop_notice, null, false);
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null, false);
            // A brief-report announcement is shown only when isPopFlag is set; otherwise the
            // inflated views are dropped.
            if (info.isPopFlag) {
                showBRPop(heiht / 2, view, rootView, info);
            }
        }
    }

    private HomeNoticeAdapter noticeAdapter;

    /**
     * Reuses noticePop when it exists, swapping in the new content. ColorDrawable(0xffffff) has a
     * zero alpha byte, so the background is fully transparent. Back, go and close all dismiss;
     * only go opens a detail page first.
     */
    private void showNoticePop(int popHeight, View view, View rootView, final PopEntity info) {
        if (noticePop == null) {
            noticePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            noticePop.setContentView(view);
        }

        noticePop.setFocusable(true);
        noticePop.setTouchable(true);
        noticePop.setOutsideTouchable(true);
        noticePop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        final WindowManager.LayoutParams windowlp = getActivity().getWindow().getAttributes();
        // Dimming is shared with brPop: with the notice shown first the window drops to 0.55, a
        // brief report opened on top skips dimming, closing the notice leaves it dim because brPop
        // still shows, and closing the brief report restores 1.
        if (brPop == null || !brPop.isShowing()) {
            windowlp.alpha = 0.55f;
            getActivity().getWindow().setAttributes(windowlp);
        }
        TextView tvTitile = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvBack = view.findViewById(R.id.tvBack);
        TextView tvGo = view.findViewById(R.id.tvGo);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitile.setText(info.noticeTitle);
        tvContent.setText(info.noticeContent);
        View.OnClickListener listner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tvGo) {
                    // Detail type 1034501 opens the server's popup info page for anNoticeId,
                    // 1034502 opens htmlOrlink directly, and any other type only dismisses.
                    if (StringUtils.equalsStr(info.noticeDetailType, "1034501")) {
                        WebViewActivity.jumpToWebView(getContext(), AppConfig.Network_Url + "ahtml/notice/pupopInfo?id=" + info.anNoticeId, "详情");
                    } else if (StringUtils.equalsStr(info.noticeDetailType, "1034502")) {
                        WebViewActivity.jumpToWebView(getContext(), info.htmlOrlink, "详情");
                    }
                }
                noticePop.dismiss();
            }
        };
        tvBack.setOnClickListener(listner);
        tvGo.setOnClickListener(listner);
        ivClose.setOnClickListener(listner);
        noticePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, an outside tap included, reports the notice read through
                // popRead.
                getPresenter().popRead(info.anNoticeId);
                if (brPop == null || !brPop.isShowing()) {
                    windowlp.alpha = 1f;
                    getActivity().getWindow().setAttributes(windowlp);
                }
            }
        });

        noticePop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Mirrors showNoticePop for a brief report, with the dimming checks looking at noticePop
     * instead. Go opens the report detail screen for brReportId, and every dismissal reports it
     * through popBRRead.
     */
    private void showBRPop(int popHeight, View view, View rootView, final BRPopEntity info) {
        if (brPop == null) {
            brPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            brPop.setContentView(view);
        }

        brPop.setFocusable(true);
        brPop.setTouchable(true);
        brPop.setOutsideTouchable(true);
        brPop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        final WindowManager.LayoutParams windowlp = getActivity().getWindow().getAttributes();
        if (noticePop == null || !noticePop.isShowing()) {
            windowlp.alpha = 0.55f;
            getActivity().getWindow().setAttributes(windowlp);
        }
        TextView tvTitile = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvBack = view.findViewById(R.id.tvBack);
        TextView tvGo = view.findViewById(R.id.tvGo);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitile.setText(info.brTitle);
        tvContent.setText(info.brContent);
        View.OnClickListener listner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tvGo) {
                    BriefReportEntity.ListBean bean = new BriefReportEntity.ListBean();
                    bean.brReportId = info.brReportId;
                    bean.brTitle = info.brTitle;
                    bean.brContent = info.brContent;
                    BriefReportJumpUtils.jumpToReportDetailActivity(getContext(), bean.brReportId);
                }
                brPop.dismiss();
            }
        };
        tvBack.setOnClickListener(listner);
        tvGo.setOnClickListener(listner);
        ivClose.setOnClickListener(listner);
        brPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getPresenter().popBRRead(info.brReportId);
                if (noticePop == null || !noticePop.isShowing()) {
                    windowlp.alpha = 1f;
                    getActivity().getWindow().setAttributes(windowlp);
                }
            }
        });

        brPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs on the main thread, so the bridge's date request and other posts can touch views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Codes are matched by their EventBusTag names. WEB_REFRESH_TIME is the one posted by
        // openAndroidTimeView above.
        if (eventMessage.code == EventBusTag.REFRESH_USER_INFO || eventMessage.code == EventBusTag.CLEAR_CACHE || eventMessage.code == EventBusTag.CHANGE_PROJECT) {
            requestData();
        } else if (eventMessage.code == EventBusTag.SELECT_COMPANY) {
            // Stores the chosen project, shows its name and passes the id straight to the page,
            // without the cache clearing that loadJSMothed does.
            SelectCompanyInfo info = (SelectCompanyInfo) eventMessage.data;
            selectCompanyTV.setText(StringUtils.nullToBar(info.organProjectName));
            organProjectId = info.organProjectId;
            callJsFunction("getAndroidOrganId", info.organProjectId);
        } else if (eventMessage.code == EventBusTag.HOME_SELECT_PLAN) {
            HomePlanInfo info = (HomePlanInfo) eventMessage.data;
            // Pushes plan id and name to the page as two JSON strings.
            callJsFunction("setAndroidPlan", info.planId, info.planName);
        } else if (eventMessage.code == EventBusTag.GET_MESSAGE_DATA) {
            // data must be a Boolean here, since unboxing a null would throw; it toggles the
            // unread badge.
            boolean hasUnread = (Boolean) eventMessage.data;
            tvMessageIcon.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        } else if (eventMessage.code == EventBusTag.REFRESH_PLAN
                || eventMessage.code == EventBusTag.REFRESH_CONTRACT
                || eventMessage.code == EventBusTag.REFRESH_ACCOUNTS
                || eventMessage.code == EventBusTag.REFRESH_DESIGNCHANGE
                || eventMessage.code == EventBusTag.REFRESH_SCENEVISA
                || eventMessage.code == EventBusTag.REFRESH_VALUE
                || eventMessage.code == EventBusTag.SUBMIT_WORK_START
                || eventMessage.code == EventBusTag.REFRESH_COMPLETE
                || eventMessage.code == EventBusTag.REFRESH_FIGURE
                || eventMessage.code == EventBusTag.REFRESH_SHOW_PLAN
                || eventMessage.code == EventBusTag.REFRESH_WORK_DAILY
                || eventMessage.code == EventBusTag.REFRESH_COMMUNICATION) {
            // Any of these business refreshes reruns loadJSMothed, which clears cookies and caches
            // before resending module codes and project id.
            loadJSMothed();
        } else if (eventMessage.code == EventBusTag.REFRESH_MY_INFO) {
            // Reloads only the avatar, from the data held by UserPermisionMgr, leaving the name
            // and company text as they are.
            UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
            RequestOptions options = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.mipmap.my_icon))
                    .error(getResources().getDrawable(R.mipmap.my_icon))
                    .fallback(getResources().getDrawable(R.mipmap.my_icon));
            Glide.with(this)
                    .load(info.headImage)
                    .apply(options)
                    .into(iconIV);
        } else if (eventMessage.code == EventBusTag.WEB_REFRESH_TIME) {
            // Opens the native date popup with the page's type and dates; the chosen range returns
            // through getAndroidTimeView.
            HomeTimeEntity timeEntity = (HomeTimeEntity) eventMessage.data;
            showTimePop(timeEntity.type, timeEntity.startTime, timeEntity.endTime);
        } else if (eventMessage.code == EventBusTag.CHANGE_BUSINESS_FRAGMENT) {
            // Besides reloading, resets the selection to the group label and id "0", the same id
            // loadJSMothed sends when none is set.
            requestData();
            selectCompanyTV.setText("集团");
            organProjectId = "0";
        }

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @BindView(R.id.tvNoticeMore)
    TextView tvNoticeMore;
    @BindView(R.id.ll_weahter)
    LinearLayout weatherLL;
    @BindView(R.id.iv_weather)
    ImageView weatherIV;
    @BindView(R.id.tv_weather)
    TextView weatherTV;
    @BindView(R.id.tv_company)
    TextView selectCompanyTV;
    @BindView(R.id.tv_messageIcon)
    TextView tvMessageIcon;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshView;

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers a view that was
        // never bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
