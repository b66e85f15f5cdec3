/*
 * Shared engine of the offline inspection modules, used by each module's Mgr subclass. Every table
 * query and delete goes through scope, so it only touches rows of the current user and project.
 * syncData runs the subclass's blocking uploadData or downLoadData on the io thread and reports
 * the result on the main thread to listenner. That same field also receives progress from
 * upLoadResource. The protected helpers supply the steps those two methods are built from:
 * downloadPackage and readTable, saveUsers, upLoadResource, waitProgress and failResult. For
 * scoring, a module maps its rows into ScoreItem, runs computeScores, and combines the totals with
 * getRate.
 */
package com.solvitec.hs.hgc.common.controler;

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
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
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
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 巡检（三方巡检、集团巡检）离线数据的公共部分：按当前用户和项目限定的查询、选中批次的保存、
 * 同步流程（下载数据包、上传附件、等待服务端处理进度）和检查表的算分。
 * <p>
 * Nothing here knows a table of either module: each module's Mgr maps its own tables into
 * {@link ScoreItem} and back, and gives the upload and download calls of its own API.
 */
public abstract class BaseInspectionMgr extends BaseCacheMgr {

    /**
     * 服务端处理上传数据时的轮询次数，每次间隔一秒
     */
    private static final int PROGRESS_POLL_TIMES = 60;

    /**
     * Guarded by the synchronized startLoading/endLoading pair, so only one download rewrites the
     * tables at a time.
     */
    private boolean isLoading = false;
    /**
     * Set by each syncData call; a later call replaces it, even while an earlier sync is still
     * reporting progress.
     */
    protected DataLoadMgr.OnUpLoadResultListenner listenner;

    /**
     * 上传本地数据，随后下载最新数据包（阻塞，在io线程调用）
     */
    public abstract ThreadResultBean uploadData() throws Exception;

    /**
     * 下载数据包并写入本地表（阻塞，在io线程调用）
     */
    public abstract ThreadResultBean downLoadData() throws IOException;

    /**
     * Puts the user and project scope in front of the caller's clause: {"a = ?", "1"} becomes
     * {"cUserId = ? and cProjectId = ? and a = ?", userId, projectId, "1"}. An empty where gives
     * the scope alone.
     */
    private String[] scope(String... where) {
        // Turned into strings with + "" because every LitePal condition argument is a String.
        String userId = UserMgr.getInstance().getUserId() + "";
        String projectId = UserMgr.getInstance().getProjectId() + "";
        // A missing, empty or blank-clause where gives just the two scope conditions.
        if (where == null || where.length == 0 || StringUtils.isEmpty(where[0])) {
            return new String[]{"cUserId = ? and cProjectId = ?", userId, projectId};
        }
        // A single element may hold the clause and its values joined by commas, as splitJoined
        // describes.
        if (where.length == 1) {
            where = splitJoined(where[0]);
        }
        // Two extra slots, since the user and project ids go in front of the caller's arguments.
        String[] tep = new String[where.length + 2];
        // The scope comes first so that the user and project placeholders match tep[1] and tep[2].
        // The caller's "?" placeholders then match the rest in order.
        tep[0] = "cUserId = ? and cProjectId = ? and " + where[0];
        tep[1] = userId;
        tep[2] = projectId;
        for (int i = 1; i < where.length; i++) {
            tep[i + 2] = where[i];
        }
        return tep;
    }

    /**
     * 条件与参数以逗号拼成一个字符串传入时（如"a in(?,?),1,2"），末尾的n项是条件中n个"?"的值
     */
    private static String[] splitJoined(String joined) {
        // n is the number of "?" characters. For "a in(?,?),1,2" it is 2.
        int n = joined.length() - joined.replace("?", "").length();
        // The -1 limit keeps trailing empty fields, so "a = ?," gives the value "".
        String[] parts = joined.split(",", -1);
        // With no placeholders, or too few comma parts to hold n values, the string is returned
        // unchanged as a single clause.
        if (n == 0 || parts.length <= n) {
            return new String[]{joined};
        }
        String[] where = new String[n + 1];
        // For "a in(?,?),1,2" the parts are ["a in(?", "?)", "1", "2"]. So clause is 2, the first
        // two parts rejoin as "a in(?,?)", and the values are "1" and "2".
        int clause = parts.length - n;
        where[0] = String.join(",", java.util.Arrays.copyOfRange(parts, 0, clause));
        // Copies the last n parts in order as the placeholder values.
        System.arraycopy(parts, clause, where, 1, n);
        return where;
    }

    /**
     * pageNum -1 returns every row, otherwise the 1-based page of 10 rows
     */
    public <T> List<T> getList(Class<T> clazz, int pageNum, String... where) {
        return queryList(clazz, pageNum, scope(where));
    }

    public <T> List<T> getList(Class<T> clazz, boolean isFindAll, int pageNum, String... where) {
        return queryList(clazz, isFindAll, pageNum, scope(where));
    }

    /**
     * The list holds the clause and its arguments as getList(Class, int, String...) takes them;
     * an empty list returns an empty result.
     */
    public <T> List<T> getList(Class<T> clazz, boolean isFindAll, int pageNum, List<?> where) {
        // An empty or null list returns no rows, instead of everything in scope.
        if (ListUtils.isEmpty(where)) {
            return new ArrayList<>();
        }
        String[] wheres = new String[where.size()];
        for (int i = 0; i < where.size(); i++) {
            // String.valueOf lets numbers be passed as values; a null element becomes "null".
            wheres[i] = String.valueOf(where.get(i));
        }
        return getList(clazz, isFindAll, pageNum, wheres);
    }

    /**
     * 异步查询全部数据，在主线程回调
     */
    public <T> void getList(Class<T> clazz, Observer observer, String... where) {
        getList(clazz, -1, observer, where);
    }

    /**
     * 异步分页查询，在主线程回调
     */
    public <T> void getList(Class<T> clazz, int pageNum, Observer observer, String... where) {
        // The query runs on the io thread, and the observer gets the list on the main thread.
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                e.onNext(getList(clazz, pageNum, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 第一条符合条件的数据，没有时为null
     */
    public <T> T getFirstList(Class<T> clazz, String... where) {
        return queryFirstList(clazz, scope(where));
    }

    public <T> int getCount(Class<T> clazz, String... where) {
        return querySize(clazz, scope(where));
    }

    public <T> void getCount(Class<T> clazz, Observer<Integer> observer, String... where) {
        // Same io-to-main thread hop as the async getList, but for a single count.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(getCount(clazz, where));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @return 删除的行数
     */
    public <T> int deleteList(Class<T> clazz, String... where) {
        // The scope keeps the delete to the current user's rows in the current project.
        return LitePal.deleteAll(clazz, scope(where));
    }

    /**
     * 替换数据：先删除符合条件的行，再保存tab
     */
    public <T> boolean upDataObject(Class<T> clazz, LitePalSupport tab, String... where) {
        // where goes through scope like every query, so only the current user's rows in this
        // project are replaced.
        deleteList(clazz, where);
        // tab may be a row read from the table (and just deleted): save it as a new row
        return tab.saveAndUpdata(0);
    }

    /**
     * 选中的批次，按用户和项目分别保存；没有时为新建的空对象
     */
    protected <B> B getSelectBatch(Class<B> clazz, String key) {
        // Prefixed with getUIdAndProjectId, so each user and project pair keeps its own selection
        // under the same key.
        String json = (String) SharedPreferencesUtils.getParam(UserMgr.getInstance().getUIdAndProjectId() + key, "");
        // An empty stored value, or a JSON that fails to parse into a batch, both lead to a fresh
        // instance.
        B batch = StringUtils.isNotEmpty(json) ? JsonHelper.fromJson(json, clazz) : null;
        if (batch == null) {
            try {
                // newInstance needs an accessible no-argument constructor; otherwise the
                // IllegalStateException below is thrown.
                batch = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return batch;
    }

    protected void setSelectBatch(Object batch, String key) {
        SharedPreferencesUtils.setParam(UserMgr.getInstance().getUIdAndProjectId() + key,
                batch == null ? "" : JsonHelper.toJson(batch));
    }

    /**
     * 同步：state 3 上传本地数据后下载，2 只下载，其它直接成功。结果在主线程交给listenner。
     */
    public void syncData(final int state, DataLoadMgr.OnUpLoadResultListenner listenner1) {
        // Stored in the field rather than kept local so that upLoadResource can report progress to
        // it during the upload.
        this.listenner = listenner1;
        Observable.create(new ObservableOnSubscribe<ThreadResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThreadResultBean> e) throws Exception {
                ThreadResultBean result;
                // State 3 runs the upload (which, per its contract, also downloads afterwards);
                // state 2 runs only the download.
                if (state == 3) {
                    result = uploadData();
                } else if (state == 2) {
                    result = downLoadData();
                } else {
                    // Any other state produces an immediate success and touches nothing.
                    result = new ThreadResultBean();
                    result.code = RequestBusiness.SUCCESS_CODE;
                }
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<ThreadResultBean>() {
                    @Override
                    public void onNext(ThreadResultBean s) {
                        if (listenner != null) {
                            // A result that is not SUCCESS_CODE is a handled failure, such as a
                            // 3002 timeout from waitProgress, and goes to onFail with its message.
                            if (s.code == RequestBusiness.SUCCESS_CODE) {
                                listenner.onSuccess();
                            } else {
                                listenner.onFail(s.code, s.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(int what, Throwable e) {
                        // Exceptions thrown by uploadData or downLoadData arrive here with the
                        // code CustomSubscriber assigns.
                        if (listenner != null) {
                            listenner.onFail(what, "处理上传参数/上传资源文件报错" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Guards the table rewrite of a download: false while another one runs, so the caller skips
     * its rewrite. Every true must be followed by {@link #endLoading()}.
     */
    protected synchronized boolean startLoading() {
        // synchronized makes the check and the set one step, so two threads can't both get true.
        if (isLoading) {
            return false;
        }
        isLoading = true;
        return true;
    }

    protected synchronized void endLoading() {
        isLoading = false;
    }

    /**
     * 下载数据包到AppConfig.zipPath并解压到AppConfig.filePath
     *
     * @return 解压目录
     */
    protected String downloadPackage(String url) throws IOException {
        // Call.execute() is synchronous and blocks the calling thread, which is why this must run
        // off the main thread.
        Response<ResponseBody> response = RetrofitRequestManager.getInstance().getRetrofit(true)
                .create(RequestApiInterface.class).downLoadFile1(url).execute();
        // Any non-2xx response or empty body aborts with an IOException, before the old zip is
        // touched.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("下载数据包失败：" + response.code());
        }
        File file = new File(AppConfig.zipPath);
        // Creates the parent directories on first use.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            // Removes the previous zip so that the new download replaces it.
            file.delete();
        }
        // try-with-resources closes both streams before the zip is extracted.
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int ch;
            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
        }
        // Clears the old extract folder so that files from an earlier package don't stay next to
        // the new ones.
        FileUtils.deleteFile(AppConfig.filePath);
        ZipDecompressingUtil.decompressing(AppConfig.zipPath, AppConfig.filePath);
        return AppConfig.filePath;
    }

    /**
     * 读取数据包中的一个表文件（JSON数组），文件名为空、文件不存在或内容为空时为空列表
     */
    protected <T> List<T> readTable(String path, String fileName, Type type) {
        // A module that has no file for a table passes an empty name and gets an empty list.
        if (StringUtils.isEmpty(fileName)) {
            return new ArrayList<>();
        }
        String content = FileUtils.readFileContent(path + File.separator + fileName);
        // Content that is present but fails to parse also ends as an empty list.
        List<T> list = StringUtils.isEmpty(content) ? null : JsonHelper.<T>fromJsonToList(content, type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 把数据包的人员表存为该模块的人员（人员选择按模块编号读取）
     */
    protected void saveUsers(String path, String fileName, long moduleCode) {
        List<CommonUserTab> users = readTable(path, fileName, new TypeToken<List<CommonUserTab>>() {
        }.getType());
        for (CommonUserTab user : users) {
            // The module code is stamped on every row, so that users of different modules can
            // share one table.
            user.moduleCode = moduleCode;
        }
        LitePal.saveAll(users);
    }

    /**
     * 把本地附件打包上传
     *
     * @return 服务器目录（tmpPath），没有本地附件时为null
     * @throws IOException 上传失败
     */
    protected String upLoadResource(List<String> allFileName) throws IOException, InterruptedException {
        // Clears the staging folder left by an earlier upload.
        FileUtils.deleteFile(AppConfig.upLoadImgPath);
        boolean hasFile = false;
        for (String name : allFileName) {
            // Only names that isLocalImg accepts are copied. Others, such as files already on the
            // server, are left out of the zip.
            if (FileUtils.isLocalImg(name)) {
                // Files are staged under their bare names, so the folder structure is flattened.
                FileUtils.copyFile(name, AppConfig.upLoadImgPath + File.separator + new File(name).getName());
                hasFile = true;
            }
        }
        if (!hasFile) {
            return null;
        }
        FileUtils.ZipFolder(AppConfig.upLoadImgPath, AppConfig.upLoadImgZip);
        // One-element arrays let the callback write results that the waiting thread reads after
        // await.
        final String[] tmpPath = new String[1];
        final String[] error = new String[1];
        // Turns the callback-based upload into a blocking call: this thread waits until one of the
        // two callbacks counts down.
        CountDownLatch lock = new CountDownLatch(1);
        RetrofitClient.getInstance().upLoadFile1(new File(AppConfig.upLoadImgZip), new FileUploadObserver<ResponseBody>() {
            @Override
            public void onUpLoadSuccess(ResponseBody body) {
                try {
                    HttpEntity_UploadResource resource = JsonHelper.fromJson(body.string(), HttpEntity_UploadResource.class);
                    if (resource != null && resource.data != null) {
                        tmpPath[0] = resource.data.tmpPath;
                    } else {
                        error[0] = "上传资源包返回错误";
                    }
                } catch (IOException e) {
                    error[0] = e.getMessage();
                } finally {
                    // In finally, so that await returns even when reading or parsing the body
                    // fails.
                    lock.countDown();
                }
            }

            @Override
            public void onUpLoadFail(Throwable throwable) {
                error[0] = throwable.getMessage();
                lock.countDown();
            }

            @Override
            public void onProgress(int progress) {
                // The file upload is shown as the first half of the sync.
                if (listenner != null) {
                    // The file upload takes up the first half of the progress bar. An upload at
                    // 80% shows as 40.
                    listenner.onProgress(progress / 2);
                }
            }
        });
        // Blocks with no timeout; it only returns once a callback has fired.
        lock.await();
        // An error message from either callback becomes an IOException, and the staging files are
        // then left in place.
        if (error[0] != null) {
            throw new IOException("上传资源包报错" + error[0]);
        }
        // The staging folder and zip are removed only after a successful upload.
        FileUtils.deleteFile(AppConfig.upLoadImgPath);
        FileUtils.deleteFile(AppConfig.upLoadImgZip);
        return tmpPath[0];
    }

    /**
     * 查询一次服务端处理进度
     */
    protected interface ProgressCheck {
        /**
         * @return 处理完成时的结果，未完成时为null
         */
        ThreadResultBean check() throws IOException;
    }

    /**
     * 每秒查询一次处理进度，直到完成或超时
     */
    protected ThreadResultBean waitProgress(ProgressCheck check) throws IOException, InterruptedException {
        // 60 checks with a one-second sleep after each miss give about a minute, plus the time the
        // checks themselves take.
        for (int i = 0; i < PROGRESS_POLL_TIMES; i++) {
            ThreadResultBean result = check.check();
            if (result != null) {
                return result;
            }
            Thread.sleep(1000);
        }
        ThreadResultBean result = new ThreadResultBean();
        // 3002 is the code used for a sync that doesn't finish in time.
        result.code = 3002;
        result.msg = "服务端处理上传数据超时，请稍后再同步";
        return result;
    }

    /**
     * Turns a failed response into a result: the server's own code and message when there is a
     * body (so 3004/3006 reach the screen), else 3002.
     */
    protected ThreadResultBean failResult(Response<?> response, String msg) {
        ThreadResultBean result = new ThreadResultBean();
        // Starts from 3002 and msg. An unsuccessful Retrofit response has a null body(), so those
        // cases keep these defaults.
        result.code = 3002;
        result.msg = msg;
        // Only a body of type BaseResponse carries a server code and message to copy.
        if (response != null && response.body() instanceof BaseResponse) {
            BaseResponse<?> body = (BaseResponse<?>) response.body();
            result.code = body.code;
            result.msg = StringUtils.isEmpty(body.msg) ? msg : body.msg;
        }
        return result;
    }

    /*=============================== 算分 ===============================*/

    /**
     * 检查表得分率的算法
     */
    public enum RateKind {
        /**
         * 1-(∑分项扣分值/∑分项应得分)
         */
        DEDUCTION,
        /**
         * ∑(分项实得分)/∑(分项应得分)，应得分在目录上，目录实得分不低于0
         */
        DIRECTORY_GAIN,
        /**
         * ∑(分项实得分)/∑(分项应得分)，应得分在检查项上
         */
        GAIN,
        /**
         * ∑((目录实得分/目录应得分)*目录权重)-额外扣分项占比
         */
        WEIGHTED,
        /**
         * ∑(分项扣分值/100)，加分表同样算法
         */
        SUM
    }

    /**
     * 检查项的扣分方式
     */
    public enum CountMode {
        /**
         * 问题分值之和
         */
        NONE,
        /**
         * 按登记次数对应扣分等级
         */
        BY_COUNT,
        /**
         * 按发现数量（各问题数量之和）对应扣分等级
         */
        BY_FOUND,
        /**
         * 直接定级：问题所选等级中最高的扣分
         */
        BY_LEVEL
    }

    /**
     * 一个目录或检查项在算分中的数据。The module's Mgr fills the input fields from its tables;
     * {@link #computeScores} fills the result fields.
     */
    public static class ScoreItem {
        /**
         * Directories are keyed by id, and an item points to its directory through parentId.
         */
        public String id;
        public String parentId;
        public boolean directory;
        /**
         * 额外扣分目录（文明施工）
         */
        public boolean extra;
        /**
         * For DIRECTORY_GAIN the deserved score is read from the directory. For the other kinds it
         * is read from the items and summed.
         */
        public double deserved;
        /**
         * Read only by WEIGHTED, which scales a directory's gain ratio by it.
         */
        public double weight;
        public CountMode countMode = CountMode.NONE;
        /**
         * 1 不涉及；目录不涉及时其检查项也不涉及
         */
        public int involveFlag;
        /**
         * 有检查记录（认可项记录）
         */
        public boolean accredited;
        public boolean qualified;
        /**
         * 未作废的问题
         */
        public int questionCount;
        /**
         * The amount that BY_FOUND matches against the levels.
         */
        public double findCount;
        /**
         * The deduction used for NONE, and for BY_COUNT or BY_FOUND when the item has no levels.
         */
        public double scoreSum;
        /**
         * The deduction used for BY_LEVEL.
         */
        public double maxLevelScore;
        /**
         * 扣分等级：{最小数量, 扣分}
         */
        public List<double[]> levels = new ArrayList<>();

        /**
         * 1 means checked; not-involved items and directories also count as checked.
         */
        public int checkFlag;
        public double deduction;
        /**
         * 目录得分率（百分数）
         */
        public double rate;
        /**
         * For items, deserved minus deduction, counted only when the item is checked.
         */
        public double realGain;
        /**
         * 目录应得分
         */
        public double dirDeserved;
        /**
         * 目录下已检查的检查项数
         */
        public int checkNum;
        /**
         * Rebuilt on every computeScores call from the parentId links.
         */
        public List<ScoreItem> children = new ArrayList<>();
    }

    /**
     * Computes every item first, then each directory from its children. An item counts as
     * checked when it is qualified, has a check record or a question, or is not involved.
     */
    protected void computeScores(RateKind kind, List<ScoreItem> items) {
        // LinkedHashMap keeps the directories in list order for the final pass.
        Map<String, ScoreItem> dirs = new LinkedHashMap<>();
        for (ScoreItem item : items) {
            if (item.directory) {
                // Cleared first, so that running computeScores again on the same items does not
                // add the children twice.
                item.children.clear();
                dirs.put(item.id, item);
            }
        }
        for (ScoreItem item : items) {
            if (!item.directory) {
                // An item whose parentId matches no directory is still scored but belongs to no
                // directory.
                ScoreItem dir = dirs.get(item.parentId);
                if (dir != null) {
                    dir.children.add(item);
                    // Not-involved status passes down before computeItem runs, so the item scores
                    // as not involved.
                    if (dir.involveFlag == 1) {
                        item.involveFlag = 1;
                    }
                }
                computeItem(kind, item);
            }
        }
        // Runs after every item is scored, since each directory sums its children's results.
        for (ScoreItem dir : dirs.values()) {
            computeDirectory(kind, dir);
        }
    }

    private void computeItem(RateKind kind, ScoreItem item) {
        // A not-involved item counts as checked, with no deduction.
        if (item.involveFlag == 1) {
            item.checkFlag = 1;
            item.deduction = 0;
            return;
        }
        item.checkFlag = item.qualified || item.accredited || item.questionCount > 0 ? 1 : 0;
        double deduction = 0;
        // An item with no open questions loses nothing, whatever its mode.
        if (item.questionCount > 0) {
            if (item.countMode == CountMode.BY_LEVEL) {
                deduction = item.maxLevelScore;
            } else if (item.countMode != CountMode.NONE && !item.levels.isEmpty()) {
                // With levels {1, 2} and {3, 5}, BY_COUNT with 4 questions matches minimum 3 and
                // deducts 5. BY_FOUND matches findCount instead.
                deduction = levelScore(item.levels, item.countMode == CountMode.BY_COUNT ? item.questionCount : item.findCount);
            } else {
                deduction = item.scoreSum;
            }
        }
        // The deduction is capped at the item's deserved score, so deserved 10 with deduction 12
        // gives 10. SUM and items with deserved 0 are not capped.
        if (kind != RateKind.SUM && item.deserved > 0 && deduction > item.deserved) {
            deduction = item.deserved;
        }
        item.deduction = deduction;
    }

    /**
     * The score of the level with the greatest minimum not above num; 0 when none applies.
     */
    private double levelScore(List<double[]> levels, double num) {
        double[] best = null;
        for (double[] level : levels) {
            // The highest minimum at or below num wins; on equal minimums the larger score wins.
            // If num is below every minimum, the result is 0.
            if (level[0] <= num && (best == null || level[0] > best[0] || (level[0] == best[0] && level[1] > best[1]))) {
                best = level;
            }
        }
        return best == null ? 0 : best[1];
    }

    private void computeDirectory(RateKind kind, ScoreItem dir) {
        int checked = 0;
        double deserved = 0;
        double deduction = 0;
        double realGain = 0;
        for (ScoreItem child : dir.children) {
            // Not-involved children have checkFlag 1, so they count towards checkNum.
            if (child.checkFlag == 1) {
                checked++;
            }
            // Not-involved children add nothing to the deserved, deduction or gain sums.
            if (child.involveFlag != 1) {
                deserved += child.deserved;
                deduction += child.deduction;
                if (child.checkFlag == 1) {
                    // Unchecked children add their deserved score to the total but nothing to
                    // realGain, which lowers the GAIN rate.
                    realGain += child.deserved - child.deduction;
                }
            }
        }
        dir.checkNum = checked;
        // A directory with children is checked when all of them are checked. An empty directory is
        // checked only when it is not involved.
        dir.checkFlag = dir.children.isEmpty() ? (dir.involveFlag == 1 ? 1 : 0) : (checked == dir.children.size() ? 1 : 0);
        // A not-involved directory has every result set to zero.
        if (dir.involveFlag == 1) {
            dir.dirDeserved = 0;
            dir.deduction = 0;
            dir.realGain = 0;
            dir.rate = 0;
            return;
        }
        dir.deduction = deduction;
        if (kind == RateKind.DIRECTORY_GAIN) {
            dir.dirDeserved = dir.deserved;
            // The gain never goes below 0. Deserved 20 with deduction 5 gives realGain 15 and rate
            // 75; with deduction 25 it gives 0 and 0.
            dir.realGain = Math.max(dir.deserved - deduction, 0);
            dir.rate = dir.deserved > 0 ? dir.realGain / dir.deserved * 100 : 0;
            return;
        }
        dir.dirDeserved = deserved;
        dir.realGain = realGain;
        if (kind == RateKind.WEIGHTED) {
            // Deserved 40, deduction 10 and weight 30 give 30/40*30 = 22.5. An extra directory
            // gives minus its deduction, which is subtracted when the directory rates are summed.
            dir.rate = dir.extra ? -deduction : (deserved > 0 ? (deserved - deduction) / deserved * dir.weight : 0);
        } else if (kind == RateKind.SUM) {
            // For SUM, the directory rate is just the sum of its deductions.
            dir.rate = deduction;
        } else if (kind == RateKind.GAIN) {
            // With two items of deserved 10, one checked with deduction 2 and one unchecked,
            // realGain is 8 and the rate is 40.
            dir.rate = deserved > 0 ? realGain / deserved * 100 : 0;
        } else {
            // For DEDUCTION, deserved 20 with deduction 5 gives (1-5/20)*100 = 75, whether or not
            // the items were checked.
            dir.rate = deserved > 0 ? (1 - deduction / deserved) * 100 : 0;
        }
    }

    /**
     * 模板得分率（百分数）
     *
     * @param dirRate 各目录得分率之和
     */
    public Double getRate(RateKind kind, double deserved, double deduction, double realGain, double dirRate) {
        switch (kind) {
            case DIRECTORY_GAIN:
            case GAIN:
                // Both gain kinds use the template's total gain over its total deserved score, as
                // a percentage.
                return deserved > 0 ? realGain / deserved * 100 : 0.0;
            case WEIGHTED:
                // WEIGHTED takes the sum of the directory rates, which already includes the
                // negative rates of extra directories.
                return dirRate;
            case SUM:
                return deduction;
            default:
                return deserved > 0 ? (1 - deduction / deserved) * 100 : 0.0;
        }
    }

    /**
     * Whether every involved directory is complete once the given ids (and the children of given
     * directories) count as done: a directory with items needs all of them checked, one without
     * items must be not involved.
     */
    protected boolean isAllCheckedExcept(List<ScoreItem> items, Collection<String> ids) {
        for (ScoreItem dir : items) {
            // Skips non-directory entries, not-involved directories and directories listed in ids.
            if (!dir.directory || dir.involveFlag == 1 || ids.contains(dir.id)) {
                continue;
            }
            // An involved directory with no items can never be complete.
            if (dir.children.isEmpty()) {
                return false;
            }
            for (ScoreItem child : dir.children) {
                // A child counts as done when it is checked or its id is in ids.
                if (child.checkFlag != 1 && !ids.contains(child.id)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 文本转数字，空或格式不对时为0
     */
    protected static double toDouble(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // The value is trimmed before parsing, so " 2.5 " gives 2.5 and "abc" gives 0.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
