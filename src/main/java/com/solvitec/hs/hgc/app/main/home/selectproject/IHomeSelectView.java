/*
 * Callback that delivers the fetched project data to its screen.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import com.cg.baseproject.base.BaseView;

public interface IHomeSelectView extends BaseView {

    void requestProjectResult(HomeSelectProjectInfo homeSelectProjectInfo);
}
