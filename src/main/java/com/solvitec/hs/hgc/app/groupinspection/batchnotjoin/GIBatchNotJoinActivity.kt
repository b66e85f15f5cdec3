/*
 * Lists the check items of a batch and lets the user mark the selected ones as not involved. The
 * template type, batch id and template id come from the intent in getData and are reused for both
 * the list request and the submission. getListResult stores the loaded entities in dataList, and
 * the confirm button scans them for selections. After a warning dialog, presenter.notJoin submits
 * the items. notJoinResult then shows a toast; on success it also posts a refresh event and closes
 * the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchnotjoin

import android.content.Intent
import android.widget.TextView
import com.cg.baseproject.utils.ListUtils
import com.cg.baseproject.view.refreshview.RefreshListView
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckAdapter
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckEntity
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage
import com.solvitec.hs.hgc.utils.ToastUtils
import com.solvitec.hs.hgc.wigget.BaseDialog
import kotlinx.android.synthetic.main.activity_gi_batch_notjoin.*
import org.greenrobot.eventbus.EventBus

class GIBatchNotJoinActivity : BaseActivity<GIBatchNotJoinPresenter>(), IGIBatchNotJoinView {

    var type = ""
    var batchId = ""
    var templateId = ""
    var dataList = mutableListOf<GIBatchCheckEntity>()

    override fun createPresenter() = GIBatchNotJoinPresenter()

    override fun getData(intent: Intent?): Boolean {
        type = intent?.getStringExtra("template_type").toString()
        batchId = intent?.getStringExtra("batch_id").toString()
        templateId = intent?.getStringExtra("template_id").toString()
        // The screen accepts the intent only if all three values are non-blank.
        return !(type.isBlank() || batchId.isBlank() || templateId.isBlank())
    }

    override fun getLayoutId() = R.layout.activity_gi_batch_notjoin

    override fun initView() {
        setTitleString("批量不涉及")
        // The adapter starts with no data and is filled by setList. Pull-to-refresh reloads
        // through execute, while item clicks and load-more do nothing.
        rlvContent.setOnRefreshListenner(GIBatchCheckAdapter(this, null),object : RefreshListView.OnRefreshListViewListenner<Any>{
            override fun onRefresh() {
                execute()
            }

            override fun onItemClick(position: Int, item: Any?) {

            }

            override fun onLoadMore() {

            }

        })

        tvConfirm.setOnClickListener {
            val list = mutableListOf<GIBatchCheckEntity>()
            // a selected parent stands for its whole group; otherwise collect selected children
            dataList.forEach {parent ->
                if (parent.isSelect){
                    list.add(parent)
                }else{
                    // An unselected parent with a null childList adds nothing. For example, parent
                    // A selected with children a1 and a2, plus parent B unselected with only b2
                    // selected, gives [A, b2].
                    parent.childList?.forEach {child ->
                        if (child.isSelect) {
                            list.add(child)
                        }
                    }
                }
            }
            // If nothing is selected, only a toast appears and no dialog opens.
            if (ListUtils.isNotEmpty(list)){
                showConfirmDialog(list)
            }else{
                ToastUtils.showShort("请选择检查项")
            }
        }
    }

    private fun showConfirmDialog(list: MutableList<GIBatchCheckEntity>) {
        val baseDialog = BaseDialog(this)
        val dialogView = baseDialog.createView(this,R.layout.dialog_gi_public)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = "提示"
        // The warning says the item will no longer count toward the score it should earn, and its
        // check records will be removed.
        dialogView.findViewById<TextView>(R.id.tvContent).text = "不涉及该分项后，该分项将不在计入应得分，分项下检查记录将被移除！"
        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            baseDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            baseDialog.dismiss()
            // The list collected when confirm was tapped is what gets submitted. The dialog is
            // dismissed before the request starts.
            presenter.notJoin(this,type,batchId,templateId,list)
        }
        baseDialog.show()
    }

    override fun execute() {
        presenter.getList(this, type, batchId, templateId)
    }

    override fun getListResult(data: MutableList<GIBatchCheckEntity>) {
        // The stored reference is replaced so the next confirm scans the newly loaded entities,
        // which also carry the selection flags.
        dataList = data
        rlvContent.setList(true,data)
    }

    override fun notJoinResult(b: Boolean) {
        if (b){
            ToastUtils.showShort("修改成功")
            // Posts GroupInspection.REFRESH with true so that subscribers can reload, then closes
            // this screen.
            EventBus.getDefault().post(EventMessage<Boolean>(EventBusTag.GroupInspection.REFRESH,true))
            finish()
        }else{
            ToastUtils.showShort("修改失败")
        }
    }
}
