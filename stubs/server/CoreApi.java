/*
 * Part of the stand-in shop server (see ShopServer): the app's start, the main screen, categories,
 * configuration and login (the lottery's info is in LotteryApi).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class CoreApi {
    static void register(ShopServer s) {
        s.on("/api/Product/Category", req -> ShopServer.ok(s.table("categories")));

        s.on("/api/Home/Ad", req -> {
            JsonObject ads = s.db.getAsJsonObject("ads");
            JsonElement list = ads == null ? null : ads.get(req.get("from"));
            return list == null ? ShopServer.fail("暂无广告") : ShopServer.ok(list);
        });

        // key → {flag, Message}: flag tells whether the setting is on; "time" is the server's clock
        s.on("/api/Configure/Get", req -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String key = req.get("key");
            JsonElement value = s.db.getAsJsonObject("configure").get(key);
            String text = "time".equals(key) ? new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())
                    : value == null || value.isJsonNull() ? null : value.getAsString();
            answer.put("flag", text != null);
            answer.put("Message", text);
            return answer;
        });

        s.on("/api/User/Login", req -> {
            JsonObject user = s.find("users", "User_Name", req.get("User_Name"));
            if (user == null || !user.get("User_Pwd").getAsString().equalsIgnoreCase(req.get("User_Pwd"))) {
                return ShopServer.fail("用户名或密码错误");
            }
            // a registered address needs at least province, city and county
            for (String key : new String[]{"Province_Name", "City_Name", "County_Name"}) {
                JsonElement name = user.get(key);
                if (name == null || name.isJsonNull() || name.getAsString().isEmpty()) {
                    return ShopServer.answer(true, "UpdateAddress", user);
                }
            }
            return ShopServer.ok(user);
        });

        // the user's region, or the shop's default region for a visitor
        s.on("/api/Address/Locate", req -> {
            JsonObject user = s.user(req);
            Map<String, Object> gps = new LinkedHashMap<>();
            JsonObject from = user != null ? user : s.db.getAsJsonObject("defaultRegion");
            gps.put("ProId", from.get("Province_Id").getAsInt());
            gps.put("CityId", from.get("City_Id").getAsInt());
            gps.put("CouId", from.get("County_Id").getAsInt());
            gps.put("ProvinceName", from.get("Province_Name").getAsString());
            gps.put("CityName", from.get("City_Name").getAsString());
            gps.put("CountyName", from.get("County_Name").getAsString());
            return ShopServer.ok(gps);
        });
    }
}
