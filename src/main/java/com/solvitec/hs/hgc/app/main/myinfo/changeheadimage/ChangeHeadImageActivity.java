/*
 * Lets the user replace their avatar. initView shows the cached head image and opens the picture
 * picker. onActivityResult keeps the first picked path in localPath and previews it. The save menu
 * uploads that file, then calls saveMyInfo with the returned URL. On success it updates the cached
 * permission info, posts REFRESH_MY_INFO and closes. localPath links the picker result to the save
 * step, and saving before picking only shows a prompt.
 */
package com.solvitec.hs.hgc.app.main.myinfo.changeheadimage;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.myinfo.InfoResultEntity;
import com.solvitec.hs.hgc.app.main.myinfo.MyInfoParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改头像：拍照或从相册选一张，上传后保存到个人信息，并通知各页面（10065）
 */
public class ChangeHeadImageActivity extends BaseActivity {

    private CircleImageView headIV;
    /**
     * 新选的本地图片，未选时为空
     */
    private String localPath;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_head_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; both the upload and the save request are issued directly from
        // this activity.
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("修改头像");
        setMenuString("保存");
        headIV = findViewById(R.id.img_head);
        UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
        // When no cached info exists, null reaches Glide, which then shows the fallback icon set
        // in showImage.
        showImage(info != null ? info.headImage : null);
        findViewById(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image is read back in onActivityResult, not here.
                PicMgr.getInstance().takePicNew(ChangeHeadImageActivity.this, true, 1, PicMgr.REQUEST_CODE_CHOOSE);
            }
        });
    }

    @Override
    protected void execute() {

    }

    /**
     * The parameter is Object so the same method can load a remote URL string or a local file
     * path. One icon serves as placeholder, error and fallback image.
     */
    private void showImage(Object image) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.my_icon)
                .error(R.mipmap.my_icon)
                .fallback(R.mipmap.my_icon);
        Glide.with(this).load(image).apply(options).into(headIV);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for this request code is read. A cancelled pick
        // leaves localPath and the preview as they were.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (ListUtils.isNotEmpty(paths)) {
                // Only the first path is kept, so the save step always uploads a single file.
                localPath = paths.get(0);
                showImage(localPath);
            }
        }
    }

    @Override
    public void onTvMenuClick() {
        if (StringUtils.isEmpty(localPath)) {
            showMsg("请先选择头像");
            return;
        }
        // The uploader takes a list, so the single path is wrapped. The list is final because the
        // callback reuses it to map the upload result back to URLs.
        final List<String> pathList = new ArrayList<>();
        pathList.add(localPath);
        FileTransMgr.uploadZip(pathList, new FileTransMgr.UpLoadCompleteListenner() {
            @Override
            public void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource result) {
                if (isSuccess) {
                    // dealUrl maps the upload result onto pathList. Index 0 is taken because
                    // exactly one file was sent.
                    saveHeadImage(FileTransMgr.dealUrl(true, result, pathList).get(0));
                } else {
                    showMsg("头像上传失败：" + msg);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        }, this);
    }

    /**
     * Sends a MyInfoParam with only headImage set. On success it writes the chosen URL into the
     * cached permission info, notifies listeners, shows a toast and finishes.
     */
    private void saveHeadImage(final String url) {
        MyInfoParam param = new MyInfoParam();
        param.headImage = url;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveMyInfo(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<InfoResultEntity>() {
                    @Override
                    public void onNext(InfoResultEntity result) {
                        UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
                        if (info != null) {
                            // The server's headImage wins when present. For example, a null result
                            // or an empty result.headImage falls back to the uploaded url.
                            info.headImage = result != null && StringUtils.isNotEmpty(result.headImage) ? result.headImage : url;
                            UserPermisionMgr.getInstance().setData(info);
                            // 接收方会读取保存的用户信息，所以只在它存在时通知
                            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_MY_INFO));
                        }
                        // The toast and finish also run when no cached info exists; in that case
                        // no refresh event is posted.
                        showMsg("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Codes 3004 and 3006 go to the base class's dealNetError. Any other
                        // failure shows a generic message and leaves the page open, so the user
                        // can save again.
                        if (code == 3004 || code == 3006) {
                            dealNetError(code, e);
                        } else {
                            showMsg("修改失败");
                        }
                    }
                }, this));
    }
}
