package com.solvitec.hs.hgc.app.violationticket.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;

/**
 * @功能: 详情接口
 */
public interface IViolationTicketDetailView extends BaseView {


	/**
	 * 获取结果
	 *
	 */
	void requestDetailResult(ViolationTicketDetailEntity mRectifyParmCtPerson);

}
