// Stand-in for the in-house Tencent COS upload helper (com.hl.tencentcloud.cos), which wraps the outside COS service.
package com.hl.tencentcloud.cos;

import android.content.Context;

import com.solvitec.hs.hgc.network.RequestBusiness;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferState;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 腾讯云对象存储上传。The COS service can't be had here: the file is sent by HTTP PUT to
 * &lt;address&gt;&lt;bucket&gt;/&lt;cosPath&gt;, the address being the hgc.outside.url setting
 * (RequestBusiness.OUTSIDE_URL; runs and tests point it at the stand-in server), which keeps the
 * object and serves it back at that URL.
 */
public class TencentCosUtil {

    public static final TencentCosUtil INSTANCE = new TencentCosUtil();

    private TencentCosUtil() {
    }

    /** The keys and region are COS's own; the stand-in server needs none of them. */
    public void init(Context context, String secretId, String secretKey, String region) {
    }

    /**
     * 在后台线程上传：状态 WAITING、IN_PROGRESS 和进度，之后 COMPLETED 并回调对象的地址；本地文件不存在、
     * 没有设置地址或服务器不可达时 FAILED 并回调原因
     */
    public void uploadFile(String bucket, String cosPath, String localPath, TransferConfig config, TransferListener listener) {
        new Thread(() -> {
            try (FileInputStream in = new FileInputStream(localPath)) {
                long size = in.getChannel().size();
                listener.onTransState(TransferState.WAITING);
                String url = put(bucket, cosPath, in, size, listener);
                listener.onTransState(TransferState.COMPLETED);
                listener.onTransferSuccess(url);
            } catch (IOException e) {
                listener.onTransState(TransferState.FAILED);
                listener.onTransferFail(e.toString());
            }
        }).start();
    }

    /** 发送文件打开时的全部字节（上传中文件再变长的部分不算），返回对象的地址 */
    private static String put(String bucket, String cosPath, InputStream in, long size, TransferListener listener) throws IOException {
        String base = System.getProperty(RequestBusiness.OUTSIDE_URL);
        if (base == null) {
            throw new IOException("未设置存储地址 hgc.outside.url");
        }
        StringBuilder url = new StringBuilder(base).append(URLEncoder.encode(bucket, "UTF-8"));
        for (String part : cosPath.split("/")) {
            url.append('/').append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(size);
            listener.onTransState(TransferState.IN_PROGRESS);
            try (OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (long done = 0; done < size; ) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, size - done));
                    if (n < 0) {
                        throw new EOFException("文件变短了：" + done + "/" + size);
                    }
                    out.write(buf, 0, n);
                    done += n;
                    listener.onTransferProgress((int) (done * 100 / size));
                }
            }
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("服务器拒绝上传：HTTP " + c.getResponseCode());
            }
        } finally {
            c.disconnect();
        }
        return url.toString();
    }
}
