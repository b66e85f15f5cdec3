/*
 * Callbacks through which HomePresenter delivers home-screen results; each is called by one
 * presenter method on success, and only while a view is attached.
 */
package com.solvitec.hs.hgc.app.main.home;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.BRPopEntity;
import com.solvitec.hs.hgc.app.main.home.bean.HomePagerInfo;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;
import com.solvitec.hs.hgc.app.main.home.weather.WeatherEntity;
import com.solvitec.hs.hgc.app.main.main.PopEntity;

import java.util.List;

/**
 * 首页接口类
 */

public interface IHomeView extends BaseView {
    void requestWeatherInfoResult(WeatherEntity result);

    void queryDataResult(HomePagerInfo result);

    void requestNoticeResult(List<NoticeEntity.ListBean> result);

    void requestPopResult(PopEntity result);

    /**
     * Carries no data; it only signals that a notice was marked read.
     */
    void sendNoticeReadResult();

    void requestBRPopResult(BRPopEntity result);
}
