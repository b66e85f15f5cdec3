/*
 * Issues the three network requests of the question detail screen and turns their results into
 * calls on IQIQuestionDetailView. getQuesDetail feeds getQuesDetailResult, getQuesOperate feeds
 * getQuesOperateResult, and addNotice reports success through addQINoticeResult. Each failure goes
 * to the view's dealNetError with the code and throwable. Each callback checks hasView() first.
 * transOperate is a pure lookup that folds the QI and SP operation codes onto one
 * QIQuestionOperateEnum value.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.SPQuestionOperateEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

/**
 * <p>描述：质量检查问题详情P</p>
 */
public class QIQuestionDetailPresenter extends BasePresenter<IQIQuestionDetailView> {

    /**
     * 获取问题详情
     */
    public void getQuesDetail(Context context, int id) {
        // Passes the detail call for id to RequestBusiness.toSubscribe, with a ProgressSubscriber
        // built on context whose listener receives onNext or onError.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIQuesDetail(id),
                new ProgressSubscriber<>(new SubscriberOnNextListener<QIQuestionDetailEntity>() {
                    @Override
                    public void onNext(QIQuestionDetailEntity qiQuestionDetailEntity) {
                        // Skipped when hasView() is false, so a response arriving after the view
                        // is released calls nothing.
                        if (hasView()) {
                            getView().getQuesDetailResult(qiQuestionDetailEntity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // The raw code and throwable go to the view unchanged, and the view
                            // handles the failure.
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 获取问题操作列表
     */
    public void getQuesOperate(Context context, int id) {
        // Same flow as getQuesDetail, but the result is the operation list for question id.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIQuesOperate(id),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<QIQuesOperateEntity>>() {
                    @Override
                    public void onNext(List<QIQuesOperateEntity> detailEntities) {
                        if (hasView()) {
                            getView().getQuesOperateResult(detailEntities);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 发起抄告
     */
    public void addNotice(Context context, QIAddNoticeParam param) {
        // Sends param exactly as the caller built it. Its two id lists start empty rather than
        // null unless the caller replaces them.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().qiAddNotice(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object response) {
                        // The response object is never read; reaching onNext alone triggers
                        // addQINoticeResult.
                        if (hasView()) {
                            getView().addQINoticeResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * 将接口返回的code转为Enum实际类型(同时兼容QI与SP两套操作code)
     */
    public QIQuestionOperateEnum transOperate(int code) {
        // Checks run top to bottom and the first match wins, so a code equal to values in two
        // branches maps by the earlier one. For example, a code equal to
        // SPQuestionOperateEnum.FY.getCode() returns QIQuestionOperateEnum.FY.
        if (code == QIQuestionOperateEnum.FY.getCode() || code == SPQuestionOperateEnum.FY.getCode()) {
            return QIQuestionOperateEnum.FY;
        }
        if (code == QIQuestionOperateEnum.WCZG.getCode() || code == SPQuestionOperateEnum.WCZG.getCode()) {
            return QIQuestionOperateEnum.WCZG;
        }
        // The SP constant here is XGFYR while the QI one is XGCYR; both map to XGCYR.
        if (code == QIQuestionOperateEnum.XGCYR.getCode() || code == SPQuestionOperateEnum.XGFYR.getCode()) {
            return QIQuestionOperateEnum.XGCYR;
        }
        if (code == QIQuestionOperateEnum.XGZGR.getCode() || code == SPQuestionOperateEnum.XGZGR.getCode()) {
            return QIQuestionOperateEnum.XGZGR;
        }
        if (code == QIQuestionOperateEnum.XGZGSX.getCode() || code == SPQuestionOperateEnum.XGZGSX.getCode()) {
            return QIQuestionOperateEnum.XGZGSX;
        }
        // Only the QI code is accepted for ZFWT; no SP counterpart is checked.
        if (code == QIQuestionOperateEnum.ZFWT.getCode()) {
            return QIQuestionOperateEnum.ZFWT;
        }
        // Any code matching none of the branches returns DEFUALT, never null.
        return QIQuestionOperateEnum.DEFUALT;
    }

}
