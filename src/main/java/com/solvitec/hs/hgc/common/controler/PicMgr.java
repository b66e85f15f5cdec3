/*
 * Launches image viewing and picking screens. showBigImage opens a pager over a list of image
 * paths. takePic asks for storage and camera permission and then opens the Matisse picker with
 * camera capture. takePicNew asks for storage read and write plus camera permission and then opens
 * CameraActivity. Results come back through the activity's onActivityResult, under the caller's
 * code for takePic and under REQUEST_CODE_FINSH for takePicNew; a refused permission only shows a
 * short toast.
 */
package com.solvitec.hs.hgc.common.controler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.GifSizeFilter;
import com.solvitec.hs.hgc.common.Glide4Engine;
import com.solvitec.hs.hgc.common.activity.CameraActivity;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PicMgr {

    private static PicMgr userManager;

    public static final int REQUEST_CODE_DOODLE = 10001;  //涂鸦 请求码

    /**
     * Request code that takePicNew always passes to startActivityForResult, whatever requestCoder
     * the caller gives.
     */
    public static final int REQUEST_CODE_FINSH = 10000;

    public static synchronized PicMgr getInstance() {
        if (userManager == null)
            return new PicMgr();
        return userManager;
    }

    private PicMgr() {

    }

    /**
     * Opens ImagePagerActivity on picList starting at position, with numbering and downloading
     * into the pictureviewer path switched on. A position past the end falls back to the first
     * image: position 5 with 3 pictures opens picture 0.
     */
    public void showBigImage(Context context, int position, List<String> picList) {

        ImagePagerActivity.startActivity(context, new PictureConfig.Builder()
                .setListData(picList)
                .setPosition(position >= picList.size() ? 0 : position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.loading_img_small)
                .build());
    }

    public static final String IS_PIC = "is_pic";  //是否为图片

    public static final int REQUEST_CODE_CHOOSE = 10000;//定义请求码常量

    /**
     * Opens the Matisse picker once storage and camera permission are granted. totalTort caps how
     * many items may be picked, and requestCoder is the code under which the selection returns to
     * activity. RxPermissions.request emits a single true only when every listed permission is
     * granted, otherwise false.
     */
    public void takePic(FragmentActivity activity, int totalTort, int requestCoder) {

        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 进行后续操作
                            Matisse.from(activity)
                                    .choose(MimeType.ofAll())//图片类型
                                    .capture(true)//启动相机功能
                                    .countable(true)//true:选中后显示数字;false:选中后显示对号
                                    .maxSelectable(totalTort)//最大选择数量
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.px300))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//显示方向
                                    .captureStrategy(new CaptureStrategy(true, "com.solvitec.hs.hgc.FileProvider"))//设置拍照的存储目录
                                    .thumbnailScale(0.85f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new Glide4Engine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(
                                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            // The selection listener only logs the paths; the
                                            // picked items themselves reach the activity through
                                            // onActivityResult.
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(requestCoder);//请求码常亮
                        } else {
                            // Any refused permission ends here with a short no-permission toast
                            // and no picker.
                            ToastUtils.showShort("无权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the caller gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens CameraActivity once write storage, read storage and camera permission are granted.
     * isUseAlbum, maxCount and requestCoder travel as the is_ablum, ablum_count and service_code
     * extras. The caller's code therefore reaches CameraActivity as data, while the request code
     * is always REQUEST_CODE_FINSH.
     */
    public void takePicNew(FragmentActivity activity, boolean isUseAlbum, int maxCount, int requestCoder) {

        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra("is_ablum", isUseAlbum);
                            intent.putExtra("service_code", requestCoder);
                            intent.putExtra("ablum_count", maxCount);
                            activity.startActivityForResult(intent, REQUEST_CODE_FINSH);
                        } else {
                            ToastUtils.showShort("无权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
