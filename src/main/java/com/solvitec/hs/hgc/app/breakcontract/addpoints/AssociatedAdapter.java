/*
 * Lists the linked rules of a chosen penalty standard, each with an editable score, and records
 * edits by row position in contents. Each bind removes the watcher left by the previous binding
 * and fills the field from contents or the shared default point. It then attaches a new watcher
 * that writes back to contents.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APStandardEntity.AssociatedRuleListBean;

import java.util.HashMap;
import java.util.List;

public class AssociatedAdapter extends BaseRVAdapter<AssociatedRuleListBean> {

    private String point;
    /**
     * Keyed by adapter position. Only rows the user has edited get an entry, so a row still
     * showing the default point has none.
     */
    public HashMap<Integer, AddPointParam.AssociatedRuleBean> contents = new HashMap<>();

    public AssociatedAdapter(Context context, List<AssociatedRuleListBean> datas, String point) {
        super(context, datas);
        this.point = point;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bc_ap_associated;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AssociatedRuleListBean data, int position) {
        holder.setText(R.id.tvName, data.associatedRuleName);
        EditText et = (EditText) holder.getView(R.id.etPoint);
        // The watcher is stored in the view's tag, so a recycled EditText stops writing into the
        // position it was bound to before.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        // Every row starts from the same shared point value until a score is entered for it.
        AddPointParam.AssociatedRuleBean saved = contents.get(position);
        // The text is set before the new watcher is attached, so filling the field does not create
        // a contents entry.
        et.setText(saved != null ? saved.associatedRuleScore : point);
        AddPointParam.AssociatedRuleBean bean = new AddPointParam.AssociatedRuleBean();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                bean.associatedRuleId = data.associatedRuleId;
                bean.associatedRuleScore = editable.toString();
                // Each edit stores this bind's bean; a later rebind of the row creates a fresh
                // bean that takes its place.
                contents.put(position, bean);
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    public HashMap<Integer, AddPointParam.AssociatedRuleBean> getContents() {
        return contents;
    }

    /**
     * Changes the default only for rows bound after this call; rows already on screen keep their
     * text until they are rebound.
     */
    public void setPoint(String point) {
        this.point = point;
    }
}
