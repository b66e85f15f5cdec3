/*
 * Holds the measurement module's local-table helpers and its offline sync. Every query, count and
 * delete goes through scope, which puts the current user and project in front of the caller's
 * condition. synData runs on the io thread: state 3 uploads pending records and then downloads,
 * and state 2 only downloads. The download fetches a zip, unpacks it, rewrites the local tables
 * through setInfo and finally stores the new load time. The listener set by the latest synData
 * call receives the outcome on the main thread.
 */
package com.solvitec.hs.hgc.app.measure.common;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureDownLoadBean;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureRecordEnum;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureUploadParam;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureBuildingTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureContractorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureFloorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureHouseTypeTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRoomTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureTypeTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUnitTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUserTab;
import com.solvitec.hs.hgc.common.controler.BaseCacheMgr;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.common.uploadmgr.ThreadResultBean;
import com.solvitec.hs.hgc.network.RequestApiInterface;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.utils.ZipDecompressingUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 实测实量数据处理类：本地表的查询（限定当前用户和项目）及离线数据的上传、下载。
 * 结果码3001为成功，其它为失败。
 */
public class MeasureMgr extends BaseCacheMgr {

    /**
     * Created on the first getInstance call; the synchronized accessor keeps concurrent first
     * calls from creating two instances.
     */
    private static MeasureMgr measureMgr;

    /**
     * Overwritten by each synData call, so an earlier sync that is still running reports to the
     * newest listener.
     */
    private DataLoadMgr.OnUpLoadResultListenner listenner;

    private MeasureMgr() {
    }

    public static synchronized MeasureMgr getInstance() {
        if (measureMgr == null) {
            measureMgr = new MeasureMgr();
        }
        return measureMgr;
    }

    /**
     * 在io线程查询，主线程回调结果
     */
    public <T> void getList(final Class<T> aClass, final boolean isFindAll, Observer observer, final String... strings) {
        Observable.create((ObservableOnSubscribe<List<T>>) emitter -> {
            emitter.onNext(getList(aClass, isFindAll, -1, strings));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Shorthand with isFindAll false.
     */
    public <T> void getList(Class<T> aClass, Observer observer, String... strings) {
        getList(aClass, false, observer, strings);
    }

    /**
     * offset为页码（每页10条），-1时返回全部
     */
    public <T> List<T> getList(Class<T> aClass, int offset, String... strings) {
        return getList(aClass, false, offset, strings);
    }

    /**
     * isFindAll and offset go straight to BaseCacheMgr.queryList along with the scoped condition.
     */
    public <T> List<T> getList(Class<T> aClass, boolean isFindAll, int offset, String... strings) {
        return queryList(aClass, isFindAll, offset, scope(strings));
    }

    public <T> int getCount(Class<T> aClass, String... strings) {
        return querySize(aClass, scope(strings));
    }

    public <T> T getFirstList(Class<T> aClass, String... strings) {
        return queryFirstList(aClass, scope(strings));
    }

    /**
     * With no condition this still removes only the current user's and project's rows.
     */
    private void deleteAll(Class<?> aClass, String... strings) {
        LitePal.deleteAll(aClass, scope(strings));
    }

    /**
     * 条件前加上当前用户和项目：strings[0]为附加条件，其余为它的参数，
     * 如 {"isChange = ?", "1"} 变为 {"cUserId = ? and cProjectId = ? and isChange = ?", userId, projectId, "1"}
     */
    private String[] scope(String... strings) {
        // Example with no arguments: the result is {"cUserId = ? and cProjectId = ?", userId,
        // projectId}. strings[0] is appended verbatim, so its placeholders must line up with the
        // remaining strings.
        boolean hasWhere = strings != null && strings.length > 0;
        String[] params = new String[hasWhere ? strings.length + 2 : 3];
        params[0] = "cUserId = ? and cProjectId = ?" + (hasWhere ? " and " + strings[0] : "");
        params[1] = UserMgr.getInstance().getUserIdStr();
        params[2] = UserMgr.getInstance().getProjectIdStr();
        // The caller's arguments shift two places so they follow the user and project ids.
        for (int i = 1; hasWhere && i < strings.length; i++) {
            params[i + 2] = strings[i];
        }
        return params;
    }

    /**
     * 同步：3先上传再下载，2只下载，其它不处理直接成功
     */
    public void synData(final int outLineState, DataLoadMgr.OnUpLoadResultListenner onUpLoadResultListenner) {
        // Stored before the work starts so that both onNext and onError can reach it.
        listenner = onUpLoadResultListenner;
        Observable.create((ObservableOnSubscribe<ThreadResultBean>) e -> {
            ThreadResultBean resultBean;
            // The blocking network and file work runs here on the io scheduler.
            if (outLineState == 3) {
                resultBean = uploadData();
            } else if (outLineState == 2) {
                resultBean = downLoadData();
            } else {
                // Any other state counts as success without touching the network.
                resultBean = new ThreadResultBean();
                resultBean.code = RequestBusiness.SUCCESS_CODE;
            }
            e.onNext(resultBean);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ThreadResultBean>(new SubscriberOnNextListener<ThreadResultBean>() {
                    @Override
                    public void onNext(ThreadResultBean o) {
                        if (listenner != null) {
                            if (o.code == RequestBusiness.SUCCESS_CODE) {
                                listenner.onSuccess();
                            } else {
                                listenner.onFail(o.code, o.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (listenner != null) {
                            listenner.onFail(code, "同步实测实量数据报错" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * 上传本地提交的测量记录（isChange = 1），成功后下载最新数据；没有待上传的记录时直接下载
     */
    public ThreadResultBean uploadData() throws Exception {
        // Records marked isChange 1 by a submit are the pending uploads.
        List<MeasureRecordsTab> upLoadList = getList(MeasureRecordsTab.class, -1, "isChange = ?", "1");
        if (ListUtils.isEmpty(upLoadList)) {
            return downLoadData();
        }
        MeasureUploadParam param = new MeasureUploadParam();
        param.busProjectId = UserMgr.getInstance().getProjectId();
        param.actualMeasure = new ArrayList<>();
        for (MeasureRecordsTab tab : upLoadList) {
            // Each record is converted with CopyUtil, and its areas are set from getMeasureAreas.
            MeasureUploadParam.ActualMeasure measure = CopyUtil.copyObject(tab, MeasureUploadParam.ActualMeasure.class);
            measure.measureAreas = tab.getMeasureAreas();
            param.actualMeasure.add(measure);
        }
        // Synchronous call; it blocks the io thread that synData scheduled.
        Response<BaseResponse<Object>> res = RequestBusiness.getInstance().getAPI().measureUpLoadData1(param).execute();
        if (res != null && res.body() != null && res.body().code == RequestBusiness.SUCCESS_CODE) {
            // 已上传，下载时由服务端的记录替换
            for (MeasureRecordsTab tab : upLoadList) {
                // Clearing isChange before the download lets setInfo delete these submitted rows
                // and replace them with the server's copies.
                tab.isChange = 0;
                tab.saveAndUpdata(tab.id);
            }
            return downLoadData();
        }
        // On failure the records keep isChange 1 and are sent again on the next sync.
        ThreadResultBean resultBean = new ThreadResultBean();
        resultBean.code = 3002;
        resultBean.msg = "上传实测实量数据出错：" + (res != null && res.body() != null ? res.body().msg : "无返回");
        return resultBean;
    }

    /**
     * 请求数据包地址，下载并解压后写入本地表
     */
    public ThreadResultBean downLoadData() throws IOException {
        ThreadResultBean resultBean = new ThreadResultBean();
        // The stored load time for the measurement module goes with the request; setInfo updates
        // it after a successful write.
        GetDownloadUrlParam param = new GetDownloadUrlParam(UserMgr.getInstance().getProjectId(), getDataLoadTime(DaiBanType.MEASURE));
        Response<BaseResponse<MeasureDownLoadBean>> response = RequestBusiness.getInstance().getAPI().getMeasureDownloadUrl(param).execute();
        // A null bean is treated as a failed address request.
        MeasureDownLoadBean loadBean = (MeasureDownLoadBean) DataLoadMgr.getInstance().dealResponseResult(response);
        if (loadBean == null) {
            resultBean.code = 3002;
            resultBean.msg = "请求下载地址出错";
            return resultBean;
        }
        RequestApiInterface requestApiInterface =
                RetrofitRequestManager.getInstance().getRetrofit(true).create(RequestApiInterface.class);
        Response<ResponseBody> fileRes = requestApiInterface.downLoadFile1(loadBean.resourceHttpUrl).execute();
        if (fileRes.body() == null) {
            resultBean.code = 3002;
            resultBean.msg = "下载数据包出错";
            return resultBean;
        }
        File file = new File(AppConfig.zipPath);
        // The parent folder is created if needed, and any previous zip is removed before writing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        // Copies the body in 1 KB chunks; try-with-resources closes both streams even if the copy
        // throws, and the IOException then reaches synData's onError.
        try (InputStream is = fileRes.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        }
        // Unpacks into AppConfig.filePath, where setInfo reads the json files named in loadBean.
        ZipDecompressingUtil.decompressing(AppConfig.zipPath, AppConfig.filePath);
        setInfo(loadBean, AppConfig.filePath);
        resultBean.code = RequestBusiness.SUCCESS_CODE;
        return resultBean;
    }

    /**
     * 清空当前用户、项目的各表后写入数据包里的json文件；本地暂存的测量记录保留
     */
    public void setInfo(MeasureDownLoadBean loadBean, String zipOutPath) {
        // Every delete is scoped to the current user and project.
        deleteAll(MeasureBuildingTab.class);
        deleteAll(MeasureUnitTab.class);
        deleteAll(MeasureFloorTab.class);
        deleteAll(MeasureRoomTab.class);
        deleteAll(MeasureHouseTypeTab.class);
        deleteAll(MeasureCheckItemTab.class);
        deleteAll(MeasureContractorTab.class);
        deleteAll(MeasureUserTab.class);
        deleteAll(MeasureParaTab.class);
        deleteAll(MeasureTypeTab.class);
        // Records are removed only when isChange is 0 and the status is not ZC, so drafts and
        // submitted but unsent records survive the download.
        deleteAll(MeasureRecordsTab.class, "isChange = ? and measureStatusCode != ?", "0", MeasureRecordEnum.ZC.getCode() + "");

        // Each field of loadBean names a json file inside the unpacked folder; a missing name or
        // file skips that table.
        saveTable(zipOutPath, loadBean.busBuilding, new TypeToken<List<MeasureBuildingTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busBuildingUnit, new TypeToken<List<MeasureUnitTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busBuildingFloor, new TypeToken<List<MeasureFloorTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busBuildingRoom, new TypeToken<List<MeasureRoomTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busHouseType, new TypeToken<List<MeasureHouseTypeTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busCheckItem, new TypeToken<List<MeasureCheckItemTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busContractor, new TypeToken<List<MeasureContractorTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busUser, new TypeToken<List<MeasureUserTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.busProjectPara, new TypeToken<List<MeasureParaTab>>() {
        }.getType());
        saveTable(zipOutPath, loadBean.measureType, new TypeToken<List<MeasureTypeTab>>() {
        }.getType());
        List<MeasureRecordsTab> records = readTable(zipOutPath, loadBean.actualMeasure, new TypeToken<List<MeasureRecordsTab>>() {
        }.getType());
        if (ListUtils.isNotEmpty(records)) {
            for (MeasureRecordsTab tab : records) {
                // Passes the parsed measureAreas through setMeasureAreas before saving, the same
                // path save uses for local edits.
                tab.setMeasureAreas(tab.measureAreas);
            }
            LitePal.saveAll(records);
        }
        // Recorded last, so an exception in any earlier step leaves the previous load time in
        // place for the next attempt.
        setDataLoadTime(DaiBanType.MEASURE, loadBean.updateTime);
    }

    /**
     * Null or empty lists are skipped, so an absent file just leaves the cleared table empty.
     */
    private <T extends LitePalSupport> void saveTable(String path, String fileName, Type type) {
        List<T> list = readTable(path, fileName, type);
        if (ListUtils.isNotEmpty(list)) {
            LitePal.saveAll(list);
        }
    }

    /**
     * 数据包里的一个json数组文件，文件名为空或文件不存在时返回null
     */
    private <T> List<T> readTable(String path, String fileName, Type type) {
        if (StringUtils.isEmpty(fileName)) {
            return null;
        }
        String str = FileUtils.readFileContent(path + File.separator + fileName);
        // JsonHelper.fromJsonToList turns the text into a list of the TypeToken's element type;
        // blank content returns null.
        return StringUtils.isEmpty(str) ? null : JsonHelper.fromJsonToList(str, type);
    }
}
