/*
 * Draws reward-standard descriptions. The user may tick several rows and, for rows whose score is
 * not fixed, type a score. A row of type GDFZ shows its addScore as plain text. Any other row gets
 * an EditText whose watcher cleans and limits the input, then writes it into the row's entity and
 * into the matching entry of the shared selection list. A row click toggles the row in or out of
 * that list by qaCheckItemQuestionId and redraws every row. Only selected rows have the score
 * field enabled.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;

import java.math.BigDecimal;
import java.util.List;

public class SelectRewardDescAdapter extends BaseRVAdapter<QIDescEntity> {

    private List<QIDescEntity> selectDesc;
    private OnUserItemCLick click;

    public SelectRewardDescAdapter(Context context, List<QIDescEntity> list, List<QIDescEntity> changeDesc) {
        super(context, list);
        this.selectDesc = changeDesc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_reward_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QIDescEntity data, int position) {
        holder.setText(R.id.tv_name, data.questionName);
        // Both score views are hidden first and then one is shown by type, since a recycled row
        // may have shown the other one.
        holder.getView(R.id.tvScore).setVisibility(View.GONE);
        holder.getView(R.id.etScore).setVisibility(View.GONE);
        EditText etScore = (EditText) holder.getView(R.id.etScore);
        // Removes the watcher stored in the view's tag on an earlier bind. Without this, a
        // recycled field would keep writing into the entity it showed before. It runs before
        // setText below, so loading a value does not fire the old watcher.
        etScore.removeTextChangedListener((TextWatcher) etScore.getTag(R.id.etScore));
        if (data.addScoreType == QIQuestionType.GDFZ) {
            holder.getView(R.id.tvScore).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvScore, "" + data.addScore);
        } else {
            holder.getView(R.id.etScore).setVisibility(View.VISIBLE);
            // A score of 0 shows as an empty field rather than "0.0".
            etScore.setText(data.addScore == 0 ? "" : data.addScore + "");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    BigDecimal big = new BigDecimal(100);
                    String content = editable.toString();
                    if (StringUtils.isNotEmpty(content)) {
                        if (content.contains(".")) {
                            // Keeps at most one digit after the point, e.g. "12.345" becomes
                            // "12.3".
                            if (content.length() - 1 - content.indexOf(".") > 1) {
                                content = content.substring(0, content.indexOf(".") + 1 + 1);
                                editable.replace(0, editable.length(), content.trim());
                            }
                        }
                        if (content.trim().equals(".")) {
                            content = "0" + content;
                            editable.replace(0, editable.length(), content.trim());
                        }
                        // A leading zero not followed by a point collapses the whole text to "0",
                        // e.g. "05" becomes "0".
                        if (content.startsWith("0") && content.trim().length() > 1) {
                            if (!content.substring(1, 2).equals(".")) {
                                editable.replace(0, editable.length(), "0");
                            }
                        }
                        // Values above 100 are reset to "100" and values below 0 to "0", with the
                        // cursor moved to the end; e.g. "150" becomes "100".
                        if (StringUtils.isNotEmpty(content)) {
                            if (new BigDecimal(content).compareTo(big) > 0) {
                                String num = String.valueOf(big);
                                etScore.setText(num);
                                etScore.setSelection(num.length());
                            } else if (new BigDecimal(content).compareTo(BigDecimal.ZERO) < 0) {
                                String num = String.valueOf(BigDecimal.ZERO);
                                etScore.setText(num);
                                etScore.setSelection(num.length());
                            }
                        }
                        // Read back from the field rather than from content, because the edits
                        // above may have changed the text; an empty field counts as 0.
                        data.addScore = Double.parseDouble(etScore.getText().toString());
                    } else {
                        data.addScore = 0;
                    }
                    // Matched by id, not by reference, so a selected entry that is a different
                    // object with the same id also gets the new score.
                    for (int i = 0; i < selectDesc.size(); i++) {
                        if (data.qaCheckItemQuestionId == selectDesc.get(i).qaCheckItemQuestionId) {
                            selectDesc.get(i).addScore = data.addScore;
                        }
                    }
                }
            };
            etScore.addTextChangedListener(watcher);
            etScore.setTag(R.id.etScore, watcher);
        }
        ImageView checkView = (ImageView) holder.getView(R.id.iv_check);
        checkView.setBackgroundResource(R.drawable.checkbox);
        // Editing starts disabled and is enabled only for a row found in the selection.
        etScore.setEnabled(false);
        if (ListUtils.isNotEmpty(selectDesc)) {
            for (int i = 0; i < selectDesc.size(); i++) {
                if (data.qaCheckItemQuestionId == selectDesc.get(i).qaCheckItemQuestionId) {
                    checkView.setBackgroundResource(R.drawable.checkbox_true);
                    etScore.setEnabled(true);
                    if (data.addScoreType != QIQuestionType.GDFZ) {
                        // Reloads the stored score into the field. The watcher is already
                        // attached, so this also runs it and keeps the selection entry in step.
                        etScore.setText(data.addScore == 0 ? "" : data.addScore + "");
                    }
                    // Stops at the match; continuing would let the else branch below disable the
                    // field again.
                    break;
                } else {
                    etScore.setEnabled(false);
                }
            }
        }
        holder.getRootView().setTag(data);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QIDescEntity tag = (QIDescEntity) view.getTag();
                // Toggle: if an entry with the same id exists, the last such entry is removed;
                // otherwise the row's entity is added, so several rows can be selected at once.
                int k = -1;
                for (int i = 0; i < selectDesc.size(); i++) {
                    if (tag.qaCheckItemQuestionId == selectDesc.get(i).qaCheckItemQuestionId) {
                        k = i;
                    }
                }
                if (k != -1)
                    selectDesc.remove(k);
                else
                    selectDesc.add(tag);
                notifyDataSetChanged();
                if (click != null) click.click(view, tag);
            }
        });
    }

    public List<QIDescEntity> getChangeQuestionDesc() {
        return selectDesc;
    }

    /**
     * 点击事件
     */
    public void setOnItemClick(OnUserItemCLick click) {
        this.click = click;
    }

    public interface OnUserItemCLick {
        void click(View v, QIDescEntity data);
    }

}
