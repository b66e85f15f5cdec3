/*
 * Shows the user's feedback questions as a paged, pull-to-refresh list. initView wires the list
 * view to the adapter, and refresh or load-more both go through requestListData. That method sets
 * the page number in one shared request object and asks the presenter for the data. The presenter
 * hands results back to getQuestionListSuccess, which records the page and passes the rows to the
 * list view. EventBus messages can reload the list or close the screen, and the isInFeedBack flag
 * is set on resume and cleared on destroy.
 */
package com.solvitec.hs.hgc.app.feedback.list

import android.content.Intent
import android.view.View

import butterknife.BindView
import butterknife.OnClick

import com.cg.baseproject.view.refreshview.RefreshListView
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.MyApplication
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackListActivity : BaseActivity<FeedbackListPresenter>(), IFeedbackListView {

    @BindView(R.id.refreshList)
    lateinit var listView: RefreshListView

    /**
     * One request object is reused for every call, so each call must overwrite its page number
     * before sending.
     */
    private val param = FeedbackListParam()
    /**
     * Holds the page number last passed to the list view, and load-more asks for the page after
     * it; it starts at 1 so the first load-more asks for page 2.
     */
    private var loadedPageNum = 1
    private val feedbackListAdapter = FeedbackListAdapter(this, ArrayList<Question>())

    override fun createPresenter(): FeedbackListPresenter {
        return FeedbackListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_list
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun initView() {
        titleString = "我的反馈"
        menuSrc = R.mipmap.app_setting
        menuString = "关闭"

        // Pull-to-refresh restarts from page 1, load-more fetches the next page, and tapping a row
        // opens its detail screen by listId.
        listView.setOnRefreshListenner(feedbackListAdapter, object : RefreshListView.OnRefreshListViewListenner<Question> {
            override fun onRefresh() {
                requestListData(true)
            }

            override fun onLoadMore() {
                requestListData(false)
            }

            override fun onItemClick(position: Int, question: Question) {
                FeedBackJumpUtils.jumpToFeedbackDetailActivity(this@FeedbackListActivity, question.listId)
            }
        })
    }

    /**
     * The first load always requests page 1.
     */
    override fun execute() {
        requestListData(true)
    }

    override fun onTvMenuClick() {
        finish()
        // 10901: close all feedback screens
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.FEEDBACK.CLOSE))
    }

    override fun onIvMenuClick() {
        FeedBackJumpUtils.jumpToFeedbackSettingActivity(this)
    }

    private fun requestListData(isRefresh: Boolean) {
        if (isRefresh) {
            param.page!!.pageNum = 1
        } else {
            // For example, after pages 1 and 2 have loaded, loadedPageNum is 2, so this requests
            // page 3.
            param.page!!.pageNum = loadedPageNum + 1
        }
        presenter!!.getQuestionList(this, param)
    }

    override fun getQuestionListSuccess(data: FeedbackListEntity) {
        // The refresh flag comes from the page number echoed in the response, and a response
        // without page info counts as not a refresh.
        val isRefresh = data.page != null && data.page!!.pageNum == 1
        // The page is read from the shared param when the response arrives, so it holds whatever
        // page was most recently requested.
        loadedPageNum = param.page!!.pageNum
        listView.setList(isRefresh, data.list)
    }

    @OnClick(R.id.tv_commit_feedback)
    fun onViewClick(view: View) {
        if (view.id == R.id.tv_commit_feedback) {
            FeedBackJumpUtils.jumpToAddFeedbackActivity(this)
        }
    }

    override fun getData(intent: Intent): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is set on every resume but cleared only on destroy, so it stays true while
        // another screen covers this one.
        MyApplication.isInFeedBack = true
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.isInFeedBack = false
    }

    /**
     * Delivered on the main thread because both branches start requests or finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>) {
        // 10900: refresh the list, 10901: close this screen
        if (event.code == EventBusTag.FEEDBACK.REFRESH) {
            requestListData(true)
        } else if (event.code == EventBusTag.FEEDBACK.CLOSE) {
            finish()
        }
    }
}
