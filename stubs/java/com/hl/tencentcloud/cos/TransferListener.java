// Stand-in for the in-house Tencent COS upload helper (com.hl.tencentcloud.cos), which wraps the outside COS service.
package com.hl.tencentcloud.cos;

import com.tencent.cos.xml.transfer.TransferState;

/**
 * 上传回调
 */
public interface TransferListener {
    void onTransferSuccess(String resultUrl);

    void onTransferFail(String msg);

    void onTransferProgress(int progress);

    void onTransState(TransferState state);
}
