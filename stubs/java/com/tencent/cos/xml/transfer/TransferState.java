// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml.transfer), which no registry serves here.
package com.tencent.cos.xml.transfer;

/**
 * 上传状态。
 */
public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
