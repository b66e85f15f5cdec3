/*
 * Shows one feedback entry, identified by the "listid" intent extra, as two detail cards: the
 * question with its status and screenshots, and the replies. On start the presenter fetches the
 * detail and calls requestDetailResult. The operate button asks the presenter to finish the entry,
 * after which the detail is reloaded and a REFRESH event is posted. A CLOSE event received over
 * EventBus finishes this screen, and MyApplication.isInFeedBack stays true from initView until
 * onDestroy.
 */
package com.solvitec.hs.hgc.app.feedback.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.cg.baseproject.utils.ListUtils
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils
import com.solvitec.hs.hgc.app.main.MainJumpUtils
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.MyApplication
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackDetailActivity : BaseActivity<FeedbackDetailPresenter>(), IFeedbackDetailView {

    /**
     * Id of the entry shown. 0 means no id was passed.
     */
    private var listId: Int = 0

    override fun createPresenter(): FeedbackDetailPresenter {
        return FeedbackDetailPresenter()
    }

    override fun getData(intent: Intent): Boolean {
        listId = intent.getIntExtra("listid", 0)
        // Zero counts as absent, so a missing extra and an explicit 0 both return false.
        return listId != 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_detail
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun initView() {
        setTitleString("反馈详情")
        setMenuSrc(R.mipmap.app_setting)
        setMenuString("关闭")

        MyApplication.isInFeedBack = true

        //设置返回按钮
        setBackClick { _ ->
            //返回到列表界面
            MainJumpUtils.jumpToFeedbackListActivity(this@FeedbackDetailActivity)
            // finish runs after the jump, so this detail screen leaves the stack and the list is
            // what remains.
            finish()
        }
    }

    override fun execute() {
        presenter.requestData(this, listId)
    }

    @OnClick(R.id.tvOperate)
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tvOperate -> presenter.finishFeedBack(this, listId)
        }
    }

    override fun onTvMenuClick() {
        finish()
        // The CLOSE event is handled by onReceiveEvent in this class, which also calls finish.
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.FEEDBACK.CLOSE))
    }

    override fun onIvMenuClick() {
        FeedBackJumpUtils.jumpToFeedbackSettingActivity(this)
    }

    override fun requestDetailResult(info: FeedbackDetailEntity?) {
        // A null detail leaves both cards as they were.
        if (info == null) {
            return
        }

        //问题
        val question = info.question
        if (question != null) {
            val bean = DetailCardBean()
            val typeName = info.getTypeName(question.typeCode)
            bean.dataList.add(DetailCardItemBean("问题类型", typeName))
            val mobile = question.mobile
            bean.dataList.add(DetailCardItemBean("联系方式", mobile))
            val desc = question.desc
            bean.dataList.add(DetailCardItemBean("问题描述", desc))
            val imagesList: MutableList<String> = ArrayList()
            // If ListUtils reports no attachments, the screenshot row is still added, with an
            // empty image list.
            if (ListUtils.isNotEmpty(question.attachmentList)) {
                for (fileBean in question.attachmentList) {
                    val fileHttpPath = fileBean.fileHttpPath
                    imagesList.add(fileHttpPath)
                }
            }
            bean.dataList.add(DetailCardItemBean("问题截图", imagesList))
            // isShowFinish drives both the stamp icon here and, below, the operate button. A
            // finished entry gets the icon and a hidden button; otherwise stateIcon is 0 and the
            // button is visible.
            bean.stateIcon = if (info.isShowFinish(question.statusCode)) R.mipmap.icon_feedback_yjj else 0
            findViewById<DetailCardView>(R.id.dcvFkxx)!!.setData(bean)
            //操作 隐藏/显示
            findViewById<TextView>(R.id.tvOperate)!!.visibility = if (info.isShowFinish(question.statusCode)) View.GONE else View.VISIBLE
        }

        //回复
        val bean = DetailCardBean()
        // Each answer adds three rows: time, description and a file group of its attachments. The
        // reply card is built even when question is null.
        for (answer in info.answerList) {
            val submitTime = answer.submitTime
            bean.dataList.add(DetailCardItemBean("回复时间", submitTime))
            val desc = answer.desc
            bean.dataList.add(DetailCardItemBean("回复说明", desc))
            val list = answer.attachmentList
            val bean1 = FileGroupBean()
            bean1.attachGroupName = "相关附件"
            bean1.attachList.addAll(list)
            bean.dataList.add(DetailCardItemBean(bean1))     //添加带有附件的
        }
        // The title counts answers. For example, two answers give "回复信息(2)" over six rows.
        bean.titleStr = "回复信息(" + info.answerList.size + ")"
        findViewById<DetailCardView>(R.id.dcvHfxx)!!.setData(bean)
    }

    override fun finishFeedBackResult() {
        // The detail is reloaded so the card shows the new status and the operate button is hidden
        // once isShowFinish holds.
        execute()
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.FEEDBACK.REFRESH))
    }

    /**
     * The handler runs on the main thread, so finish is called from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventBusTag.FEEDBACK.CLOSE -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.isInFeedBack = false
    }
}
