// Stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves here.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的轮播：每条数据一页，页面由 setBannerData 给出的布局生成，
 * 再交给 loadImage 设置的 XBannerAdapter 填充。
 */
public class XBanner extends FrameLayout {

    /**
     * 填充一页：model 为该页数据，view 为由布局生成的页面。
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final List<BaseBannerInfo> data = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, data.get(position), page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 数据或填充方式变化后，所有页面重新生成
            return POSITION_NONE;
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pages here neither turn by themselves nor loop, and show no indicator or title, all of
        // which the XBanner library can do.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 替换全部数据。
     */
    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layoutResId = layoutResId;
        data.clear();
        data.addAll(models);
        pagerAdapter.notifyDataSetChanged();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        pagerAdapter.notifyDataSetChanged();
    }
}
