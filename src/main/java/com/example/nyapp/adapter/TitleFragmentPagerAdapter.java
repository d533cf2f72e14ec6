/*
 * Pages a fixed list of fragments, taking each tab title from a parallel array at the same index.
 */
package com.example.nyapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = null;
    private String[] titles;

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        mFragmentList = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns the first fragment instead of indexing beyond the list.
        if (position < mFragmentList.size()) {
            return mFragmentList.get(position);
        }
        return mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles null or empty every page has no title; otherwise titles needs at least one
        // entry per fragment.
        if(titles == null || titles.length <= 0){
            return null;
        }else{
            return titles[position];
        }
    }
}
