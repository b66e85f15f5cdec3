package com.solvitec.hs.hgc.app.project.list;

import com.cg.baseproject.base.BaseView;

/**
 * 项目文件列表
 */

public interface IProjectListView extends BaseView {

    /**
     * 请求回调
     *
     * @param result
     */
    void requestDataResult(ProjectListEntity result);
}
