/*
 * Shows two switches for feedback settings, loads their current values from the server through the
 * presenter in execute, and saves them again each time the user flips one. The shared param object
 * holds both flags, so saving one switch also sends the other's current value. While loaded values
 * are applied, the applyingLoadedSetting flag silences the switch listeners so that loading does
 * not trigger saves. The shake flag is also copied into the user info cached by UserMgr, both on
 * load and on change.
 */
package com.solvitec.hs.hgc.app.feedback.setting

import android.content.Intent
import com.cg.baseproject.manager.UserMgr
import com.cg.baseproject.model.UserInfo
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.MyApplication
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage
import kotlinx.android.synthetic.main.activity_feedback_setting.*
import org.greenrobot.eventbus.EventBus

class FeedbackSettingActivity : BaseActivity<FeedbackSettingPresenter>(), IFeedbackSettingView {

    val param = FeedbackSettingParam()

    /**
     * True only between the two isChecked assignments in getSettingResult, because setting
     * isChecked in code fires the change listeners, which would post a save.
     */
    private var applyingLoadedSetting = false

    override fun createPresenter() = FeedbackSettingPresenter()

    override fun getData(intent: Intent) = true

    override fun getLayoutId() = R.layout.activity_feedback_setting

    override fun initView() {
        setTitleString("反馈设置")
        setMenuString("关闭")
        tbShake.setOnCheckedChangeListener { _, isChecked ->
            if (applyingLoadedSetting) return@setOnCheckedChangeListener
            // The whole param is sent, so answerFlag keeps its last loaded or chosen value.
            param.shakeFlag = if (isChecked) 1 else 0
            presenter.saveSetting(this,param)
            // The cached user info is updated as soon as the request is posted, without waiting
            // for its result.
            val userInfo: UserInfo = UserMgr.getInstance().userInfo
            userInfo.shakeFlag = param.shakeFlag
            UserMgr.getInstance().setUserInfo(userInfo)
        }
        tbAnswer.setOnCheckedChangeListener { _, isChecked ->
            if (applyingLoadedSetting) return@setOnCheckedChangeListener
            param.answerFlag = if (isChecked) 1 else 0
            presenter.saveSetting(this,param)
        }
    }

    override fun onTvMenuClick() {
        finish()
        // Closing also clears the global in-feedback flag and posts FEEDBACK.CLOSE so that
        // EventBus subscribers can react.
        MyApplication.isInFeedBack = false
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.FEEDBACK.CLOSE))
    }

    override fun execute() {
        presenter.getSetting(this)
    }

    override fun getSettingResult(data: FeedbackSettingEntity?) {
        // A null result leaves param and both switches unchanged.
        data?.let {
            param.shakeFlag = it.shakeFlag
            param.answerFlag = it.answerFlag
            applyingLoadedSetting = true
            // Only a value of 1 checks a switch; 0 or any other value leaves it unchecked.
            tbShake.isChecked = it.shakeFlag == 1
            tbAnswer.isChecked = it.answerFlag == 1
            applyingLoadedSetting = false
            val userInfo: UserInfo = UserMgr.getInstance().userInfo
            userInfo.shakeFlag = it.shakeFlag
            UserMgr.getInstance().setUserInfo(userInfo)
        }
    }

    override fun saveSettingResult() {

    }


}
