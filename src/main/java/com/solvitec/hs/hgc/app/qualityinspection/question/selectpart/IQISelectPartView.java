/*
 * Callback through which the select-part screen receives its floor and room list.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IQISelectPartView extends BaseView {

    void getRoomListResult(List<QIPartRoomEntity> data);
}
