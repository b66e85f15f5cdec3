package com.solvitec.hs.hgc.app.thirdinspection.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;

/**
 * 二级检查机构 IView
 *
 */
public interface IThirdInspectionView extends BaseView {

    //批次请求结果
    void loadTemplateResult(TIListEntity result);

    //获取模板提示结果
    void getTemplateTipResult(String result);

    //完成批次结果
    void completeBatchResult(Boolean result);

    /*离线模式判断文件是否更新*/
    void isNeedUpdata(boolean isFirst, OutLineIsUpdataBean outLineIsUpdataBean);

    /*下载状态回调*/
    void downSuccess(boolean isOpen,int type,String urlJoint);


}
