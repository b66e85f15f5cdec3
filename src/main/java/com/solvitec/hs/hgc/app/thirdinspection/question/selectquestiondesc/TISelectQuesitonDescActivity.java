/*
 * Screen for picking problem descriptions for one check item. It reads the check item id, the
 * single-selection flag and the previously selected ids from the intent. It then asks the
 * presenter for the matching standard tabs and for the tabs already chosen. The results fill the
 * list shared with the adapter and preset its selection. A keyboard search queries again by
 * keyword, and the confirm button posts the selection on EventBus under TI_SELECT_DESC and closes
 * the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TISelectQuesitonDescActivity extends BaseActivity<TISelectQuesitonDescPresenter>
        implements ITISelectQuesitonDescView {
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.rv_question_desc)
    RecyclerEmptyView contentRV;

    /**
     * Starts empty so the first query matches every standard name of the check item.
     */
    private String keyword = "";
    private SelectQuestionDescAdapter questionDescAdapter;//问题描述Adapter
    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private List<TIEductionStandardTab> dataList = new ArrayList<>();

    private String checkId;
    private boolean isSingle;
    /**
     * Ids of tabs selected earlier, used only to preset the adapter's selection; null when the
     * intent has no such extra.
     */
    private List<String> selectIds;

    @Override
    protected boolean getData(Intent intent) {
        checkId = intent.getStringExtra("checkitem_id");
        isSingle = intent.getBooleanExtra("is_single", false);
        selectIds = (List<String>) intent.getSerializableExtra("select_ids");

        // The screen counts as valid only when a check item id was supplied, because every data
        // query filters by it.
        return StringUtils.isNotEmpty(checkId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_select_question_desc;
    }

    @Override
    protected TISelectQuesitonDescPresenter createPresenter() {
        return new TISelectQuesitonDescPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择问题描述");
        // Default item params are overridden so rows fill the width and wrap their content height.
        LinearLayoutManager contentLM = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        contentLM.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(contentLM);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().requestData(TISelectQuesitonDescActivity.this, checkId, keyword);
                    return true;
                }
                return false;
            }
        });
        //问题描述
        questionDescAdapter = new SelectQuestionDescAdapter(this, dataList, isSingle);
        // The adapter is built with the isSingle value that getData sets, so getData has to run
        // before this point.
        contentRV.setAdapter(questionDescAdapter);
        questionDescAdapter.setOnItemClick(new SelectQuestionDescAdapter.OnUserItemCLick() {
            @Override
            public void click(View view, TIEductionStandardTab standardTab) {

            }
        });
    }

    @Override
    protected void execute() {
        // The two queries run independently; the selection query does nothing when no ids were
        // passed.
        getPresenter().requestData(this, checkId, keyword);
        getPresenter().getSelectTabs(selectIds);
    }

    @Override
    public void requestDataResult(List<TIEductionStandardTab> dataList) {
        // Clears and refills the adapter's own list, so a search with no hits empties the screen.
        this.dataList.clear();
        if (ListUtils.isNotEmpty(dataList)) this.dataList.addAll(dataList);
        contentRV.refreshData();
    }

    @Override
    public void getSelectTabsResult(List<TIEductionStandardTab> changeTabs) {
        // An empty result keeps the adapter's current selection instead of wiping it.
        if (ListUtils.isNotEmpty(changeTabs)) questionDescAdapter.setChangeList(changeTabs);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            List<TIEductionStandardTab> changeList = questionDescAdapter.getChangeQuestionDesc();
            // Posts the adapter's live selection list and closes only when at least one
            // description is chosen; otherwise a toast asks for one.
            if (ListUtils.isNotEmpty(changeList)) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_DESC, changeList));
                finish();
            } else {
                ToastUtils.showShort("请选择一个问题描述");
            }
        }
    }
}
