/*
 * Shows one progress record read-only: getData takes the serialized ListBean from the intent extra
 * "figureProgressInfo", and execute turns its fields into labelled rows on a single
 * DetailCardView. The presenter does no work here, so all data comes from the list screen that
 * opened this one.
 */
package com.solvitec.hs.hgc.app.figureprogress.detail;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressListEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

/**
 * 形象进度详情
 */
public class FigureProgressDetailActivity extends BaseActivity<FigureProgressDetailPresenter> implements IFigureProgressDetailView {

    @BindView(R.id.card_jin)
    DetailCardView jinDuCard;//进度card

    /**
     * Set only by getData. execute reads its fields without a null check, so it must be non-null
     * by the time execute runs.
     */
    private FigureProgressListEntity.ListBean detailInfo;

    @Override
    protected FigureProgressDetailPresenter createPresenter() {
        return new FigureProgressDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("形象进度详情");

    }

    /**
     * Builds every row of the card in one pass. The photo row passes the image list itself rather
     * than a string.
     */
    @Override
    protected void execute() {
        DetailCardBean jinDuCardBean = new DetailCardBean();
        jinDuCardBean.dataList.add(new DetailCardItemBean("部位", detailInfo.buildingName));
        jinDuCardBean.dataList.add(new DetailCardItemBean("进度比例", detailInfo.ratio));
        jinDuCardBean.dataList.add(new DetailCardItemBean("进度说明", detailInfo.remark));
        jinDuCardBean.dataList.add(new DetailCardItemBean("现场照片", detailInfo.imageList));
        // Adds the company in parentheses only when userDecs is non-empty. For example, name N
        // with userDecs D gives "N(D)", and an empty userDecs gives just "N". The list adapter
        // builds the same text for its rows.
        jinDuCardBean.dataList.add(new DetailCardItemBean("创建人", detailInfo.name
                + (StringUtils.isEmpty(detailInfo.userDecs) ? "" : "(" + detailInfo.userDecs + ")")));
        jinDuCardBean.dataList.add(new DetailCardItemBean("创建时间", detailInfo.crateTime));
        jinDuCard.setData(jinDuCardBean);
    }

    /**
     * Returns false when the extra is absent, because getSerializableExtra then yields null. This
     * tells the caller there is no record to show.
     */
    @Override
    protected boolean getData(Intent intent) {
        detailInfo = (FigureProgressListEntity.ListBean) intent.getSerializableExtra("figureProgressInfo");
        return detailInfo != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_figure_proress_detail;
    }
}
