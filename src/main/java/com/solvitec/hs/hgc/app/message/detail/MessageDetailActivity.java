/*
 * Shows one message fetched from the server by the msg_id extra, without a presenter. getData
 * returns false when the id is empty. execute requests the detail through RequestBusiness with a
 * progress subscriber. A null entity shows the empty state, null fields are shown through
 * nullToBar, and network errors go to dealNetError.
 */
package com.solvitec.hs.hgc.app.message.detail;

import android.content.Intent;
import android.widget.TextView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 消息详情：标题、发送人、时间、内容
 */
public class MessageDetailActivity extends BaseActivity {

    private String msgId;

    @Override
    protected boolean getData(Intent intent) {
        msgId = intent.getStringExtra("msg_id");
        return StringUtils.isNotEmpty(msgId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("消息详情");
    }

    @Override
    protected void execute() {
        // msgId is non-empty here, because getData returned false for an empty id.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMessageDetail(msgId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<MessageDetailEntity>() {
                    @Override
                    public void onNext(MessageDetailEntity entity) {
                        if (entity == null) {
                            showEmpty("暂无消息内容");
                            return;
                        }
                        ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.nullToBar(entity.title));
                        ((TextView) findViewById(R.id.tv_time)).setText(StringUtils.nullToBar(entity.senderName) + "  " + StringUtils.nullToBar(entity.sendTime));
                        ((TextView) findViewById(R.id.tv_content)).setText(StringUtils.nullToBar(entity.content));
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        dealNetError(code, e);
                    }
                }, this));
    }
}
