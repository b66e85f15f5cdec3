/*
 * Callbacks that EGApplyPresenter uses to return loaded pictures, project parameters and save
 * outcomes to the apply form.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.applyfragment;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckPictureTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;

import java.util.List;

interface IEGApplyView extends BaseView {

    void loadCheckPicResult(List<EGCheckPictureTab> egCheckPictureTabs);

    void loadParaInfoResult(List<EGProjectParaTab> egProjectParaTabs);

    /**
     * saveResult is true after a full insert, or after an update that changed at least one row.
     */
    void saveTaskResult(boolean isSave, Boolean saveResult);


}
