/*
 * Lists question entries as rows with a score cell that is either fixed or editable, and writes
 * each edit back into that row's QIDescEntity. An entry whose addScoreType is QIQuestionType.GDFZ
 * shows its score as plain text; any other type gets an EditText whose watcher trims, clamps and
 * parses the input into addScore, then calls the OnTextChangeListener. The adapter stores each
 * watcher as a tag on its EditText so the next bind can detach it before attaching a new one. The
 * listener can be set through either setter.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.addreward;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescEntity;

import java.math.BigDecimal;
import java.util.List;

public class RewardAdapter extends BaseRVAdapter<QIDescEntity> {

    private OnTextChangeListener click;

    public RewardAdapter(Context mContext, List<QIDescEntity> datas) {
        super(mContext, datas);
    }

    public void setClick(OnTextChangeListener click) {
        this.click = click;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final QIDescEntity desc, int position) {
        holder.setText(R.id.tvName, desc.questionName);
        holder.getView(R.id.tvScore).setVisibility(View.GONE);
        holder.getView(R.id.etScore).setVisibility(View.GONE);

        // The divider is shown only on the last row.
        holder.getView(R.id.line).setVisibility(position == datas.size() - 1 ? View.VISIBLE : View.GONE);

        //类型 1128551：不可改，其余可改
        final EditText etScore = (EditText) holder.getView(R.id.etScore);
        // A recycled row still carries the watcher of the entry it was bound to before.
        Object oldWatcher = etScore.getTag(R.id.etScore);
        // Without this removal, edits in a reused row would also be written into the entity that
        // was bound there before.
        if (oldWatcher instanceof TextWatcher) {
            etScore.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // Both score views were hidden above, so exactly one of them is made visible here,
        // depending on the type.
        if (desc.addScoreType == QIQuestionType.GDFZ) {
            holder.getView(R.id.tvScore).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvScore, desc.addScore + "");
        } else {
            holder.getView(R.id.etScore).setVisibility(View.VISIBLE);
            // A zero score shows as an empty field; other values show as the double's text, e.g. 5
            // becomes "5.0". This runs before the new watcher is added, so it does not fire
            // afterTextChanged.
            etScore.setText(desc.addScore != 0 ? desc.addScore + "" : "");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {//输入文本之后的状态
                    BigDecimal decimal = new BigDecimal("100");
                    String temp = s.toString();
                    if (StringUtils.isNotEmpty(temp)) {
                        // Keeps at most one decimal place: "12.34" has its dot at index 2 and 2
                        // digits after it, so it is cut to "12.3". Replacing the Editable fires
                        // afterTextChanged again for the shortened text.
                        if (temp.contains(".") && ((temp.length() - 1 - temp.indexOf(".")) > 1)) {
                            temp = temp.substring(0, temp.indexOf(".") + 1 + 1);
                            s.replace(0, s.length(), temp.trim());
                        }

                        // A lone "." becomes "0.".
                        if (temp.trim().equals(".")) {
                            temp = "0" + temp;
                            s.replace(0, s.length(), temp.trim());
                        }
                        // A leading zero followed by anything other than a dot, such as "05",
                        // collapses the field to "0"; temp itself is left as "05".
                        if (temp.startsWith("0") && temp.trim().length() > 1) {
                            if (!temp.substring(1, 2).equals(".")) {
                                s.replace(0, s.length(), "0");
                            }
                        }

                        if (StringUtils.isNotEmpty(temp)) {
                            // Clamps to the range 0 to 100: "150" is rewritten as "100", and the
                            // cursor is moved to the end of the new text.
                            if (new BigDecimal(temp).compareTo(decimal) > 0) {
                                String number = String.valueOf(decimal);
                                etScore.setText(number);
                                etScore.setSelection(number.length());
                            } else if (new BigDecimal(temp).compareTo(BigDecimal.ZERO) < 0) {
                                String number = String.valueOf(BigDecimal.ZERO);
                                etScore.setText(number);
                                etScore.setSelection(number.length());
                            }
                        }
                        // Reads back from the field rather than temp, so the stored score reflects
                        // every correction above, e.g. 0 after "05" was collapsed.
                        desc.addScore = Double.parseDouble(etScore.getText().toString());
                    } else {
                        // Clearing the field resets the score to 0.
                        desc.addScore = 0;
                    }

                    // The listener is called after every change, including the empty-field case.
                    if (click != null) {
                        click.change();
                    }
                }
            };
            etScore.addTextChangedListener(watcher);
            // The tag keyed by R.id.etScore is what the next bind reads to detach this watcher.
            etScore.setTag(R.id.etScore, watcher);
        }
    }

    /**
     * Sets the same field as setClick.
     */
    public void setOnItemClick(OnTextChangeListener click) {
        this.click = click;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_qi_add_reward;
    }

    public interface OnTextChangeListener {
        void change();
    }
}
