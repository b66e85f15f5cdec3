// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 厂商通道点击通知后打开的 Activity 的基类。
 * 替身以 AppCompatActivity 为父类：app 的 BaseUMActivity 由它派生，其界面要用 FragmentActivity 的能力。
 */
public class UmengNotifyClickActivity extends AppCompatActivity {
}
