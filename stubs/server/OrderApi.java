/*
 * Part of the stand-in shop server (see ShopServer): delivery addresses, coupons, the
 * stock check, submitting an order, my orders and their actions, the order detail, and paying with
 * the balance. Online pay (PaySubmit) is a payment service: it answers unpaid (an empty body).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    /** State → its name; 2 waits for pay, 4 for receipt */
    static final String[] STATES = {"", "待改运费", "待支付", "待发货", "已发货", "已完成", "已取消"};

    static void register(ShopServer s) {
        s.on("/api/Address/List", req -> ShopServer.ok(rowsOf(s, "addresses", req)));

        s.on("/api/Address/SetDefault", req -> {
            JsonObject address = rowOf(s, "addresses", req, "addressId");
            if (address == null) return ShopServer.fail("地址不存在");
            for (JsonObject row : rowsOf(s, "addresses", req)) row.addProperty("Is_Default", row == address);
            return ShopServer.answer(true, "已设为默认地址", null);
        });

        s.on("/api/Address/Delete", req -> {
            JsonObject address = rowOf(s, "addresses", req, "addressId");
            if (address == null) return ShopServer.fail("地址不存在");
            s.table("addresses").remove(address);
            return ShopServer.answer(true, "已删除", null);
        });

        // the region levels picked, province first, as ids and names separated by commas
        s.on("/api/Address/Add", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            JsonObject row = new JsonObject();
            row.addProperty("Id", s.nextId("addresses"));
            row.addProperty("User_Id", user.get("Id").getAsInt());
            for (String key : new String[]{"Receive_Name", "Receive_Phone", "Receive_Address"}) row.addProperty(key, req.get(key));
            String[] ids = req.get("RegionIds").split(","), names = req.get("RegionNames").split(",");
            String[] levels = {"Province", "City", "County", "Town", "Vallage"};
            for (int i = 0; i < levels.length; i++) {
                row.addProperty(levels[i] + "_Id", i < ids.length && !ids[i].isEmpty() ? Integer.parseInt(ids[i]) : 0);
                row.addProperty(levels[i] + "_Name", i < names.length ? names[i] : "");
            }
            row.addProperty("Is_Default", defaultAddress(s, req) == null);
            row.addProperty("Add_Date", now("yyyy-MM-dd'T'HH:mm:ss"));
            s.table("addresses").add(row);
            return ShopServer.answer(true, "已保存", String.valueOf(row.get("Id").getAsInt()));
        });

        s.on("/api/Order/CheckOut", req -> {
            if (s.user(req) == null) return ShopServer.fail("请先登录");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Address", defaultAddress(s, req));
            data.put("IsApplying", false);
            data.put("applyMessage", "");
            data.put("invoiceMessage", "不开发票");
            return ShopServer.ok(data);
        });

        s.on("/api/Order/CheckStock", req -> {
            List<Integer> out = new ArrayList<>();
            Map<String, String> stock = new LinkedHashMap<>();
            for (JsonElement item : JsonParser.parseString(req.get("ProList")).getAsJsonArray()) {
                int id = item.getAsJsonObject().get("Pro_Id").getAsInt();
                JsonObject product = s.find("products", "Id", id);
                int left = product == null ? 0 : stock(product, s.user(req));
                stock.put(String.valueOf(id), String.valueOf(left));
                if (item.getAsJsonObject().get("Count").getAsInt() > left) out.add(id);
            }
            Map<String, Object> answer = ShopServer.answer(true, out.isEmpty() ? "" : "部分商品库存不足", null);
            answer.put("StockOutPro", out);
            answer.put("ListStock", stock);
            return answer;
        });

        s.on("/api/Order/Coupons", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject coupon : rowsOf(s, "coupons", req)) {
                if (usable(coupon)) list.add(coupon);
            }
            return ShopServer.ok(list);
        });

        s.on("/api/Order/CheckCoupon", req -> {
            JsonObject coupon = rowOf(s, "coupons", req, "couponId");
            if (coupon == null || !usable(coupon)) return ShopServer.fail("该优惠券不可用");
            if (coupon.get("Low_Money").getAsDouble() > Double.parseDouble(req.get("totalPrice"))) {
                return ShopServer.fail("未满足该优惠券的使用条件");
            }
            return ShopServer.ok(coupon);
        });

        // the products given (Pro_Id, Count); from the cart, those cart rows are taken out of it
        s.on("/api/Order/Submit", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            JsonObject address = rowOf(s, "addresses", req, "addressId");
            if (address == null) return ShopServer.fail("请选择收货地址");
            JsonArray given = JsonParser.parseString(req.get("ProList")).getAsJsonArray();
            if (given.size() == 0) return ShopServer.fail("请选择商品");
            JsonArray products = new JsonArray();
            double total = 0;
            String manufName = "";
            for (JsonElement item : given) {
                JsonObject product = s.find("products", "Id", item.getAsJsonObject().get("Pro_Id").getAsInt());
                int count = item.getAsJsonObject().get("Count").getAsInt();
                if (product == null || stock(product, user) < count) return ShopServer.fail("部分商品库存不足");
                JsonObject row = new JsonObject();
                row.addProperty("Id", product.get("Id").getAsInt());
                for (String[] key : new String[][]{{"Name", "Pro_Name"}, {"PicUrl", "Pic_Url"}, {"Spec", "Spec"}}) {
                    row.addProperty(key[0], ProductApi.text(product, key[1]));
                }
                JsonElement price = ProductApi.price(s, product);
                row.addProperty("Price", price.getAsString());
                row.addProperty("Count", String.valueOf(count));
                row.addProperty("Item_Type", 1);
                products.add(row);
                total += price.getAsDouble() * count;
                manufName = product.get("Manuf_Name").getAsString();
            }
            for (JsonElement item : given) {
                JsonObject product = s.find("products", "Id", item.getAsJsonObject().get("Pro_Id").getAsInt());
                product.getAsJsonObject("Stock").addProperty(user.get("Province_Id").getAsString(),
                        stock(product, user) - item.getAsJsonObject().get("Count").getAsInt());
                JsonObject cart = "ProductDetailActivity".equals(req.get("from")) ? null : cartRow(s, user, product);
                if (cart != null) s.table("carts").remove(cart);
            }
            JsonObject coupon = rowOf(s, "coupons", req, "couponId");
            double couponPrice = 0;
            if (coupon != null && usable(coupon) && coupon.get("Low_Money").getAsDouble() <= total) {
                couponPrice = coupon.get("Coupon_Money").getAsDouble();
                coupon.addProperty("Is_Used", true);
            }
            double free = Double.parseDouble(req.get("FreePrice").isEmpty() ? "0" : req.get("FreePrice"));
            double earn = Double.parseDouble(req.get("EarnPrice").isEmpty() ? "0" : req.get("EarnPrice"));
            int id = s.nextId("orders");
            JsonObject order = new JsonObject();
            order.addProperty("Id", id);
            order.addProperty("User_Id", user.get("Id").getAsInt());
            order.addProperty("User_Name", user.get("User_Name").getAsString());
            order.addProperty("Order_No", "NY" + now("yyyyMMdd") + String.format("%05d", id));
            order.addProperty("State", 2);
            order.addProperty("Is_Pay", false);
            order.addProperty("Add_Date", now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("Manuf_Name", manufName);
            order.addProperty("Receive_Name", address.get("Receive_Name").getAsString());
            order.addProperty("Receive_Phone", address.get("Receive_Phone").getAsString());
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"Province_Name", "City_Name", "County_Name", "Town_Name", "Vallage_Name", "Receive_Address"}) {
                text.append(address.get(key).getAsString());
            }
            order.addProperty("Address", text.toString());
            order.addProperty("Remark", "");
            order.addProperty("Pay_Type", "未支付");
            order.addProperty("Invoice_Type", "0");
            order.addProperty("Invoice_Title", "");
            order.addProperty("Total_Price", total);
            order.addProperty("Free_Price", free);
            order.addProperty("GenerEarn_Price", earn);
            order.addProperty("Coupon_Price", couponPrice);
            order.addProperty("Freight", 0);
            order.addProperty("To_Pay", Math.max(0, Math.round((total - free - earn - couponPrice) * 100) / 100.0));
            order.add("Products", products);
            s.table("orders").add(order);
            return ShopServer.answer(true, "订单已提交", String.valueOf(id));
        });

        // newest first; State (2, 3, 4) picks one state, none picks all
        s.on("/api/Order/List", req -> {
            List<JsonObject> orders = rowsOf(s, "orders", req);
            orders.removeIf(o -> !req.get("State").isEmpty() && o.get("State").getAsInt() != req.getInt("State", 0));
            orders.sort((a, b) -> b.get("Id").getAsInt() - a.get("Id").getAsInt());
            int size = req.getInt("PageSize", 20), from = (req.getInt("PageIndex", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (JsonObject order : orders.subList(Math.min(from, orders.size()), Math.min(from + size, orders.size()))) {
                JsonObject group = new JsonObject(), item = new JsonObject();
                group.addProperty("Id", order.get("Id").getAsInt());
                group.addProperty("Group_No", order.get("Order_No").getAsString());
                group.add("Total_Price", order.get("To_Pay"));
                group.add("Add_Date", order.get("Add_Date"));
                for (String key : new String[]{"Id", "Order_No", "Manuf_Name", "Products"}) item.add(key, order.get(key));
                item.addProperty("State", STATES[order.get("State").getAsInt()]);
                item.add("Total_Price", order.get("To_Pay"));
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject row = new JsonObject();
                row.add("OrderGroup", group);
                row.add("OrderItems", items);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Orders", list);
            return ShopServer.ok(data);
        });

        // orderAction 2 cancels an order not yet paid, 1 confirms receipt, 3 deletes a closed one
        s.on("/api/Order/Action", req -> {
            JsonObject order = rowOf(s, "orders", req, "orderId");
            if (order == null) return ShopServer.fail("订单不存在");
            int state = order.get("State").getAsInt(), action = req.getInt("orderAction", 0);
            if (action == 2 && state <= 2) {
                order.addProperty("State", 6);
                return ShopServer.answer(true, "订单已取消", null);
            } else if (action == 1 && state == 4) {
                order.addProperty("State", 5);
                return ShopServer.answer(true, "已确认收货", null);
            } else if (action == 3 && state >= 5) {
                s.table("orders").remove(order);
                return ShopServer.answer(true, "订单已删除", null);
            }
            return ShopServer.fail("订单状态为" + STATES[state] + "，不能这样操作");
        });

        s.on("/api/Order/Detail", req -> {
            JsonObject order = rowOf(s, "orders", req, "orderId");
            if (order == null) return ShopServer.fail("订单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("OrderNo", order.get("Order_No"));
            data.put("PayState", STATES[order.get("State").getAsInt()]);
            data.put("UserName", order.get("User_Name"));
            data.put("AddDate", order.get("Add_Date"));
            data.put("ReceiveName", order.get("Receive_Name"));
            data.put("ReceivePhone", order.get("Receive_Phone"));
            data.put("Address", order.get("Address"));
            data.put("PayType", order.get("Pay_Type"));
            data.put("InvoiceType", order.get("Invoice_Type"));
            data.put("InvoiceTitle", order.get("Invoice_Title"));
            data.put("Remark", order.get("Remark"));
            data.put("TotalPrice", order.get("Total_Price"));
            data.put("GenerEarn_Price", order.get("GenerEarn_Price"));
            data.put("Freight", order.get("Freight"));
            data.put("CouponPrice", order.get("Coupon_Price"));
            data.put("Free_Price", order.get("Free_Price"));
            data.put("OrderTotalPrice", order.get("To_Pay").getAsString());
            data.put("Products", order.get("Products"));
            return ShopServer.ok(data);
        });

        s.on("/api/Pay/Index", req -> {
            JsonObject order = rowOf(s, "orders", req, "orderId");
            if (order == null) return ShopServer.fail("订单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Order_Id", order.get("Id"));
            data.put("Order_No", order.get("Order_No"));
            data.put("Manuf_Name", order.get("Manuf_Name"));
            data.put("Reminder", order.get("State").getAsInt() == 2 ? "请在24小时内完成支付" : "订单" + STATES[order.get("State").getAsInt()]);
            data.put("PayInfo", s.db.get("payInfo"));
            data.put("Remark", order.get("Remark"));
            data.put("Total_price", order.get("Total_Price"));
            data.put("Coupon_Price", order.get("Coupon_Price"));
            data.put("Free_Price", order.get("Free_Price"));
            data.put("GenerEarn_Price", order.get("GenerEarn_Price"));
            data.put("Freight", order.get("Freight"));
            data.put("ToPay_Price", order.get("To_Pay"));
            data.put("ShouldTotal_Price", order.get("To_Pay").getAsString());
            data.put("NextButton", order.get("State").getAsInt() == 2);
            List<Object> list = new ArrayList<>();
            list.add(data);
            return ShopServer.ok(list);
        });

        s.on("/api/Pay/Balance", req -> {
            JsonObject user = s.user(req);
            return user == null ? ShopServer.fail("请先登录") : ShopServer.ok(String.format("%.2f", balance(user)));
        });

        s.on("/api/Pay/UserMoneyFlag", req -> {
            JsonObject user = s.user(req), order = rowOf(s, "orders", req, "orderId");
            if (user == null || order == null) return ShopServer.fail("订单不存在");
            return balance(user) < order.get("To_Pay").getAsDouble() ? ShopServer.fail("余额不足")
                    : ShopServer.ok(order.get("To_Pay").getAsString());
        });

        // pays the order with the balance; the password is the login password (upper-case MD5)
        s.on("/api/Pay/PayState", req -> {
            JsonObject user = s.user(req), order = rowOf(s, "orders", req, "orderId");
            if (user == null || order == null) return ShopServer.fail("订单不存在");
            if (order.get("State").getAsInt() != 2) return ShopServer.fail("订单" + STATES[order.get("State").getAsInt()]);
            if (!user.get("User_Pwd").getAsString().equalsIgnoreCase(req.get("payPwd"))) return ShopServer.fail("支付密码错误");
            double toPay = order.get("To_Pay").getAsDouble();
            if (balance(user) < toPay) return ShopServer.fail("余额不足");
            user.addProperty("Balance", Math.round((balance(user) - toPay) * 100) / 100.0);
            order.addProperty("State", 3);
            order.addProperty("Is_Pay", true);
            order.addProperty("Pay_Type", "余额支付");
            order.addProperty("Remark", req.get("remark"));
            return ShopServer.answer(true, "支付成功", null);
        });

        s.on("/api/Pay/PaySubmit", req -> "");

        s.on("/api/Pay/OrderList", req -> {
            JsonObject order = s.find("orders", "Id", req.get("OrderId"));
            if (order == null) return ShopServer.fail("订单不存在");
            JsonObject row = new JsonObject();
            row.add("Order_Id", order.get("Id"));
            row.add("Order_No", order.get("Order_No"));
            row.add("Is_Pay", order.get("Is_Pay"));
            List<Object> list = new ArrayList<>();
            list.add(row);
            return ShopServer.ok(list);
        });
    }

    /** The rows of a table that belong to the request's user */
    static List<JsonObject> rowsOf(ShopServer s, String table, ShopServer.Req req) {
        JsonObject user = s.user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : s.table(table)) {
            if (user != null && row.getAsJsonObject().get("User_Id").getAsInt() == user.get("Id").getAsInt()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The user's row whose Id is the request's value under key, or null */
    static JsonObject rowOf(ShopServer s, String table, ShopServer.Req req, String key) {
        for (JsonObject row : rowsOf(s, table, req)) {
            if (row.get("Id").getAsString().equals(req.get(key))) return row;
        }
        return null;
    }

    static JsonObject defaultAddress(ShopServer s, ShopServer.Req req) {
        for (JsonObject row : rowsOf(s, "addresses", req)) {
            if (row.get("Is_Default").getAsBoolean()) return row;
        }
        return null;
    }

    static JsonObject cartRow(ShopServer s, JsonObject user, JsonObject product) {
        for (JsonElement row : s.table("carts")) {
            JsonObject cart = row.getAsJsonObject();
            if (cart.get("User_Name").getAsString().equals(user.get("User_Name").getAsString())
                    && cart.get("Pro_Id").getAsInt() == product.get("Id").getAsInt()) return cart;
        }
        return null;
    }

    /** A product's stock in the user's province */
    static int stock(JsonObject product, JsonObject user) {
        JsonElement left = user == null ? null : product.getAsJsonObject("Stock").get(user.get("Province_Id").getAsString());
        return left == null ? 0 : left.getAsInt();
    }

    static boolean usable(JsonObject coupon) {
        return !(coupon.has("Is_Used") && coupon.get("Is_Used").getAsBoolean()) && coupon.get("End_Date").getAsString().compareTo(now("yyyy-MM-dd'T'HH:mm:ss")) >= 0;
    }

    static double balance(JsonObject user) {
        return user.has("Balance") ? user.get("Balance").getAsDouble() : 0;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
