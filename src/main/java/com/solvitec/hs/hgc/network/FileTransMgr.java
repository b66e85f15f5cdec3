/*
 * Uploads a set of attachment files as one zip and reports back on the main thread. uploadZip
 * copies local files into a fixed staging folder on an io thread, zips that folder to a fixed path
 * and hands the zip to RetrofitClient. Each outcome goes through complete, which closes the
 * progress dialog and then calls the listener. The staging folder and zip are cleared at the start
 * of every upload and after a successful one. dealUrl then turns the returned package path into
 * the attachment list the caller keeps.
 */
package com.solvitec.hs.hgc.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.upload.FileUploadObserver;
import com.solvitec.hs.hgc.network.upload.RetrofitClient;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 附件上传：把本地文件打成 zip 包上传，服务器返回包的存放路径（tmpPath），调用方再用它改写附件地址
 */
public class FileTransMgr {

    /**
     * 上传结果回调，在主线程执行
     */
    public interface UpLoadCompleteListenner {
        /**
         * isSuccess is true for a parsed 3001 response with data, or when there was nothing to
         * upload; msg is never null here.
         */
        void onComplecte(boolean isSuccess, String msg, HttpEntity_UploadResource result);

        /**
         * Upload progress from FileUploadObserver, passed on on the main thread; it is not called
         * while files are copied or zipped.
         */
        void onProgress(int progress);
    }

    /**
     * Copies the local files of pathList (entries that are not files on this device, such as
     * earlier uploads, are left out) into AppConfig.upLoadImgPath, zips them to
     * AppConfig.upLoadImgZip and uploads the zip while a progress dialog shows on the activity.
     * The listener always gets a non-null result: with nothing to upload it is empty and the
     * upload counts as done; on failure its code and msg say why.
     */
    public static void uploadZip(final List<String> pathList, final UpLoadCompleteListenner listenner, Context context) {
        // A progress dialog needs an Activity window, so for any other context the upload runs
        // without one and dialog stays null.
        final Dialog dialog = context instanceof Activity ? DialogUtils.createProgressDiaolg(context, "上传中...", false) : null;
        if (dialog != null) {
            dialog.show();
        }
        // Copying and zipping touch the disk, so they run on an io thread, and the upload call is
        // made from that thread too.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                File zip;
                // Any exception while clearing, copying or zipping ends the call as a compression
                // failure carrying the exception's message.
                try {
                    // Clears what an earlier upload left, so the zip holds only this call's files.
                    FileUtils.deleteFile(AppConfig.upLoadImgPath);
                    FileUtils.deleteFile(AppConfig.upLoadImgZip);
                    int count = 0;
                    if (pathList != null) {
                        for (int i = 0; i < pathList.size(); i++) {
                            // Only entries FileUtils treats as local images are copied; any others
                            // are skipped and not counted.
                            if (FileUtils.isLocalImg(pathList.get(i))) {
                                File file = new File(pathList.get(i));
                                // Only the file name is kept, so two paths that end in the same
                                // name map to the same staging file.
                                FileUtils.copyFile(pathList.get(i), AppConfig.upLoadImgPath + File.separator + file.getName());
                                count++;
                            }
                        }
                    }
                    // With no local files there is nothing to zip: the listener gets success with
                    // an empty 3001 result whose data is null, so dealUrl later returns the list
                    // unchanged.
                    if (count == 0) {
                        HttpEntity_UploadResource empty = new HttpEntity_UploadResource();
                        empty.code = RequestBusiness.SUCCESS_CODE;
                        complete(dialog, listenner, true, "", empty);
                        return;
                    }
                    FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
                    zip = new File(AppConfig.upLoadImgZip);
                } catch (Exception e) {
                    complete(dialog, listenner, false, "附件压缩失败：" + e.getMessage(), failResult(e.getMessage()));
                    return;
                }
                RetrofitClient.getInstance().upLoadFile1(zip, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        HttpEntity_UploadResource result;
                        try {
                            // An unreadable body or a parse error becomes null, and then a 3002
                            // failure result, so the code below never sees a null result.
                            result = JsonHelper.fromJson(responseBody.string(), HttpEntity_UploadResource.class);
                        } catch (Exception e) {
                            result = null;
                        }
                        if (result == null) {
                            result = failResult("上传返回数据无法解析");
                        }
                        // A 3001 code without data counts as failure; e.g. code 3001 with data
                        // null gives isSuccess false.
                        boolean isSuccess = result.code == RequestBusiness.SUCCESS_CODE && result.data != null;
                        if (isSuccess) {
                            // Staging files are removed only after success; after a failure they
                            // stay on disk until the next upload clears them.
                            FileUtils.deleteFile(AppConfig.upLoadImgPath);
                            FileUtils.deleteFile(AppConfig.upLoadImgZip);
                        }
                        // The server's msg is passed on unchanged; complete turns a null msg into
                        // an empty string.
                        complete(dialog, listenner, isSuccess, result.msg, result);
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        // Transport errors end here with a 3002 result carrying the exception's
                        // message.
                        complete(dialog, listenner, false, "附件上传失败：" + e.getMessage(), failResult(e.getMessage()));
                    }

                    @Override
                    public void onProgress(final int progress) {
                        // Reposted to the main thread, so the listener always runs there for
                        // progress as well as for completion.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listenner.onProgress(progress);
                            }
                        });
                    }
                });
            }
        });
    }

    private static HttpEntity_UploadResource failResult(String msg) {
        HttpEntity_UploadResource result = new HttpEntity_UploadResource();
        // Anything other than 3001 reads as failure; 3002 is the value this class gives its own
        // failures.
        result.code = 3002;
        result.msg = msg;
        return result;
    }

    private static void complete(final Dialog dialog, final UpLoadCompleteListenner listenner, final boolean isSuccess,
                                 final String msg, final HttpEntity_UploadResource result) {
        // Dismissing the dialog and calling the listener both run on the main thread, in that
        // order.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed only while it still shows, and dialog is null when no
                // Activity was given.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                listenner.onComplecte(isSuccess, msg == null ? "" : msg, result);
            }
        });
    }

    /**
     * The attachment list with local paths rewritten to the uploaded package (tmpPath) when the
     * upload succeeded; otherwise the list as it was.
     */
    public static List<String> dealUrl(boolean isSuccess, HttpEntity_UploadResource result, List<String> pathList) {
        // All three must hold: a success flag with null data, as after an upload with no local
        // files, returns pathList unchanged.
        if (isSuccess && result != null && result.data != null) {
            return FileUtils.dealHttpPath(result.data.tmpPath, pathList);
        }
        return pathList;
    }
}
