/*
 * Callbacks TongJiPresenter uses to deliver the TongJiInfo list or signal a failed request.
 */
package com.solvitec.hs.hgc.app.main.tongji;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITongJiView extends BaseView {
  void onError();
  void requestDataResult(List<TongJiInfo> list);
}
