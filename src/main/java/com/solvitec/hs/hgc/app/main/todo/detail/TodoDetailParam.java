/*
 * Request body for one page of the to-do list, filtered by project, keyword, read state and
 * business types.
 */
package com.solvitec.hs.hgc.app.main.todo.detail;

import com.solvitec.hs.hgc.common.base.PageParam;

import java.util.List;

/**
 * 待办详情列表查询参数
 */
public class TodoDetailParam {
    /**
     * 项目Id
     */
    public String busProjectId;

    /**
     * 搜索关键字
     */
    public String keyword;

    /**
     * 阅读状态
     */
    public Number readState;

    /**
     * 业务类型
     */
    public List<Integer> busType;

    /**
     * 页面
     */
    public PageParam page;

    /**
     * The page is created here so the presenter can set pageNum without a null check.
     */
    public TodoDetailParam() {
        page = new PageParam();
    }
}
