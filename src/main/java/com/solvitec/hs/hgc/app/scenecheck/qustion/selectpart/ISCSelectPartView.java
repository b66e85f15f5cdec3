/*
 * Callback through which the part-selection presenter delivers floors with their rooms.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ISCSelectPartView extends BaseView
{
    void loadParaInfoResult(List<SCFloorInfo> floorTabs);
}
