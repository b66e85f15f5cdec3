/*
 * Screen for submitting a new feedback item. The user picks a type, may enter a mobile number,
 * writes a description and attaches screenshots. Tapping submit checks these in order before
 * handing an AddFeedbackParam to the presenter. A result posts a refresh event, opens the result
 * screen with the new list id and closes this one. The screen also finishes when a CLOSE feedback
 * event arrives on the event bus, and its own close menu posts that event.
 */
package com.solvitec.hs.hgc.app.feedback.add

import android.content.Intent
import android.view.View
import butterknife.OnClick
import com.cg.baseproject.utils.ClickUtils
import com.cg.baseproject.utils.ListUtils
import com.cg.baseproject.utils.StringUtils
import com.cg.baseproject.view.pickerview.OptionsPickerView
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.MyApplication
import com.solvitec.hs.hgc.common.controler.PicMgr
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage
import com.solvitec.hs.hgc.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_add_feedback.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddFeedbackActivity : BaseActivity<AddFeedbackPresenter>(), IAddFeedbackView {

    override fun getData(intent: Intent?): Boolean {
        return true
    }

    /**
     * Parallel lists: the picker index selects both the label and the code at the same position,
     * so both lists must keep the same order and length.
     */
    val typeStringList = mutableListOf("功能异常", "产品建议", "安全问题", "其他问题")
    val typeCodeList = mutableListOf(1335001, 1335002, 1335003, 1335004)
    var param = AddFeedbackParam()
    lateinit var optionsPickerView: OptionsPickerView<String>

    override fun initView() {
        titleString = "提反馈"
        menuSrc = R.mipmap.app_setting
        menuString = "关闭"
        optionsPickerView = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            tvType.text = typeStringList[options1]
            param.typeCode = typeCodeList[options1]
        }
            .build<String>()
        optionsPickerView.setPicker(typeStringList)
    }

    override fun createPresenter(): AddFeedbackPresenter {
        return AddFeedbackPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_feedback
    }

    override fun execute() {

    }

    @OnClick(R.id.tvType, R.id.tvSubmit)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tvType -> {
                optionsPickerView.show()
            }
            R.id.tvSubmit -> {
                // typeCode stays 0 until the picker sets it, so 0 means no type has been chosen.
                if (param.typeCode == 0) {
                    ToastUtils.showShort("请选择问题类型")
                    return
                }
                // An empty mobile number is allowed; only a non-empty one must pass
                // StringUtils.isPhone.
                if (StringUtils.isNotEmpty(etMobile.text.toString()) && !StringUtils.isPhone(etMobile.text.toString()
                    )
                ) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                if (StringUtils.isEmpty(cevContent.text)) {
                    ToastUtils.showShort("请输入问题描述")
                    return
                }
                if (ListUtils.isEmpty(pgvPic.picList)) {
                    ToastUtils.showShort("请选择问题截图")
                    return
                }
                param.mobile = etMobile.text.toString()
                param.desc = cevContent.text
                param.attachmentList = pgvPic.picList
                // The request goes to the presenter only when ClickUtils.isFastClick() returns
                // true; otherwise the tap is dropped after validation.
                if (ClickUtils.isFastClick()) {
                    presenter.addFeedBack(this, param)
                }
            }
        }
    }

    override fun onTvMenuClick() {
        finish()
        MyApplication.isInFeedBack = false
        EventBus.getDefault().post(EventMessage<Any?>(EventBusTag.FEEDBACK.CLOSE))
    }

    override fun onIvMenuClick() {
        FeedBackJumpUtils.jumpToFeedbackSettingActivity(this)
    }

    // 新增结果
    override fun addFeedBackResult(data: AddFeedbackEntity?) {
        EventBus.getDefault().post(EventMessage<Any?>(EventBusTag.FEEDBACK.REFRESH))
        // A null result still posts the refresh event and closes the screen, but opens no result
        // page.
        if (data != null) {
            FeedBackJumpUtils.jumpToAddFeedBackResultActivity(this, data.listId)
        }
        finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>) {
        if (event.code == EventBusTag.FEEDBACK.CLOSE) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the two PicMgr request codes with RESULT_OK are passed to the picture
        // grid; other results get no handling beyond the superclass.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                pgvPic.dealPhoto(requestCode, data)
            }
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }
}
