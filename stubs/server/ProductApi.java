/*
 * Part of the stand-in shop server (see ShopServer): products (list, search words, detail, stock,
 * promotions, regions, share, flash sale, crowd funding, float picture, discount packages) and
 * the cart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ProductApi {
    /** The filter panel's groups: the list's parameter and the product field it picks by. */
    private static final String[][] FILTERS = {{"Business", "Manuf_Name"}, {"Preparation", "Dosageform"},
            {"Type", "Type"}, {"SalesType", "Sales_Type"}};

    static void register(ShopServer s) {
        // the products a word finds (in names, category, type or maker), filtered, sorted, one page
        s.on("/api/Product/List", req -> {
            String word = req.get("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (word.isEmpty() || text(p, "Pro_Name").contains(word) || text(p, "Common_Name").contains(word)
                        || text(p, "Cate_Name").contains(word) || text(p, "Type").contains(word)
                        || text(p, "Manuf_Name").contains(word)) {
                    found.add(p);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String[] f : FILTERS) {
                Set<String> options = new LinkedHashSet<>();
                for (JsonObject p : found) options.add(text(p, f[1]));
                data.put(f[0], options);
            }
            data.put("Price", s.db.get("priceRanges"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : found) {
                boolean keep = inRange(p.get("Price").getAsDouble(), req.get("Price"));
                for (String[] f : FILTERS) {
                    keep &= req.get(f[0]).isEmpty() || req.get(f[0]).equals(text(p, f[1]));
                }
                if (keep) rows.add(p);
            }
            String sort = req.get("Sort");
            if (sort.equals("Deal") || sort.equals("Price")) {
                Comparator<JsonObject> by = Comparator.comparingDouble(p -> p.get(sort).getAsDouble());
                rows.sort("desc".equals(req.get("Order")) ? by.reversed() : by);
            }
            int size = req.getInt("PageSize", 10), from = (req.getInt("PageIndex", 1) - 1) * size;
            data.put("ProductList", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
            return ShopServer.ok(data);
        });
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A price range of the filter panel: "20-50", or "100以上"; empty takes every price. */
    private static boolean inRange(double price, String range) {
        if (range.isEmpty()) return true;
        String[] ends = range.replace("以上", "").split("-");
        return price >= Double.parseDouble(ends[0]) && (ends.length < 2 || price < Double.parseDouble(ends[1]));
    }
}
