/*
 * Keeps the quality-inspection tables of the local LitePal store in step with the server, scoped
 * to the current user and project from UserMgr. A family of query, count, delete and replace
 * helpers prefixes every caller filter with the user and project columns, and some wrap the query
 * in an RxJava Observable that runs on the io scheduler and delivers on the main thread. Syncing
 * runs one of two paths, chosen by the state code that requestUpdataState reports. Upload gathers
 * local edits and queued operations into one QIUploadParam, first sends any attached images as a
 * zip, then posts the JSON. Download fetches a zip of JSON files, unpacks it and rebuilds every
 * table. The shared isQIUploading flag keeps a rebuild from starting while one is already running.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common;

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
import com.cg.baseproject.utils.ZipDecompressingUtil;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionStateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIUploadParam;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QualityDownLoadBean;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIBatchTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIBuildingTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIBusUserTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QICheckItemQuestionDescTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIFloorTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQuestionFlowTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQuestionTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionLevelTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionOprateTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIRoomTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QITemplateTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIUnitTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIbusCheckItemTab;
import com.solvitec.hs.hgc.common.controler.BaseCacheMgr;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.common.uploadmgr.ThreadResultBean;
import com.solvitec.hs.hgc.network.RequestApiInterface;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.network.upload.FileUploadObserver;
import com.solvitec.hs.hgc.network.upload.RetrofitClient;
import com.solvitec.hs.hgc.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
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
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Process-wide singleton over BaseCacheMgr, whose queryList, querySize, queryFirstList and
 * data-load-time helpers back every read and the sync bookkeeping here.
 */
public class QualityMgr extends BaseCacheMgr {

    /**
     * Created lazily by getInstance and never replaced, so every caller shares the upload flag and
     * listener fields below.
     */
    private static QualityMgr quesCacheMgr;
    /**
     * Suffix joined to the user-and-project id to form the preference key for the selected batch,
     * so each user and project pair keeps its own selection.
     */
    private String selectBatech = "hegongchengqi_selectBatech";

    private QualityMgr() {
    }

    /**
     * The method is synchronized, so two threads calling it first at the same moment still end up
     * with one instance.
     */
    public static synchronized QualityMgr getInstance() {
        if (quesCacheMgr == null) {
            quesCacheMgr = new QualityMgr();
        }
        return quesCacheMgr;
    }

    /**
     * Runs the synchronous getList on an io thread with page -1 and hands the list to the observer
     * on the main thread. The observer gets exactly one onNext followed by onComplete, or onError
     * if the query throws.
     */
    public <T> void getList(final Class<T> aClass, final boolean isFindAll, io.reactivex.Observer observer, String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                // The caller's where array is forwarded as is, so it gets the same user and
                // project prefixing as the synchronous overload.
                e.onNext(getList(aClass, isFindAll, -1, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paged form of the async query, always with isFindAll false; pageNum is passed straight
     * through to queryList.
     */
    public <T> void getList(final Class<T> aClass, int pageNum, io.reactivex.Observer observer, String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                e.onNext(getList(aClass, false, pageNum, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shorthand for the async query with isFindAll false.
     */
    public <T> void getList(Class<T> clazz, io.reactivex.Observer observer, String... where) {
        getList(clazz, false, observer, where);

    }

    /**
     * Unlike the varargs overloads, a null or empty list returns an empty result without touching
     * the database, instead of every row for the user and project. A non-empty list is copied into
     * an array in order and delegated.
     */
    public <T> List<T> getList(final Class<T> clazz, boolean isFindAll, int pageNum, List<String> where) {
        if (ListUtils.isNotEmpty(where)) {
            String[] wheres = new String[where.size()];
            for (int i = 0; i < where.size(); i++) {
                wheres[i] = where.get(i);
            }
            return getList(clazz, isFindAll, pageNum, wheres);
        } else {
            return new ArrayList<T>();
        }
    }

    public <T> List<T> getList(final Class<T> clazz, int pageNum, String... where) {

        // A where array of zero or one entries is treated as no extra filter, so a lone clause
        // without arguments is not applied; only the user and project filter is used.
        if (where == null || where.length <= 1) {
            return queryList(clazz, pageNum, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
        // The clause gets the two scope placeholders in front, and their values are placed at
        // indexes 1 and 2. Example: {"isAdd = ? and isUpdate != ?", "1", "1"} becomes {"cUserId =
        // ? and cProjectId = ? and isAdd = ? and isUpdate != ?", userId, projectId, "1", "1"}, a
        // length of 3 + 2 = 5.
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        return queryList(clazz, pageNum, tep);
    }


    /**
     * Deletes the user and project's rows that match the optional filter and returns the count
     * reported by LitePal.deleteAll. With no filter it removes all of that user's rows in the
     * project for the class.
     */
    public <T> int deleteList(final Class<T> clazz, String... where) {
        if (where == null || where.length <= 1) {
            return LitePal.deleteAll(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        return LitePal.deleteAll(clazz, tep);
    }

    /**
     * Replaces the matching rows with one object: it first deletes every row that matches the
     * scoped filter, then saves tickets and returns the result of save. With no filter, all of the
     * class's rows for the user and project are removed before the save.
     */
    public <T> boolean upDataObject(final Class<T> clazz, LitePalSupport tickets, String... where) {
        if (where == null || where.length <= 1) {
            LitePal.deleteAll(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
            return tickets.save();
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        // The delete runs before the save, so the new row is not removed by its own filter.
        LitePal.deleteAll(clazz, tep);
        return tickets.save();
    }

    /**
     * Main synchronous query used by the async wrappers and uploadData. It builds the scoped
     * argument array as in the other helpers and passes isFindAll and pageNum to queryList
     * unchanged.
     */
    public <T> List<T> getList(final Class<T> clazz, boolean isFindAll, int pageNum, String... where) {
        if (where == null || where.length <= 1) {
            return queryList(clazz, isFindAll, pageNum, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        return queryList(clazz, isFindAll, pageNum, tep);
    }

    /**
     * Async count: querySize runs on an io thread and the Integer reaches the observer on the main
     * thread.
     */
    public <T> void getCount(final Class<T> aClass, io.reactivex.Observer<Integer> observer, String... where) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
                observableEmitter.onNext(getCount(aClass, where));
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Counts the class's rows for the current user and project, narrowed by the optional filter.
     * requestUpdataState uses it to detect pending local changes.
     */
    public <T> int getCount(final Class<T> clazz, String... where) {
        if (where == null || where.length <= 1) {
            return querySize(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        return querySize(clazz, tep);
    }

    /**
     * Returns whatever queryFirstList yields for the scoped filter. An empty or one-element where
     * array matches on user and project alone.
     */
    public <T> T getFirstList(final Class<T> clazz, String... where) {
        if (where == null || where.length <= 1) {
            return queryFirstList(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }

        return queryFirstList(clazz, tep);
    }


    /**
     * Private delete without a return value. setInfo calls it with no filter, so each call clears
     * one table for the current user and project only.
     */
    private <T> void deleteAll(final Class<T> clazz, String... where) {
        if (where == null || where.length <= 1) {
            LitePal.deleteAll(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
            return;
        }
        String[] tep = new String[where.length + 2];
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = UserMgr.getInstance().getUserId() + "";
        tep[2] = UserMgr.getInstance().getProjectId() + "";
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        LitePal.deleteAll(clazz, tep);
    }


    /**
     * Set while setInfo rebuilds the tables. It is also reset by the failed download path, by the
     * upload success callback and by the subscriber's onError, so a failed run does not leave
     * later imports blocked.
     */
    private boolean isQIUploading = false;
    /**
     * Last listener passed to synEngineering. The subscriber and the upload progress callback read
     * this field, so a newer call replaces the listener an earlier run reports to.
     */
    private DataLoadMgr.OnUpLoadResultListenner listenner;

    /**
     * Synchronous download and import, called from an io thread by synEngineering and at the end
     * of uploadData. It asks for a download URL, streams the zip to disk, unpacks it and hands the
     * result to setInfo. Network and file errors surface as IOException to the caller.
     */
    public ThreadResultBean downLoadData() throws IOException {
        ThreadResultBean result = new ThreadResultBean();

        // Sends the project id along with the load time saved by the last setInfo, which is the
        // same value requestUpdataState compares with the server's update time.
        GetDownloadUrlParam qualityDownLoadParam = new GetDownloadUrlParam(UserMgr.getInstance().getProjectId(), getDataLoadTime(DaiBanType.QUALITY));

        Call<BaseResponse<QualityDownLoadBean>> call = RequestBusiness.getInstance().getAPI().getQualityDownloadUrl(qualityDownLoadParam);

        // A blocking Retrofit call; it must not run on the main thread.
        Response<BaseResponse<QualityDownLoadBean>> parameter = call.execute();
        // dealResponseResult unwraps the body; a null bean is taken as failure and leads to code
        // 3002.
        QualityDownLoadBean qualityDownLoadBean = (QualityDownLoadBean) DataLoadMgr.getInstance().dealResponseResult(parameter);

        if (qualityDownLoadBean != null) {
            //请求文件下载
            Response<ResponseBody> response = RetrofitRequestManager.getInstance().getRetrofit(true).create(RequestApiInterface.class).downLoadFile1(qualityDownLoadBean.resourceHttpUrl).execute();
            // Every download reuses the single AppConfig.zipPath, so a previous archive is deleted
            // before writing.
            File file = new File(AppConfig.zipPath);
            InputStream is = response.body().byteStream();

            if (!file.getParentFile().exists()) {//判断父级文件是目录否存在
                file.getParentFile().mkdirs();
            }

            if (file.exists()) {//删除之前的
                file.delete();
            }
            // try-with-resources closes both the response stream and the file stream, including
            // when a read or write throws. The copy uses 1024-byte chunks and writes only the ch
            // bytes actually read.
            try (is; FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int ch = -1;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                }
            }

            // setInfo later resolves each file name in bean.map against this same directory, so
            // the unzip target and the read path must stay equal.
            String path = AppConfig.filePath;
            ZipDecompressingUtil.decompressing(AppConfig.zipPath, path);
            //开始本地更新

            setInfo(qualityDownLoadBean, path);
            // 3001 is the success code that synEngineering and uploadData test for; 3002 marks
            // failure.
            result.code = 3001;
            return result;

        } else {
            // Clears the flag so that a failed URL request does not block the next import.
            isQIUploading = false;
            result.code = 3002;
            result.msg = "请求下载地址出错";
            return result;
        }
    }

    /**
     * Rebuilds the local quality tables from unpacked JSON files. It returns at once if a rebuild
     * is already running. Otherwise it wipes the thirteen tables for the current user and project,
     * parses each non-empty file into its table class and bulk-saves it, then records
     * bean.updateTime as the quality load time.
     */
    public void setInfo(QualityDownLoadBean bean, String path) {
        // Guard against a second rebuild overlapping the first. The flag is a plain field, not
        // volatile or locked.
        if (isQIUploading) {
            return;
        }
        isQIUploading = true;

        // The tables are cleared before any file is read, so a missing or empty file leaves its
        // table empty rather than stale.
        deleteAll(QIQustionLevelTab.class);
        deleteAll(QIBatchTab.class);
        deleteAll(QIFloorTab.class);
        deleteAll(QIRoomTab.class);
        deleteAll(QIBuildingTab.class);
        deleteAll(QIUnitTab.class);
        deleteAll(QICheckItemQuestionDescTab.class);
        deleteAll(QIbusCheckItemTab.class);
        deleteAll(QIBusUserTab.class);
        deleteAll(QITemplateTab.class);
        deleteAll(QIQuestionFlowTab.class);
        deleteAll(QIQuestionTab.class);
        // The operation queue is cleared too, but no file below refills it. Local questions and
        // operations disappear here, which is why download only runs after a successful upload or
        // when requestUpdataState finds nothing pending.
        deleteAll(QIQustionOprateTab.class);

        // With no map, the tables stay cleared, yet the load time is still advanced below.
        if (bean.map != null) {
            // Each file name comes from the server's map. A file that is absent or empty yields an
            // empty string, and its block below is skipped.
            String busCheckitem = FileUtils.readFileContent(path + File.separator + bean.map.busCheckItemList);
            String busBuilding = FileUtils.readFileContent(path + File.separator + bean.map.busBuilding);
            String busBuildingRoom = FileUtils.readFileContent(path + File.separator + bean.map.busBuildingRoom);
            String busBuildingUnit = FileUtils.readFileContent(path + File.separator + bean.map.busBuildingUnit);
            String busUser = FileUtils.readFileContent(path + File.separator + bean.map.busUser);
            String busBuildingFloor = FileUtils.readFileContent(path + File.separator + bean.map.busBuildingFloor);
            String questionOrderList = FileUtils.readFileContent(path + File.separator + bean.map.questionOrderList);
            String questionFlow = FileUtils.readFileContent(path + File.separator + bean.map.questionFlow);
            String batch = FileUtils.readFileContent(path + File.separator + bean.map.qaInspectionBatchList);
            String busTemplate = FileUtils.readFileContent(path + File.separator + bean.map.qaInspectionTemplateList);
            String checkItemQuestion = FileUtils.readFileContent(path + File.separator + bean.map.busCheckItemQuestion);
            String levelQuestion = FileUtils.readFileContent(path + File.separator + bean.map.questionLevelList);

            // Questions are imported first; the order among the blocks creates no links between
            // tables.
            if (StringUtils.isNotEmpty(questionOrderList)) {
                Type list = new TypeToken<List<QIQuestionTab>>() {
                }.getType();
                List<QIQuestionTab> questionList = JsonHelper.fromJsonToList(questionOrderList, list);
                if (ListUtils.isNotEmpty(questionList)) {
                    for (int i = 0; i < questionList.size(); i++) {
                        // The nested inspector, remade, review and final-review objects are copied
                        // as JSON text into the matching Str fields, so the saved row keeps them
                        // as strings.
                        questionList.get(i).inspectUserStr = JsonHelper.toJson(questionList.get(i).inspectUser);
                        questionList.get(i).remadeUserStr = JsonHelper.toJson(questionList.get(i).remadeUser);
                        questionList.get(i).reviewUserListStr = JsonHelper.toJson(questionList.get(i).reviewUserList);
                        questionList.get(i).finalReviewStr = JsonHelper.toJson(questionList.get(i).finalReview);
                    }
                }
                // saveAll runs even when the parsed list is empty, which saves nothing.
                LitePal.saveAll(questionList);
            }

            if (StringUtils.isNotEmpty(questionFlow)) {
                Type list = new TypeToken<List<QIQuestionFlowTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(questionFlow, list));
            }

            if (StringUtils.isNotEmpty(batch)) {
                Type list = new TypeToken<List<QIBatchTab>>() {
                }.getType();
                List<QIBatchTab> batchList = JsonHelper.fromJsonToList(batch, list);
                if (ListUtils.isNotEmpty(batchList)) {
                    for (int i = 0; i < batchList.size(); i++) {
                        // Each batch passes its own parsed copy, inspect and remade user fields
                        // through the setters before saving, so whatever those setters derive is
                        // in place when the row is written.
                        batchList.get(i).setCopyUserList(batchList.get(i).batchCopyUser);
                        batchList.get(i).setInspectUserList(batchList.get(i).batchInspectUser);
                        batchList.get(i).setBatchRemadeUserIds(batchList.get(i).batchRemadeUserIds);
                    }
                }
                LitePal.saveAll(batchList);
            }

            if (StringUtils.isNotEmpty(busTemplate)) {
                Type list = new TypeToken<List<QITemplateTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busTemplate, list));
            }

            if (StringUtils.isNotEmpty(checkItemQuestion)) {
                Type list = new TypeToken<List<QICheckItemQuestionDescTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(checkItemQuestion, list));
            }


            if (StringUtils.isNotEmpty(busBuildingFloor)) {
                Type list = new TypeToken<List<QIFloorTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busBuildingFloor, list));
            }

            if (StringUtils.isNotEmpty(busBuilding)) {
                Type list = new TypeToken<List<QIBuildingTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busBuilding, list));
            }

            if (StringUtils.isNotEmpty(busBuildingRoom)) {
                Type list = new TypeToken<List<QIRoomTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busBuildingRoom, list));
            }
            if (StringUtils.isNotEmpty(busBuildingUnit)) {
                Type list = new TypeToken<List<QIUnitTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busBuildingUnit, list));
            }

            if (StringUtils.isNotEmpty(busCheckitem)) {
                Type list = new TypeToken<List<QIbusCheckItemTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busCheckitem, list));
            }
            if (StringUtils.isNotEmpty(busUser)) {
                Type list = new TypeToken<List<QIBusUserTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(busUser, list));
            }

            if (StringUtils.isNotEmpty(levelQuestion)) {
                Type list = new TypeToken<List<QIQustionLevelTab>>() {
                }.getType();
                LitePal.saveAll(JsonHelper.fromJsonToList(levelQuestion, list));
            }

        }
        // The stored time is what the next downLoadData request sends and what requestUpdataState
        // compares against the server's updateTime.
        setDataLoadTime(DaiBanType.QUALITY, bean.updateTime);
        // Released only after every table is written. An exception above leaves it set until
        // onError in synEngineering resets it.
        isQIUploading = false;
    }

    /**
     * Entry point for a sync run. State 3 uploads and then downloads, state 2 downloads only, and
     * any other value finishes at once as success. These are the values requestUpdataState puts in
     * qualityIsUpData, where 0 means nothing to do.
     */
    public void synEngineering(final int outLineState, DataLoadMgr.OnUpLoadResultListenner listenner1) {
        // Stored in the shared field rather than captured, so the upload progress callback can
        // also reach it.
        this.listenner = listenner1;
        Observable.create(new ObservableOnSubscribe<ThreadResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThreadResultBean> observableEmitter) throws Exception {
                ThreadResultBean result;
                // Both paths block on network I/O, which is why the work is subscribed on
                // Schedulers.io().
                if (outLineState == 3) {//上传
                    result = uploadData();
                } else if (outLineState == 2) {
                    //下载
                    result = downLoadData();
                } else {
                    // Unknown or zero state is reported as success without any network call.
                    result = new ThreadResultBean();
                    result.code = 3001;
                }
                observableEmitter.onNext(result);
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<ThreadResultBean>() {

                    @Override
                    public void onNext(ThreadResultBean s) {
                        // The result is dropped if no listener is set; only code 3001 maps to
                        // onSuccess, and every other code passes its code and msg to onFail.
                        if (listenner != null) {
                            if (s.code == 3001) {
                                listenner.onSuccess();
                            } else {
                                listenner.onFail(s.code, s.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int what, Throwable e) {
                        // Any exception thrown by uploadData or downLoadData lands here, so the
                        // flag is reset in case setInfo threw part-way.
                        isQIUploading = false;
                        if (listenner != null) {
                            listenner.onFail(what, "处理上传参数/上传资源文件报错" + e.getMessage());
                        }
                    }
                }));
    }


    /**
     * 上传执行
     */
    public ThreadResultBean uploadData() throws Exception {
        // Collects pending local work in four queries and one file package, then, if anything is
        // pending, uploads images, posts the JSON and downloads fresh data. If nothing is pending
        // it only downloads. The callers in this class run it on an io thread, because it blocks
        // on a latch and on synchronous calls.
        ThreadResultBean res = new ThreadResultBean();
        // ===================================1=========================== 第1步：获取上传参数
        //新增问题list
        String[] whereAdd = new String[]{"isAdd = ? and isUpdate != ?", "1", "1"};
        // The three question queries split rows by the isAdd and isUpdate flags set to "1". A row
        // is added-only, updated-only or both; rows with neither flag are not sent.
        List<QIQuestionTab> addQuestionList = getList(QIQuestionTab.class, false, -1, whereAdd);

        //修改问题list
        String[] whereUpdate = new String[]{"isAdd != ? and isUpdate = ?", "1", "1"};
        List<QIQuestionTab> updateQuetionLsit = getList(QIQuestionTab.class, false, -1, whereUpdate);

        //新增且修改问题
        String[] whereAddAndUpdate = new String[]{"isAdd = ? and isUpdate = ?", "1", "1"};
        List<QIQuestionTab> addAndUpdateQuetionList = getList(QIQuestionTab.class, false, -1, whereAddAndUpdate);
        // A question both added and edited offline is sent in both the add and the update lists.
        if (ListUtils.isNotEmpty(addAndUpdateQuetionList)) {
            addQuestionList.addAll(addAndUpdateQuetionList);
            updateQuetionLsit.addAll(addAndUpdateQuetionList);
        }
        //操作list
        List<QIQustionOprateTab> operateList = getList(QIQustionOprateTab.class, false, -1);
        // isNeedUpload starts false and is set only when some list below has entries; it decides
        // between upload and plain download at the end.
        QIUploadParam uploadParam = new QIUploadParam();
        uploadParam.busProjectId = UserMgr.getInstance().getProjectId();
        // Gathers every attachment path from new or edited questions and from review and rework
        // operations, so they can be packed into one zip.
        List<String> allFileName = new ArrayList<>();
        if (ListUtils.isNotEmpty(addQuestionList)) {
            uploadParam.isNeedUpload = true;
            for (int i = 0; i < addQuestionList.size(); i++) {
                QIUploadParam.AddQuestionListBean addQuestion = new QIUploadParam.AddQuestionListBean();
                QIQuestionTab questionTab = addQuestionList.get(i);
                addQuestion.questionCode = questionTab.questionOrderId;
                addQuestion.orderContent = questionTab.orderContent;
                addQuestion.qaInspectionBatchId = questionTab.qaInspectionBatchId;
                if (ListUtils.isNotEmpty(questionTab.attachs)) {
                    allFileName.addAll(questionTab.attachs);
                }
                addQuestion.questionAttachs = questionTab.attachs;
                addQuestion.noticeFlag = questionTab.noticeFlag;
                addQuestion.score = questionTab.score;
                // A zero foreign key is sent as null rather than 0; the same rule applies to unit,
                // floor and room below.
                addQuestion.busCheckItemId = questionTab.busCheckItemId == 0 ? null : questionTab.busCheckItemId;

                // For buildingType 2 only the public-part id is sent, with an empty string turned
                // into null; for any other type only the building id is sent.
                if (questionTab.buildingType == 2) {
                    addQuestion.busPartPublicId = StringUtils.isEmpty(questionTab.busPartPublicId) ? null : questionTab.busPartPublicId;
                } else {
                    addQuestion.busBuildingId = questionTab.busBuildingId;
                }
                addQuestion.orderObjectName = questionTab.orderObjectName;
                addQuestion.questionLevelName = questionTab.questionLevelName;
                addQuestion.questionLevelCodeDesc = questionTab.questionLevelCodeDesc;
                addQuestion.qaQuestionLevelId = questionTab.qaQuestionLevelId;
                addQuestion.busBuildingUnitId = questionTab.busBuildingUnitId == 0 ? null : questionTab.busBuildingUnitId;

                addQuestion.busBuildingFloorId = questionTab.busBuildingFloorId == 0 ? null : questionTab.busBuildingFloorId;
                addQuestion.busBuildingRoomId = questionTab.busBuildingRoomId == 0 ? null : questionTab.busBuildingRoomId;
                addQuestion.busCheckItemQuestionIds = questionTab.busCheckItemQuestionIds;
                addQuestion.leakageDangerFlag = questionTab.leakageDangerFlag;
                addQuestion.createTime = questionTab.createTime;
                uploadParam.addQuestionList.add(addQuestion);
            }
        }

        if (ListUtils.isNotEmpty(updateQuetionLsit)) {
            uploadParam.isNeedUpload = true;
            for (int i = 0; i < updateQuetionLsit.size(); i++) {
                QIUploadParam.UpdateQuestionListBean editQuestion = new QIUploadParam.UpdateQuestionListBean();
                QIQuestionTab questionTab = updateQuetionLsit.get(i);
                //本地新增的问题不传id
                if (!questionTab.questionOrderId.contains("android")) {
                    editQuestion.questionOrderId = questionTab.questionOrderId;
                }
                // The code always carries questionOrderId, even for local rows whose id is held
                // back above.
                editQuestion.questionCode = questionTab.questionOrderId;
                editQuestion.orderContent = questionTab.orderContent;
                if (ListUtils.isNotEmpty(questionTab.attachs)) {
                    allFileName.addAll(questionTab.attachs);
                }
                editQuestion.questionAttachs = questionTab.attachs;
                editQuestion.score = questionTab.score;
                editQuestion.busCheckItemId = questionTab.busCheckItemId == 0 ? null : questionTab.busCheckItemId;
                if (questionTab.buildingType == 2) {
                    editQuestion.busPartPublicId = StringUtils.isEmpty(questionTab.busPartPublicId) ? null : questionTab.busPartPublicId;
                } else {
                    editQuestion.busBuildingId = questionTab.busBuildingId;
                }
                editQuestion.orderObjectName = questionTab.orderObjectName;
                editQuestion.questionLevelName = questionTab.questionLevelName;
                editQuestion.questionLevelCodeDesc = questionTab.questionLevelCodeDesc;
                editQuestion.qaQuestionLevelId = questionTab.qaQuestionLevelId;
                editQuestion.busBuildingUnitId = questionTab.busBuildingUnitId == 0 ? null : questionTab.busBuildingUnitId;
                editQuestion.busBuildingFloorId = questionTab.busBuildingFloorId == 0 ? null : questionTab.busBuildingFloorId;
                editQuestion.busBuildingRoomId = questionTab.busBuildingRoomId == 0 ? null : questionTab.busBuildingRoomId;
                editQuestion.busCheckItemQuestionIds = questionTab.busCheckItemQuestionIds;
                editQuestion.leakageDangerFlag = questionTab.leakageDangerFlag;
                uploadParam.updateQuestionList.add(editQuestion);
            }
        }


        // Each queued operation is dispatched by its operateCode into one typed list of the upload
        // parameter. A code that matches no branch is skipped, and a row can land in at most one
        // list.
        if (ListUtils.isNotEmpty(operateList)) {
            uploadParam.isNeedUpload = true;
            for (int i = 0; i < operateList.size(); i++) {
                // For notices, an empty questionOrderId becomes null, so a question created
                // offline is referred to by questionCode alone; every operation branch below does
                // the same.
                if (operateList.get(i).operateCode == QIQuestionOperateEnum.TZZG.getCode()) {
                    QIUploadParam.AddNoticeQuestionList noticeQuestion = new QIUploadParam.AddNoticeQuestionList();

                    noticeQuestion.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    noticeQuestion.questionCode = operateList.get(i).questionCode;
                    noticeQuestion.qaInspectionBatchId = operateList.get(i).qaInspectionBatchId;

                    noticeQuestion.noticeUserId = operateList.get(i).noticeUserId;
                    noticeQuestion.noticeTime = operateList.get(i).updateTime;
                    noticeQuestion.remadeUserId = operateList.get(i).remadeUserId;
                    noticeQuestion.remadeLimitDay = operateList.get(i).remadeLimitDay;
                    // userType 1 sends the stored unit id as busOrganId; any other value sends it
                    // as responsibleUnitId. XGZGR below uses the same split.
                    if (operateList.get(i).userType != 1) {
                        noticeQuestion.responsibleUnitId = operateList.get(i).respinsibleUnitId;
                    } else {
                        noticeQuestion.busOrganId = operateList.get(i).respinsibleUnitId;
                    }
                    noticeQuestion.reviewUserIds = operateList.get(i).reviewUserIds;
                    uploadParam.addNoticeQuestionList.add(noticeQuestion);
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.FY.getCode()) {
                    // Review entries go to one of two lists, depending on the question's progress
                    // state.
                    QIUploadParam.ReviewInfoList reviewInfo = new QIUploadParam.ReviewInfoList();
                    reviewInfo.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    reviewInfo.questionCode = operateList.get(i).questionCode;
                    reviewInfo.reviewTypeCode = operateList.get(i).reviewTypeCode;
                    reviewInfo.reviewAttachs = operateList.get(i).reviewAttachs;
                    if (ListUtils.isNotEmpty(operateList.get(i).reviewAttachs)) {
                        allFileName.addAll(operateList.get(i).reviewAttachs);
                    }
                    reviewInfo.reviewRemark = operateList.get(i).updateRemark;
                    reviewInfo.reviewTime = operateList.get(i).updateTime;
                    // CYTG goes to reviewInfoList and YWC to finalReviewList. YTH follows
                    // backTypeCode, 1 to the review list and 2 to the final list. Any other state
                    // or backTypeCode builds the entry but sends nothing.
                    if (operateList.get(i).orderProgressCode == QIQuestionStateEnum.CYTG.getCode()) {
                        uploadParam.reviewInfoList.add(reviewInfo);
                    } else if (operateList.get(i).orderProgressCode == QIQuestionStateEnum.YWC.getCode()) {
                        uploadParam.finalReviewList.add(reviewInfo);
                    } else if (operateList.get(i).orderProgressCode == QIQuestionStateEnum.YTH.getCode()) {
                        if (operateList.get(i).backTypeCode == 1) {
                            uploadParam.reviewInfoList.add(reviewInfo);
                        } else if (operateList.get(i).backTypeCode == 2) {
                            uploadParam.finalReviewList.add(reviewInfo);
                        }
                    }
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.WCZG.getCode()) {
                    // Rework results carry their own attachment paths, which were added to
                    // allFileName above and are rewritten after the zip upload.
                    QIUploadParam.RemadeInfoList remadeInfo = new QIUploadParam.RemadeInfoList();
                    remadeInfo.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    remadeInfo.questionCode = operateList.get(i).questionCode;
                    if (ListUtils.isNotEmpty(operateList.get(i).remadeAttachs)) {
                        allFileName.addAll(operateList.get(i).remadeAttachs);
                    }
                    remadeInfo.remadeAttachs = operateList.get(i).remadeAttachs;
                    remadeInfo.remadeRemark = operateList.get(i).updateRemark;
                    remadeInfo.remadeTime = operateList.get(i).updateTime;
                    uploadParam.remadeInfoList.add(remadeInfo);
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.XGFYR.getCode()) {
                    // A review-user change carries only ids, a remark and a time, with no
                    // attachments.
                    QIUploadParam.UpdateReviewUserList reviewUser = new QIUploadParam.UpdateReviewUserList();
                    reviewUser.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    reviewUser.questionCode = operateList.get(i).questionCode;
                    reviewUser.reviewUserIds = operateList.get(i).reviewUserIds;
                    reviewUser.updateRemark = operateList.get(i).updateRemark;
                    reviewUser.updateTime = operateList.get(i).updateTime;
                    uploadParam.updateReviewUserList.add(reviewUser);
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.XGZGR.getCode()) {
                    QIUploadParam.UpdateRemadeUserList remadeUser = new QIUploadParam.UpdateRemadeUserList();
                    remadeUser.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    remadeUser.questionCode = operateList.get(i).questionCode;
                    remadeUser.remadeUserId = operateList.get(i).remadeUserId;
                    if (operateList.get(i).userType != 1) {
                        remadeUser.responsibleUnitId = operateList.get(i).respinsibleUnitId;
                    } else {
                        remadeUser.busOrganId = operateList.get(i).respinsibleUnitId;
                    }
                    remadeUser.updateRemark = operateList.get(i).updateRemark;
                    remadeUser.updateTime = operateList.get(i).updateTime;
                    uploadParam.updateRemadeUserList.add(remadeUser);
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.XGZGSX.getCode()) {
                    // The limit is read from remadeLimitTime, not from remadeLimitDay, which the
                    // notice branch uses.
                    QIUploadParam.UpdateReamadeLimitDayListBean updateReamadeLimitDay = new QIUploadParam.UpdateReamadeLimitDayListBean();
                    updateReamadeLimitDay.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    updateReamadeLimitDay.questionCode = operateList.get(i).questionCode;
                    updateReamadeLimitDay.remadeLimitDay = operateList.get(i).remadeLimitTime;
                    updateReamadeLimitDay.updateRemark = operateList.get(i).updateRemark;
                    updateReamadeLimitDay.updateTime = operateList.get(i).updateTime;
                    uploadParam.updateRemadeLimitDayList.add(updateReamadeLimitDay);
                } else if (operateList.get(i).operateCode == QIOperateEnum.SCWT.getCode()) {
                    // This branch compares against QIOperateEnum, while the other branches compare
                    // against QIQuestionOperateEnum.
                    QIUploadParam.DeleteQuestionList deleteQuestion = new QIUploadParam.DeleteQuestionList();
                    deleteQuestion.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    deleteQuestion.questionCode = operateList.get(i).questionCode;
                    uploadParam.deleteQuestionList.add(deleteQuestion);
                } else if (operateList.get(i).operateCode == QIQuestionOperateEnum.ZFWT.getCode()) {
                    // A void carries its remark and time from the shared updateRemark and
                    // updateTime fields of the operation row.
                    QIUploadParam.CancelQuestionListBean cancleQuestion = new QIUploadParam.CancelQuestionListBean();
                    cancleQuestion.questionOrderId = StringUtils.isEmpty(operateList.get(i).questionOrderId) ? null : operateList.get(i).questionOrderId;
                    cancleQuestion.questionCode = operateList.get(i).questionCode;
                    cancleQuestion.cancelRemark = operateList.get(i).updateRemark;
                    cancleQuestion.cancelTime = operateList.get(i).updateTime;
                    uploadParam.cancelQuestionList.add(cancleQuestion);
                }
            }
        }
        /**
         *  ===================================2===========================
         *      上传资源包
         */
        if (ListUtils.isNotEmpty(allFileName)) {
            // The staging folder is cleared first, so the zip holds only this run's files.
            FileUtils.deleteFile(AppConfig.upLoadImgPath);//清除文件夹
            if (ListUtils.isNotEmpty(allFileName)) {
                for (int j = 0; j < allFileName.size(); j++) {
                    // Only paths that FileUtils.isLocalImg accepts are copied. Each is flattened
                    // to its bare file name, so two sources with the same name end up as one file
                    // in the folder.
                    if (FileUtils.isLocalImg(allFileName.get(j))) {
                        String file = allFileName.get(j);
                        FileUtils.copyFile(file, AppConfig.upLoadImgPath + File.separator + new File(file).getName());
                    }
                }
                // The whole staging folder is zipped to AppConfig.upLoadImgZip, the file whose
                // size is checked below.
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
            }
        }
        // Without any pending question or operation, the zip is not examined and the run goes
        // straight to download.
        if (uploadParam.isNeedUpload) {
            File file = new File(AppConfig.upLoadImgZip);

            // A non-empty zip means attachments must be uploaded first; otherwise the JSON is
            // posted directly.
            if (FileUtils.getFileSize(file) > 0) {
                // A one-count latch turns the callback-based upload into a blocking step, so
                // uploadData can return the filled res to the io thread.
                CountDownLatch lock = new CountDownLatch(1);
                RetrofitClient.getInstance().upLoadFile1(file, new FileUploadObserver<ResponseBody>() {

                    @Override
                    public void onUpLoadSuccess(ResponseBody body) {
                        try {
                            // body.string() can throw IOException, which is caught below and
                            // reported as code 3002.
                            HttpEntity_UploadResource resource = JsonHelper.fromJson(body.string(), HttpEntity_UploadResource.class);
                            if (resource != null && resource.data != null) {

                                // The server's tmpPath is merged into each attachment list by
                                // FileUtils.transUrl, covering new and edited questions, rework
                                // results and both review lists.
                                String urlName = resource.data.tmpPath;
                                if (ListUtils.isNotEmpty(uploadParam.addQuestionList)) {
                                    for (int i = 0; i < uploadParam.addQuestionList.size(); i++) {
                                        uploadParam.addQuestionList.get(i).questionAttachs = FileUtils.transUrl(urlName, uploadParam.addQuestionList.get(i).questionAttachs);
                                    }
                                }

                                if (ListUtils.isNotEmpty(uploadParam.updateQuestionList)) {
                                    for (int i = 0; i < uploadParam.updateQuestionList.size(); i++) {
                                        uploadParam.updateQuestionList.get(i).questionAttachs = FileUtils.transUrl(urlName, uploadParam.updateQuestionList.get(i).questionAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.remadeInfoList)) {
                                    for (int i = 0; i < uploadParam.remadeInfoList.size(); i++) {
                                        uploadParam.remadeInfoList.get(i).remadeAttachs = FileUtils.transUrl(urlName, uploadParam.remadeInfoList.get(i).remadeAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.reviewInfoList)) {
                                    for (int i = 0; i < uploadParam.reviewInfoList.size(); i++) {
                                        uploadParam.reviewInfoList.get(i).reviewAttachs = FileUtils.transUrl(urlName, uploadParam.reviewInfoList.get(i).reviewAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.finalReviewList)) {
                                    for (int i = 0; i < uploadParam.finalReviewList.size(); i++) {
                                        uploadParam.finalReviewList.get(i).reviewAttachs = FileUtils.transUrl(urlName, uploadParam.finalReviewList.get(i).reviewAttachs);
                                    }
                                }
                                // Staging folder and zip are removed only after a successful
                                // upload reply.
                                FileUtils.deleteFile(AppConfig.upLoadImgPath);//清除文件夹
                                FileUtils.deleteFile(AppConfig.upLoadImgZip);

                            } else {
                                // Returning inside the try still runs the finally block, so the
                                // latch is released and the flag reset.
                                res.code = 3002;
                                res.msg = "同步失败，错误信息：上传资源包报错";
                                return;
                            }
                            // The JSON is posted only after the attachment paths are rewritten. On
                            // success the tables are rebuilt from the server by downLoadData; the
                            // first failure code and message are passed on.
                            ThreadResultBean upResult = uploadJson(uploadParam);
                            if (upResult.code == 3001) {
                                ThreadResultBean downResult = downLoadData();
                                if (downResult.code == 3001) {
                                    res.code = 3001;
                                } else {
                                    res.code = downResult.code;
                                    res.msg = downResult.msg;
                                }
                            } else {
                                res.code = upResult.code;
                                res.msg = upResult.msg;
                            }
                        } catch (IOException e) {
                            // An IOException from parsing, posting or downloading becomes code
                            // 3002 with the exception message.
                            res.code = 3002;
                            res.msg = "同步失败，错误信息：" + e.getMessage();
                        } finally {
                            // In finally, so the waiting thread always wakes from the success
                            // callback, whatever happened inside it.
                            isQIUploading = false;
                            lock.countDown();
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable throwable) {
                        // The failure only records the error and releases the latch; isQIUploading
                        // is not touched on this path.
                        res.code = 3002;
                        res.msg = "同步失败，错误信息：上传资源包报错" + throwable.getMessage();
                        lock.countDown();
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (listenner != null) {
                            // Upload progress is halved before reporting, so a finished upload
                            // shows as 50.
                            listenner.onProgress(progress / 2);
                        }
                    }
                });
                //起到阻塞作用。
                lock.await();
                // Returns only after either callback has counted down, by which time res holds the
                // outcome.
                return res;
            } else {
                // Same post-then-download sequence as the success callback, run inline because
                // there is no zip to send.
                ThreadResultBean upResult = uploadJson(uploadParam);
                if (upResult.code == 3001) {
                    ThreadResultBean downResult = downLoadData();
                    if (downResult.code == 3001) {
                        res.code = 3001;
                    } else {
                        res.code = downResult.code;
                        res.msg = downResult.msg;
                    }
                } else {
                    res.code = upResult.code;
                    res.msg = upResult.msg;
                }
                return res;

            }
        } else {
            // Nothing is pending locally, so the server copy is downloaded and imported directly.
            return downLoadData();
        }
    }


    /**
     * Posts the assembled upload parameter synchronously. Only a body whose code is 3001 counts as
     * success; a null response or body, another code, or an IOException all yield 3002 with a
     * message.
     */
    private ThreadResultBean uploadJson(QIUploadParam uploadParam) {
        ThreadResultBean result = new ThreadResultBean();
        Call<BaseResponse<Object>> call = RequestBusiness.getInstance().getAPI().uploadQIData(uploadParam);
        try {
            Response<BaseResponse<Object>> datas = call.execute();
            if (datas != null && datas.body() != null && datas.body().code == 3001) {
                result.code = 3001;
            } else {
                result.code = 3002;
                result.msg = "下载出错，错误信息：请求下载地址接口返回错误。";
            }
        } catch (IOException e1) {
            result.code = 3002;
            result.msg = "下载出错，错误信息：请求下载地址接口报错" + e1.getMessage();
        }
        return result;
    }

    /**
     * Reads the selected batch saved under the user-and-project key. With nothing stored it
     * returns a new empty QIBatchTab rather than null.
     */
    public QIBatchTab getSelectBatechInfo() {
        QIBatchTab resultTab = new QIBatchTab();
        String sBatech = (String) SharedPreferencesUtils.getParam(UserMgr.getInstance().getUIdAndProjectId()
                + selectBatech, "");
        if (StringUtils.isNotEmpty(sBatech)) {
            return JsonHelper.fromJson(sBatech, QIBatchTab.class);
        } else {
            return resultTab;
        }
    }

    /**
     * A null batch stores an empty string, which getSelectBatechInfo then treats as no selection.
     */
    public void setSelectBatechInfo(QIBatchTab batechTab) {
        if (batechTab == null) {
            SharedPreferencesUtils.setParam(UserMgr.getInstance().getUIdAndProjectId()
                    + selectBatech, "");
        } else {
            SharedPreferencesUtils.setParam(UserMgr.getInstance().getUIdAndProjectId()
                    + selectBatech, JsonHelper.toJson(batechTab));
        }
    }

    /**
     * Decides the sync state code. It returns 3 when any operation is queued or any question has
     * isAdd or isUpdate set to "1". Otherwise it asks the server: 0 if its updateTime equals the
     * stored load time, 2 if not. With no usable server body the field keeps its default.
     */
    public OutLineIsUpdataBean requestUpdataState() throws IOException {
        OutLineIsUpdataBean result = new OutLineIsUpdataBean();
        // Counts every queued operation for the user and project, since no filter is given.
        int operateSize = QualityMgr.getInstance().getCount(QIQustionOprateTab.class);
        // The clause is wrapped in parentheses, so the or stays inside the user and project scope
        // added by getCount.
        int questionSize = QualityMgr.getInstance().getCount(QIQuestionTab.class, "(isAdd = ? or isUpdate = ?)", "1", "1");
        if (operateSize == 0 && questionSize == 0) {
            Call<BaseResponse<EGGetCheckUpdataParam>> call = RequestBusiness.getInstance().getAPI().qualityCheckUpdata1(UserMgr.getInstance().getProjectId());
            long loadTime = QualityMgr.getInstance().getDataLoadTime(DaiBanType.QUALITY);
            Response<BaseResponse<EGGetCheckUpdataParam>> result1 = call.execute();
            if (result1 != null && result1.body() != null && result1.body().data != null) {
                // Only exact equality with the last imported time counts as up to date; any
                // difference triggers a download.
                result.qualityIsUpData = result1.body().data.updateTime == loadTime ? 0 : 2;
            }
        } else {
            // Local work takes priority, so synEngineering will upload, and then download, when
            // given this code.
            result.qualityIsUpData = 3;
        }
        return result;

    }

}
