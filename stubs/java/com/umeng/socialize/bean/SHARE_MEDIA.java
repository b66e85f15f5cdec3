// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.socialize.bean;

/**
 * 分享平台。
 */
public enum SHARE_MEDIA {
    WEIXIN
}
