/*
 * Callback the presenter uses to hand the loaded result to the screen.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import com.cg.baseproject.base.BaseView;

public interface IHomeSelectModelView extends BaseView{

    void requestProjectResult(HomeSelectModelEntity result);
}
