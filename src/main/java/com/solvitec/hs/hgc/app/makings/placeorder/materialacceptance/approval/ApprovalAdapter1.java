/*
 * Binds each check-list item to a row showing its name, description, order and send amounts, plus
 * an editable qualified amount. Rows are recycled, so every bind first detaches the watcher that
 * an earlier bind left on the EditText, then attaches a new one tied to this item and position.
 * That watcher cleans up the typed text, caps it at the item's send amount, and passes the result
 * with the row position to the listener set through setTestWatcher.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * 验收审批适配器
 */

public class ApprovalAdapter1 extends BaseRVAdapter<ApprovalEntity.CheckListBean> {


    /**
     * Listener set by setTestWatcher; while it is null, input is still cleaned up but the result
     * goes nowhere.
     */
    private myTextWatcher watcher;

    public ApprovalAdapter1(Context context, List<ApprovalEntity.CheckListBean> dataList) {
        super(context, dataList);

    }

    @Override
    protected void bindData(BaseViewHolder holder, final ApprovalEntity.CheckListBean item, final int position) {

        holder.setText(R.id.tv_name, StringUtils.nullToBar(item.materialName) + StringUtils.nullToBar(item.materialNo));
        holder.setText(R.id.tv_note, StringUtils.nullToBar(item.classifyName) + "/" + StringUtils.nullToBar(item.brandName) + "-" + StringUtils.nullToBar(item.materialModel) + "/" + StringUtils.nullToBar(item.materialSpecification) + "/" + item.materialUnitPrice + "元" + "/" + StringUtils.nullToBar(item.unitName));
        holder.setText(R.id.tv_order_amount, String.valueOf(item.supplyAmount));
        holder.setText(R.id.tv_send_amount, String.valueOf(item.sendAmount));

        final EditText edit = holder.getView(R.id.et_qualified_amount);
        // The tag keyed by the field's id holds the watcher from the previous bind; without
        // removing it, typing here would also run the checks and callback for whichever item this
        // view showed before.
        Object oldWatcher = edit.getTag(R.id.et_qualified_amount);
        if (oldWatcher instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {

            public int pos = position;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String temp = editable.toString();
                //保留3位小数
                if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".") > 3)) {
                    temp = temp.substring(0, temp.indexOf(".") + 3 + 1);
                    // Replacing the Editable inside afterTextChanged runs this method again on the
                    // new text before the rest of this call goes on, so the listener can be called
                    // more than once for one edit.
                    editable.replace(0, editable.length(), temp.trim());
                }
                //如果只输入了“.”
                if (temp.trim().equals(".")) {
                    temp = "0" + temp;
                    editable.replace(0, editable.length(), temp.trim());
                }
                //如果第一个是0则第二个必须得为点
                if (temp.startsWith("0") && temp.trim().length() > 1 && !temp.substring(1, 2).equals(".")) {
                    temp = "0";
                    editable.replace(0, editable.length(), temp);
                }
                //判断不能大于配送数量
                BigDecimal sendAmount = item.sendAmount;
                // Empty text skips the cap, since new BigDecimal("") would throw.
                if (StringUtils.isNotEmpty(temp)) {
                    BigDecimal inputValue = new BigDecimal(temp);
                    if (inputValue.compareTo(sendAmount) > 0) {
                        // Example: with sendAmount 10, typing 12 replaces the text with "10"; the
                        // cap keeps sendAmount's own scale.
                        temp = String.valueOf(sendAmount);
                        edit.setText(temp);
                    }
                }
                if (watcher != null) {
                    watcher.afterTextChanged(temp, pos);
                }
            }
        };
        edit.addTextChangedListener(textWatcher);
        edit.setTag(R.id.et_qualified_amount, textWatcher);
    }


    public interface myTextWatcher {

        /**
         * @param s        最新输入值
         * @param position 所在列表位置
         */
        void afterTextChanged(String s, int position);
    }

    public void setTestWatcher(myTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_approval_item_1;
    }
}
