/*
 * Part of the stand-in shop server (see ShopServer): the lottery (wheel and blind box). The prizes
 * are the seed's lotteryPrizes with their weights; each user's Lottery_Number is the draws left;
 * every draw is kept in lotteryDraws.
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
        // the current lottery, its prizes and the draws the user has left
        s.on("/api/Lottery/Info", req -> {
            JsonObject info = s.db.getAsJsonObject("lottery").deepCopy();
            info.addProperty("lotteryNumber", left(s.user(req)));
            info.add("vlotteryPrizesRulesList", s.table("lotteryPrizes"));
            return ShopServer.ok(info);
        });

        // a prize drawn by the weights; errcode is the prize's id
        s.on("/api/Lottery/Draw", req -> {
            JsonObject user = s.user(req);
            if (left(user) <= 0) return ShopServer.answer(false, "抽奖次数不足", new JsonObject());
            int roll = 0;
            for (JsonElement p : s.table("lotteryPrizes")) roll += p.getAsJsonObject().get("Weight").getAsInt();
            roll = RANDOM.nextInt(roll);
            JsonObject prize = null;
            for (JsonElement p : s.table("lotteryPrizes")) {
                prize = p.getAsJsonObject();
                if ((roll -= prize.get("Weight").getAsInt()) < 0) break;
            }
            user.addProperty("Lottery_Number", left(user) - 1);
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

    private static int left(JsonObject user) {
        return user == null || !user.has("Lottery_Number") ? 0 : user.get("Lottery_Number").getAsInt();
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
