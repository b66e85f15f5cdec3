/*
 * Shows a read-only card listing the attributes of one arrived material, passed in through the
 * intent. getData reads the bean from the "material_info" extra and reports whether it was
 * present. initView then turns the bean's fields into label/value rows and hands them to the card
 * view in one call. There is no presenter and no loading step, so everything shown comes from the
 * intent.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.materialdetail;

import android.content.Intent;

import butterknife.BindView;

import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMADetailEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

/**
 * 材料验收模块材料详情界面
 */
public class GCMAMDetailActivity extends BaseActivity {
    @BindView(R.id.dcvInfo)
    DetailCardView dcvInfo;

    /**
     * Set only by getData; initView reads it without a null check, so it must hold a bean by the
     * time initView runs.
     */
    private GCMADetailEntity.MaterialArriveDetailBean arriveBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_material_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getData(Intent intent) {
        // The cast throws ClassCastException if the extra holds a different Serializable type; a
        // missing extra gives null and a false result.
        arriveBean = (GCMADetailEntity.MaterialArriveDetailBean) intent.getSerializableExtra("material_info");
        return arriveBean != null;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("材料详情");

        // Rows appear in the order they are added here, so reordering these lines reorders the
        // card.
        DetailCardBean dataBean = new DetailCardBean();
        dataBean.dataList.add(new DetailCardItemBean("材料编码", arriveBean.materialNo));
        dataBean.dataList.add(new DetailCardItemBean("材料名称", arriveBean.materialName));
        dataBean.dataList.add(new DetailCardItemBean("材料分类", arriveBean.baseClassifyName));
        dataBean.dataList.add(new DetailCardItemBean("材料等级", arriveBean.materialLevelName));
        // The boolean has no text of its own, so it is mapped to the yes/no labels here.
        dataBean.dataList.add(new DetailCardItemBean("是否装饰材料", arriveBean.isDecorate ? "是" : "否"));
        dataBean.dataList.add(new DetailCardItemBean("材料型号", arriveBean.materialModel));
        dataBean.dataList.add(new DetailCardItemBean("材料规格", arriveBean.materialSpecification));
        dataBean.dataList.add(new DetailCardItemBean("计量单位", arriveBean.unitName));
        dataBean.dataList.add(new DetailCardItemBean("所属品牌", arriveBean.brandName));
        dataBean.dataList.add(new DetailCardItemBean("供应商", arriveBean.busContractorName));

        dcvInfo.setData(dataBean);
    }

}
