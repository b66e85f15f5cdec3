/*
 * Screen that shows one brief report in an embedded web view and lets the user share it. It reads
 * the report ID from the launching Intent and asks the presenter for the report's organisations.
 * It then uses the first organisation's ID to request the detail, which sets the title and loads
 * the watermarked page URL. Sharing does nothing until the detail has arrived, and destroying the
 * screen posts a BRIEFREPORT_READ event on the default EventBus.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.encryption.DESUtils;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.web.BaseBridgeView;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportDetailActivity extends BaseActivity<ReportDetailPresenter> implements IReportDetailView {

    @BindView(R.id.bridgeView)
    BaseBridgeView bridgeView;

    private String brReportId;
    private String waterMask;
    private BRDetailEntity detailEntity;

    /**
     * The watermark is built once per instance from the current user's name and mobile and then
     * DES-encrypted. It is added as the water parameter to both the displayed URL and the shared
     * URL. The user details are read at construction, before any lifecycle callback.
     */
    public ReportDetailActivity() {
        // 水印
        waterMask = UserMgr.getInstance().getUserName() + "," + UserMgr.getInstance().getMobile();
        waterMask = DESUtils.encryptDES(waterMask, "CHANGEME");
    }

    @Override
    protected ReportDetailPresenter createPresenter() {
        return new ReportDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        brReportId = intent.getStringExtra("Data");
        // A null or empty ID makes this return false, telling the base class that the Intent
        // carries no usable report.
        return StringUtils.isNotEmpty(brReportId);
    }

    @Override
    protected void initView() {
        setMenuString("分享");
    }

    @Override
    protected void execute() {
        // Loading starts with the organisation list. The detail request is chained from
        // requestOrganDataResult because it needs an organisation ID.
        getPresenter().requestOrganData(this, brReportId);
    }

    @Override
    public void onTvMenuClick() {
        // 详情未加载完成时不能分享
        if (detailEntity == null) {
            return;
        }
        // The share is recorded on the server before the share sheet opens, whether or not the
        // user then completes it.
        getPresenter().share(this, brReportId);

        // Uses the same URL the web view loads, so the shared link opens the same watermarked
        // page.
        UMWeb web = new UMWeb(AppConfig.Network_Url + "ahtml/brief/detail?id=" + detailEntity.brReportId + "&water=" + waterMask);
        web.setTitle(detailEntity.brTitle);//标题
        web.setThumb(new UMImage(this, R.mipmap.icon_brief_report_logo));  //缩略图
        web.setDescription(detailEntity.brContent);//描述

        // Every listener callback is empty, so success, error and cancel all leave the screen
        // unchanged.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).share();
    }

    @Override
    public void requestDataResult(BRDetailEntity entity) {
        // A null detail leaves detailEntity unset, which keeps the share menu doing nothing.
        if (entity != null) {
            detailEntity = entity;
            setTitleString(entity.brTitle);
            bridgeView.setUrl(AppConfig.Network_Url + "ahtml/brief/detail?id=" + detailEntity.brReportId + "&water=" + waterMask);
        }
    }

    @Override
    public void requestOrganDataResult(List<BROrganEntity> entity) {
        // Only the first organisation is used. An empty list ends the chain, so no detail loads
        // and sharing stays off.
        if (ListUtils.isNotEmpty(entity)) {
            getPresenter().requestData(this, brReportId, entity.get(0).busOrganId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief_report_detail;
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy on every exit, whether or not the detail loaded.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.BRIEFREPORT_READ));
        super.onDestroy();
    }
}
