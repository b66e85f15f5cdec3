/*
 * Shows the result after a feedback entry is submitted. From here the user can add another entry,
 * open the submitted entry's detail, open feedback settings, or close the feedback flow. The entry
 * id arrives as the "listid" extra. Each navigation button starts the next screen and then
 * finishes this one, and closing also broadcasts FEEDBACK.CLOSE on EventBus.
 */
package com.solvitec.hs.hgc.app.feedback.add;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.MyApplication;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFeedBackResultActivity extends BaseActivity {
    private int listId;
    @Override
    protected boolean getData(Intent intent) {
        // A missing "listid" extra reads as 0, so the method returns false; any nonzero id returns
        // true and is kept for the detail button.
        listId=intent.getIntExtra("listid",0);
        return  listId!=0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("反馈结果");
        setMenuSrc(R.mipmap.app_setting);
        setMenuString("关闭");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_feedback_result;
    }

    @OnClick({R.id.tvContinue,R.id.tvDetail})
    public  void  onViewClick(View view){
        switch (view.getId()){
            case  R.id.tvContinue:
                FeedBackJumpUtils.jumpToAddFeedbackActivity(this);
                finish();
                break;
            case  R.id.tvDetail:
                FeedBackJumpUtils.jumpToFeedbackDetailActivity(this,listId);
                finish();
                break;
        }
    }
    @Override
    protected void execute() {

    }

    @Override
    public void onTvMenuClick() {
        finish();
        // Clears the global in-feedback flag and posts CLOSE, so every subscriber that handles it,
        // this class included through onReceiveEvent, finishes as well.
        MyApplication.isInFeedBack=false;
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.FEEDBACK.CLOSE));
    }

    @Override
    public void onIvMenuClick() {
        FeedBackJumpUtils.jumpToFeedbackSettingActivity(AddFeedBackResultActivity.this);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
       switch (msg.code){
           case EventBusTag.FEEDBACK.CLOSE:
               finish();
               break;
       }
    }
}
