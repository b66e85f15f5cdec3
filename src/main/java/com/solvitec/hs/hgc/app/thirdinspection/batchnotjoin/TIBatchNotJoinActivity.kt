/*
 * Screen that loads a batch's check items, lets the user pick items or sub-items, and asks the
 * presenter to mark them as not applicable once the user confirms a dialog. The three intent
 * extras read in getData are passed unchanged to both presenter calls. A refresh runs execute, and
 * the list it returns arrives in getListResult and is stored in dataList for the confirm button to
 * scan. On success notJoinResult posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchnotjoin

import android.content.Intent
import android.widget.TextView
import com.cg.baseproject.utils.ListUtils
import com.cg.baseproject.view.refreshview.RefreshListView
import com.solvitec.hs.hgc.R
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckAdapter
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckEntity
import com.solvitec.hs.hgc.base.BaseActivity
import com.solvitec.hs.hgc.common.model.EventBusTag
import com.solvitec.hs.hgc.common.model.EventMessage
import com.solvitec.hs.hgc.utils.ToastUtils
import com.solvitec.hs.hgc.wigget.BaseDialog
import kotlinx.android.synthetic.main.activity_ti_batch_notjoin.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class TIBatchNotJoinActivity : BaseActivity<TIBatchNotJoinPresenter>(), ITIBatchNotJoinView {

    var type: String = "" //检查类型
    var batchId: String = ""
    var templateId: String = "" //表格
    var dataList: List<TIBatchCheckEntity> = ArrayList()

    override fun createPresenter() = TIBatchNotJoinPresenter()

    /**
     * A missing extra becomes an empty string, so this returns true only when all three extras are
     * present and not blank.
     */
    override fun getData(intent: Intent?): Boolean {
        type = intent?.getStringExtra("template_type") ?: ""
        batchId = intent?.getStringExtra("batch_id") ?: ""
        templateId = intent?.getStringExtra("template_id") ?: ""
        return type.isNotBlank() && batchId.isNotBlank() && templateId.isNotBlank()
    }

    override fun initView() {
        setTitleString("批量不涉及")
        // The adapter starts with no data, and rows arrive later through setList in getListResult;
        // load-more and item clicks do nothing.
        rlvContent.setOnRefreshListenner(
            TIBatchCheckAdapter(this, null),
            object : RefreshListView.OnRefreshListViewListenner<Any> {
                override fun onRefresh() = execute()
                override fun onLoadMore() {}
                override fun onItemClick(position: Int, t: Any?) {}
            })

        tvConfirm.setOnClickListener {
            // A selected parent is taken whole and its children are not scanned; otherwise only
            // its selected children are taken. E.g. parent A selected with child a1 selected gives
            // [A]; parent B unselected with b1 selected and b2 not gives [b1].
            val selectList: MutableList<TIBatchCheckEntity> = ArrayList()
            for (info in dataList) {
                if (info.isSelect) {
                    selectList.add(info)
                } else {
                    val itemList = info.childList
                    itemList?.forEach {
                        if (it.isSelect) {
                            selectList.add(it)
                        }
                    }
                }
            }
            // Before the first list arrives dataList is empty, so pressing confirm only shows the
            // toast.
            if (ListUtils.isNotEmpty(selectList)) {
                showConfirmDialog(selectList)
            } else {
                ToastUtils.showShort("请选择检查项")
            }
        }
    }

    private fun showConfirmDialog(list: MutableList<TIBatchCheckEntity>) {
        val dialog = BaseDialog(this)
        val view = dialog.createView(this, R.layout.dialog_ti_public)
        view.findViewById<TextView>(R.id.tvTitle).text = "提示"
        view.findViewById<TextView>(R.id.tvContent).text = "不涉及该分项后，该分项将不在计入应得分，分项下检查记录将被移除！"
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        // The presenter is called only from this button, while cancel just closes the dialog.
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
            presenter.notJoin(this, type, batchId, templateId, list)
        }
        dialog.show()
    }


    override fun execute() = presenter.getList(this, type, batchId, templateId)

    override fun getListResult(data: List<TIBatchCheckEntity>) {
        // Stored so the confirm handler can scan the latest loaded list for selection flags.
        dataList = data
        rlvContent.setList(true, data)
    }

    override fun notJoinResult(b: Boolean) {
        // On success a refresh event goes to the default bus before the screen closes; on failure
        // the screen stays open with the current selection.
        if (b) {
            ToastUtils.showShort("修改成功")
            EventBus.getDefault().post(EventMessage(EventBusTag.ThirdInspection.REFRESH, true))
            finish()
        } else {
            ToastUtils.showShort("修改失败")
        }
    }

    override fun getLayoutId() = R.layout.activity_ti_batch_notjoin
}
