package com.solvitec.hs.hgc.app.main.todo.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.HomeToDoInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;

public interface ITodoDetailView extends BaseView {
    /**
     * 加载列表数据 返回
     *
     * @param success true 成功 ，反之失败
     * @param data
     */
    void requestListResult(boolean success, HomeToDoInfo data);

    /**
     * 是否需要上传或更新 返回结果
     *
     * @param success
     * @param outLineIsUpdataBean
     * @param isManual
     */
    void isNeedUpdata(boolean success, OutLineIsUpdataBean outLineIsUpdataBean, boolean isManual);

    /**
     * 更新下载任务进度
     *
     * @param currentPresente 当前进度
     */
    void onProgress(int currentPresente);

    /**
     * 下载结果 返回
     *
     * @param failedNum 错误状态码
     */
    void downSuccess(boolean isEnforce, int failedNum, String msg);

}
