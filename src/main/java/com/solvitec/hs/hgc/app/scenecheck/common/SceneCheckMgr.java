/*
 * Caches scene-check data for the signed-in user and project in a local LitePal database and keeps
 * that cache in step with the server. Reads go through getList, getCount and getFirstList. Each of
 * them adds a user and project filter to the where clause and runs either synchronously or on an
 * RxJava io thread, with results delivered on the Android main thread. synEngineering starts a
 * sync on a background thread. uploadData gathers locally added questions and recorded operations,
 * zips and uploads their attachments, rewrites the attachment paths, posts the JSON and then calls
 * downLoadData, which fetches a zip, unpacks it and hands it to setInfo to wipe and refill the
 * cached tables. The isSCUploading flag and the listenner field are shared by the sync entry
 * point, its result callbacks and the upload progress handler.
 */
package com.solvitec.hs.hgc.app.scenecheck.common;

import android.view.View;
import android.widget.ProgressBar;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.RecentSelectTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCDownloadUrlBean;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCUPloadParam;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCFloorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionFlowTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemCopyUserListTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemRemadeUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemResponsibleUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemReviewUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionCopyUseInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionRemadeUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionReviewUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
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
import com.solvitec.hs.hgc.utils.ZipDecompressingUtil;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SceneCheckMgr extends BaseCacheMgr {
    /**
     * Single shared instance, created lazily by getInstance; the constructor is private, so every
     * caller shares the busy flag and listener below.
     */
    private static SceneCheckMgr quesCacheMgr;

    /**
     * Suffix of the SharedPreferences key for the chosen batch; the user id string is put in front
     * of it, so each user keeps a separate choice.
     */
    private String selectBatech = "hegongchengsc_selectBatech";
    /**
     * Listener of the sync that was last started; it is assigned after the busy check, so a call
     * rejected while a sync runs does not replace it, and uploadData's progress handler reports to
     * it.
     */
    private DataLoadMgr.OnUpLoadResultListenner listenner;
    /**
     * True from the start of synEngineering until its subscriber receives onNext or onError; while
     * it is true, further synEngineering calls return at once without starting work or calling
     * their listener.
     */
    private boolean isSCUploading = false;

    private SceneCheckMgr() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized SceneCheckMgr getInstance() {
        if (quesCacheMgr == null) {
            quesCacheMgr = new SceneCheckMgr();
        }
        return quesCacheMgr;
    }

    /////从数据库中取数据/////////////////////////////////////////////////////////
    public <T> void getList(final Class<T> clazz, boolean isFindAll, Observer observer, final String... where) {
        // Runs the synchronous getList with pageNum -1 on an io thread, then emits the list once
        // on the main thread followed by onComplete; the -1 is passed through unchanged to
        // queryList.
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                e.onNext(getList(clazz, isFindAll, -1, where));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paged asynchronous variant; isFindAll is fixed to false and pageNum is forwarded to the
     * synchronous overload.
     */
    public <T> void getList(final Class<T> clazz, final int pageNum, Observer observer, final String... where) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                e.onNext(getList(clazz, false, pageNum, where));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shortcut for the asynchronous query with isFindAll set to false.
     */
    public <T> void getList(final Class<T> clazz, Observer observer, final String... where) {
        getList(clazz, false, observer, where);
    }


    public <T> List<T> getList(final Class<T> clazz, boolean isFindAll, final int pageNum, List<String> where) {
        // Converts the list to the varargs form; when the list is empty the method returns a new
        // empty list without querying at all, rather than running an unfiltered user and project
        // query.
        if (ListUtils.isNotEmpty(where)) {
            String[] str = new String[where.size()];
            for (int i = 0; i < where.size(); i++) {
                str[i] = where.get(i);
            }
            return getList(clazz, isFindAll, pageNum, str);
        }
        return new ArrayList<>();
    }


    /**
     * where follows the LitePal convention: element 0 is a clause and the later elements are its ?
     * arguments. With at least two elements, the user and project conditions are placed in front
     * of the clause and their values are inserted before the caller's arguments. For example
     * {"isAdd = ?", "1"} becomes {"cUserId = ? and cProjectId = ? and isAdd = ?", userId,
     * projectId, "1"}, an array of 4. Otherwise the query filters by user and project alone.
     */
    public <T> List<T> getList(final Class<T> clazz, final int pageNum, final String... where) {
        //只取当前用户、当前项目的数据
        if (where != null && where.length > 1) {
            String[] str = new String[where.length + 2];
            str[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            str[1] = UserMgr.getInstance().getUserId() + "";
            str[2] = UserMgr.getInstance().getProjectId() + "";
            // Caller arguments shift two places to the right, because indexes 1 and 2 now hold the
            // user id and project id.
            for (int i = 1; i < where.length; i++) {
                str[i + 2] = where[i];
            }
            return queryList(clazz, pageNum, str);
        } else {
            return queryList(clazz, pageNum,
                    "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Builds the filter the same way as the paged overload above, and also forwards isFindAll to
     * queryList.
     */
    public <T> List<T> getList(final Class<T> clazz, boolean isFindAll, final int pageNum, final String... where) {
        //只取当前用户、当前项目的数据
        if (where != null && where.length > 1) {
            String[] str = new String[where.length + 2];
            str[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            str[1] = UserMgr.getInstance().getUserId() + "";
            str[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                str[i + 2] = where[i];
            }
            return queryList(clazz, isFindAll, pageNum, str);
        } else {
            return queryList(clazz, isFindAll, pageNum,
                    "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    public <T> void getCount(final Class<T> clazz, Observer<Integer> observer, final String... where) {
        // Counts the matching rows on an io thread and emits the single count on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(getCount(clazz, where));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Applies the same user and project prefix as getList, then delegates to querySize.
     */
    public <T> int getCount(final Class<T> clazz, final String... where) {
        //只取当前用户、当前项目的数据
        if (where != null && where.length > 1) {
            String[] str = new String[where.length + 2];
            str[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            str[1] = UserMgr.getInstance().getUserId() + "";
            str[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                str[i + 2] = where[i];
            }
            return querySize(clazz,
                    str);
        } else {
            return querySize(clazz, "cUserId = ? and cProjectId = ?",
                    UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Returns the first matching row for the current user and project through queryFirstList,
     * using the same where rewrite.
     */
    public <T> T getFirstList(final Class<T> clazz, final String... where) {
        //只取当前用户、当前项目的数据
        if (where != null && where.length > 1) {
            String[] str = new String[where.length + 2];
            str[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            str[1] = UserMgr.getInstance().getUserId() + "";
            str[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                str[i + 2] = where[i];
            }
            return queryFirstList(clazz,
                    str);
        } else {
            return queryFirstList(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Private, so every delete made through this class carries the user and project filter and
     * leaves rows of other users or projects in the same table. Called with only a class, it
     * clears that table for the current user and project.
     */
    private <T> void deleteAll(final Class<T> clazz, final String... where) {
        //只删除当前用户、当前项目的数据
        if (where != null && where.length > 1) {
            String[] str = new String[where.length + 2];
            str[0] = "cUserId = ? and cProjectId = ? and " + where[0];
            str[1] = UserMgr.getInstance().getUserId() + "";
            str[2] = UserMgr.getInstance().getProjectId() + "";
            for (int i = 1; i < where.length; i++) {
                str[i + 2] = where[i];
            }
            LitePal.deleteAll(clazz, str);
        } else {
            LitePal.deleteAll(clazz, "cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() + "");
        }
    }

    /**
     * Convenience overload that passes no progress bar.
     */
    public void synEngineering(final int outLineState, DataLoadMgr.OnUpLoadResultListenner listenner) {
        synEngineering(outLineState, null, listenner);
    }

    /**
     * outLineState 3 uploads and then downloads, and 2 only downloads. Any other value completes
     * with a success result and does no database or network work.
     */
    public void synEngineering(final int outLineState, ProgressBar progressBar, DataLoadMgr.OnUpLoadResultListenner listenner) {
        // While a sync is running this call does nothing; the given listener is neither stored nor
        // called.
        if (isSCUploading) {
            return;
        }
        this.listenner = listenner;

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The flag is set on the calling thread before subscribing, so a second call that arrives
        // before the background work starts is already rejected.
        isSCUploading = true;
        Observable.create(new ObservableOnSubscribe<ThreadResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThreadResultBean> e) throws Exception {
                ThreadResultBean result;
                // uploadData and downLoadData both block on network calls, which is why this body
                // runs on Schedulers.io.
                if (outLineState == 3) {//上传
                    result = uploadData();
                } else if (outLineState == 2) {//下载
                    result = downLoadData();
                } else {
                    result = new ThreadResultBean();
                    result.code = RequestBusiness.SUCCESS_CODE;
                }
                e.onNext(result);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<ThreadResultBean>() {
                    @Override
                    public void onNext(ThreadResultBean o) {
                        // Both callbacks clear the busy flag on the main thread before notifying,
                        // so a listener may start another sync from inside onSuccess or onFail.
                        isSCUploading = false;
                        if (SceneCheckMgr.this.listenner != null) {
                            // Success is decided only by the code equalling
                            // RequestBusiness.SUCCESS_CODE; any other code, including 3002, goes
                            // to onFail together with the bean's message.
                            if (o.code == RequestBusiness.SUCCESS_CODE) {
                                SceneCheckMgr.this.listenner.onSuccess();
                            } else {
                                SceneCheckMgr.this.listenner.onFail(o.code, o.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int status, Throwable e) {
                        // Exceptions thrown by uploadData or downLoadData, such as IOException,
                        // end up here; the status comes from CustomSubscriber and the exception
                        // text is appended to the message.
                        isSCUploading = false;
                        if (SceneCheckMgr.this.listenner != null) {
                            SceneCheckMgr.this.listenner.onFail(status, "处理上传参数/上传资源文件报错" + e.getMessage() + "");
                        }
                    }
                }));
    }

    /**
     * Runs synchronously on the caller's thread. It asks the server for a package URL, sending the
     * project id and the time stored by the last setInfo, then downloads the zip, unpacks it and
     * replaces the local cache through setInfo. When dealResponseResult returns null, the method
     * yields code 3002 and changes nothing locally; network and file errors are thrown to the
     * caller.
     */
    public ThreadResultBean downLoadData() throws IOException {
        ThreadResultBean result = new ThreadResultBean();
        //获取下载地址
        GetDownloadUrlParam urlParam = new GetDownloadUrlParam(UserMgr.getInstance().getProjectId(), getDataLoadTime(DaiBanType.SCENE_CHECK));
        Call call = RequestBusiness.getInstance().getAPI().getSCDownloadUrl(urlParam);
        Response response = call.execute();
        // dealResponseResult turns the HTTP response into the URL bean, and its null return is the
        // only failure case checked below.
        SCDownloadUrlBean data = (SCDownloadUrlBean) DataLoadMgr.getInstance().dealResponseResult(response);
        if (data != null) {//如果拿到了下载地址
            //下载zip包
            Response<ResponseBody> response1 = RetrofitRequestManager.getInstance().getRetrofit(true).create(RequestApiInterface.class).downLoadFile1(data.resourceHttpUrl).execute();
            // The zip always goes to the same AppConfig.zipPath. Any old file there is deleted
            // before writing, and the parent directory is created when it is missing.
            File file = new File(AppConfig.zipPath);
            InputStream is = response1.body().byteStream();
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            // Both streams are closed when copying ends or fails; data moves in 1024-byte chunks
            // until read returns -1.
            try (is; FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
            //解压到 AppConfig.filePath
            String path = AppConfig.filePath;
            // Unpacked files land in AppConfig.filePath, where setInfo looks them up by the file
            // names carried in the URL bean.
            ZipDecompressingUtil.decompressing(AppConfig.zipPath, path);

            //将数据存入到数据库
            setInfo(data, path);
            result.code = RequestBusiness.SUCCESS_CODE;
        } else {//请求下载地址出错
            result.code = 3002;
            result.msg = "请求下载地址出错";
        }
        return result;
    }

    /**
     * Builds one SCUPloadParam from the local work that has not been synced. It then either
     * uploads that work and downloads a fresh package, or only downloads when there is nothing to
     * send. The returned bean carries the code and message of the first failing step, or
     * SUCCESS_CODE when both the upload and the download succeed.
     */
    public ThreadResultBean uploadData() throws Exception {
        ThreadResultBean result = new ThreadResultBean();
        // isAdd = 1 selects the question rows to send as new questions; operation records are read
        // for the user and project with no further clause.
        String[] where = new String[]{"isAdd = ?", "1"};
        List<SCQuestionTab> questionTabs = getList(SCQuestionTab.class, true, -1, where);
        List<SCQuestionOperateTab> operateTabs = getList(SCQuestionOperateTab.class, false, -1);
        //初始化数据
        SCUPloadParam uploadParam = new SCUPloadParam();
        uploadParam.busProjectId = UserMgr.getInstance().getProjectId();
        List<String> filePaths = new ArrayList<>();

        // Any new question or any operation record sets isNeedUpload; attachment paths are
        // gathered into filePaths along the way so that they can be packed into a single zip.
        if (ListUtils.isNotEmpty(questionTabs)) {//如果有新增问题
            uploadParam.isNeedUpload = true;
            for (int i = 0; i < questionTabs.size(); i++) {
                SCUPloadParam.AddQuestionList addQuestion = new SCUPloadParam.AddQuestionList();
                // The code is built from the local order id; for example, questionOrderId 15 gives
                // "android15".
                addQuestion.questionCode = "android" + questionTabs.get(i).questionOrderId;
                addQuestion.orderContent = questionTabs.get(i).orderContent;
                addQuestion.ckSceneInspectBatchId = questionTabs.get(i).ckSceneInspectBatchId;
                if (ListUtils.isNotEmpty(questionTabs.get(i).attachs)) {
                    filePaths.addAll(questionTabs.get(i).attachs);
                }
                addQuestion.questionAttachs = questionTabs.get(i).attachs;
                addQuestion.busCheckItemId = questionTabs.get(i).busCheckItemId;
                addQuestion.partList = questionTabs.get(i).getPartList();
                addQuestion.orderTypeName = questionTabs.get(i).orderObjectName;
                addQuestion.busCheckItemQuestionIds = questionTabs.get(i).busCheckItemQuestionIds;
                addQuestion.seriousFlag = questionTabs.get(i).seriousFlag;
                addQuestion.remadeLimitDay = questionTabs.get(i).remadeLimitTimeDay;
                addQuestion.remadeUserId = questionTabs.get(i).getRemadeUser().remadeUserId;
                // For userType 4, contractorId is sent as busOrganId; for every other type it is
                // sent as responsibleUnitId, and the other field stays unset.
                if (questionTabs.get(i).getRemadeUser().userType == 4) {
                    addQuestion.busOrganId = questionTabs.get(i).getRemadeUser().contractorId;
                } else {
                    addQuestion.responsibleUnitId = questionTabs.get(i).getRemadeUser().contractorId;
                }
                if (ListUtils.isNotEmpty(questionTabs.get(i).getReviewUserList())) {
                    addQuestion.reviewUserIds = SCQuestionReviewUserInfo.getId(questionTabs.get(i).getReviewUserList());
                }
                if (ListUtils.isNotEmpty(questionTabs.get(i).getCopyUserList())) {
                    addQuestion.copyUserIds = SCQuestionCopyUseInfo.getId(questionTabs.get(i).getCopyUserList());
                }
                // createTime is converted with DateUtils.getDetailTime, the same conversion this
                // method uses for every time field it sends.
                addQuestion.createTime = DateUtils.getDetailTime(questionTabs.get(i).createTime);
                uploadParam.addQuestionList.add(addQuestion);
            }
        }
        if (ListUtils.isNotEmpty(operateTabs)) {//如果有本地操作记录
            uploadParam.isNeedUpload = true;
            // Each record is routed by operateCode to exactly one list of the upload param; a code
            // that matches none of the listed SCQuestionOperateEnum values adds nothing, although
            // isNeedUpload is already true.
            for (int i = 0; i < operateTabs.size(); i++) {
                if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.FY.getCode()) {//复验
                    SCUPloadParam.ReviewInfoList reviewInfo = new SCUPloadParam.ReviewInfoList();
                    // A questionOrderId of 0 is sent as null, and any other id is sent as is (0
                    // gives null, 42 gives 42); questionCode is sent in both cases.
                    reviewInfo.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    reviewInfo.questionCode = operateTabs.get(i).questionCode;
                    reviewInfo.reviewTypeCode = operateTabs.get(i).reviewTypeCode;
                    reviewInfo.reviewAttachs = operateTabs.get(i).reviewAttachs;
                    // Only review, rectification, delay-apply and delay-review records add
                    // attachments to filePaths; changes of users, time limit or unit and
                    // cancellations carry none.
                    if (ListUtils.isNotEmpty(operateTabs.get(i).reviewAttachs)) {
                        filePaths.addAll(operateTabs.get(i).reviewAttachs);
                    }
                    reviewInfo.reviewRemark = operateTabs.get(i).updateRemark;
                    reviewInfo.reviewTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.reviewInfoList.add(reviewInfo);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.WCZG.getCode()) {//整改
                    SCUPloadParam.RemadeInfoList remadeInfo = new SCUPloadParam.RemadeInfoList();
                    remadeInfo.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    remadeInfo.questionCode = operateTabs.get(i).questionCode;
                    if (ListUtils.isNotEmpty(operateTabs.get(i).remadeAttachs)) {
                        filePaths.addAll(operateTabs.get(i).remadeAttachs);
                    }
                    remadeInfo.remadeAttachs = operateTabs.get(i).remadeAttachs;
                    remadeInfo.remadeRemark = operateTabs.get(i).updateRemark;
                    remadeInfo.remadeTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.remadeInfoList.add(remadeInfo);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.XGCSR.getCode()) {//修改抄送人
                    SCUPloadParam.UpdateCopuUserList infolist = new SCUPloadParam.UpdateCopuUserList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.copyUserIds = operateTabs.get(i).copyUserIds;
                    infolist.updateRemark = operateTabs.get(i).updateRemark;
                    infolist.updateTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.updateCopyUserList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.XGFYR.getCode()) {//修改复验人
                    SCUPloadParam.UpdateReviewUserList infolist = new SCUPloadParam.UpdateReviewUserList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.reviewUserIds = operateTabs.get(i).reviewUserIds;
                    infolist.updateRemark = operateTabs.get(i).updateRemark;
                    infolist.updateTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.updateReviewUserList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.XGZGR.getCode()) {//修改整改人
                    SCUPloadParam.UpdateRemadeUserList infolist = new SCUPloadParam.UpdateRemadeUserList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.remadeUserId = operateTabs.get(i).remadeUserId;
                    // Same userType 4 rule as for new questions: respinsibleUnitId goes into
                    // busOrganId for type 4 and into respinsibleUnitId otherwise.
                    if (operateTabs.get(i).userType == 4) {
                        infolist.busOrganId = operateTabs.get(i).respinsibleUnitId;
                    } else {
                        infolist.respinsibleUnitId = operateTabs.get(i).respinsibleUnitId;
                    }
                    infolist.updateRemark = operateTabs.get(i).updateRemark;
                    infolist.updateTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.updateRemadeUserList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.XGZGSX.getCode()) {//修改整改时限
                    SCUPloadParam.UpdateReamadeLimitDayList infolist = new SCUPloadParam.UpdateReamadeLimitDayList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.remadeLimitDay = operateTabs.get(i).remadeLimitDay;
                    infolist.updateRemark = operateTabs.get(i).updateRemark;
                    infolist.updateTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.updateReamadeLimitDayList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.XGZRDW.getCode()) {//修改责任单位
                    SCUPloadParam.UpdateRespinsibleUnitList infolist = new SCUPloadParam.UpdateRespinsibleUnitList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.respinsibleUnitId = operateTabs.get(i).respinsibleUnitId;
                    infolist.updateRemark = operateTabs.get(i).updateRemark;
                    infolist.updateTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.updateRespinsibleUnitList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.ZF.getCode()) {//作废
                    SCUPloadParam.CancelQuestionList infolist = new SCUPloadParam.CancelQuestionList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.cancelRemark = operateTabs.get(i).updateRemark;
                    infolist.cancelTime = DateUtils.getDetailTime(operateTabs.get(i).updateTime);
                    uploadParam.cancelQuestionList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.SQYQ.getCode()) {//申请延期
                    SCUPloadParam.DelayApplyInfoList infolist = new SCUPloadParam.DelayApplyInfoList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.delayApplyDay = operateTabs.get(i).delayApplyDay;
                    infolist.delayApplyRemark = operateTabs.get(i).updateRemark;
                    if (ListUtils.isNotEmpty(operateTabs.get(i).picList)) {
                        filePaths.addAll(operateTabs.get(i).picList);
                    }
                    infolist.delayApplyAttachments = operateTabs.get(i).picList;
                    uploadParam.delayApplyInfoList.add(infolist);
                } else if (operateTabs.get(i).operateCode == SCQuestionOperateEnum.YQSH.getCode()) {//延期审核
                    SCUPloadParam.DelayReviewInfoList infolist = new SCUPloadParam.DelayReviewInfoList();
                    infolist.questionOrderId = operateTabs.get(i).questionOrderId == 0 ? null : operateTabs.get(i).questionOrderId;
                    infolist.questionCode = operateTabs.get(i).questionCode;
                    infolist.delayApplyDay = operateTabs.get(i).delayApplyDay;
                    infolist.delayReviewRemark = operateTabs.get(i).updateRemark;
                    infolist.delayReviewTypeCode = operateTabs.get(i).delayReviewTypeCode;
                    // The delay review also sends the requested rectification deadline, converted
                    // like the other time fields.
                    infolist.delayApplyRemadeLimitTime = DateUtils.getDetailTime(operateTabs.get(i).delayApplyRemadeLimitTime);
                    if (ListUtils.isNotEmpty(operateTabs.get(i).picList)) {
                        filePaths.addAll(operateTabs.get(i).picList);
                    }
                    infolist.delayReviewAttachments = operateTabs.get(i).picList;
                    uploadParam.delayReviewInfoList.add(infolist);
                }
            }
        }
        if (ListUtils.isNotEmpty(filePaths)) {//有附件
            // The staging folder is emptied first, so files left there by an earlier sync are not
            // zipped again.
            FileUtils.deleteFile(AppConfig.upLoadImgPath);
            if (ListUtils.isNotEmpty(filePaths)) {//如果需要上传的文件不为空
                for (int i = 0; i < filePaths.size(); i++) {
                    // Only paths that FileUtils.isLocalImg accepts are copied into the staging
                    // folder, each under its base file name; other paths are not packed.
                    if (FileUtils.isLocalImg(filePaths.get(i))) {//如果是本地文件
                        FileUtils.copyFile(filePaths.get(i), AppConfig.upLoadImgPath +
                                File.separator + new File(filePaths.get(i)).getName());
                    }
                }
                //压缩成zip
                FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
            }
        }
        if (uploadParam.isNeedUpload) {//需要上传数据
            File file = new File(AppConfig.upLoadImgZip);
            // A non-empty zip decides between the two routes: upload the zip and finish the sync
            // inside its callback, or send the JSON straight away.
            if (FileUtils.getFileSize(file) > 0) {//有附件
                // The latch makes this background thread wait for the asynchronous upload
                // callback, so result is filled before uploadData returns; both the success and
                // the failure callback count it down.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                RetrofitClient.getInstance().upLoadFile1(file, new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        // This callback finishes the sync itself. It replaces the attachment
                        // paths, posts the JSON and downloads, writing the outcome into the result
                        // bean that uploadData returns.
                        try {
                            //获取资源包上传返回来的路径
                            HttpEntity_UploadResource resourceBack = JsonHelper.fromJson(responseBody.string(), HttpEntity_UploadResource.class);
                            if (resourceBack != null && resourceBack.data != null) {
                                // tmpPath is the location the server returned for the uploaded
                                // zip; FileUtils.transUrl rewrites each of the five
                                // attachment-bearing lists against it.
                                String tmpUrl = resourceBack.data.tmpPath;
                                //替换路径
                                if (ListUtils.isNotEmpty(uploadParam.addQuestionList)) {
                                    for (int i = 0; i < uploadParam.addQuestionList.size(); i++) {
                                        uploadParam.addQuestionList.get(i).questionAttachs = FileUtils.transUrl(tmpUrl, uploadParam.addQuestionList.get(i).questionAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.remadeInfoList)) {
                                    for (int i = 0; i < uploadParam.remadeInfoList.size(); i++) {
                                        uploadParam.remadeInfoList.get(i).remadeAttachs = FileUtils.transUrl(tmpUrl, uploadParam.remadeInfoList.get(i).remadeAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.reviewInfoList)) {
                                    for (int i = 0; i < uploadParam.reviewInfoList.size(); i++) {
                                        uploadParam.reviewInfoList.get(i).reviewAttachs = FileUtils.transUrl(tmpUrl, uploadParam.reviewInfoList.get(i).reviewAttachs);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.delayApplyInfoList)) {
                                    for (int i = 0; i < uploadParam.delayApplyInfoList.size(); i++) {
                                        uploadParam.delayApplyInfoList.get(i).delayApplyAttachments = FileUtils.transUrl(tmpUrl, uploadParam.delayApplyInfoList.get(i).delayApplyAttachments);
                                    }
                                }
                                if (ListUtils.isNotEmpty(uploadParam.delayReviewInfoList)) {
                                    for (int i = 0; i < uploadParam.delayReviewInfoList.size(); i++) {
                                        uploadParam.delayReviewInfoList.get(i).delayReviewAttachments = FileUtils.transUrl(tmpUrl, uploadParam.delayReviewInfoList.get(i).delayReviewAttachments);
                                    }
                                }
                                //删除上传文件夹和压缩包
                                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                                // The staging folder and zip are removed only after the server
                                // returned a path; on failure they stay until the next sync with
                                // attachments.
                                FileUtils.deleteFile(AppConfig.upLoadImgZip);
                            } else {
                                result.code = 3002;
                                result.msg = "同步失败，错误信息：上传资源包报错";
                                // Returning here still runs the finally block, so the latch is
                                // released and uploadData returns this failure.
                                return;
                            }
                            //替换完成开始上传json
                            ThreadResultBean uploadResultBean = uploadJson(uploadParam);

                            // The JSON is posted only after the paths were replaced, and the
                            // package is downloaded only after the JSON was accepted.
                            if (uploadResultBean.code == RequestBusiness.SUCCESS_CODE) {//上传成功，再下载文件
                                ThreadResultBean downLoadResultBean = downLoadData();
                                if (downLoadResultBean.code == RequestBusiness.SUCCESS_CODE) {//下载成功
                                    result.code = RequestBusiness.SUCCESS_CODE;
                                } else {//下载失败
                                    result.code = downLoadResultBean.code;
                                    result.msg = downLoadResultBean.msg;
                                }
                            } else {//上传失败
                                result.code = uploadResultBean.code;
                                result.msg = uploadResultBean.msg;
                            }
                        } catch (IOException e) {
                            result.code = 3002;
                            result.msg = "同步失败，错误信息：" + e.getMessage();
                        } finally {
                            // Runs whatever path the callback took, including the early return and
                            // the IOException branch, so the waiting thread is released.
                            countDownLatch.countDown();
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        //资源上传出错
                        result.code = 3002;
                        // A failed resource upload ends the sync here: no JSON is sent and nothing
                        // is downloaded.
                        result.msg = "同步失败，错误信息：上传资源包报错" + e.getMessage();
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The upload percentage is halved before it is reported, so 80 becomes 40;
                        // the JSON post and the download report no progress.
                        if (listenner != null) {
                            listenner.onProgress(progress / 2);
                        }
                    }
                });
                //等待上传回调结束
                countDownLatch.await();
            } else {
                //直接上传Json
                ThreadResultBean uploadResultBean = uploadJson(uploadParam);
                if (uploadResultBean.code == RequestBusiness.SUCCESS_CODE) {//上传成功，再下载文件
                    ThreadResultBean downLoadResultBean = downLoadData();
                    if (downLoadResultBean.code == RequestBusiness.SUCCESS_CODE) {//下载成功
                        result.code = RequestBusiness.SUCCESS_CODE;
                    } else {//下载失败
                        result.code = downLoadResultBean.code;
                        result.msg = downLoadResultBean.msg;
                    }
                } else {//上传失败
                    result.code = uploadResultBean.code;
                    result.msg = uploadResultBean.msg;
                }
            }
        } else {//数据没有需要更新的，只需要去下载数据包
            // With nothing local to send, the sync is a plain download, and its result is returned
            // unchanged.
            return downLoadData();
        }
        return result;
    }

    /**
     * Posts the assembled param synchronously. Success needs a response with a non-null body whose
     * code equals SUCCESS_CODE; any other response, or an IOException, gives code 3002 with a
     * message.
     */
    private ThreadResultBean uploadJson(SCUPloadParam uploadParam) {
        ThreadResultBean result = new ThreadResultBean();
        Call<BaseResponse<Object>> call = RequestBusiness.getInstance().getAPI().uploadSCData1(uploadParam);
        try {
            Response<BaseResponse<Object>> response = call.execute();
            if (response != null && response.body() != null && response.body().code == RequestBusiness.SUCCESS_CODE) {
                result.code = RequestBusiness.SUCCESS_CODE;
            } else {
                result.code = 3002;
                result.msg = "下载出错，错误信息：请求下载地址接口返回错误。";
            }
        } catch (IOException e) {
            result.code = 3002;
            result.msg = "下载出错，错误信息：请求下载地址接口报错" + e.getMessage();
        }
        return result;
    }


    /**
     * Replaces the cached scene-check data of the current user and project with the contents of
     * the unpacked package. It first deletes those rows, then reads each JSON file named in
     * downloadUrlBean under path, parses it and saves it; a file with empty content leaves its
     * table empty. The package update time is stored last, so it is recorded only when every step
     * before it ran without throwing.
     */
    public void setInfo(SCDownloadUrlBean downloadUrlBean, String path) {
        deleteAll(SCBatechTab.class);
        deleteAll(SCBuildingTab.class);
        deleteAll(SCQuestionDescTab.class);
        deleteAll(SCContractorTab.class);
        deleteAll(SCFloorTab.class);
        deleteAll(SCParaTab.class);
        deleteAll(SCQuestionFlowTab.class);
        deleteAll(SCRoomTab.class);
        deleteAll(SCUnitTab.class);
        // In the shared user table, only rows with module code 200102 are removed, which matches
        // the code given to the users saved below.
        deleteAll(CommonUserTab.class, "moduleCode = ?", "200102");
        deleteAll(SCCheckItemTab.class);
        // Local operation records are removed along with the rest; uploadData reads all of them,
        // so the next sync sends only records made after this point.
        deleteAll(SCQuestionOperateTab.class);
        deleteAll(SCCheckItemCopyUserListTab.class);
        deleteAll(SCCheckItemRemadeUserTab.class);
        deleteAll(SCCheckItemResponsibleUnitTab.class);
        deleteAll(SCCheckItemReviewUserTab.class);
        // Only questions whose isShortTime is "100" or "0" are deleted; question rows with any
        // other value survive the refresh.
        deleteAll(SCQuestionTab.class,
                "(isShortTime = ? or isShortTime = ?)",
                "100", "0");
        //承包商
        String contractorListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busContractor);
        //部位列表
        String projectParaStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busProjectPara);
        //检查项列表
        String busCheckItemListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busCheckItem);
        //检查项问题列表
        String ckSceneInspectQuesListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busCheckItemQuestion);
        //楼栋列表
        String buildingListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busBuilding);
        //楼栋-单元
        String buildingUnitListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busBuildingUnit);
        //楼栋-房间
        String buildingRoomListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busBuildingRoom);
        //楼栋-楼层
        String buildingFloorListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busBuildingFloor);
        //场检问题列表

        String questionListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.questionOrder);
        //会检批次列表
        String ckSceneInspectListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.ckSceneInspectBatch);
        //用户列表
        String userListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.busUser);
        //业务执行节点
        String userFlowListStr = FileUtils.readFileContent(path + File.separator + downloadUrlBean.questionFlow);

        // Each table is filled only when its file content is non-empty; the TypeToken gives
        // JsonHelper the element type of the list to build.
        if (StringUtils.isNotEmpty(projectParaStr)) {//部位
            List<SCParaTab> spList = JsonHelper.fromJsonToList(projectParaStr, new TypeToken<List<SCParaTab>>() {
            }.getType());
            LitePal.saveAll(spList);
        }
        if (StringUtils.isNotEmpty(buildingListStr)) {//楼栋
            List<SCBuildingTab> bdList = JsonHelper.fromJsonToList(buildingListStr, new TypeToken<List<SCBuildingTab>>() {
            }.getType());
            LitePal.saveAll(bdList);
        }
        if (StringUtils.isNotEmpty(buildingUnitListStr)) {//楼栋单元
            List<SCUnitTab> unitTabs = JsonHelper.fromJsonToList(buildingUnitListStr, new TypeToken<List<SCUnitTab>>() {
            }.getType());
            LitePal.saveAll(unitTabs);
        }
        if (StringUtils.isNotEmpty(contractorListStr)) {//承包商列表
            List<SCContractorTab> contractorList = JsonHelper.fromJsonToList(contractorListStr, new TypeToken<List<SCContractorTab>>() {
            }.getType());
            LitePal.saveAll(contractorList);
        }
        if (StringUtils.isNotEmpty(buildingRoomListStr)) {//楼栋房间
            List<SCRoomTab> roomTabs = JsonHelper.fromJsonToList(buildingRoomListStr, new TypeToken<List<SCRoomTab>>() {
            }.getType());
            LitePal.saveAll(roomTabs);
        }
        if (StringUtils.isNotEmpty(buildingFloorListStr)) {//楼栋楼层
            List<SCFloorTab> floorTabs = JsonHelper.fromJsonToList(buildingFloorListStr, new TypeToken<List<SCFloorTab>>() {
            }.getType());
            LitePal.saveAll(floorTabs);
        }
        if (StringUtils.isNotEmpty(userListStr)) {//用户列表
            List<CommonUserTab> userTabs = JsonHelper.fromJsonToList(userListStr, new TypeToken<List<CommonUserTab>>() {
            }.getType());
            if (ListUtils.isNotEmpty(userTabs)) {
                for (int i = 0; i < userTabs.size(); i++) {
                    List<RecentSelectTab> recentSelectTabs = CommonUserMgr.getInstance().getList(RecentSelectTab.class, false, -1, "moduleCode = ?", "200102");
                    for (int j = recentSelectTabs.size() - 1; j >= 0; j--) {
                        if (StringUtils.equalsStr(userTabs.get(i).organOrUserId, recentSelectTabs.get(j).getUserTab().organOrUserId)) {
                            recentSelectTabs.remove(recentSelectTabs.get(j));
                        }
                    }
                    // Every downloaded user is tagged with module 200102 before saving, which
                    // keeps the insert in line with the filtered delete above.
                    userTabs.get(i).moduleCode = 200102L;
                }
            }
            LitePal.saveAll(userTabs);
        }
        if (StringUtils.isNotEmpty(ckSceneInspectListStr)) {//会检批次
            List<SCBatechTab> ckSceneBatechTabs = JsonHelper.fromJsonToList(ckSceneInspectListStr, new TypeToken<List<SCBatechTab>>() {
            }.getType());
            LitePal.saveAll(ckSceneBatechTabs);
        }
        if (StringUtils.isNotEmpty(ckSceneInspectQuesListStr)) {//检查项问题
            List<SCQuestionDescTab> busCheckItemListTabs = JsonHelper.fromJsonToList(ckSceneInspectQuesListStr, new TypeToken<List<SCQuestionDescTab>>() {
            }.getType());
            LitePal.saveAll(busCheckItemListTabs);
        }
        if (StringUtils.isNotEmpty(userFlowListStr)) {//节点
            List<SCQuestionFlowTab> scQuestionFlowTabs = JsonHelper.fromJsonToList(userFlowListStr, new TypeToken<List<SCQuestionFlowTab>>() {
            }.getType());
            LitePal.saveAll(scQuestionFlowTabs);
        }
        if (StringUtils.isNotEmpty(questionListStr)) {//场检问题
            List<SCQuestionTab> questionTabs = JsonHelper.fromJsonToList(questionListStr, new TypeToken<List<SCQuestionTab>>() {
            }.getType());
            if (ListUtils.isNotEmpty(questionTabs)) {
                for (int i = 0; i < questionTabs.size(); i++) {
                    // Each nested value is passed back through its own setter before saveAll; when
                    // an inspector is present, createTime is taken from the inspector's
                    // inspectTime.
                    if (questionTabs.get(i).partList != null) {
                        questionTabs.get(i).setPartList(questionTabs.get(i).partList);
                    }
                    if (questionTabs.get(i).copyUserList != null) {
                        questionTabs.get(i).setCopyUserList(questionTabs.get(i).copyUserList);
                    }
                    if (questionTabs.get(i).inspectUser != null) {
                        questionTabs.get(i).createTime = questionTabs.get(i).inspectUser.inspectTime;
                    }
                    if (questionTabs.get(i).remadeUser == null) {
                        // A missing remadeUser is replaced by an empty one, so the contractor
                        // fields below have an object to be copied into.
                        questionTabs.get(i).remadeUser = new SCQuestionRemadeUserInfo();
                    }
                    if (questionTabs.get(i).contractorName != null) {
                        // Here contractorName is an object, and its id and name are copied into
                        // remadeUser.
                        questionTabs.get(i).remadeUser.contractorId = questionTabs.get(i).contractorName.contractorId;
                        questionTabs.get(i).remadeUser.contractorName = questionTabs.get(i).contractorName.contractorName;
                    }
                    questionTabs.get(i).setInspectUser(questionTabs.get(i).inspectUser);
                    questionTabs.get(i).setReviewUserList(questionTabs.get(i).reviewUserList);
                    questionTabs.get(i).setRemadeUser(questionTabs.get(i).remadeUser);
                    questionTabs.get(i).setDelayApplyInfo(questionTabs.get(i).delayApplyInfo);
                }
                LitePal.saveAll(questionTabs);
            }

        }
        if (StringUtils.isNotEmpty(busCheckItemListStr)) {//场检检查项
            List<SCCheckItemTab> questionListTabs = JsonHelper.fromJsonToList(busCheckItemListStr, new TypeToken<List<SCCheckItemTab>>() {
            }.getType());
            if (ListUtils.isNotEmpty(questionListTabs)) {
                for (int i = 0; i < questionListTabs.size(); i++) {
                    // The responsible unit, remade user and review user of each check item are
                    // saved one by one before the items themselves are saved in bulk.
                    if (questionListTabs.get(i).responsibleUnit != null) {
                        questionListTabs.get(i).responsibleUnit.save();
                    }
                    if (questionListTabs.get(i).remadeUser != null) {
                        questionListTabs.get(i).remadeUser.save();
                    }
                    if (questionListTabs.get(i).reviewUser != null) {
                        questionListTabs.get(i).reviewUser.save();
                    }
                    //先存关联的抄送人，再随检查项一起保存关系
                    LitePal.saveAll(questionListTabs.get(i).copyUserList);
                }
            }
            LitePal.saveAll(questionListTabs);
        }
        // getDataLoadTime reads this stored time back in downLoadData for the next request for a
        // package URL.
        setDataLoadTime(DaiBanType.SCENE_CHECK, downloadUrlBean.updateTime);
    }

    //////////选择的会检批次///////////////////////////////////////////
    public SCBatechTab getSelectBatechInfo() {
        // The choice is stored per user id as JSON; an empty value means that no batch was stored.
        String str = (String) SharedPreferencesUtils.getParam(UserMgr.getInstance().getUserIdStr() + selectBatech, "");
        SCBatechTab batchTab = new SCBatechTab();
        if (StringUtils.isNotEmpty(str)) {
            batchTab = JsonHelper.fromJson(str, SCBatechTab.class);
        }
        //校验是否仍在当前批次表中
        boolean isHave = false;
        // The stored batch is checked against the cached batches of this user and project, so a
        // batch removed by a later setInfo is no longer returned.
        List<SCBatechTab> ckSceneBatechTabs = LitePal.where(new String[]{"cUserId = ? and cProjectId = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr()}).find(SCBatechTab.class);
        for (int i = 0; i < ckSceneBatechTabs.size(); i++) {
            // Batches match by ckSceneInspectBatchId alone, compared with ==; a match found
            // anywhere in the list is enough.
            if (batchTab != null && batchTab.ckSceneInspectBatchId == ckSceneBatechTabs.get(i).ckSceneInspectBatchId) {
                isHave = true;
            }
        }
        if (isHave) {
            return batchTab;
        } else {
            return null;
        }
    }

    public void setSelectBatechInfo(SCBatechTab tab) {
        // null clears the choice by storing an empty string, which getSelectBatechInfo treats as
        // nothing stored.
        if (tab == null) {
            SharedPreferencesUtils.setParam(UserMgr.getInstance().getUserIdStr() + selectBatech, "");
        } else {
            SharedPreferencesUtils.setParam(UserMgr.getInstance().getUserIdStr() + selectBatech, JsonHelper.toJson(tab));
        }
    }

    ///////////判断是否是同一部位////////////////////////////////////////////////////////////
    public boolean isOnePart(SCRoomTab resTab, SCRoomTab destTab) {
        // Building ids are compared as strings with StringUtils.equalsStr and unit, floor and room
        // ids with ==, and all four must match for the result to be true.
        boolean result = false;
        //楼栋、单元、楼层、房间都相同，则是同一部位
        if (StringUtils.equalsStr(resTab.busBuildingId, destTab.busBuildingId)
                && resTab.busBuildingUnitId == destTab.busBuildingUnitId
                && resTab.busBuildingFloorId == destTab.busBuildingFloorId
                && resTab.busBuildingRoomId == destTab.busBuildingRoomId
        ) {
            result = true;
        }
        return result;
    }
}
