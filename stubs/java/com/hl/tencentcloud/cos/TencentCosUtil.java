// Stand-in for the in-house Tencent COS upload helper (com.hl.tencentcloud.cos), which wraps the outside COS service.
package com.hl.tencentcloud.cos;

import android.content.Context;

import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferState;

/**
 * 腾讯云对象存储上传。The COS service can't be reached here, so every upload reports failure and
 * nothing is sent.
 */
public class TencentCosUtil {

    public static final TencentCosUtil INSTANCE = new TencentCosUtil();

    private TencentCosUtil() {
    }

    public void init(Context context, String secretId, String secretKey, String region) {
    }

    public void uploadFile(String bucket, String cosPath, String localPath, TransferConfig config, TransferListener listener) {
        listener.onTransState(TransferState.FAILED);
        listener.onTransferFail("云存储不可用，未上传：" + cosPath);
    }
}
