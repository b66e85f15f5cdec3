/*
 * Callbacks through which the presenter hands the batch to-do screen its question rows and the
 * check item detail it fetched.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;

import java.util.List;

interface IQIQuestionToDoListView extends BaseView {

    void loadDataResult(List<QIQuestionListEntity.ListBean> list);

    void getCheckInfoResult(QICheckInfoEntity entity);
}
