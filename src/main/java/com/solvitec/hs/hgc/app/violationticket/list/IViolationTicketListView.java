/*
 * Callbacks through which the presenter hands results back to the list screen: a page of tickets
 * with a first-page flag, the filter options, and whether the ticket rule is open.
 */
package com.solvitec.hs.hgc.app.violationticket.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.violationticket.entity.VTListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketListEntity;

public interface IViolationTicketListView extends BaseView {

    /**
     * The activity treats a null infoRes as a failure and shows the list's error view.
     */
    void requestDataResult(boolean isFirstPage, ViolationTicketListEntity infoRes);

    void requestListConditionResult(VTListConditionEntity res);

    void isOpenRule(Boolean isOpen);
}
