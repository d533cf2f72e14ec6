/*
 * Part of the stand-in shop server (see ShopServer): accounts. Sign-in through QQ/WeChat (the
 * "oauth" table links a platform identity to a user), register, find password, SMS codes (kept
 * per mobile in "smsCodes"; no SMS leaves: /sms/outbox shows the last code sent to a mobile, as the
 * phone would), user info and avatar, coupons, score, bound mobile, and the web pages the app opens.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ShopServer s) {
        Map<String, byte[]> pictures = new HashMap<>();

        s.on("/api/User/SendPhoneCode", req -> {
            JsonObject row = s.find("smsCodes", "Mobile", req.get("mobile"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("Mobile", req.get("mobile"));
                s.table("smsCodes").add(row);
            }
            row.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
            return ShopServer.answer(true, "验证码已发送", null);
        });
        s.on("/sms/outbox", req -> {
            JsonObject row = s.find("smsCodes", "Mobile", req.get("mobile"));
            return row == null ? "" : row.get("Code").getAsString();
        });

        s.on("/api/User/Register", req -> {
            String mobile = req.get("Mobile");
            if (s.find("users", "Mobile", mobile) != null || s.find("users", "User_Name", mobile) != null) {
                return ShopServer.fail("该手机号已注册");
            }
            if (!useCode(s, mobile, req.get("mobileVCode"))) return ShopServer.fail("验证码错误");
            JsonObject user = newUser(s, mobile, "");
            user.addProperty("Mobile", mobile);
            user.addProperty("User_Pwd", req.get("User_Pwd"));
            user.addProperty("Daigou", req.getInt("daigou", 0));
            return ShopServer.ok(user);
        });

        s.on("/api/User/FindPassword", req -> {
            JsonObject user = s.find("users", "Mobile", req.get("Mobile"));
            if (user == null) return ShopServer.fail("该手机号未注册");
            if (!useCode(s, req.get("Mobile"), req.get("mobileVCode"))) return ShopServer.fail("验证码错误");
            user.addProperty("User_Pwd", req.get("User_Pwd"));
            return ShopServer.answer(true, "密码已重置，请登录", null);
        });

        // a linked identity logs its user in; an unlinked one with a nickname becomes a new user
        s.on("/api/User/OAuthLogin", req -> {
            String type = req.get("Type"), openId = req.get("OpenId"), unionId = req.get("UnionId");
            for (JsonElement row : s.table("oauth")) {
                JsonObject link = row.getAsJsonObject();
                if (link.get("Type").getAsString().equals(type) && (!openId.isEmpty() && link.get("OpenId").getAsString().equals(openId)
                        || !unionId.isEmpty() && link.get("UnionId").getAsString().equals(unionId))) {
                    return ShopServer.ok(s.find("users", "Id", link.get("User_Id").getAsInt()));
                }
            }
            if (req.get("NickName").isEmpty()) return ShopServer.fail("该账号尚未注册");
            JsonObject user = newUser(s, ("2".equals(type) ? "wx" : "qq") + s.nextId("users"), req.get("NickName"));
            user.addProperty("Head_Img", req.get("HeadImage"));
            JsonObject link = new JsonObject();
            link.addProperty("Type", type);
            link.addProperty("OpenId", openId);
            link.addProperty("UnionId", unionId);
            link.addProperty("User_Id", user.get("Id").getAsInt());
            s.table("oauth").add(link);
            return ShopServer.ok(user);
        });

        // the platforms' own profile services (WeChat, QQ) for the identity the sign-in gave
        s.on("/sns/userinfo", req -> nickname("微信用户", req.get("openid")));
        // QQ's real get_user_info also checks its access token and returns a ret code, the user's
        // chosen nickname and figure URLs. This stub ignores the token and returns only a
        // nickname, built from QQ用户 and up to four characters of openid, so an empty openid yields
        // just QQ用户.
        s.on("/user/get_user_info", req -> nickname("QQ用户", req.get("openid")));

        s.on("/api/User/GetUserInfo", req -> {
            JsonObject user = s.user(req);
            return user == null ? ShopServer.fail("请先登录") : ShopServer.ok(user);
        });

        s.on("/api/User/SaveUserInfo", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            for (String key : new String[]{"Nick_Name", "Email", "Job", "Head_Img"}) {
                user.addProperty(key, req.get(key));
            }
            user.addProperty("Sex", req.getInt("Sex", 0));
            return ShopServer.answer(true, "保存成功", null);
        });

        s.on("/api/User/UploadAvatar", req -> {
            byte[] picture = req.files.get("Filedata");
            if (picture == null || picture.length == 0) return ShopServer.fail("请选择图片");
            String name = (pictures.size() + 1) + ".jpg";
            pictures.put(name, picture);
            return ShopServer.answer(true, "http://" + req.host + "/upload/avatar?name=" + name, null);
        });
        s.on("/upload/avatar", req -> pictures.get(req.get("name")));

        // the coupons still usable, as the My tab counts them
        s.on("/api/User/MyCoupon", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            List<JsonObject> coupons = rowsOf(s, "coupons", user);
            coupons.removeIf(c -> !OrderApi.usable(c));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("CouponList", coupons);
            return ShopServer.ok(data);
        });

        s.on("/api/User/Score", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            List<JsonObject> records = rowsOf(s, "scores", user);
            int score = 0;
            for (JsonObject record : records) score += record.get("Score").getAsInt();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Score", score);
            data.put("ScoreList", records);
            return ShopServer.ok(data);
        });

        s.on("/api/User/UnBindMobile", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            if (!useCode(s, user.get("Mobile").getAsString(), req.get("vCode"))) return ShopServer.fail("验证码错误");
            user.addProperty("Mobile", "");
            return ShopServer.answer(true, "原手机号已解绑", null);
        });

        s.on("/api/User/BindMobile", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            if (!useCode(s, req.get("mobile"), req.get("vCode"))) return ShopServer.fail("验证码错误");
            user.addProperty("Mobile", req.get("mobile"));
            return ShopServer.answer(true, "绑定成功", null);
        });

        // the address form the login opens for a user whose address is incomplete; it saves itself
        s.on("/web/User/UpdateAddress", req -> {
            JsonObject user = s.user(req);
            if (user == null) return page("完善地址信息", "<p>请先登录</p>");
            String[] keys = {"Province_Name", "City_Name", "County_Name", "Town_Name"};
            String[] labels = {"省", "市", "县", "镇"};
            if (!req.get("Province_Name").isEmpty()) {
                StringBuilder area = new StringBuilder();
                for (String key : keys) {
                    user.addProperty(key, req.get(key));
                    if (!req.get(key).isEmpty()) area.append(area.length() > 0 ? "," : "").append(req.get(key));
                }
                user.addProperty("Area_Name", area.toString());
                return page("完善地址信息", "<p>地址已保存：" + area + "</p>");
            }
            StringBuilder form = new StringBuilder("<form method=\"get\"><input type=\"hidden\" name=\"loginKey\" value=\""
                    + user.get("User_Name").getAsString() + "\">");
            for (int i = 0; i < keys.length; i++) {
                JsonElement value = user.get(keys[i]);
                form.append("<p>").append(labels[i]).append(" <input name=\"").append(keys[i]).append("\" value=\"")
                        .append(value == null || value.isJsonNull() ? "" : value.getAsString()).append("\"></p>");
            }
            return page("完善地址信息", form.append("<p><button>保存</button></p></form>").toString());
        });

        s.on("/web/PrivacyPolicy", req -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement paragraph : s.db.getAsJsonArray("privacyPolicy")) {
                body.append("<p>").append(paragraph.getAsString()).append("</p>");
            }
            return page("隐私政策", body.toString());
        });
    }

    /** Checks the code last sent to the mobile; a code serves once. */
    private static boolean useCode(ShopServer s, String mobile, String code) {
        JsonObject row = s.find("smsCodes", "Mobile", mobile);
        if (row == null || code.isEmpty() || !row.get("Code").getAsString().equals(code)) return false;
        s.table("smsCodes").remove(row);
        return true;
    }

    private static JsonObject newUser(ShopServer s, String name, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("Id", s.nextId("users"));
        user.addProperty("User_Name", name);
        user.addProperty("User_Pwd", "");
        user.addProperty("Nick_Name", nickname);
        user.addProperty("Mobile", "");
        user.addProperty("Email", "");
        user.addProperty("Sex", 0);
        s.table("users").add(user);
        return user;
    }

    private static Map<String, Object> nickname(String platform, String openId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", platform + openId.substring(0, Math.min(4, openId.length())));
        return info;
    }

    private static List<JsonObject> rowsOf(ShopServer s, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : s.table(table)) {
            if (row.getAsJsonObject().get("User_Id").getAsInt() == user.get("Id").getAsInt()) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
