/*
 * Shows a searchable list of question descriptions for one check item and returns what the user
 * picks. The intent supplies the check item id, a type code and any earlier selection. The type
 * code sets the title and chooses which of three adapters draws the rows. The presenter fills
 * dataList through getDescListResult, once on first load and again on each keyboard search. The
 * adapters change the shared selectDesc list in place, and the confirm button posts that same list
 * on EventBus before closing.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 选择问题描述列表界面
public class QISelectQuesitonDescActivity extends BaseActivity<QISelectQuesitonDescPresenter>
        implements ISelectQuesitonDescView {

    @BindView(R.id.search) EditText searchET; // 关键字搜索
    @BindView(R.id.rv_question_desc) RecyclerEmptyView contentRV; // 问题描述列表

    private int checkId; // 检查项id
    private int descType; // 1128542 加分标准选择 | 1128541 扣分描述选择
    private SelectQuestionDescAdapter questionDescAdapter;
    private SelectDeductDescAdapter deductDescAdapter;
    private SelectRewardDescAdapter rewardDescAdapter;
    /**
     * Handed to whichever adapter initView builds and refilled in place, so that adapter always
     * sees the current rows.
     */
    private List<QIDescEntity> dataList = new ArrayList<>();
    /**
     * Shared by reference with the adapter: row clicks change it directly, and onViewClick posts
     * it as the result.
     */
    private List<QIDescEntity> selectDesc;
    /**
     * One object serves every request, so a search keyword stays set for later requests too.
     */
    private QIDescParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_select_question_desc;
    }

    @Override
    protected QISelectQuesitonDescPresenter createPresenter() {
        return new QISelectQuesitonDescPresenter();
    }

    @Override
    protected boolean getData(Intent getData) {
        checkId = getData.getIntExtra("check_id", 0);
        descType = getData.getIntExtra("desc_type", 0);
        selectDesc = (List<QIDescEntity>) getData.getSerializableExtra("select_desc");
        // Returns false when the check_id extra is absent or 0, since getIntExtra falls back to
        // the 0 passed here.
        return checkId != 0;
    }

    @Override
    protected void initView() {
        if (descType == QIQuestionType.REWARD)
            setTitleString("加分标准选择");
        else if (descType == QIQuestionType.DEDUCT)
            setTitleString("选择问题描述");
        else {
            setTitleString("选择问题描述");
            // Only a type that is neither reward nor deduct gets the shape_white_29 background on
            // the list.
            contentRV.setBackground(getResources().getDrawable(R.drawable.shape_white_29));
        }

        param = new QIDescParam();
        param.busCheckItemId = checkId;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the list width and wrap their height, instead of using the layout
                // manager's default params.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(layoutManager);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; other actions return false, so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = searchET.getText().toString();
                    getPresenter().getDescList(QISelectQuesitonDescActivity.this, param);
                    return true;
                }
                return false;
            }
        });

        // A null or empty extra is replaced by a new list, so the adapters can always clear, add
        // to and remove from it.
        if (ListUtils.isEmpty(selectDesc)) selectDesc = new ArrayList<>();
        if (descType == QIQuestionType.DEDUCT) {
            deductDescAdapter = new SelectDeductDescAdapter(this, dataList, selectDesc);
            contentRV.setAdapter(deductDescAdapter);
        } else if (descType == QIQuestionType.REWARD) {
            rewardDescAdapter = new SelectRewardDescAdapter(this, dataList, selectDesc);
            contentRV.setAdapter(rewardDescAdapter);
        } else {
            questionDescAdapter = new SelectQuestionDescAdapter(this, dataList, selectDesc);
            contentRV.setAdapter(questionDescAdapter);
        }
    }

    @Override
    protected void execute() {
        // First load, made while keyWord is still null, so the request carries no search term.
        getPresenter().getDescList(this, param);
    }

    @Override
    public void getDescListResult(List<QIDescEntity> result) {
        // Cleared even when result is null or empty, so a search with no hits empties the list.
        dataList.clear();
        if (ListUtils.isNotEmpty(result)) dataList.addAll(result);
        contentRV.refreshData();
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // Nothing is posted while the selection is empty; the user gets a toast and stays on
            // the screen.
            if (ListUtils.isNotEmpty(selectDesc)) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.SELECT_QUESTION_DESC, selectDesc));
                finish();
            } else {
                ToastUtils.showShort("请选择一个问题描述");
            }
        }
    }

}
