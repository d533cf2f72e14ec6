/*
 * Opens discount package 5 and checks how its single row prices, collapses and expands, and adds
 * its contents to the cart. The test reads the activity's RecyclerView and adapter directly. It
 * taps through the product list test's `tap`, and reads the server's cart through `cartCount` from
 * the product detail test. Cart counts are read before adding and compared after, so quantities
 * left by earlier tests do not matter.
 */
package com.example.nyapp.activity.product;

import static com.example.nyapp.activity.product.ProductDetailActivityTest.cartCount;
import static com.example.nyapp.activity.product.ProductListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.adapter.DiscountPackageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscountPackageActivityTest {

    @Test
    public void aPackageOpensAndAddsAllItsProductsToTheCart() {
        TestServer.login("nongyou", "123456");
        // The package id goes in as an int extra named "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountPackageActivity.class).putExtra("id", 5);
        DiscountPackageActivity activity = Robolectric.buildActivity(DiscountPackageActivity.class, intent).setup().get();
        DiscountPackageAdapter adapter = (DiscountPackageAdapter) activity.mRcyDiscountPackage.getAdapter();
        // Waiting on both the data and the laid-out child count makes sure getChildAt(0) returns a
        // bound row.
        TestServer.await(() -> adapter.getData().size() == 1 && activity.mRcyDiscountPackage.getChildCount() == 1);
        View row = activity.mRcyDiscountPackage.getChildAt(0);
        assertEquals("¥118.00", ((TextView) row.findViewById(R.id.tv_discountPackagePrice)).getText().toString());
        assertEquals("立省¥12.00", ((TextView) row.findViewById(R.id.tv_economize)).getText().toString());
        // The row starts expanded.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_open).getVisibility());
        tap(row.findViewById(R.id.rl_discountPackageTitle));
        // The row is looked up again after each tap because the tap may rebind the row.
        assertEquals(View.GONE, activity.mRcyDiscountPackage.getChildAt(0).findViewById(R.id.ll_open).getVisibility());
        tap(activity.mRcyDiscountPackage.getChildAt(0).findViewById(R.id.rl_discountPackageTitle));
        // bound again, the open row stays open
        adapter.notifyDataSetChanged();
        // Runs the looper so that the rebinding from notifyDataSetChanged has happened before the
        // check.
        TestServer.await(() -> true);
        assertEquals(View.VISIBLE, activity.mRcyDiscountPackage.getChildAt(0).findViewById(R.id.ll_open).getVisibility());

        // Cart quantities of products 2 and 5 before the add, so the later check compares
        // differences.
        int two = cartCount(2), five = cartCount(5);
        tap(activity.mRcyDiscountPackage.getChildAt(0).findViewById(R.id.btn_addCart));
        // The add button also moves to the cart screen; Robolectric records the started intent
        // instead of opening the screen.
        assertEquals(ShoppingCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // One tap is expected to add 2 of product 2 and 3 of product 5; the server updates the
        // cart asynchronously, hence the wait.
        TestServer.await(() -> cartCount(2) == two + 2 && cartCount(5) == five + 3);
    }
}
