/*
 * Declares the callbacks through which a question-detail screen receives results, with deletes and
 * saves reported as a Boolean and lookups delivered as lists of table rows.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

/**
 * Callbacks from TIQuestionDetailPresenter, made only while the view is attached.
 */
public interface ITIQuestionDetailView extends BaseView {
	/**
	 * 删除结果
	 */
	void deleteResult(Boolean result);

	/**
	 * 获取问题数据
	 */
	void getQuestionResult(List<TIQuestionTab> data);

	/**
	 * 获取批次数据
	 */
	void getBatchResult(List<TIBatchTab> data);

	/**
	 * 返回操作节点顺序
	 */
	void operateResult(List<Integer> operateList, int operBackCode);


	/**
	 * 保存停止整改结果
	 */
	void saveTZZGResult(Boolean result);

	/**
	 * Receives check-item rows as a list, in the same form as the question and batch results.
	 */
	void getCheckItemResult(List<TICheckItemTab> data);

}
