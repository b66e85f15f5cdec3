/*
 * Callbacks the presenter delivers to the add-batch screen, one for each request it makes. The
 * presenter calls each one only after checking that a view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GITemplateEntity;

import java.util.List;

public interface IGIAddBatchView extends BaseView {

  /**
   * On success, user is the first stored row matching the current user; when there is no such row,
   * success is false and user is null.
   */
  void getUserDeptResult(boolean success, CommonUserTab user);

  void addBatchResult();

  void requestTemplateResult(List<GITemplateEntity> datas);

  void getBatchNameResult(GIBatchNameEntity data);

  void giCheckUserResult(GICheckUserEntity data);
}
