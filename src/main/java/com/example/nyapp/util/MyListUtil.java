/*
 * Sizes a ListView to the summed measured height of every row its adapter produces plus the
 * dividers between rows.
 */
package com.example.nyapp.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class MyListUtil {
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // Passing null as the convert view makes the adapter build a fresh row for each index.
            View listItem = listAdapter.getView(i, null, listView);

            //计算子项View 的宽高
            listItem.measure(0, 0);
            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so three 40px rows with 2px dividers give 120 + 2*2 =
        // 124; Math.max keeps an empty adapter from counting -1 dividers.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));

        listView.setLayoutParams(params);
    }
}
