/*
 * Shows a file given by name and URL in the intent. PNG and JPEG images load straight into an
 * ImageView; every other type goes to a DocView once storage permissions are granted. The DocView
 * asks for the file through a listener. A URL containing "http" is downloaded into a docs folder
 * on external storage and then displayed, and any other value is opened as a local path. A
 * non-empty cached copy with the same file name is displayed instead of downloading again.
 */
package com.solvitec.hs.hgc.app.previewfile;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.previewfile.SuperFileView.DocView;
import com.solvitec.hs.hgc.app.previewfile.SuperFileView.LoadFileModel;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PermissionsMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewFileActivity extends BaseActivity<PreviewFilePresenter> implements IPreviewFileView {


    @BindView(R.id.mDocView)
    DocView mDocView;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Set in getData; getCacheFile also derives the cache file name from fileName.
     */
    private String fileUrl;
    private String fileName;
    /**
     * Extension of fileName without the dot, or empty when there is none; set in initView.
     */
    private String fileType;

    @Override
    protected PreviewFilePresenter createPresenter() {
        return new PreviewFilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_file;
    }

    /**
     * Returns true only when both the "filename" and "url" extras are non-empty.
     */
    @Override
    protected boolean getData(Intent intent) {

        fileName = intent.getStringExtra("filename");
        fileUrl = intent.getStringExtra("url");


        if (StringUtils.isNotEmpty(fileName) && StringUtils.isNotEmpty(fileUrl)) {
            return true;
        }

        return false;
    }


    @Override
    protected void initView() {
        // Example: "Plan.JPG" gives "JPG", lowered to "jpg", so it is shown as an image.
        // "report.pdf" gives "pdf" and goes to the document path.
        fileType = getFileTypeByName(fileName);
        // These are case-insensitive substring checks on the extension.
        String lowerFileType = fileType.toLowerCase();
        if (lowerFileType.contains("png") || lowerFileType.contains("jpg") || lowerFileType.contains("jpeg")) {
            mDocView.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            GlideUtil.load(this, fileUrl, ivImg);
        } else {
            if (StringUtils.isEmpty(fileUrl)) {
                ToastUtils.showShort("获取文件类型失败");
            } else {
                init(fileUrl);
            }
        }
    }


    /**
     * The path listener is installed and show() is called only after the storage permissions are
     * granted. On refusal a toast is shown and nothing is displayed.
     */
    private void init(final String fileUrl) {
        PermissionsMgr.getInstance().requestPermissions(this, new PermissionsMgr.OnPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                // Registered before show() is called, so the callback is already in place when the
                // DocView asks for the file.
                mDocView.setOnGetFilePathListener(new DocView.OnGetFilePathListener() {
                    @Override
                    public void onGetFilePath(DocView docView) {
                        getFilePathAndShowFile(docView);
                    }
                });
                if (StringUtils.isNotEmpty(fileUrl)) {
                    Log.e("Thresh", "文件path:" + fileUrl);
                } else {
                    ToastUtils.showShort("请提供预览文件链接");
                }
                mDocView.show();
            }

            @Override
            public void refuse(Permission permission) {
                ToastUtils.showToast("请授予相关权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Stops the DocView's display once the activity is destroyed; the null check covers a view
     * that is not bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Thresh", "FileDisplayActivity-->onDestroy");
        if (mDocView != null) {
            mDocView.onStopDisplay();
        }
    }

    /**
     * Empty: loading starts from initView instead.
     */
    @Override
    protected void execute() {

    }


    /**
     * Takes the text after the last dot. "a.b.docx" gives "docx", a name ending in a dot gives an
     * empty string, and a name with no dot returns an empty string early.
     */
    private String getFileTypeByName(String fileName) {
        if (!fileName.contains(".")) return "";
        int index = fileName.lastIndexOf('.');
        if (index <= -1) {
            return "";
        }
        return fileName.substring(index + 1);
    }

    private void getFilePathAndShowFile(DocView docView) {
        // Any value containing "http", so https too, is downloaded; anything else is treated as a
        // local file path.
        if (fileUrl.contains("http")) {
            downLoadFromNet(fileUrl, docView);
        } else {
            docView.displayFile(new File(fileUrl));
        }
    }

    /**
     * Checks the cache first. A non-empty cached file is displayed at once. An empty one is
     * deleted and the method returns without showing anything, so the file is downloaded only on a
     * later call.
     */
    private void downLoadFromNet(String path, final DocView docView) {
        final File cacheFile = getCacheFile();
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                //有时已下载文件为空
                Log.e("Thresh", "删除空文件！！");
                cacheFile.delete();
                return;
            } else {
                docView.displayFile(cacheFile);
                return;
            }
        }

        // The callback streams the response body into the cache file and then displays it. On an
        // exception or a network failure the cache file is removed, so a partial file is not shown
        // on a later call.
        LoadFileModel.loadPdfFile(path, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("Thresh", "下载文件-->onResponse");
                InputStream is = null;
                // The body is copied in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = getCacheDocDir();
                    if (!file.exists()) {
                        file.mkdirs();
                        Log.e("Thresh", "创建缓存目录： " + file.getAbsolutePath());
                    }

                    file = getCacheFile();
                    Log.e("Thresh", "创建缓存文件：" + file.getAbsolutePath());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is only logged: with total 10000 bytes and sum 2048, 2048 /
                        // 10000 * 100 gives 20.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.e("Thresh", "写入缓存文件--" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    Log.e("Thresh", "文件下载成功,准备展示文件。");
                    docView.displayFile(file);
                } catch (Exception e) {
                    Log.e("Thresh", "文件下载异常 = " + e.toString());
                    // Removes whatever was partly written; otherwise the cache check in
                    // downLoadFromNet would display a truncated file next time.
                    getCacheFile().delete();
                    ToastUtils.showShort("文件下载失败");
                } finally {
                    // Each stream is closed in its own try and close errors are ignored, so a
                    // failure closing one does not stop the other from closing.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Thresh", "文件下载失败");
                File file = getCacheFile();
                if (file.exists()) {
                    Log.e("Thresh", "删除下载失败文件");
                    file.delete();
                }
            }
        });
    }

    private File getCacheFile() {
        // getName keeps only the last path segment of the name, so "dir/a.pdf" is cached as
        // "a.pdf". Two previews with the same file name share one cache file.
        File file = new File(getCacheDocDir(), new File(fileName).getName());
        Log.e("Thresh", "缓存文件 = " + file.getAbsolutePath());
        return file;
    }

    private File getCacheDocDir() {
        // Resolves to the external storage root, then the package name, then "docs".
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getPackageName() + "/docs");
    }


}
