/*
 * Part of the stand-in shop server (see ShopServer): the promotion pages. Activity products by
 * their activity, the slogan, flash-sale sessions, combo packages, crowdfunding, trial products
 * with their applications, and the purchasing festival. Times are kept as hours from now
 * (StartHours, EndHours) and answered as dates, so each page's state follows the clock.
 */
package server;

import static server.ProductApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PromoApi {
    private static final long HOUR = 3600_000L;

    static void register(ShopServer s) {
        // the products of an activity (No); an item's own Price is the activity price
        s.on("/api/Activity/Products", req -> {
            JsonArray items = s.db.getAsJsonObject("activityProducts").getAsJsonArray(req.get("No"));
            if (items == null) return ShopServer.fail("活动不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = s.find("products", "Id", item.get("Pro_Id").getAsInt());
                Map<String, Object> row = product(p, "Pro_Name", "Common_Name", "Total_Content", "Dosageform", "Spec", "Pic_Url");
                row.put("Id", text(p, "Id"));
                row.put("Original_Price", text(p, "Price"));
                row.put("Price", item.has("Price") ? text(item, "Price") : text(p, "Price"));
                row.put("SEO_Description", text(item, "SEO_Description"));
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ProductList", list);
            return ShopServer.ok(data);
        });

        s.on("/api/Activity/Slogan", req -> {
            JsonElement slogan = s.db.getAsJsonObject("slogans").get(req.get("key"));
            return slogan == null ? ShopServer.fail(null) : ShopServer.answer(true, slogan.getAsString(), null);
        });

        // the flash-sale sessions; an item is coming (0), on (1) or ended (2) by its times
        s.on("/api/Seckill/InfoList", req -> {
            List<Map<String, Object>> sessions = new ArrayList<>();
            for (JsonElement e : s.table("seckillInfos")) {
                JsonObject info = e.getAsJsonObject();
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("Seckill_StartTime", time(info, "StartHours"));
                head.put("Seckill_EndTime", time(info, "EndHours"));
                head.put("Seckill_Rule", text(info, "Seckill_Rule"));
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement i : info.getAsJsonArray("Items")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonObject p = s.find("products", "Id", item.get("Pro_Id").getAsInt());
                    Map<String, Object> row = product(p, "Spec");
                    row.put("ProName", name(p));
                    row.put("ProPicUrl", text(p, "Pic_Url"));
                    row.put("Seckill_Id", text(info, "Id"));
                    row.put("SeckillItem_ProId", text(p, "Id"));
                    row.put("SeckillItem_Price", text(item, "Seckill_Price"));
                    row.put("SeckillItem_StartTime", time(item, "StartHours"));
                    row.put("SeckillItem_EndTime", time(item, "EndHours"));
                    row.put("State", String.valueOf(state(item)));
                    row.put("Count", text(item, "Count"));
                    row.put("SurplusCount", text(item, "SurplusCount"));
                    items.add(row);
                }
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("seckillInfo", head);
                session.put("seckillItemProList", items);
                sessions.add(session);
            }
            return ShopServer.ok(sessions);
        });

        // what is left of each item of a session, keyed "Seckill" + product id
        s.on("/api/Seckill/ProNum", req -> {
            JsonObject info = s.find("seckillInfos", "Id", req.get("SeckillInfoId"));
            Map<String, String> left = new LinkedHashMap<>();
            if (info == null) return ShopServer.answer(false, "秒杀活动不存在", left);
            for (JsonElement i : info.getAsJsonArray("Items")) {
                left.put("Seckill" + text(i.getAsJsonObject(), "Pro_Id"), text(i.getAsJsonObject(), "SurplusCount"));
            }
            return ShopServer.ok(left);
        });

        // every combo package, priced from its items
        s.on("/api/Combo/AllList", req -> {
            List<Map<String, Object>> packages = new ArrayList<>();
            for (JsonElement e : s.table("comboPackages")) {
                JsonObject pack = e.getAsJsonObject();
                double sum = 0, original = 0;
                List<Map<String, Object>> pros = new ArrayList<>();
                for (JsonElement i : pack.getAsJsonArray("Items")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonObject p = s.find("products", "Id", item.get("Pro_Id").getAsInt());
                    int count = item.get("Count").getAsInt();
                    sum += item.get("Price").getAsDouble() * count;
                    original += p.get("Price").getAsDouble() * count;
                    Map<String, Object> pro = new LinkedHashMap<>();
                    pro.put("Pro_Id", p.get("Id").getAsInt());
                    pro.put("Pic_Url", text(p, "Pic_Url"));
                    pros.add(pro);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ComboPackage_Name", text(pack, "ComboPackage_Name"));
                row.put("SumDiscountPrice", money(sum));
                row.put("SumDiscount", money(original - sum));
                row.put("ComboPackageProList", pros);
                packages.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ComboPackageList", packages);
            return ShopServer.ok(data);
        });

        s.on("/api/Crowdfunding/Info", req -> ShopServer.ok(crowdfundings(s)));

        // the trial products; the button tells this user whether to apply
        s.on("/api/Trial/Info", req -> {
            JsonObject user = s.user(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.table("trials")) {
                JsonObject trial = e.getAsJsonObject();
                JsonObject p = s.find("products", "Id", trial.get("ProductId").getAsInt());
                boolean applied = user != null && application(s, trial, user) != null;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", trial.get("Id").getAsInt());
                row.put("ProductId", p.get("Id").getAsInt());
                row.put("ProductName", name(p));
                row.put("ProductSpec", text(p, "Spec"));
                row.put("ProductImageUrl", text(p, "Pic_Url"));
                row.put("TrialNumber", trial.get("TrialNumber").getAsInt());
                row.put("ActivityPrice", text(trial, "ActivityPrice"));
                row.put("ButtonTips", applied ? "已申请" : state(trial) == 2 ? "已结束" : "申请试用");
                row.put("DisableButton", applied || state(trial) != 1);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ProductInfoList", list);
            return ShopServer.ok(data);
        });

        s.on("/api/Trial/Apply", req -> {
            JsonObject user = s.user(req);
            JsonObject trial = s.find("trials", "Id", req.get("Id"));
            if (user == null) return ShopServer.fail("请先登录");
            if (trial == null || state(trial) != 1) return ShopServer.fail("试用活动已结束");
            if (application(s, trial, user) != null) return ShopServer.fail("您已申请过该商品");
            JsonObject row = new JsonObject();
            row.addProperty("Id", s.nextId("trialApplications"));
            row.addProperty("TrialId", trial.get("Id").getAsInt());
            row.addProperty("User_Name", text(user, "User_Name"));
            row.addProperty("State", "审核中");
            row.addProperty("Apply_Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("trialApplications").add(row);
            return ShopServer.answer(true, "申请成功，请等待审核", null);
        });

        s.on("/api/Trial/MyApplication", req -> {
            JsonObject user = s.user(req);
            return user == null ? ShopServer.fail("请先登录") : ShopServer.ok(applications(s, text(user, "User_Name"), null));
        });

        s.on("/api/Trial/Winners", req -> ShopServer.ok(applications(s, null, "已中选")));

        // the purchasing festival: special offers (First), goods in focus (Two) and the badge picture
        s.on("/api/CGJ/Data", req -> {
            JsonObject cgj = s.db.getAsJsonObject("cgj");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String part : new String[]{"First", "Two"}) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : cgj.getAsJsonArray(part)) {
                    JsonObject p = s.find("products", "Id", e.getAsJsonObject().get("Pro_Id").getAsInt());
                    Map<String, Object> row = product(p, "Pro_Name", "Total_Content", "Common_Name", "Dosageform", "Spec", "Pic_Url");
                    row.put("Id", p.get("Id").getAsInt());
                    row.put("Marketing_Type", p.get("Marketing_Type").getAsInt());
                    row.put("Price", text(e.getAsJsonObject(), "Price"));
                    row.put("Original_Price", text(p, "Price"));
                    list.add(row);
                }
                data.put(part, list);
            }
            data.put("ActPhoto5", text(cgj, "ActPhoto5"));
            return ShopServer.ok(data);
        });

        // the festival's timed offers: seconds to their start (Type 0) or end (Type 1); 2 is over
        s.on("/api/CGJ/Countdown", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.table("cgjCountdowns")) {
                JsonObject offer = e.getAsJsonObject();
                JsonObject p = s.find("products", "Id", offer.get("Pro_Id").getAsInt());
                int type = state(offer);
                long target = type == 0 ? at(offer, "StartHours") : at(offer, "EndHours");
                Map<String, Object> vpb = product(p, "Spec", "Pic_Url");
                vpb.put("Pro_Name", name(p));
                vpb.put("Id", p.get("Id").getAsInt());
                vpb.put("Marketing_Type", p.get("Marketing_Type").getAsInt());
                vpb.put("Price", text(offer, "Price"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ProId", p.get("Id").getAsInt());
                row.put("Type", type);
                row.put("Seconds", Math.max(0, (target - System.currentTimeMillis()) / 1000));
                row.put("vpb", vpb);
                list.add(row);
            }
            return ShopServer.ok(list);
        });
    }

    /**
     * The crowdfunding items; Result says whether one can be bought now: running and not yet full.
     * Also the answer to is-crowd-act for a crowdfunding item (its productId).
     */
    static List<Map<String, Object>> crowdfundings(ShopServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : s.table("crowdfundings")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = s.find("products", "Id", text(item, "ProductId").split(",")[0]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductId", text(item, "ProductId"));
            row.put("ProductName", name(p));
            row.put("StartDays", time(item, "StartHours"));
            row.put("EndDays", time(item, "EndHours"));
            row.put("RaiseDreamsProgress", text(item, "RaiseDreamsProgress"));
            row.put("Result", state(item) == 1 && item.get("RaiseDreamsProgress").getAsDouble() < 100);
            list.add(row);
        }
        return list;
    }

    /** A product's flash-sale item (one per product, in the sessions' Items), or null. */
    static JsonObject seckillItem(ShopServer s, int proId) {
        for (JsonElement e : s.table("seckillInfos")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("Items")) {
                if (i.getAsJsonObject().get("Pro_Id").getAsInt() == proId) return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** A product's fields as text. */
    private static Map<String, Object> product(JsonObject p, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : fields) row.put(f, p.get(f) == null || p.get(f).isJsonNull() ? null : text(p, f));
        return row;
    }

    private static String name(JsonObject p) {
        return "[" + text(p, "Pro_Name") + "]" + text(p, "Total_Content") + text(p, "Common_Name") + text(p, "Dosageform");
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    static long at(JsonObject row, String hours) {
        return System.currentTimeMillis() + (row.has(hours) ? (long) (row.get(hours).getAsDouble() * HOUR) : 0);
    }

    private static String time(JsonObject row, String hours) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(at(row, hours)));
    }

    /** 0 before StartHours, 1 until EndHours, 2 after. */
    static int state(JsonObject row) {
        return row.get("StartHours").getAsDouble() > 0 ? 0 : row.get("EndHours").getAsDouble() > 0 ? 1 : 2;
    }

    private static JsonObject application(ShopServer s, JsonObject trial, JsonObject user) {
        for (JsonElement e : s.table("trialApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("TrialId").getAsInt() == trial.get("Id").getAsInt() && text(a, "User_Name").equals(text(user, "User_Name"))) return a;
        }
        return null;
    }

    /** Applications of one user, or in one state, with the product's name. */
    private static List<Map<String, Object>> applications(ShopServer s, String userName, String state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : s.table("trialApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (userName != null && !text(a, "User_Name").equals(userName) || state != null && !text(a, "State").equals(state)) continue;
            JsonObject trial = s.find("trials", "Id", a.get("TrialId").getAsInt());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("User_Name", text(a, "User_Name"));
            row.put("ProductName", name(s.find("products", "Id", trial.get("ProductId").getAsInt())));
            row.put("State", text(a, "State"));
            row.put("Apply_Date", text(a, "Apply_Date"));
            list.add(row);
        }
        return list;
    }
}
