/*
 * Part of the stand-in shop server (see ShopServer): products (list, search words, detail, stock,
 * promotions, regions, share, flash sale, crowd funding, float picture, discount packages) and
 * the cart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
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

        // the words that contain what was typed: categories, common names, product names
        s.on("/api/Product/Suggest", req -> {
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement e : s.table("products")) {
                for (String field : new String[]{"Cate_Name", "Common_Name", "Pro_Name"}) {
                    String word = text(e.getAsJsonObject(), field);
                    if (word.contains(req.get("keywords"))) words.add(word);
                }
            }
            return ShopServer.ok(words);
        });

        // the product with the other specifications of its group; the message is the page's title
        s.on("/api/Product/Detail", req -> {
            JsonObject p = s.find("products", "Id", req.getInt("ProId", 0));
            return p == null ? ShopServer.fail("该商品不存在或已下架") : ShopServer.answer(true, text(p, "Common_Name"), detail(s, p));
        });

        // a product on flash sale: its sale price and the end of its sale (the flash-sale list's item)
        s.on("/api/Product/SecKillDetail", req -> {
            JsonObject p = s.find("products", "Id", req.getInt("ProId", 0));
            JsonObject sale = PromoApi.seckillItem(s, req.getInt("ProId", 0));
            if (p == null || sale == null) return ShopServer.fail("该商品没有秒杀活动");
            JsonObject data = detail(s, p);
            data.add("Seckill_Price", sale.get("Seckill_Price"));
            data.addProperty("Seckill_EndTime", new SimpleDateFormat(TIME).format(new Date(PromoApi.at(sale, "EndHours"))));
            return ShopServer.answer(true, text(p, "Common_Name"), data);
        });

        // the flash sale runs and has the Count asked for left
        s.on("/api/Product/RushShop", req -> {
            JsonObject sale = PromoApi.seckillItem(s, req.getInt("ProId", 0));
            if (sale == null || PromoApi.state(sale) != 1) {
                return ShopServer.fail(sale != null && PromoApi.state(sale) == 0 ? "该商品秒杀尚未开始" : "该商品秒杀已结束");
            }
            if (sale.get("SurplusCount").getAsInt() < req.getInt("Count", 1)) return ShopServer.fail("该商品已抢光");
            return ShopServer.ok(null);
        });

        // stock in the province picked (by the region picker or the user's address); all provinces when none
        s.on("/api/Product/Stock", req -> {
            JsonObject p = s.find("products", "Id", req.getInt("ProId", 0));
            if (p == null) return ShopServer.fail("该商品不存在或已下架");
            int stock = 0;
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("Stock").entrySet()) {
                if (req.getInt("Province_Id", 0) == 0 || e.getKey().equals(req.get("Province_Id"))) {
                    stock += e.getValue().getAsInt();
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Stock", stock);
            return ShopServer.ok(data);
        });

        s.on("/api/Product/CouponInfo", req -> ShopServer.ok(rows(s, "promotions", "Pro_Id", req.get("ProId"))));

        // the region picker (product detail, new address): the regions under a parent, 0 for the provinces
        s.on("/api/Address/Region", req -> ShopServer.ok(rows(s, "regions", "Parent_Id", req.get("parentId"))));

        s.on("/api/Product/Share", req -> {
            JsonObject p = s.find("products", "Id", req.getInt("ProId", 0));
            if (p == null) return ShopServer.fail("该商品不存在或已下架");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Title", "[" + text(p, "Pro_Name") + "]" + text(p, "Common_Name"));
            data.put("Content", text(p, "Content"));
            data.put("Url", "/web/Product?id=" + text(p, "Id"));
            return ShopServer.ok(data);
        });

        // a product's crowd funding (ProId); for the crowdfunding page (productId), its items' states
        s.on("/api/Crowdfunding/IsCrowdAct", req -> !req.get("productId").isEmpty() ? ShopServer.ok(PromoApi.crowdfundings(s))
                : s.find("crowdActs", "Pro_Id", req.getInt("ProId", 0)) == null ? ShopServer.fail("") : ShopServer.ok(null));

        s.on("/web/Crowdfunding", req -> {
            JsonObject act = s.find("crowdActs", "Pro_Id", req.getInt("proId", 0));
            JsonObject p = s.find("products", "Id", req.getInt("proId", 0));
            return act == null || p == null ? "<html><body>众筹活动不存在</body></html>"
                    : "<html><body><h3>" + text(act, "Title") + "</h3><p>" + text(p, "Common_Name") + " " + text(p, "Spec") + "</p></body></html>";
        });

        // the float picture, until this device closes it
        s.on("/api/Float/IsShow", req -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            JsonObject f = s.db.getAsJsonObject("float");
            answer.put("Result", true);
            answer.put("Is_Show", f.get("Is_Show").getAsBoolean() && s.find("floatClosed", "deviceId", req.get("deviceId")) == null);
            answer.put("Url", text(f, "Url"));
            return answer;
        });

        s.on("/api/Float/Close", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("deviceId", req.get("deviceId"));
            s.table("floatClosed").add(row);
            return ShopServer.ok(null);
        });

        // the packages that hold the product, priced from their items
        s.on("/api/Product/DiscountPackage", req -> {
            List<Map<String, Object>> packages = new ArrayList<>();
            for (JsonElement e : s.table("comboPackages")) {
                JsonObject pack = e.getAsJsonObject();
                List<JsonObject> items = new ArrayList<>();
                double sum = 0, saved = 0;
                for (JsonElement i : pack.getAsJsonArray("Items")) {
                    JsonObject item = s.find("products", "Id", i.getAsJsonObject().get("Pro_Id").getAsInt()).deepCopy();
                    double price = i.getAsJsonObject().get("Price").getAsDouble();
                    int count = i.getAsJsonObject().get("Count").getAsInt();
                    sum += price * count;
                    saved += (item.get("Price").getAsDouble() - price) * count;
                    item.addProperty("Pro_Id", item.get("Id").getAsInt());
                    item.addProperty("Price", price);
                    item.addProperty("Count", count);
                    items.add(item);
                }
                if (items.stream().noneMatch(i -> i.get("Pro_Id").getAsString().equals(req.get("proId")))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ComboPackage_Name", text(pack, "ComboPackage_Name"));
                row.put("SumDiscountPrice", sum);
                row.put("SumDiscount", saved);
                row.put("ComboPackageProList", items);
                packages.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ComboPackageList", packages);
            return ShopServer.ok(data);
        });

        // the cart: the items posted (CartItem, a JSON list of {Pro_Id, Count, Is_Submit}) answered as
        // products, to be ordered at once (buy now); with Add=1 they are added to the user's cart
        // first; without items, the user's whole cart is answered
        s.on("/api/Cart/ListCarts", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            String name = text(user, "User_Name");
            JsonArray items = req.get("CartItem").isEmpty() ? new JsonArray() : JsonParser.parseString(req.get("CartItem")).getAsJsonArray();
            List<JsonObject> answered = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                answered.add(item);
                if (!req.get("Add").equals("1")) continue;
                JsonObject row = null;
                for (JsonElement c : s.table("carts")) {
                    JsonObject cart = c.getAsJsonObject();
                    if (text(cart, "User_Name").equals(name) && text(cart, "Pro_Id").equals(text(item, "Pro_Id"))) row = cart;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("User_Name", name);
                    row.add("Pro_Id", item.get("Pro_Id"));
                    row.addProperty("Count", 0);
                    s.table("carts").add(row);
                }
                row.addProperty("Count", row.get("Count").getAsInt() + item.get("Count").getAsInt());
                row.add("Is_Submit", item.get("Is_Submit"));
            }
            if (items.size() == 0) {
                for (JsonElement c : s.table("carts")) {
                    if (text(c.getAsJsonObject(), "User_Name").equals(name)) answered.add(c.getAsJsonObject());
                }
            }
            return cart(s, answered);
        });

        // rows of the user's cart changed: each item of CartItem sets its row's Count and Is_Submit
        s.on("/api/Cart/Update", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            for (JsonElement e : JsonParser.parseString(req.get("CartItem")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = OrderApi.cartRow(s, user, s.find("products", "Id", item.get("Pro_Id").getAsInt()));
                if (row == null) continue;
                row.add("Count", item.get("Count"));
                row.add("Is_Submit", item.get("Is_Submit"));
            }
            return cart(s, rows(s, "carts", "User_Name", text(user, "User_Name")));
        });

        // the products named (ProIds: "1,2") taken out of the user's cart
        s.on("/api/Cart/Delete", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            for (String id : req.get("ProIds").split(",")) {
                JsonObject product = s.find("products", "Id", id);
                if (product != null) s.table("carts").remove(OrderApi.cartRow(s, user, product));
            }
            return cart(s, rows(s, "carts", "User_Name", text(user, "User_Name")));
        });
    }

    /** The cart items given ({Pro_Id, Count, Is_Submit}) answered as products. */
    private static Map<String, Object> cart(ShopServer s, List<JsonObject> answered) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject item : answered) {
            JsonObject p = s.find("products", "Id", item.get("Pro_Id").getAsInt()).deepCopy();
            p.add("Price", price(s, p));
            p.add("Pro_Id", item.get("Pro_Id"));
            p.add("Count", item.get("Count"));
            p.add("Is_Submit", item.get("Is_Submit"));
            p.addProperty("Free_Price", 0);
            JsonArray prices = new JsonArray();
            if (p.get("Price").getAsDouble() > 0) {
                JsonObject price = new JsonObject();
                price.addProperty("Min_Count", 1);
                price.add("Price", p.get("Price"));
                prices.add(price);
            }
            p.add("PriceList", prices);
            products.add(p);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Product", products);
        return ShopServer.ok(data);
    }

    private static final String TIME = "yyyy/MM/dd HH:mm:ss";

    /** A product's price now: its flash sale's while that runs and has some left. */
    static JsonElement price(ShopServer s, JsonObject p) {
        JsonObject sale = PromoApi.seckillItem(s, p.get("Id").getAsInt());
        return sale != null && PromoApi.state(sale) == 1 && sale.get("SurplusCount").getAsInt() > 0 ? sale.get("Seckill_Price") : p.get("Price");
    }

    /** A product's detail: its row and the specifications of its group. */
    private static JsonObject detail(ShopServer s, JsonObject p) {
        JsonObject data = p.deepCopy();
        JsonArray specs = new JsonArray();
        for (JsonElement e : s.table("products")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("Group_Id").equals(p.get("Group_Id"))) {
                JsonObject spec = new JsonObject();
                spec.add("ProSpec", other.get("Spec"));
                spec.add("ProductId", other.get("Id"));
                specs.add(spec);
            }
        }
        data.add("ProductSpecList", specs);
        return data;
    }

    private static List<JsonObject> rows(ShopServer s, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (text(e.getAsJsonObject(), field).equals(value)) rows.add(e.getAsJsonObject());
        }
        return rows;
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
