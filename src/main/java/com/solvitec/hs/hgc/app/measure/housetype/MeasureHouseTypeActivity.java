/*
 * Lets the user mark where a measurement point sits on a floor plan image that Glide loads.
 * getData reads the image URL, the two list positions and the value record from the Intent, and
 * returns false when the record is missing. Each tap on the image stores the tap position on the
 * record as a fraction of the image size, then redraws the marker through showPoint. Confirm posts
 * the positions and the updated record on EventBus under the select-point tag, then finishes with
 * RESULT_OK.
 */
package com.solvitec.hs.hgc.app.measure.housetype;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.IntentCode;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 实测实量：在户型图上标注测点位置。点击图片放置标记，确定后把测点（位置占图宽高的比例）
 * 连同测区、测点位置以EventBus(10101)发回录入页面。
 */
public class MeasureHouseTypeActivity extends BaseActivity<BasePresenter> {

    private ImageView houseTypeIV;
    private View pointView;

    private String houseTypeUrl;
    private int parentsPosition;
    private int position;
    /**
     * Shared between the touch listener, the confirm button and showPoint. Its houseTypeX and
     * houseTypeY hold the mark as ratios of the image size.
     */
    private AmAreaValueInfo valueInfo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_house_type;
    }

    @Override
    protected boolean getData(Intent intent) {
        houseTypeUrl = intent.getStringExtra(IntentCode.MEASURE.house_type);
        parentsPosition = intent.getIntExtra(IntentCode.MEASURE.parentsId, 0);
        position = intent.getIntExtra(IntentCode.MEASURE.position, 0);
        valueInfo = (AmAreaValueInfo) intent.getSerializableExtra(IntentCode.MEASURE.amAreaValueInfo);
        return valueInfo != null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        setTitleString("标注测点");
        houseTypeIV = findViewById(R.id.iv_house_type);
        pointView = findViewById(R.id.v_point);
        houseTypeIV.setOnTouchListener((v, event) -> {
            // Only the finger lift places the mark. A view with no size yet is skipped, so the
            // division below never runs with a zero width or height.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                // Stored as a ratio, not in pixels. For example, a tap at x=150 on a
                // 600-pixel-wide image gives 0.25, so the mark still lines up when the image is
                // shown at another size.
                valueInfo.houseTypeX = event.getX() / v.getWidth();
                valueInfo.houseTypeY = event.getY() / v.getHeight();
                showPoint();
            }
            // Returning true on the DOWN event is what lets the later UP event reach this
            // listener.
            return true;
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // An X of exactly 0 is read as "no point marked yet". showPoint uses the same test to
            // hide the marker.
            if (valueInfo.houseTypeX == 0) {
                ToastUtils.showShort("请点击户型图标注测点位置~");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(IntentCode.MEASURE.parentsId, parentsPosition);
            bundle.putInt(IntentCode.MEASURE.position, position);
            bundle.putSerializable(IntentCode.MEASURE.amAreaValueInfo, valueInfo);
            // The list positions travel in the event together with the record, so the entry page
            // can put the point back into the right area and row.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Measure.SELECT_POINT, bundle));
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void execute() {
        Glide.with(this).load(houseTypeUrl).into(houseTypeIV);
        // 已标注过的测点在图片布局完成后显示
        houseTypeIV.post(this::showPoint);
    }

    private void showPoint() {
        if (valueInfo.houseTypeX == 0) {
            pointView.setVisibility(View.GONE);
            return;
        }
        pointView.setVisibility(View.VISIBLE);
        // Centres the marker on the point: image left, plus ratio times image width, minus half
        // the marker width. For example, 0 + 0.25 × 600 − 10 = 140 for a 20-pixel marker.
        pointView.setX((float) (houseTypeIV.getX() + valueInfo.houseTypeX * houseTypeIV.getWidth() - pointView.getWidth() / 2f));
        pointView.setY((float) (houseTypeIV.getY() + valueInfo.houseTypeY * houseTypeIV.getHeight() - pointView.getHeight() / 2f));
    }
}
