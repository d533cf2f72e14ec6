/*
 * Part of the stand-in shop server (see ShopServer): the lotteries, the wheel (Lottery_Type "1") and
 * the blind box ("3"). Each of the seed's lotteries holds its Prizes with their weights and, in
 * Lottery_Number, each user's draws left; every draw is kept in lotteryDraws.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class LotteryApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        // the lottery of the type asked (the wheel when none), its prizes and the draws the user has left
        s.on("/api/Lottery/Info", req -> {
            JsonObject lottery = lottery(s, "Lottery_Type", req.get("lottery_type").isEmpty() ? "1" : req.get("lottery_type"));
            if (lottery == null) return ShopServer.fail("活动已结束");
            JsonObject info = new JsonObject();
            info.add("imageSite", lottery.get("imageSite"));
            info.add("vLotteryInfo", lottery.get("vLotteryInfo"));
            info.addProperty("lotteryNumber", left(lottery, s.user(req)));
            info.add("vlotteryPrizesRulesList", lottery.get("Prizes"));
            return ShopServer.ok(info);
        });

        // a prize of the activity's lottery drawn by the weights; errcode is the prize's id
        s.on("/api/Lottery/Draw", req -> {
            JsonObject user = s.user(req), lottery = lottery(s, "id", req.get("activityGroupId"));
            if (lottery == null) return ShopServer.answer(false, "活动已结束", new JsonObject());
            if (left(lottery, user) <= 0) return ShopServer.answer(false, "抽奖次数不足", new JsonObject());
            int roll = 0;
            for (JsonElement p : lottery.getAsJsonArray("Prizes")) roll += p.getAsJsonObject().get("Weight").getAsInt();
            roll = RANDOM.nextInt(roll);
            JsonObject prize = null;
            for (JsonElement p : lottery.getAsJsonArray("Prizes")) {
                prize = p.getAsJsonObject();
                if ((roll -= prize.get("Weight").getAsInt()) < 0) break;
            }
            lottery.getAsJsonObject("Lottery_Number").addProperty(user.get("User_Name").getAsString(), left(lottery, user) - 1);
            JsonObject draw = new JsonObject();
            draw.addProperty("Id", s.nextId("lotteryDraws"));
            draw.addProperty("activityGroupId", req.get("activityGroupId"));
            draw.addProperty("User_Name", user.get("User_Name").getAsString());
            draw.addProperty("Prizes_Name", prize.get("Prizes_Name").getAsString());
            draw.addProperty("Add_Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            s.table("lotteryDraws").add(draw);
            Map<String, Object> won = new LinkedHashMap<>();
            won.put("errcode", prize.get("id").getAsInt());
            won.put("ProName", prize.get("Prizes_Name").getAsString());
            return ShopServer.ok(won);
        });

        // the activity's winners, newest first
        s.on("/api/Lottery/LuckyRecord", req -> ShopServer.ok(draws(s, req.get("activityGroupId"), null)));

        // the user's prizes in the activity, newest first, page by page
        s.on("/api/Lottery/UserRecord", req -> {
            JsonObject user = s.user(req);
            JsonArray mine = draws(s, req.get("activityGroupId"), user == null ? "" : user.get("User_Name").getAsString());
            int limit = req.getInt("limit", 100), from = (req.getInt("page", 1) - 1) * limit;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + limit, mine.size()); i++) page.add(mine.get(i));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("LotteryWinningList", page);
            return ShopServer.ok(data);
        });
    }

    /** The lottery whose vLotteryInfo has the value in the field, or null. */
    static JsonObject lottery(ShopServer s, String field, String value) {
        for (JsonElement e : s.table("lotteries")) {
            if (e.getAsJsonObject().getAsJsonObject("vLotteryInfo").get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int left(JsonObject lottery, JsonObject user) {
        JsonElement left = user == null ? null : lottery.getAsJsonObject("Lottery_Number").get(user.get("User_Name").getAsString());
        return left == null ? 0 : left.getAsInt();
    }

    /** The draws of an activity (of one user when a name is given), newest first. */
    private static JsonArray draws(ShopServer s, String activityGroupId, String userName) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("lotteryDraws")) {
            JsonObject draw = e.getAsJsonObject();
            if (draw.get("activityGroupId").getAsString().equals(activityGroupId)
                    && (userName == null || draw.get("User_Name").getAsString().equals(userName))) {
                list.add(draw);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
        return newest;
    }
}
