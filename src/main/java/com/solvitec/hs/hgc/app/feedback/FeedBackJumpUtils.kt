/*
 * Navigation helpers that open the feedback screens from any Context by building an explicit
 * Intent for the target activity. The add-result and detail screens receive the list id under the
 * extra key "listid", which those activities must read with the same key. Each call wraps the
 * launch in try/catch and ignores any exception, so a failed launch returns without notice.
 */
package com.solvitec.hs.hgc.app.feedback

import android.content.Context
import android.content.Intent
import com.solvitec.hs.hgc.app.feedback.add.AddFeedBackResultActivity
import com.solvitec.hs.hgc.app.feedback.add.AddFeedbackActivity
import com.solvitec.hs.hgc.app.feedback.detail.FeedbackDetailActivity
import com.solvitec.hs.hgc.app.feedback.setting.FeedbackSettingActivity
import kotlin.jvm.JvmStatic

object FeedBackJumpUtils {

    /**
     * 跳转反馈问题设置页面
     */
    @JvmStatic
    fun jumpToFeedbackSettingActivity(context: Context) {
        try {
            val intent = Intent()
            intent.setClass(context, FeedbackSettingActivity::class.java)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 跳转新增的反馈
     */
    @JvmStatic
    fun jumpToAddFeedbackActivity(context: Context) {
        try {
            val intent = Intent()
            intent.setClass(context, AddFeedbackActivity::class.java)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 新增问题反馈结果页
     *
     * @param context
     */
    fun jumpToAddFeedBackResultActivity(context: Context, listId: Int) {
        // Only this method lacks @JvmStatic, so Java callers reach it through
        // FeedBackJumpUtils.INSTANCE.
        try {
            val intent = Intent()
            intent.setClass(context, AddFeedBackResultActivity::class.java)
            intent.putExtra("listid", listId)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 跳转反馈详情
     *
     * @param context
     */
    @JvmStatic
    fun jumpToFeedbackDetailActivity(context: Context, listId: Int) {
        try {
            val intent = Intent()
            intent.setClass(context, FeedbackDetailActivity::class.java)
            intent.putExtra("listid", listId)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
