/*
 * Binds each check-list item to a row like the simpler acceptance adapter, but also shows the
 * control and over amounts and offers a second field for an over-check unit price. On bind, the
 * old watchers on both fields are detached before the fields are filled from the item, so loading
 * stored values runs no checks. The amount watcher caps input at the send amount, works out this
 * row's over amount, and enables the price field only when that amount is positive. A map keyed by
 * position and a counter track how many rows now have a positive over amount, and each amount
 * change passes that count to the listener.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.widget.EditText;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 带超验数量和超验单价的验收审批适配器
 */

public class ApprovalAdapter2 extends BaseRVAdapter<ApprovalEntity.CheckListBean> {

    private myTextWatcher watcher;
    /**
     * Keyed by list position; true while that row's over amount, as last worked out by its amount
     * watcher, is above zero. size is kept equal to the number of true entries.
     */
    private Map<Integer, Boolean> map = new ArrayMap<>();
    //计数，超验数量大于0的条目
    private int size = 0;

    public ApprovalAdapter2(Context context, List<ApprovalEntity.CheckListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ApprovalEntity.CheckListBean item, final int position) {

        holder.setText(R.id.tv_name, StringUtils.nullToBar(item.materialName) + StringUtils.nullToBar(item.materialNo));
        // Unit price is shown rounded half up to 2 decimals, so 3.145 shows as 3.15; the
        // quantities below use 3 decimals.
        holder.setText(R.id.tv_note, StringUtils.nullToBar(item.classifyName) + "/" + StringUtils.nullToBar(item.brandName) + "-" + StringUtils.nullToBar(item.materialModel) + "/" + StringUtils.nullToBar(item.materialSpecification) + "/" + item.materialUnitPrice.setScale(2, BigDecimal.ROUND_HALF_UP) + "元" + "/" + StringUtils.nullToBar(item.unitName));
        holder.setText(R.id.tv_order_amount, String.valueOf(item.supplyAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_send_amount, String.valueOf(item.sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));

        holder.setText(R.id.tv_total_amount, String.valueOf(item.controlAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        holder.setText(R.id.tv_over_amount, String.valueOf(item.overAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));

        final EditText et_amount = holder.getView(R.id.et_qualified_amount);
        final EditText et_price = holder.getView(R.id.et_price);
        Object oldAmountWatcher = et_amount.getTag(R.id.et_qualified_amount);
        if (oldAmountWatcher instanceof TextWatcher) {
            et_amount.removeTextChangedListener((TextWatcher) oldAmountWatcher);
        }
        Object oldPriceWatcher = et_price.getTag(R.id.et_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            et_price.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        // Filling the fields here, after the old watchers are gone and before the new ones are
        // added, shows the stored check amount and price without running the checks or the
        // listener.
        et_amount.setText(String.valueOf(item.checkAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
        et_price.setText(String.valueOf(item.cutPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
        // map.put returns the previous flag; if this row was counted, the count drops. The row
        // then starts uncounted, even when the server's overAmount is positive, until its amount
        // is edited. Boolean.TRUE.equals copes with the null returned on a first bind.
        if (Boolean.TRUE.equals(map.put(position, false)) && size > 0) size--;

        // At bind, whether the price field is enabled follows the server's overAmount, not a
        // recomputed value.
        et_price.setEnabled(item.overAmount.compareTo(BigDecimal.ZERO) > 0);

        //验收数量
        TextWatcher amountWatcher = new TextWatcher() {

            public int pos = position;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //校验数值
                String temp = editable.toString();
                //保留3位小数
                if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".") > 3)) {
                    temp = temp.substring(0, temp.indexOf(".") + 3 + 1);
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

                /*
                 *  1.验收数量不能大于配送数量
                 *  2.超验数量 = 验收数量 + 已验收总数量 - 控量 - 累计超验数量
                 *  3.超验数量 > 0，则允许添加单价
                 */
                BigDecimal sendAmount = item.sendAmount;
                // Empty text goes to the else branch, which clears the over amount and the price
                // as if nothing were over.
                if (StringUtils.isNotEmpty(temp)) {
                    BigDecimal inputValue = new BigDecimal(temp);
                    if (inputValue.compareTo(sendAmount) > 0) {
                        // Example: sendAmount 10 and input 12 give "10.000"; setText runs this
                        // watcher again with that text, which then skips the cap and recomputes
                        // the over amount.
                        temp = String.valueOf(sendAmount.setScale(3, BigDecimal.ROUND_HALF_UP));
                        et_amount.setText(temp);
                    } else {
                        //本次超验数量，不大于0时不显示
                        BigDecimal overAmount = inputValue.add(item.totalCheckAmount).subtract(item.controlAmount).subtract(item.totalOverAmount);
                        if (overAmount.compareTo(BigDecimal.ZERO) <= 0) {
                            // The count drops only when this row was counted, so repeated
                            // non-positive results leave size unchanged.
                            if (map.get(position) && size > 0) {
                                size--;
                            }
                            map.put(pos, false);
                            holder.setText(R.id.tv_over_amount, "-");
                            et_price.setEnabled(false);
                            // Clearing the price text fires the price watcher, so the listener
                            // also receives an empty price for this position.
                            et_price.setText("");
                            et_price.setHint("");
                        } else {
                            // The count rises only when the row changes from not over to over, so
                            // typing more digits while over does not count the row twice.
                            if (!map.get(position)) {
                                size++;
                            }
                            map.put(pos, true);
                            et_price.setEnabled(true);
                            et_price.setHint("请输入");
                            holder.setText(R.id.tv_over_amount, String.valueOf(overAmount.setScale(3, BigDecimal.ROUND_HALF_UP)));
                        }
                    }
                } else {
                    holder.setText(R.id.tv_over_amount, "-");
                    et_price.setEnabled(false);
                    et_price.setText("");
                    et_price.setHint("");
                    if (map.put(pos, false) && size > 0) size--;
                }
                // The listener gets the text as it stands after any cap, the position, the current
                // count of over rows and the item itself.
                if (watcher != null) {
                    watcher.afterAmountTextChanged(temp, pos, size, item);
                }
            }
        };
        et_amount.addTextChangedListener(amountWatcher);
        et_amount.setTag(R.id.et_qualified_amount, amountWatcher);

        //超验单价
        TextWatcher priceWatcher = new TextWatcher() {

            public int pos = position;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //校验数值
                String temp = editable.toString();
                //保留2位小数
                if (temp.contains(".") && (temp.length() - 1 - temp.indexOf(".") > 2)) {
                    // Price keeps at most 2 decimals: "1.239" becomes "1.23".
                    temp = temp.substring(0, temp.indexOf(".") + 2 + 1);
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
                // Price input is cleaned up but has no upper bound; it is only passed on.
                if (watcher != null) {
                    watcher.afterPriceTextChanged(temp, pos);
                }
            }
        };
        et_price.addTextChangedListener(priceWatcher);
        et_price.setTag(R.id.et_price, priceWatcher);

    }


    public interface myTextWatcher {

        /**
         * 验收数量输入变化监听
         *
         * @param temp     验收数量
         * @param pos      所在列表位置
         * @param size     大于0的超验数量个数
         * @param itemData 列表数据
         */
        void afterAmountTextChanged(String temp, int pos, int size, ApprovalEntity.CheckListBean itemData);

        /**
         * 超验单价输入变化监听
         *
         * @param temp 超验单价
         * @param pos  所在列表位置
         */
        void afterPriceTextChanged(String temp, int pos);
    }

    public void setTestWatcher(myTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_approval_item_2;
    }
}
