/*
 * Opens the product list the way a category does and checks sorting, filtering, paging, the empty
 * view and a failed connection. `open` starts the server and builds the screen; `ids` reads the
 * adapter's data as product ids. The helpers `toast`, `clickRow` and `tap` are shared by the other
 * product and search tests. List loads are asynchronous, so every check on the list waits through
 * `TestServer.await`.
 */
package com.example.nyapp.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.adapter.ProductListAdapter;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.constants.UrlContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /** Opened as a category opens it (ClassificationFragment's extras). */
    static ProductListActivity open(String type) {
        // Starting the server here lets list tests run without logging in.
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("type", type).putExtra("from", "search");
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    static List<Integer> ids(ProductListActivity activity) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data, not the visible rows, so the ids include items not laid out
        // yet.
        for (ProductListItemBean item : ((ProductListAdapter) activity.mSwipeTarget.getAdapter()).getData()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** The text of the latest toast (MyToastUtil shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet, so equals checks in await loops just keep
        // waiting.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Waits for the row that shows the text, and taps it. */
    static void clickRow(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the matching row out.
        View[] row = new View[1];
        TestServer.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                TextView view = child instanceof TextView ? (TextView) child : null;
                // Only rows that are themselves TextViews are matched; the last match in the
                // visible rows wins.
                if (view != null && text.equals(view.getText().toString())) row[0] = child;
            }
            return row[0] != null;
        });
        // Clicked directly, without the looper run that tap adds.
        row[0].performClick();
    }

    /**
     * Taps a view, then lets the main looper run: ButterKnife's click debouncing is enabled again
     * by a message there, which a test must not leave behind.
     */
    static void tap(View view) {
        // Running the looper right after the click also delivers results already posted, so the
        // next assertion sees them.
        view.performClick();
        TestServer.await(() -> true);
    }

    @Test
    public void categoryListsItsProductsSortsAndFilters() {
        ProductListActivity activity = open("草甘膦");
        // The category is expected to hold products 1, 2 and 3.
        TestServer.await(() -> ids(activity).size() == 3);
        assertEquals("草甘膦", activity.mEtSearchWord.getText().toString());

        tap(activity.findViewById(R.id.ll_priceSort));
        // One tap gives 1,3,2; a second tap reverses it to 2,3,1.
        TestServer.await(() -> ids(activity).equals(List.of(1, 3, 2)));
        tap(activity.findViewById(R.id.ll_priceSort));
        // The child count is waited for as well, so getChildAt(0) below is a laid-out row.
        TestServer.await(() -> ids(activity).equals(List.of(2, 3, 1)) && activity.mSwipeTarget.getChildCount() > 0);
        activity.mSwipeTarget.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row after reversing is product 2, and its id goes to the detail screen.
        assertEquals(2, detail.getIntExtra("id", 0));

        tap(activity.findViewById(R.id.ll_filter));
        TextView maker = null;
        for (int i = 0; i < activity.mFlBusiness.getChildCount(); i++) {
            TextView item = (TextView) activity.mFlBusiness.getChildAt(i);
            // Picks the maker whose label starts with "山东".
            if (item.getText().toString().startsWith("山东")) maker = item;
        }
        tap(maker);
        tap(activity.findViewById(R.id.btn_confirm));
        // With that maker confirmed, only product 3 is expected to remain.
        TestServer.await(() -> ids(activity).size() == 1);
        assertEquals(List.of(3), ids(activity));
        assertEquals(View.GONE, activity.mLlFilterPw.getVisibility());
    }

    @Test
    public void pagesLoadMoreUntilTheLast() {
        ProductListActivity activity = open("");
        // An empty word lists every product; the first page holds 10.
        TestServer.await(() -> ids(activity).size() == 10);
        activity.onLoadMore();
        TestServer.await(() -> ids(activity).size() == 20);
        activity.onLoadMore();
        // The third page adds only 3, e.g. 20 + 3 = 23, which is the last page.
        TestServer.await(() -> ids(activity).size() == 23);
        activity.onLoadMore();
        // Loading past the last page only toasts; the check is immediate, with no wait.
        assertEquals("没有更多商品了", toast());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndANetworkErrorToasts() {
        ProductListActivity activity = open("不存在的商品");
        // The empty result is known once the loading dialog closes.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ids(activity).isEmpty());
        // With no data, the adapter still has one item, the empty view.
        assertEquals(1, activity.mSwipeTarget.getAdapter().getItemCount());

        String base = UrlContact.URL_STRING;
        // Port 1 has no listener, so the load fails; restored in finally.
        UrlContact.URL_STRING = "http://localhost:1";
        try {
            ProductListActivity offline = open("草甘膦");
            TestServer.await(() -> "服务器连接失败!".equals(toast()));
            // A failed load leaves the list empty.
            assertTrue(ids(offline).isEmpty());
        } finally {
            UrlContact.URL_STRING = base;
        }
    }
}
