/*
 * Loads pages of briefs for the screen and builds the month grid for the popup. requestData sets
 * the page number, sends the param through the shared request service, and reports the result or
 * error back to the view only if it is still attached. getData needs nothing from the network.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.briefreport.MouthEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class BriefReportPresenter extends BasePresenter<IBriefReportView> {

    /**
     * Changes param.page.pageNum itself, so the caller's param keeps the page just requested for
     * the next load-more call.
     */
    public void requestData(Context context, final boolean isRefresh, BriefReportParam param) {
        // Refresh resets to page 1; otherwise the page advances by one, so page 2 followed by a
        // load more asks for page 3.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum + 1;

        // The context is passed to the progress subscriber along with the success and error
        // callbacks.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBriefReportListData(param),
                new ProgressSubscriber<BriefReportEntity>(new SubscriberOnNextListener<BriefReportEntity>() {
                    @Override
                    public void onNext(BriefReportEntity data) {
                        // Skips the callback when the view has already been detached, for example
                        // after the screen closes.
                        if (hasView()) {
                            // isRefresh is final so the callback reports the same flag the request
                            // was made with.
                            getView().requestDataResult(isRefresh, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // Network errors go to the view's shared error handler rather than to
                            // requestDataResult.
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * Builds twelve months, 1 to 12 in order, all for the given entity's year; only its year is
     * read.
     */
    public List<MouthEntity> getData(MouthEntity selectMouth) {
        List<MouthEntity> dataList = new ArrayList<>();
        MouthEntity entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 1;
        entity.charMouth = "一月";
        // The id joins the year with the month name, so the same month in different years gets
        // different ids.
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 2;
        entity.charMouth = "二月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 3;
        entity.charMouth = "三月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 4;
        entity.charMouth = "四月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 5;
        entity.charMouth = "五月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 6;
        entity.charMouth = "六月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 7;
        entity.charMouth = "七月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 8;
        entity.charMouth = "八月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 9;
        entity.charMouth = "九月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 10;
        entity.charMouth = "十月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 11;
        entity.charMouth = "十一月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        entity = new MouthEntity();
        entity.year = selectMouth.year;
        entity.numMouth = 12;
        entity.charMouth = "十二月";
        entity.mouthId = entity.year + entity.charMouth;
        dataList.add(entity);

        return dataList;
    }


}
