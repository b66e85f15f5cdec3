// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.message;

import android.app.Activity;

/**
 * 厂商通道点击通知后打开的 Activity 的基类。
 */
public class UmengNotifyClickActivity extends Activity {
}
