/*
 * Downloads one file per start request on IntentService's worker thread and reports the outcome
 * over EventBus. startUpdateService packs the url and target path into the intent, and
 * onHandleIntent reads them back. It runs download synchronously and posts the result under
 * EventBusTag.UPLOAD_APK_SUCCESS. Requests queue and run one after another.
 */
package com.solvitec.hs.hgc.updata;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 下载安装包的后台服务。When the download ends it posts EventMessage(10001, true) on success or
 * (10001, false) on failure.
 */
public class MyIntentService extends IntentService {

    /**
     * Extra keys shared by startUpdateService and onHandleIntent; both sides must use the same
     * names.
     */
    private static final String EXTRA_URL = "download_url";
    private static final String EXTRA_PATH = "save_path";

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * 开始下载 url 到 savePath
     */
    public static void startUpdateService(Context context, String url, String savePath) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PATH, savePath);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Blocking here is expected: onHandleIntent already runs off the main thread.
        boolean isSuccess = download(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_PATH));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.UPLOAD_APK_SUCCESS, isSuccess));
    }

    private boolean download(String url, String savePath) {
        try {
            // execute() runs the call synchronously on this worker thread instead of enqueuing it.
            Response<ResponseBody> response = RequestBusiness.getInstance().getAPI().downLoadFile1(url).execute();
            // An HTTP error status or a missing body counts as failure, and nothing is written.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            File file = new File(savePath);
            // Creates any missing parent folders so that FileOutputStream can open the path.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
