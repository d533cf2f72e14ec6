/*
 * Follows the search flow end to end: the list screen starts the search screen for a result, a
 * typed prefix brings suggestions, and tapping one returns the word, which the list then loads.
 * The intent recorded by Robolectric is used to build the search screen, and the result is fed
 * back to the list with `receiveResult`, standing in for the system.
 */
package com.example.nyapp.activity.product;

import static com.example.nyapp.activity.product.ProductListActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.adapter.ProductSuggestAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductSearchActivityTest {

    @Test
    public void aSuggestedWordListsItsProducts() {
        ProductListActivity list = ProductListActivityTest.open("草甘膦");
        TestServer.await(() -> ProductListActivityTest.ids(list).size() == 3);
        tap(list.findViewById(R.id.tv_search));
        // The search screen is started for a result, so the returned word comes back to this list
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ProductSearchActivity.class.getName(), request.intent.getComponent().getClassName());

        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class, request.intent).setup().get();
        assertEquals("草甘膦", search.mEtSearchWord.getText().toString());
        // The hot words load from the server; four are expected.
        TestServer.await(() -> search.mFlHotWord.getChildCount() == 4);
        // Typing one character is enough to ask for suggestions.
        search.mEtSearchWord.setText("吡");
        TestServer.await(() -> search.mRcySuggest.getAdapter().getItemCount() > 0);
        assertEquals(List.of("吡虫啉"), ((ProductSuggestAdapter) search.mRcySuggest.getAdapter()).getData());
        ProductListActivityTest.clickRow(search.mRcySuggest, "吡虫啉");
        // Tapping a suggestion sets RESULT_OK with the word as "type", the same extra the list is
        // opened with.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("吡虫啉", result.getStringExtra("type"));

        // The result is delivered by hand, as the system would when the search screen closes.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The new word reloads the list with products 7 and 8.
        TestServer.await(() -> ProductListActivityTest.ids(list).equals(List.of(7, 8)));
        assertEquals("吡虫啉", list.mEtSearchWord.getText().toString());
    }
}
