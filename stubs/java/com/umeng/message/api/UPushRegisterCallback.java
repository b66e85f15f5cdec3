// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.message.api;

/**
 * 推送注册结果。
 */
public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
