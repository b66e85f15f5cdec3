/*
 * View callbacks: the presenter calls saveResult after the save succeeds.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept;

import com.cg.baseproject.base.BaseView;

public interface IGCMAAddAcceptView extends BaseView {
    void saveResult();
}
