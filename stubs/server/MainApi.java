/*
 * Part of the stand-in shop server (see ShopServer): the main screen's tabs. The home page (banners,
 * the local service station of the user's county, the best sellers), the "My" tab's account summary
 * and daily sign-in (5 points a day, kept as a score record), and the forum page.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MainApi {
    private static final String SIGN_IN = "每日签到";

    static void register(ShopServer s) {
        s.on("/api/Home/Index", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Banner", s.table("homeBanners"));
            return ShopServer.ok(data);
        });

        // the station of the user's county (a visitor's: the shop's default region) with its products
        s.on("/api/Home/Workstation", req -> {
            JsonObject user = s.user(req);
            JsonObject region = user != null ? user : s.db.getAsJsonObject("defaultRegion");
            JsonObject station = s.find("workstations", "County_Id", region.get("County_Id").getAsInt());
            if (station == null) return ShopServer.fail("本地区暂无服务站");
            JsonObject data = station.deepCopy();
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement id : station.getAsJsonArray("Pro_Ids")) products.add(product(s.find("products", "Id", id.getAsInt())));
            data.remove("Pro_Ids");
            data.add("pbExt", ShopServer.GSON.toJsonTree(products));
            return ShopServer.ok(data);
        });

        // the six best sellers
        s.on("/api/Home/Commend", req -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement p : s.table("products")) products.add(p.getAsJsonObject());
            products.sort((a, b) -> b.get("Deal").getAsInt() - a.get("Deal").getAsInt());
            List<JsonObject> commend = new ArrayList<>();
            for (JsonObject p : products.subList(0, Math.min(6, products.size()))) commend.add(product(p));
            return ShopServer.ok(commend);
        });

        s.on("/api/User/MyNY", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            JsonObject data = user.deepCopy();
            data.remove("User_Pwd");
            int score = 0;
            for (JsonObject row : rowsOf(s, "scores", user)) score += row.get("Score").getAsInt();
            int coupons = 0;
            for (JsonObject row : rowsOf(s, "coupons", user)) {
                if (OrderApi.usable(row)) coupons++;
            }
            data.addProperty("Score", score);
            data.addProperty("Coupon_Count", coupons);
            data.addProperty("Is_Sign", signedToday(s, user));
            data.addProperty("ActivityGroupId", LotteryApi.lottery(s, "Lottery_Type", "1").getAsJsonObject("vLotteryInfo").get("id").getAsString());
            return ShopServer.ok(data);
        });

        s.on("/api/User/SignIn", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            if (signedToday(s, user)) return ShopServer.fail("今天已经签到过了");
            JsonObject row = new JsonObject();
            row.addProperty("User_Id", user.get("Id").getAsInt());
            row.addProperty("Remark", SIGN_IN);
            row.addProperty("Score", 5);
            row.addProperty("Create_Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            s.table("scores").add(row);
            return ShopServer.answer(true, "签到成功，积分+5", null);
        });

        s.on("/web/Forum", req -> {
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>农友论坛</h3>");
            for (JsonElement e : s.table("forumPosts")) {
                JsonObject post = e.getAsJsonObject();
                page.append("<h4>").append(post.get("Title").getAsString()).append("</h4><p>")
                        .append(post.get("Nick_Name").getAsString()).append("：").append(post.get("Content").getAsString()).append("</p>");
            }
            return page.append("</body></html>").toString();
        });
    }

    /** A product as the home page lists it, with its unit taken from the spec ("200ml/瓶" → 瓶). */
    private static JsonObject product(JsonObject p) {
        JsonObject row = p.deepCopy();
        String spec = ProductApi.text(p, "Spec");
        row.addProperty("Unit", spec.substring(spec.lastIndexOf('/') + 1));
        return row;
    }

    private static boolean signedToday(ShopServer s, JsonObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject row : rowsOf(s, "scores", user)) {
            if (SIGN_IN.equals(ProductApi.text(row, "Remark")) && ProductApi.text(row, "Create_Date").startsWith(today)) return true;
        }
        return false;
    }

    private static List<JsonObject> rowsOf(ShopServer s, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : s.table(table)) {
            if (row.getAsJsonObject().get("User_Id").getAsInt() == user.get("Id").getAsInt()) rows.add(row.getAsJsonObject());
        }
        return rows;
    }
}
