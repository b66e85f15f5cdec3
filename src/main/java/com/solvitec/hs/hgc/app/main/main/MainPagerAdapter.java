/*
 * Serves MainActivity's fixed fragment list to the ViewPager, with page i being list element i, so
 * the list order defines the tab order.
 */
package com.solvitec.hs.hgc.app.main.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> dataList;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> dataList) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the list's own fragment instances; it does not create new ones.
        return dataList.get(i);
    }
}
