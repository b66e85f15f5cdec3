/*
 * Callback contract the scene list presenter uses to deliver a loaded page.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import com.cg.baseproject.base.BaseView;

interface ISceneListView extends BaseView {
    void requestDataResult(boolean isRefresh,boolean isWorkFinsh, SceneListEntity entity);

}
