package com.example.nyapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.product.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void classificationTabShowsTheServersCategoriesAndOpensTheProductList() {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rl_ClassificationFragment).performClick();

        RecyclerView left = activity.findViewById(R.id.rcy_left);
        RecyclerView right = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> left.getAdapter().getItemCount() > 0);
        assertEquals(6, left.getAdapter().getItemCount());
        // the first category's groups and sub-categories: header, 2 items, header, 2 items
        assertEquals(6, right.getAdapter().getItemCount());

        left.measure(0, 0);
        left.layout(0, 0, 300, 2000);
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        right.measure(0, 0);
        right.layout(0, 0, 900, 2000);
        TextView name = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("吡虫啉", name.getText().toString());
        right.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("吡虫啉", started.getStringExtra("type"));
        assertEquals("search", started.getStringExtra("from"));
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, started).setup().get();
        assertEquals("吡虫啉", ((TextView) list.findViewById(R.id.et_searchWord)).getText().toString());
    }
}
