package com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject;

import com.cg.baseproject.base.BaseView;

/**
 * 功    能：集团巡检 后台新增巡检项目
 */
public interface IGIModifyProjectView extends BaseView {

}
