/*
 * Keeps the current user's engineering-check data for the current project in step with the server
 * and gives the screens access to it. The query helpers (getList, getCount, getFirstList,
 * deleteAll) all add "cUserId = ? and cProjectId = ?" to every condition, so callers only ever see
 * or remove rows of the logged-in user and project. synEngineering runs one sync on an IO thread
 * and reports the ThreadResultBean to a listener on the main thread. An upload gathers changed and
 * audited tasks, zips their local images, uploads the zip, rewrites the image paths, posts the
 * JSON and then runs the download. The download fetches a zip, unpacks it, and setInfo replaces
 * the local tables from its JSON files. The selected check item and building are kept as JSON in
 * SharedPreferences under a key built from the user-and-project id.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.tablemanager.Connector;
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
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGDownloadUrlBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.EGUploadParam;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingFloorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingRoomTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingUnitTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemQuestionTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckPictureTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGContractorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGDefaultContractorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAreaReceiveInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAttachGroupInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTContractorUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTReceiveUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTSupervisionUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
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

/**
 * 工程检查数据处理类
 */
public class EngineeringMgr extends BaseCacheMgr {

    /**
     * Lazily created single instance, handed out only by getInstance.
     */
    private static EngineeringMgr quesCacheMgr;

    /**
     * Suffix added to getUIdAndProjectId() to form the preference key, so each user and project
     * pair keeps its own saved check item.
     */
    private String selectCheckItemId = "hegongchengselectCheckItemId";

    /**
     * Suffix added to getUIdAndProjectId() to form the preference key for the saved building,
     * separate from the check-item key.
     */
    private String selectPartBuildingId = "hegongchengselectPartBuildingId";

    /**
     * Set to true when synEngineering starts and back to false when its result or error reaches a
     * non-null listener.
     */
    private boolean isUploading = false; //同步标志位：true开始   false结束

    /**
     * Private so that instances come only from getInstance.
     */
    private EngineeringMgr() {
    }

    /**
     * Synchronized so that two threads calling it for the first time cannot each create an
     * instance.
     */
    public static synchronized EngineeringMgr getInstance() {
        if (quesCacheMgr == null) {
            quesCacheMgr = new EngineeringMgr();
        }
        return quesCacheMgr;
    }

    /**
     * Runs the blocking getList with offset -1 on the IO scheduler and delivers the list once on
     * the main thread, followed by completion. The strings follow the same convention as the
     * blocking overloads: a condition fragment first, then its arguments.
     */
    public <T> void getList(final Class<T> aClass, final boolean isFindAll, Observer observer, final String... strings) {
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                emitter.onNext(getList(aClass, isFindAll, -1, strings));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same as the asynchronous overload with isFindAll set to false.
     */
    public <T> void getList(Class<T> aClass, Observer observer, String... strings) {
        getList(aClass, false, observer, strings);
    }

    /**
     * strings[0] is an extra WHERE fragment and strings[1..] are its arguments, which are appended
     * after the user and project ids. For example {"isChange = ?", "1"} becomes {"cUserId = ? and
     * cProjectId = ? and isChange = ?", userId, projectId, "1"}. The array has strings.length + 2
     * slots: the condition, two ids, then the length - 1 arguments. A single-element array takes
     * the else branch, so its fragment is not applied.
     */
    public <T> List<T> getList(Class<T> aClass, int offset, String... strings) {
        if (null != strings && strings.length > 1) {
            int paramsLength = 2;
            String[] params = new String[strings.length + paramsLength];
            // Ids are turned into text with "" + so that they can go in the String argument array.
            params[0] = "cUserId = ? and cProjectId = ? and " + strings[0];
            params[1] = "" + UserMgr.getInstance().getUserId();
            params[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                params[i + paramsLength] = strings[i];
            }
            // The offset is passed through to queryList, which does the actual lookup.
            return queryList(aClass, offset, params);
        } else {
            return queryList(aClass, offset, "cUserId = ? and cProjectId = ?",
                    "" + UserMgr.getInstance().getUserId(),
                    "" + UserMgr.getInstance().getProjectId()
            );
        }
    }

    /**
     * Builds the same user-and-project scoped condition as the overload above, and also passes
     * isFindAll through to queryList.
     */
    public <T> List<T> getList(Class<T> aClass, boolean isFindAll, int offset, String... strings) {
        if (null != strings && strings.length > 1) {
            int paramsLength = 2;
            String[] params = new String[strings.length + paramsLength];
            params[0] = "cUserId = ? and cProjectId = ? and " + strings[0];
            params[1] = "" + UserMgr.getInstance().getUserId();
            params[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                params[i + paramsLength] = strings[i];
            }
            return queryList(aClass, isFindAll, offset, params);
        } else {
            return queryList(aClass, isFindAll, offset, "cUserId = ? and cProjectId = ?",
                    "" + UserMgr.getInstance().getUserId(),
                    "" + UserMgr.getInstance().getProjectId()
            );
        }
    }

    /**
     * Asynchronous count: runs the blocking getCount on the IO scheduler and emits one Integer on
     * the main thread.
     */
    public <T> void getCount(final Class<T> aClass, Observer observer, String... strings) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(getCount(aClass, strings));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Returns the row count from querySize for the scoped condition. It starts at 0 and is
     * overwritten by whichever branch runs.
     */
    public <T> int getCount(Class<T> aClass, String... strings) {
        int querySize = 0;
        if (null != strings && strings.length > 1) {
            int paramsLength = 2;
            String[] params = new String[strings.length + paramsLength];
            params[0] = "cUserId = ? and cProjectId = ? and " + strings[0];
            params[1] = "" + UserMgr.getInstance().getUserId();
            params[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                params[i + paramsLength] = strings[i];
            }
            querySize = querySize(aClass, params);
        } else {
            querySize = querySize(aClass, "cUserId = ? and cProjectId = ?",
                    "" + UserMgr.getInstance().getUserId(),
                    "" + UserMgr.getInstance().getProjectId()
            );
        }
        return querySize;
    }

    /**
     * Returns the first row that queryFirstList finds for the scoped condition, using the same
     * fragment-plus-arguments layout as getList.
     */
    public <T> T getFirstList(Class<T> aClass, String... strings) {
        if (null != strings && strings.length > 1) {
            int paramsLength = 2;
            String[] params = new String[strings.length + paramsLength];
            params[0] = "cUserId = ? and cProjectId = ? and " + strings[0];
            params[1] = "" + UserMgr.getInstance().getUserId();
            params[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                params[i + paramsLength] = strings[i];
            }
            return queryFirstList(aClass, params);
        } else {
            return queryFirstList(aClass, "cUserId = ? and cProjectId = ?",
                    "" + UserMgr.getInstance().getUserId(),
                    "" + UserMgr.getInstance().getProjectId()
            );
        }
    }

    /**
     * Deletes only rows of the current user and project, optionally narrowed by the extra
     * fragment. setInfo relies on this to clear tables before reloading them.
     */
    private <T> void deleteAll(Class<T> aClass, String... strings) {
        if (null != strings && strings.length > 1) {
            int paramsLength = 2;
            String[] params = new String[strings.length + paramsLength];
            params[0] = "cUserId = ? and cProjectId = ? and " + strings[0];
            params[1] = "" + UserMgr.getInstance().getUserId();
            params[2] = "" + UserMgr.getInstance().getProjectId();
            for (int i = 1; i < strings.length; i++) {
                params[i + paramsLength] = strings[i];
            }
            LitePal.deleteAll(aClass, params);
        } else {
            LitePal.deleteAll(aClass, "cUserId = ? and cProjectId = ?",
                    "" + UserMgr.getInstance().getUserId(),
                    "" + UserMgr.getInstance().getProjectId()
            );
        }
    }

    /**
     * Read by the upload progress callback in uploadData, which runs after synEngineering has
     * stored the listener here.
     */
    private DataLoadMgr.OnUpLoadResultListenner listenner;

    /**
     * 同步，不显示进度条
     *
     * @param outLineState
     * @param onUpLoadResultListenner
     */
    public void synEngineering(int outLineState, DataLoadMgr.OnUpLoadResultListenner onUpLoadResultListenner) {
        // Passes a null progress bar, so nothing is made visible.
        synEngineering(outLineState, null, onUpLoadResultListenner);
    }

    /**
     * 同步，并显示进度条
     *
     * @param outLineState
     * @param progressBar
     * @param onUpLoadResultListenner
     */
    public void synEngineering(final int outLineState, ProgressBar progressBar, final DataLoadMgr.OnUpLoadResultListenner onUpLoadResultListenner) {

        // The listener is kept in a field for the upload progress callback, so a later call
        // replaces it there. Results go to the listener passed to this call.
        listenner = onUpLoadResultListenner;
        // Only makes the bar visible. No code here hides it again when the sync ends.
        if (progressBar != null && !progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Marks a sync as running until onNext or onError below resets it.
        isUploading = true;
        Observable.create(new ObservableOnSubscribe<ThreadResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThreadResultBean> e) throws Exception {
                ThreadResultBean resultBean;
                // State 3 uploads local changes (and downloads after a successful upload), state 2
                // only downloads, and any other value reports success without a network call.
                if (outLineState == 3) {
                    resultBean = uploadData();
                } else if (outLineState == 2) {
                    resultBean = downLoadData();
                } else {
                    // For any other state, a bean with SUCCESS_CODE is built directly, so the
                    // listener's onSuccess fires at once.
                    resultBean = new ThreadResultBean();
                    resultBean.code = RequestBusiness.SUCCESS_CODE;
                }
                e.onNext(resultBean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ThreadResultBean>(new SubscriberOnNextListener<ThreadResultBean>() {
                    // Maps the bean to the listener: SUCCESS_CODE calls onSuccess, and any other
                    // code calls onFail with the bean's code and message.
                    @Override
                    public void onNext(ThreadResultBean o) {
                        // Reset before the listener check, so the flag clears even when no
                        // listener was given.
                        isUploading = false;
                        if (onUpLoadResultListenner != null) {
                            if (o.code == RequestBusiness.SUCCESS_CODE) {
                                onUpLoadResultListenner.onSuccess();
                            } else {
                                onUpLoadResultListenner.onFail(o.code, o.msg);
                            }
                        }
                    }

                    // Exceptions thrown by uploadData or downLoadData in subscribe end up here.
                    // The flag is reset only when a listener is present.
                    @Override
                    public void onError(int code, Throwable e) {
                        if (onUpLoadResultListenner != null) {
                            isUploading = false;
                            onUpLoadResultListenner.onFail(code, "处理上传参数/上传资源文件报错" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * 上传本地变更数据，成功后再下载最新数据
     */
    public ThreadResultBean uploadData() throws Exception {
        // Collects two groups of tasks (locally changed ones and audited ones) into one
        // EGUploadParam and gathers every attachment path into pictures. It then either posts the
        // JSON directly or uploads a zip first, and after a successful post it runs downLoadData.
        // With nothing to send, it only downloads.
        ThreadResultBean resultBean = new ThreadResultBean();
        // isChange = 1 selects tasks edited locally. isFindAll is true, and offset -1 is passed
        // through to queryList.
        String[] strings = new String[]{"isChange = ?", "1"};
        List<EGengineeringTaskTab> upLoadList = getList(EGengineeringTaskTab.class, true, -1, strings);
        String[] strings2 = new String[]{"isAudit = ?", "1"};
        // isAudit = 1 selects tasks whose audit state has changed locally. The same task may
        // appear in both lists.
        List<EGengineeringTaskTab> checkUpLoadList = getList(EGengineeringTaskTab.class, true, -1, strings2);
        // isNeedUpload stays false unless one of the two lists below is non-empty.
        final EGUploadParam upLoadParam = new EGUploadParam(); //上传文件的参数对象
        upLoadParam.busProjectId = UserMgr.getInstance().getProjectId();
        // Every attachment path that will be sent is added here. Only those that
        // FileUtils.isLocalImg accepts are later copied into the zip.
        List<String> pictures = new ArrayList<>(); //准备压缩的文件集合
        //审核数据是否需要同步
        if (ListUtils.isNotEmpty(checkUpLoadList)) {
            // Any audited task makes the upload necessary, even when no project task changed.
            upLoadParam.isNeedUpload = true; //检查数据有更新， 表示是否需要同步的标志位
            upLoadParam.checkProjectPara = new ArrayList<>();
            // Builds one CheckProjectPara per audited task, keyed by engineeringCheckId.
            for (int i = 0; i < checkUpLoadList.size(); i++) {
                EGUploadParam.CheckProjectPara checkProjectPara = new EGUploadParam.CheckProjectPara();
                checkProjectPara.engineeringCheckId = checkUpLoadList.get(i).engineeringCheckId;
                EGTReceiveUserInfo receiveUserInfo = checkUpLoadList.get(i).getReceiveUser();
                // Each role block contributes only when that role's user id equals the current
                // user. If the user holds several roles on one task, the later blocks
                // (supervision, contractor, area receive) overwrite remark and attachList, while
                // pictures keeps the paths from every matching role.
                if (receiveUserInfo != null && UserMgr.getInstance().getUserId() == receiveUserInfo.receiveUserId) {
                    checkProjectPara.receiveUserStatusCode = receiveUserInfo.receiveStatusCode;
                    checkProjectPara.remark = receiveUserInfo.receiveRemark;
                    if (ListUtils.isNotEmpty(receiveUserInfo.attachList)) {
                        checkProjectPara.attachList = receiveUserInfo.attachList;
                        pictures.addAll(receiveUserInfo.attachList);
                    }
                }

                // Same rule for the supervision role: status code, remark and attachments are
                // taken only if the current user is the supervisor.
                EGTSupervisionUserInfo supervisionUserInfo = checkUpLoadList.get(i).getSupervisionUser();
                if (supervisionUserInfo != null && UserMgr.getInstance().getUserId() == supervisionUserInfo.supervisionUserId) {
                    checkProjectPara.supervisionUserStatusCode = supervisionUserInfo.supervisionStatusCode;
                    checkProjectPara.remark = supervisionUserInfo.supervisionRemark;
                    if (ListUtils.isNotEmpty(supervisionUserInfo.attachList)) {
                        checkProjectPara.attachList = supervisionUserInfo.attachList;
                        pictures.addAll(supervisionUserInfo.attachList);
                    }
                }

                // Contractor role, handled the same way.
                EGTContractorUserInfo contractorUserInfo = checkUpLoadList.get(i).getContractorUser();
                if (contractorUserInfo != null && UserMgr.getInstance().getUserId() == contractorUserInfo.contractorUserId) {
                    checkProjectPara.contractorUserStatusCode = contractorUserInfo.contractorUserStatusCode;
                    checkProjectPara.remark = contractorUserInfo.contractorRemark;
                    if (ListUtils.isNotEmpty(contractorUserInfo.attachList)) {
                        checkProjectPara.attachList = contractorUserInfo.attachList;
                        pictures.addAll(contractorUserInfo.attachList);
                    }
                }

                // Area-receive role, handled the same way. It is the last block, so its remark and
                // attachments win when several roles match.
                EGTAreaReceiveInfo areaReceive = checkUpLoadList.get(i).getAreaReceive();
                if (areaReceive != null && UserMgr.getInstance().getUserId() == areaReceive.areaReceiveUserId) {
                    checkProjectPara.areaReceiveStatusCode = areaReceive.areaReceiveStatusCode;
                    checkProjectPara.remark = areaReceive.areaReceiveRemark;
                    if (ListUtils.isNotEmpty(areaReceive.attachList)) {
                        checkProjectPara.attachList = areaReceive.attachList;
                        pictures.addAll(areaReceive.attachList);
                    }
                }
                // Added even when no role matched, in which case it carries only
                // engineeringCheckId.
                upLoadParam.checkProjectPara.add(checkProjectPara);
            }
        }
        //表示 项目更新
        if (ListUtils.isNotEmpty(upLoadList)) {
            // Changed project tasks also make the upload necessary.
            upLoadParam.isNeedUpload = true;
            upLoadParam.projectPara = new ArrayList<>();
            for (int i = 0; i < upLoadList.size(); i++) {
                EGUploadParam.ProjectPara projectPara = new EGUploadParam.ProjectPara();
                EGengineeringTaskTab upLoadListTab = upLoadList.get(i);
                // Location and check-item ids are copied as they are so that the server can place
                // the task.
                projectPara.busCheckItemId = upLoadListTab.busCheckItemId;
                projectPara.busProjectParaId = upLoadListTab.busProjectParaId;
                projectPara.busBuildingId = upLoadListTab.busBuildingId;
                projectPara.busBuildingFloorId = upLoadListTab.busBuildingFloorId;
                projectPara.busBuildingUnitId = upLoadListTab.busBuildingUnitId;
                projectPara.busBuildingRoomId = upLoadListTab.busBuildingRoomId;
                projectPara.engCheckRemark = upLoadListTab.engCheckRemark;
                projectPara.receiveContractorId = upLoadListTab.receiveContractorId;
                // Unlike the audit loop, role user ids are copied whatever the current user is,
                // with a null check on each role object.
                EGTReceiveUserInfo receiveUser = upLoadListTab.getReceiveUser();
                if (receiveUser != null) {
                    projectPara.receiveUserId = receiveUser.receiveUserId;
                }
                EGTSupervisionUserInfo supervisionUser = upLoadListTab.getSupervisionUser();
                if (supervisionUser != null) {
                    projectPara.supervisionUserId = supervisionUser.supervisionUserId;
                }
                EGTContractorUserInfo contractorUser1 = upLoadListTab.getContractorUser();
                if (contractorUser1 != null) {
                    projectPara.contractorUserId = contractorUser1.contractorUserId;
                }
                EGTAreaReceiveInfo areaReceive1 = upLoadListTab.getAreaReceive();
                if (areaReceive1 != null) {
                    projectPara.areaReceiveUserId = areaReceive1.areaReceiveUserId;
                }
                // Both attachment lists start empty, so they are never null when the path rewrite
                // below runs over them.
                projectPara.engCheckStatusCode = upLoadListTab.engCheckStatusCode;
                // Attachment groups take precedence: when the task has any groups, its plain
                // attachList is not sent.
                List<EGTAttachGroupInfo> attachGroupList = upLoadListTab.getAttachGroupList();
                projectPara.attachList = new ArrayList<>();
                projectPara.pictureGroupList = new ArrayList<>();

                if (ListUtils.isNotEmpty(attachGroupList)) {
                    for (int j = 0; j < attachGroupList.size(); j++) {
                        List<String> attachList = attachGroupList.get(j).attachList;
                        // Groups with an empty attachList are left out entirely, name and remark
                        // included.
                        if (ListUtils.isNotEmpty(attachList)) {
                            EGUploadParam.ProjectPara.PictureGroupList pictureGroupList = new EGUploadParam.ProjectPara.PictureGroupList();
                            pictureGroupList.attachGroupName = attachGroupList.get(j).attachGroupName;
                            pictureGroupList.attachGroupRemark = attachGroupList.get(j).attachGroupRemark;
                            pictureGroupList.attachList = attachList;
                            projectPara.pictureGroupList.add(pictureGroupList);
                            pictures.addAll(attachList);
                        }
                    }
                } else {
                    // Used only when the task has no attachment groups.
                    List<String> attachList = upLoadListTab.getAttachList();
                    if (ListUtils.isNotEmpty(attachList)) {
                        projectPara.attachList.addAll(upLoadListTab.getAttachList());
                        pictures.addAll(upLoadListTab.getAttachList());
                    }
                }

                // One ProjectPara per changed task, in query order.
                upLoadParam.projectPara.add(projectPara);
            }
        }

        //压缩图片文件，并且处理json
        FileUtils.deleteFile(AppConfig.upLoadImgPath);//清空上传图片临时文件夹
        // The temporary folder and the old zip are both removed before building, so files from an
        // earlier sync are not sent again.
        FileUtils.deleteFile(AppConfig.upLoadImgZip);

        // The zip is built only when some path was collected. If none of the paths is local, the
        // folder may stay empty.
        if (ListUtils.isNotEmpty(pictures)) {
            //将本地图片复制到临时文件夹后压缩成zip包
            for (int i = 0; i < pictures.size(); i++) {
                // Paths that FileUtils.isLocalImg rejects are not copied. They keep their original
                // value in the JSON until dealHttpPath rewrites them.
                if (FileUtils.isLocalImg(pictures.get(i))) {
                    File file = new File(pictures.get(i));
                    // The target is the temporary folder plus the bare file name, so the directory
                    // part of the source path is dropped.
                    String targetPath = AppConfig.upLoadImgPath + File.separator + file.getName();
                    FileUtils.copyFile(pictures.get(i), targetPath);
                }
            }
            // Packs the whole temporary folder into the upload zip.
            FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
        }
        //和服务器交互，通知上传接口
        if (upLoadParam.isNeedUpload) {
            //返回有变化的数据，需要通知后台
            File uploadFile = new File(AppConfig.upLoadImgZip);
            // A missing or empty zip means there is no file to upload. The JSON is posted
            // directly, and only after it succeeds is the download run. The first failure's code
            // and message are returned.
            if (FileUtils.getFileSize(uploadFile) <= 0) {
                // Posted with the original paths, because no upload has produced a tmpPath to
                // rewrite them with.
                ThreadResultBean itemResultBean = uploadJson(upLoadParam);
                if (itemResultBean.code == RequestBusiness.SUCCESS_CODE) {
                    // The download runs only after the server has accepted the changes, so that
                    // local rows are then replaced with server data.
                    ThreadResultBean fileResultBean = downLoadData();
                    if (fileResultBean.code == RequestBusiness.SUCCESS_CODE) {
                        resultBean.code = RequestBusiness.SUCCESS_CODE;
                    } else {
                        resultBean.code = fileResultBean.code;
                        resultBean.msg = fileResultBean.msg;
                    }
                } else {
                    resultBean.code = itemResultBean.code;
                    resultBean.msg = itemResultBean.msg;
                }

                // Returns here without touching the latch, which is created only for the zip path.
                return resultBean;
            }
            // The upload reports through callbacks. The latch makes this IO thread wait for
            // exactly one countDown, so resultBean is filled in before the method returns.
            final CountDownLatch latch = new CountDownLatch(1);
            // The zip is uploaded first. Its callback then rewrites paths, posts the JSON and
            // downloads, all before releasing the latch.
            RetrofitClient.getInstance().upLoadFile1(uploadFile, new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    try {
                        // The response body is parsed into HttpEntity_UploadResource. Its
                        // data.tmpPath is the server location that every attachment path is
                        // rewritten against.
                        HttpEntity_UploadResource ret = JsonHelper.fromJson(responseBody.string(), HttpEntity_UploadResource.class);
                        if (ret != null && ret.data != null) {
                            String resourcePath = ret.data.tmpPath;
                            //处理图片数据 返回的上传文件的地址
                            if (ListUtils.isNotEmpty(upLoadParam.projectPara)) {
                                for (int i = 0; i < upLoadParam.projectPara.size(); i++) {
                                    if (ListUtils.isNotEmpty(upLoadParam.projectPara.get(i).pictureGroupList)) {
                                        for (int j = 0; j < upLoadParam.projectPara.get(i).pictureGroupList.size(); j++) {
                                            // Each group's attachList is replaced by the list that
                                            // FileUtils.dealHttpPath returns for the server
                                            // tmpPath.
                                            upLoadParam.projectPara.get(i).pictureGroupList.get(j).attachList = FileUtils.dealHttpPath(resourcePath, upLoadParam.projectPara.get(i).pictureGroupList.get(j).attachList);
                                        }
                                    }
                                    // The plain attachList is rewritten too. It is never null
                                    // here, because the loop above gave it an empty list at the
                                    // least.
                                    upLoadParam.projectPara.get(i).attachList = FileUtils.dealHttpPath(resourcePath, upLoadParam.projectPara.get(i).attachList);
                                }
                            }

                            if (ListUtils.isNotEmpty(upLoadParam.checkProjectPara)) {
                                //处理图片数据 返回的上传文件的地址
                                for (int i = 0; i < upLoadParam.checkProjectPara.size(); i++) {
                                    // Only non-empty audit attachment lists are rewritten. Tasks
                                    // with no matching role keep a null attachList.
                                    if (ListUtils.isNotEmpty(upLoadParam.checkProjectPara.get(i).attachList)) {
                                        upLoadParam.checkProjectPara.get(i).attachList = FileUtils.dealHttpPath(resourcePath, upLoadParam.checkProjectPara.get(i).attachList);
                                    }
                                }
                            }
                            // The temporary files are removed only when the server returned data.
                            // On the failure branch they stay until the next sync clears them.
                            FileUtils.deleteFile(AppConfig.upLoadImgPath);
                            FileUtils.deleteFile(AppConfig.upLoadImgZip);
                        } else {
                            // Returning inside the try still runs the finally block, so the latch
                            // is released and the waiting thread sees code 3002.
                            resultBean.code = 3002;
                            resultBean.msg = "同步失败，错误信息：上传资源包返回数据为空";
                            return;
                        }

                        // The JSON is sent only after the paths were rewritten with the returned
                        // tmpPath.
                        ThreadResultBean itemResultBean = uploadJson(upLoadParam);
                        // Same follow-up as the no-zip path: the download runs only after the JSON
                        // post has succeeded.
                        if (itemResultBean.code == RequestBusiness.SUCCESS_CODE) {
                            ThreadResultBean fileResultBean = downLoadData();
                            if (fileResultBean.code == RequestBusiness.SUCCESS_CODE) {
                                resultBean.code = RequestBusiness.SUCCESS_CODE;
                            } else {
                                resultBean.code = fileResultBean.code;
                                resultBean.msg = fileResultBean.msg;
                            }
                        } else {
                            resultBean.code = itemResultBean.code;
                            resultBean.msg = itemResultBean.msg;
                        }
                    } catch (IOException e) {
                        resultBean.code = 3002;
                        resultBean.msg = "同步失败，错误信息：" + e.getMessage();
                    } finally {
                        // Releasing in finally covers every exit from this callback: success,
                        // early return, caught IOException or a runtime exception. Without it,
                        // latch.await would block the IO thread for good.
                        latch.countDown();
                    }
                }
                @Override
                public void onUpLoadFail(Throwable e) {
                    // Failed uploads also release the latch, so uploadData returns code 3002
                    // instead of hanging.
                    resultBean.code = 3002;
                    resultBean.msg = "同步失败，错误信息：上传资源包报错" + e.getMessage();
                    latch.countDown();
                }
                @Override
                public void onProgress(int progress) {
                    if (listenner != null) {
                        // Upload progress is halved so that it fills only the first half of the
                        // bar. For example, 80 percent uploaded is reported as 40.
                        listenner.onProgress(progress / 2); //上传进度只占总进度的一半
                    }
                }
            });
            // Blocks until either onUpLoadSuccess or onUpLoadFail has counted down.
            latch.await();
        } else {
            //不需要通知后台，直接更新即可
            return downLoadData();
        }
        // Holds whatever the upload callback wrote: SUCCESS_CODE, or the first failing step's code
        // and message.
        return resultBean;
    }

    /**
     * Posts the upload parameters synchronously on the calling thread. Success requires both a
     * non-null body and a body code equal to SUCCESS_CODE. Anything else, or an IOException,
     * becomes code 3002 with a message.
     */
    private ThreadResultBean uploadJson(EGUploadParam json) {
        ThreadResultBean resultBean = new ThreadResultBean();
        Call<BaseResponse<Object>> call = RequestBusiness.getInstance().getAPI().uploadEngineering1(json);

        try {
            // Blocking call, so it must run on a background thread, as it does from uploadData.
            Response<BaseResponse<Object>> res = call.execute();
            if (res != null && res.body() != null && res.body().code == RequestBusiness.SUCCESS_CODE) {
                resultBean.code = RequestBusiness.SUCCESS_CODE;
            } else {
                resultBean.code = 3002;
                resultBean.msg = "下载出错，错误信息：请求下载地址接口返回错误。";
            }
        } catch (IOException e) {
            resultBean.code = 3002;
            resultBean.msg = "下载出错，错误信息：请求下载地址接口报错" + e.getMessage();
        }
        return resultBean;
    }

    /**
     * 下载工程检查类数据
     *
     * @return
     */
    public ThreadResultBean downLoadData() throws IOException {
        // Asks for a download location, downloads the zip to AppConfig.zipPath, unpacks it into
        // AppConfig.filePath and rebuilds the tables through setInfo. IOExceptions from the
        // network calls propagate to the caller.
        ThreadResultBean resultBean = new ThreadResultBean();
        // Sends the project id and the load time stored for ENGINEERING. setInfo saves the
        // server's updateTime at the end of each successful load, and the next request sends that
        // value.
        GetDownloadUrlParam param =
                    new GetDownloadUrlParam(UserMgr.getInstance().getProjectId(), getDataLoadTime(DaiBanType.ENGINEERING));

        Log.i("Thresh", "downLoadData: 开始请求接口  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        // Synchronous request. A network failure throws out of this method instead of producing a
        // result code.
        Response response = RequestBusiness.getInstance().getAPI().getEGDownloadUrl(param).execute();
        Log.i("Thresh", "downLoadData: 接口返回  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        // dealResponseResult turns the response into the bean. A null result takes the failure
        // branch with code 3002.
        EGDownloadUrlBean loadUrlBean = (EGDownloadUrlBean) DataLoadMgr.getInstance().dealResponseResult(response);

        if (loadUrlBean != null) {
            // The file is fetched with a separate Retrofit instance from RetrofitRequestManager,
            // not the one used for the API calls above.
            RequestApiInterface requestApiInterface =
                    RetrofitRequestManager.getInstance().getRetrofit(true).create(RequestApiInterface.class);

            Log.i("Thresh", "downLoadData: 开始下载  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            Response<ResponseBody> fileRes = requestApiInterface.downLoadFile1(loadUrlBean.resourceHttpUrl).execute();
            Log.i("Thresh", "downLoadData: 下载完成  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // The parent directory is created if needed, and any earlier zip is deleted so that
            // the new download starts from an empty file.
            File file = new File(AppConfig.zipPath);
            InputStream is = fileRes.body().byteStream();
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            // The try-with-resources closes both the response stream and the file stream, even
            // when a read or write throws.
            try (is; FileOutputStream fos = new FileOutputStream(file)) {
                int len;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            }

            String zipOutPath = AppConfig.filePath;
            Log.i("Thresh", "downLoadData: 保存压缩包  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Unpacks into AppConfig.filePath. setInfo then reads each JSON file by the file name
            // that the bean gives for it.
            ZipDecompressingUtil.decompressing(AppConfig.zipPath, zipOutPath);
            Log.i("Thresh", "downLoadData: 解压压缩包  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            setInfo(loadUrlBean, zipOutPath);
            // Success is set only after setInfo returns. An exception from unzipping or saving
            // leaves this method without a result.
            resultBean.code = RequestBusiness.SUCCESS_CODE;
        } else {
            // Reached when no download location came back; nothing local has been changed at this
            // point.
            resultBean.code = 3002;
            resultBean.msg = "请求下载地址出错";
            return resultBean;
        }

        return resultBean;
    }

    /**
     * 将值转成SQL文本字面量（带单引号），单引号双写转义；null转成SQL NULL
     */
    private static String escapeSql(Object value) {
        // Doubling single quotes keeps a value inside its SQL literal, e.g. it's becomes 'it''s'. A
        // null value becomes SQL NULL, as a LitePal save stores a null field, not the text 'null'.
        return value == null ? "null" : "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Replaces the current user's tables for this project with the contents of the unpacked files.
     * Every table is cleared first, then each non-empty file is parsed and saved. Tasks are
     * written with raw SQL in one transaction, and the load time is stored last.
     */
    public void setInfo(EGDownloadUrlBean loadBean, String zipOutPath) {
        // Each delete is limited to the current user and project, so other users' cached data
        // stays.
        deleteAll(EGBuildingFloorTab.class);
        deleteAll(EGBuildingRoomTab.class);
        deleteAll(EGBuildingTab.class);
        deleteAll(EGBuildingUnitTab.class);
        deleteAll(EGCheckItemQuestionTab.class);
        deleteAll(EGCheckItemTab.class);
        deleteAll(EGCheckPictureTab.class);
        deleteAll(EGContractorTab.class);
        deleteAll(EGDefaultContractorTab.class);
        // Tasks whose status code equals EGCheckStatusEnum.ZC are kept. All other tasks are
        // removed, and the downloaded tasks are then inserted alongside the kept ones.
        deleteAll(EGengineeringTaskTab.class, "engCheckStatusCode != ?", EGCheckStatusEnum.ZC.getCode() +"");
        deleteAll(EGProjectParaTab.class);
        deleteAll(EGUserTab.class);
        // Each path is the unzip folder plus the file name taken from the bean. A table whose file
        // reads as empty stays empty after the deletes above.
        String busProjectParaStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busProjectPara);
        String busCheckItemStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busCheckItem);
        String busCheckItemQuestionStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busCheckItemQuestion);
        String busCheckPictureStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busCheckPicture);
        String busBuildingStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busBuilding);
        String busBuildingUnitStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busBuildingUnit);
        String busBuildingRoomStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busBuildingRoom);
        String busBuildingFloorStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busBuildingFloor);
        String engineeringCheckStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.engineeringCheck);
        String busUserStr = FileUtils.readFileContent(zipOutPath + File.separator + loadBean.busUser);

        // Each block below follows the same pattern: parse the file's JSON into a typed list with
        // JsonHelper, then store it with LitePal.saveAll. The Log lines record timings only.
        List<EGProjectParaTab> projectParaList = null;
        if (StringUtils.isNotEmpty(busProjectParaStr)) {
            Log.i("Thresh", "busProjectParaStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            projectParaList = JsonHelper.fromJsonToList(busProjectParaStr, new TypeToken<List<EGProjectParaTab>>() {
            }.getType());
            Log.i("Thresh", "busProjectParaStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Saved before the other lists, but each list is parsed and saved on its own, with no
            // link between them.
            LitePal.saveAll(projectParaList);
            Log.i("Thresh", "busProjectParaStr: size ==  " + projectParaList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGBuildingTab> buildingList = null;
        if (StringUtils.isNotEmpty(busBuildingStr)) {
            Log.i("Thresh", "busBuildingStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            buildingList = JsonHelper.fromJsonToList(busBuildingStr, new TypeToken<List<EGBuildingTab>>() {
            }.getType());
            Log.i("Thresh", "busBuildingStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Buildings are reloaded from their own file, just as project paras are above.
            LitePal.saveAll(buildingList);
            Log.i("Thresh", "busBuildingStr: size ==  " + buildingList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGBuildingUnitTab> buildingUnitList = null;
        if (StringUtils.isNotEmpty(busBuildingUnitStr)) {
            Log.i("Thresh", "busBuildingUnitStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            buildingUnitList = JsonHelper.fromJsonToList(busBuildingUnitStr, new TypeToken<List<EGBuildingUnitTab>>() {
            }.getType());
            Log.i("Thresh", "busBuildingUnitStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Building units are parsed and saved in the same way.
            LitePal.saveAll(buildingUnitList);
            Log.i("Thresh", "busBuildingUnitStr: size ==  " + buildingUnitList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGBuildingRoomTab> buildingRoomList = null;
        if (StringUtils.isNotEmpty(busBuildingRoomStr)) {
            Log.i("Thresh", "busBuildingRoomStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            buildingRoomList = JsonHelper.fromJsonToList(busBuildingRoomStr, new TypeToken<List<EGBuildingRoomTab>>() {
            }.getType());
            Log.i("Thresh", "busBuildingRoomStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Building rooms are parsed and saved in the same way.
            LitePal.saveAll(buildingRoomList);
            Log.i("Thresh", "busBuildingRoomStr: size ==  " + buildingRoomList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGBuildingFloorTab> buildingFloorList = null;
        if (StringUtils.isNotEmpty(busBuildingFloorStr)) {
            Log.i("Thresh", "busBuildingFloorStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            buildingFloorList = JsonHelper.fromJsonToList(busBuildingFloorStr, new TypeToken<List<EGBuildingFloorTab>>() {
            }.getType());
            Log.i("Thresh", "busBuildingFloorStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Building floors are parsed and saved in the same way.
            LitePal.saveAll(buildingFloorList);
            Log.i("Thresh", "busBuildingFloorStr: size ==  " + buildingFloorList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGCheckItemTab> busCheckItemList = null;
        if (StringUtils.isNotEmpty(busCheckItemStr)) {
            Log.i("Thresh", "busCheckItemStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            busCheckItemList = JsonHelper.fromJsonToList(busCheckItemStr, new TypeToken<List<EGCheckItemTab>>() {
            }.getType());
            Log.i("Thresh", "busCheckItemStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Check items are parsed and saved in the same way.
            LitePal.saveAll(busCheckItemList);
            Log.i("Thresh", "busCheckItemStr: size ==  " + busCheckItemList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGCheckItemQuestionTab> busCheckItemQuestionList = null;
        if (StringUtils.isNotEmpty(busCheckItemQuestionStr)) {
            Log.i("Thresh", "busCheckItemQuestionStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            busCheckItemQuestionList = JsonHelper.fromJsonToList(busCheckItemQuestionStr, new TypeToken<List<EGCheckItemQuestionTab>>() {
            }.getType());
            Log.i("Thresh", "busCheckItemQuestionStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Check-item questions are parsed and saved in the same way.
            LitePal.saveAll(busCheckItemQuestionList);
            Log.i("Thresh", "busCheckItemQuestionStr: size ==  " + busCheckItemQuestionList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGCheckPictureTab> busCheckPictureList = null;
        if (StringUtils.isNotEmpty(busCheckPictureStr)) {
            Log.i("Thresh", "busCheckPictureStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            busCheckPictureList = JsonHelper.fromJsonToList(busCheckPictureStr, new TypeToken<List<EGCheckPictureTab>>() {
            }.getType());
            Log.i("Thresh", "busCheckPictureStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Check pictures are parsed and saved in the same way.
            LitePal.saveAll(busCheckPictureList);
            Log.i("Thresh", "busCheckPictureStr: size ==  " + busCheckPictureList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        List<EGUserTab> userList = null;
        if (StringUtils.isNotEmpty(busUserStr)) {
            Log.i("Thresh", "busUserStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            userList = JsonHelper.fromJsonToList(busUserStr, new TypeToken<List<EGUserTab>>() {
            }.getType());
            Log.i("Thresh", "busUserStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // Users are the last list stored through LitePal. Tasks use raw SQL below.
            LitePal.saveAll(userList);
            Log.i("Thresh", "busUserStr: size ==  " + userList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        }

        // Tasks skip LitePal.saveAll and are written with raw SQL, one INSERT per task.
        List<EGengineeringTaskTab> checkSubmitList = null;
        if (StringUtils.isNotEmpty(engineeringCheckStr)) {
            Log.i("Thresh", "engineeringCheckStr: 序列化开始  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            checkSubmitList = JsonHelper.fromJsonToList(engineeringCheckStr, new TypeToken<List<EGengineeringTaskTab>>() {
            }.getType());
            Log.i("Thresh", "engineeringCheckStr: 序列化结束  " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            // A file that parses to an empty list leaves the task table with only the kept ZC
            // tasks.
            if (ListUtils.isNotEmpty(checkSubmitList)) {
                // Uses the database from LitePal's Connector directly, so the raw statements go to
                // the same database as the LitePal-saved tables.
                SQLiteDatabase db = Connector.getDatabase();
                // Created only if absent, so the INSERTs below work even if LitePal has not yet
                // created the table. Column names are lower-case versions of the
                // EGengineeringTaskTab field names.
                String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS egengineeringtasktab (" +
                        "id integer primary key autoincrement," +
                        "areareceivestr text, " +
                        "attachgroupliststr text, " +
                        "busbuildingfloorid integer, " +
                        "busbuildingid text, " +
                        "busbuildingroomid integer, " +
                        "busbuildingunitid integer, " +
                        "buscheckitemid integer, " +
                        "buscheckitemname text, " +
                        "buscontractorname text, " +
                        "busprojectparaid integer, " +
                        "cprojectid integer, " +
                        "cuserid integer, " +
                        "contractoruserstr text, " +
                        "engcheckpartname text, " +
                        "engcheckremark text, " +
                        "engcheckstatuscode integer, " +
                        "engchecktime integer, " +
                        "engineeringcheckid integer, " +
                        "isaudit integer, " +
                        "ischange integer, " +
                        "receivecontractorid integer, " +
                        "receivecontractorname text, " +
                        "receiveuserstr text, " +
                        "responsibleusername text, " +
                        "supervisionuserstr text, attachliststr text, userrolestr text" +
                        ")";
                // Runs before the transaction starts, outside it.
                db.execSQL(CREATE_TABLE);
                // Each downloaded task goes in as its own INSERT, all in one transaction. Text
                // columns go through escapeSql, which gives the quoted literal or NULL; numeric
                // columns are concatenated unquoted.
                String insertSql = "insert into egengineeringtasktab (" +
                        "areareceivestr, " +
                        "attachgroupliststr, " +
                        "busbuildingfloorid, " +
                        "busbuildingid, " +
                        "busbuildingroomid, " +
                        "busbuildingunitid, " +
                        "buscheckitemid, " +
                        "buscheckitemname, " +
                        "buscontractorname, " +
                        "busprojectparaid, " +
                        "cprojectid, " +
                        "cuserid, " +
                        "contractoruserstr, " +
                        "engcheckpartname, " +
                        "engcheckremark, " +
                        "engcheckstatuscode, " +
                        "engchecktime, " +
                        "engineeringcheckid, " +
                        "isaudit, " +
                        "ischange, " +
                        "receivecontractorid, " +
                        "receivecontractorname, " +
                        "receiveuserstr, " +
                        "responsibleusername, " +
                        "supervisionuserstr, " +
                        "attachliststr, " +
                        "userrolestr" +
                        ")  values ";
                // The builder always begins with the column list, and each task appends its own
                // VALUES tuple.
                StringBuilder builder = new StringBuilder(insertSql);
                List<String> rowSqls = new ArrayList<>();
                // Builds the SQL text for every task first. Nothing is written until the
                // transaction below.
                for (int i = 0; i < checkSubmitList.size(); i++) {
                    EGengineeringTaskTab tab = checkSubmitList.get(i);
                    // The INSERT reads the ...Str fields, not the lists and objects. Each setter
                    // is called with the tab's own parsed value before the row is built, and only
                    // when that value is present.
                    if (ListUtils.isNotEmpty(tab.attachGroupList)) {
                        tab.setAttachGroupList(tab.attachGroupList);
                    }
                    if (tab.areaReceive != null) {
                        tab.setAreaReceive(tab.areaReceive);
                    }
                    if (tab.receiveUser != null) {
                        tab.setReceiveUser(tab.receiveUser);
                    }
                    if (tab.supervisionUser != null) {
                        tab.setSupervisionUser(tab.supervisionUser);
                    }
                    if (tab.contractorUser != null) {
                        tab.setContractorUser(tab.contractorUser);
                    }
                    if (ListUtils.isNotEmpty(tab.attachList)) {
                        tab.setAttachList(tab.attachList);
                    }
                    if (ListUtils.isNotEmpty(tab.userRole)) {
                        tab.setUserRole(tab.userRole);
                    }
                    // The column order here must match insertSql exactly: 27 values for 27
                    // columns, with id left to autoincrement.
                    builder.append("(" +
                            "" + escapeSql(tab.areaReceiveStr) + "," +
                            "" + escapeSql(tab.attachGroupListStr) + "," +
                            "" + tab.busBuildingFloorId + "," +
                            "" + escapeSql(tab.busBuildingId) + "," +
                            "" + tab.busBuildingRoomId + "," +
                            "" + tab.busBuildingUnitId + "," +
                            "" + tab.busCheckItemId + "," +
                            "" + escapeSql(tab.busCheckItemName) + "," +
                            "" + escapeSql(tab.busContractorName) + "," +
                            "" + tab.busProjectParaId + "," +
                            "" + tab.cProjectId + "," +
                            "" + tab.cUserId + "," +
                            "" + escapeSql(tab.contractorUserStr) + "," +
                            "" + escapeSql(tab.engCheckPartName) + "," +
                            "" + escapeSql(tab.engCheckRemark) + "," +
                            "" + tab.engCheckStatusCode + "," +
                            "" + tab.engCheckTime + "," +
                            "" + tab.engineeringCheckId + "," +
                            "" + tab.isAudit + "," +
                            "" + tab.isChange + "," +
                            "" + tab.receiveContractorId + "," +
                            "" + escapeSql(tab.receiveContractorName) + "," +
                            "" + escapeSql(tab.receiveUserStr) + "," +
                            "" + escapeSql(tab.responsibleUserName) + "," +
                            "" + escapeSql(tab.supervisionUserStr) + "," +
                            "" + escapeSql(tab.attachListStr) + "," +
                            "" + escapeSql(tab.userRoleStr) +
                            ")");
                    // Each row becomes its own statement; the builder is reset to the insert
                    // prefix for the next task.
                    rowSqls.add(builder.toString());
                    // Truncating to the prefix length removes the previous tuple, so the next task
                    // starts again from "insert into ... values ".
                    builder.setLength(insertSql.length());
                }
                // All statements are built at this point. Only the writes below touch the table.
                Log.i("Thresh", "engineeringCheckStr: size ==  " + checkSubmitList.size() + " 保存开始 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
                // If any INSERT throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back every row of this batch. The exception then leaves setInfo, and the
                // load time is not stored.
                db.beginTransaction();
                try {
                    for (String rowSql : rowSqls) {
                        db.execSQL(rowSql);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Closes the database handle that Connector.getDatabase returned, once the batch
                // has been written.
                db.close();
                Log.i("Thresh", "engineeringCheckStr: size ==  " + checkSubmitList.size() + " 保存结束 " + DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
            }
        }

        // Stored only after every save above has succeeded. downLoadData sends this value in its
        // next request.
        setDataLoadTime(DaiBanType.ENGINEERING, loadBean.updateTime);
    }

    /**
     * Reads the saved check item for the current user and project. When nothing is saved, "" is
     * what is passed to JsonHelper.fromJson.
     */
    public EGCheckItemTab getSelectCheckItemInfo() {
        String busCheckItemTab = (String) SharedPreferencesUtils.getParam(UserMgr.getInstance().getUIdAndProjectId() + selectCheckItemId, "");
        return JsonHelper.fromJson(busCheckItemTab, EGCheckItemTab.class);
    }

    /**
     * Stores the whole check item as JSON under the same user-and-project key that
     * getSelectCheckItemInfo reads.
     */
    public void setSelectCheckItemId(EGCheckItemTab checkItemTab) {
        SharedPreferencesUtils.setParam(UserMgr.getInstance().getUIdAndProjectId() + selectCheckItemId,
                JsonHelper.toJson(checkItemTab));
    }

    /**
     * Returns a new empty EGBuildingTab when nothing is saved, instead of parsing an empty string.
     */
    public EGBuildingTab getSelectBuildingInfo() {
        EGBuildingTab Tab = new EGBuildingTab();
        String part = (String) SharedPreferencesUtils.getParam(UserMgr.getInstance().getUIdAndProjectId() + selectPartBuildingId, "");
        if (StringUtils.isNotEmpty(part)) {
            Tab = JsonHelper.fromJson(part, EGBuildingTab.class);
        }
        return Tab;
    }

    /**
     * Stores the whole building as JSON under the key that getSelectBuildingInfo reads.
     */
    public void setSelectPartId(EGBuildingTab buildingTab) {
        SharedPreferencesUtils.setParam(UserMgr.getInstance().getUIdAndProjectId() + selectPartBuildingId
                , JsonHelper.toJson(buildingTab));
    }

}
