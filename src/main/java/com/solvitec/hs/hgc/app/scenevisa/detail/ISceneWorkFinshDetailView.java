/*
 * Package-private view contract for the detail screen, fed either completion detail or scene-close
 * data.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

import com.cg.baseproject.base.BaseView;

interface ISceneWorkFinshDetailView extends BaseView{

    void requestDataResult(SceneWorkFinshDetailIInfo info);

    void requestSceneClose(SceneCloseEntity entity);
}
