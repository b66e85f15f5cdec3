/*
 * Callbacks through which GIQuestionDetailPresenter hands results to the question detail screen:
 * the loaded rows, the success flag of a write, or the allowed operate codes together with the key
 * code.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questiondetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

public interface IGIQuestionDetailView extends BaseView {
	/**
	 * 删除结果
	 */
	void deleteResult(Boolean result);

	/**
	 * 获取问题数据
	 */
	void getQuestionResult(List<GIQuestionTab> data);

	/**
	 * 获取批次数据
	 */
	void getBatchResult(List<GIBatchTab> data);

	/**
	 * 返回操作节点顺序
	 */
	void operateResult(List<Integer> operateList, int operBackCode);


	/**
	 * 保存停止整改结果
	 */
	void saveTZZGResult(Boolean result);

	/**
	 * Receives the check items matched by busCheckItemId in getCheckItem.
	 */
	void getCheckItemResult(List<GICheckItemTab> data);

}
