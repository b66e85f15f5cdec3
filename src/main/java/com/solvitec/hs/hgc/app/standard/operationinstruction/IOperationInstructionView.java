/*
 * View contract for the paged instruction list; isRefresh tells the view whether the page is the
 * first one.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import com.cg.baseproject.base.BaseView;

public interface IOperationInstructionView extends BaseView {

    void requestDataResult(boolean isRefresh, OperationInstructionEntity entity);
}
