/*
 * Shows a fixed message in the tv_empty_hit text view once the base fragment asks for data. It
 * uses layout activity_eg_qustion, and its presenter adds nothing beyond the base presenter.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.questionfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseFragment;

public class EGQuestionFragment extends BaseFragment<EGQuestionPresenter> implements IEGQuestionView {
    @BindView(R.id.tv_empty_hit)
    TextView hitTV;

    @Override
    protected EGQuestionPresenter createPresenter() {
        return new EGQuestionPresenter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void requestData() {
        // hitTV must already be bound at this point. The text is fixed, so no presenter call is
        // made.
        hitTV.setText("程序员正加班加点的开发该功能~");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_qustion;
    }
}
