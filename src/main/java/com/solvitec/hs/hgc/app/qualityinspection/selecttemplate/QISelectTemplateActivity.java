/*
 * Lets the user pick an inspection template from two collapsible groups, single and combination.
 * execute asks QISelectTemplatePresenter for the list, and each keyboard search sends the query
 * again with the typed name. loadResult then shows only the groups that came back with entries.
 * Tapping a template in either group posts it on EventBus under SELECT_TEMPLATE and closes the
 * screen, so the caller gets the choice through a subscriber. The template_id extra marks the
 * current choice in both lists.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class QISelectTemplateActivity extends BaseActivity<QISelectTemplatePresenter> implements IQISelectTemplateView {
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.ivSingleArrow)
    ImageView ivSingleArrow;
    @BindView(R.id.revSingle)
    RecyclerEmptyView revSingle;
    @BindView(R.id.llSingle)
    LinearLayout llSingle;
    @BindView(R.id.ivCombineArrow)
    ImageView ivCombineArrow;
    @BindView(R.id.revCombine)
    RecyclerEmptyView revCombine;
    @BindView(R.id.llCombine)
    LinearLayout llCombine;

    /**
     * Both groups start collapsed. Each flag is flipped by taps on its header in onClick.
     */
    private boolean isSingleOpen = false;
    private boolean isCombineOpen = false;
    private QISelectTemplateAdapter singleAdapter, combineAdapter;
    private QISelectTemParam param;

    /**
     * This is 0 when the extra is absent. In that case only a template whose id is 0 would be
     * marked.
     */
    private int templateId;

    @Override
    protected QISelectTemplatePresenter createPresenter() {
        return new QISelectTemplatePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        templateId = intent.getIntExtra("template_id", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择模板");
        // The same param instance is sent by execute and by every search, so templateName keeps
        // the last searched text.
        param = new QISelectTemParam();
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; an empty box sends an empty name. Returning
                // false for other actions leaves them to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.templateName = searchET.getText().toString();
                    getPresenter().loadPara(QISelectTemplateActivity.this, param);
                    return true;
                }
                return false;
            }
        });
        // Both adapters start with null data and share templateId, so the current template is
        // marked in whichever group holds it.
        singleAdapter = new QISelectTemplateAdapter(this, null, templateId);
        combineAdapter = new QISelectTemplateAdapter(this, null, templateId);
        revSingle.setAdapter(singleAdapter);
        revCombine.setAdapter(combineAdapter);
        singleAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QITemplateInfo.QITemplateInfoBran>() {
            @Override
            public void onItemClickListner(View v, int position, QITemplateInfo.QITemplateInfoBran value) {
                // The chosen entry is the event payload, and the screen finishes right after
                // posting it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_TEMPLATE, value));
                finish();
            }
        });
        combineAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QITemplateInfo.QITemplateInfoBran>() {
            @Override
            public void onItemClickListner(View v, int position, QITemplateInfo.QITemplateInfoBran value) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_TEMPLATE, value));
                finish();
            }
        });
    }

    @OnClick({R.id.llSingle, R.id.llCombine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSingle:
                // Example: the first tap sets isSingleOpen to true, shows the list and switches to
                // the down arrow. A second tap reverses all three.
                isSingleOpen = !isSingleOpen;
                revSingle.setVisibility(isSingleOpen ? View.VISIBLE : View.GONE);
                ivSingleArrow.setImageResource(isSingleOpen ? R.mipmap.arror_down : R.mipmap.arror_right);
                break;
            case R.id.llCombine:
                isCombineOpen = !isCombineOpen;
                revCombine.setVisibility(isCombineOpen ? View.VISIBLE : View.GONE);
                ivCombineArrow.setImageResource(isCombineOpen ? R.mipmap.arror_down : R.mipmap.arror_right);
                break;
        }
    }

    @Override
    protected void execute() {
        getPresenter().loadPara(this, param);
    }

    @Override
    public void loadResult(QITemplateInfo result) {
        // Both headers are hidden first, so a group that a new search returns empty is hidden
        // rather than left as it was.
        llSingle.setVisibility(View.GONE);
        llCombine.setVisibility(View.GONE);
        // A header reappears only when ListUtils.isNotEmpty accepts its list. The expanded or
        // collapsed state stays as the user left it.
        if (ListUtils.isNotEmpty(result.singleTemplate)) {
            llSingle.setVisibility(View.VISIBLE);
            revSingle.setList(result.singleTemplate);
        }
        if (ListUtils.isNotEmpty(result.combinationTemplate)) {
            llCombine.setVisibility(View.VISIBLE);
            revCombine.setList(result.combinationTemplate);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_select_para;
    }
}
