/*
 * Part of the stand-in shop server (see ShopServer): invoices and the user's earnings. Each user's
 * orders that can take an invoice are the rows of "invoiceOrders" (ClickButton true until an
 * invoice is applied for); an application is kept in "invoices". A user's Earnings can be withdrawn
 * (kept in "withdrawals", 提现中 until paid out) or moved to the Balance, confirmed by an SMS code
 * sent to the user's bound mobile (kept in "smsCodes" as UserApi keeps them).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class FinanceApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 5;

    static void register(ShopServer s) {
        // the user's orders with their invoice state, page by page
        s.on("/api/Invoice/List", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            List<JsonObject> rows = rowsOf(s, "invoiceOrders", user);
            int from = Math.max(0, req.getInt("PageIndex", 1) - 1) * PAGE_SIZE;
            return ShopServer.ok(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size())));
        });

        // an invoice for the chosen orders ("12,13,"), each the user's and not invoiced yet
        s.on("/api/Invoice/Add", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            List<JsonObject> orders = new ArrayList<>();
            double total = 0;
            for (String id : req.get("OrderIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject order = s.find("invoiceOrders", "OrderId", id.trim());
                if (order == null || order.get("User_Id").getAsInt() != user.get("Id").getAsInt()
                        || !order.get("ClickButton").getAsBoolean()) return ShopServer.fail("订单不可开票");
                orders.add(order);
                total += order.get("RealPayment").getAsDouble();
            }
            String today = now("yyyy-MM-dd");
            for (JsonObject order : orders) {
                order.addProperty("ClickButton", false);
                order.addProperty("State", "已申请");
                order.addProperty("Invoice_Date", today);
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("Id", s.nextId("invoices"));
            invoice.addProperty("User_Id", user.get("Id").getAsInt());
            invoice.addProperty("OrderIds", req.get("OrderIds"));
            invoice.addProperty("Invoice_Title", req.get("Invoice_Title"));
            invoice.addProperty("Total_Money", Math.round(total * 100) / 100.0);
            invoice.addProperty("Add_Date", today);
            s.table("invoices").add(invoice);
            return ShopServer.answer(true, "发票申请已提交", null);
        });

        // the code confirming a withdrawal: Data "1" asks to bind a mobile, "2" shows the withdrawal in progress
        s.on("/api/Finance/SendCode", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            String mobile = user.get("Mobile").getAsString();
            if (mobile.isEmpty()) return ShopServer.answer(false, "请先绑定手机号", "1");
            for (JsonObject take : rowsOf(s, "withdrawals", user)) {
                if ("提现中".equals(take.get("State").getAsString())) {
                    return ShopServer.answer(false, "您有一笔提现正在处理中", "2");
                }
            }
            JsonObject row = s.find("smsCodes", "Mobile", mobile);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("Mobile", mobile);
                s.table("smsCodes").add(row);
            }
            row.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
            return ShopServer.answer(true, "验证码已发送", null);
        });

        // all earnings withdrawn (canTake 1) or moved to the balance (canTake 2); a wrong code answers Data "-1"
        s.on("/api/Finance/DoFinance", req -> {
            JsonObject user = s.user(req);
            if (user == null) return finance(false, "请先登录", null, false);
            JsonObject code = s.find("smsCodes", "Mobile", user.get("Mobile").getAsString());
            if (code == null || !code.get("Code").getAsString().equals(req.get("mobileVCode"))) {
                return finance(false, "验证码错误", "-1", true);
            }
            s.table("smsCodes").remove(code);
            double earnings = money(user, "Earnings");
            if (earnings <= 0) return finance(false, "暂无可提现的收益", null, true);
            user.addProperty("Earnings", 0);
            if ("2".equals(req.get("canTake"))) {
                user.addProperty("Balance", Math.round((money(user, "Balance") + earnings) * 100) / 100.0);
                return finance(true, "收益已转入余额", null, true);
            }
            JsonObject take = new JsonObject();
            take.addProperty("Id", s.nextId("withdrawals"));
            take.addProperty("User_Id", user.get("Id").getAsInt());
            take.addProperty("State", "提现中");
            take.addProperty("AddTime", now("yyyy-MM-dd'T'HH:mm:ss"));
            take.addProperty("EndTime", "");
            take.addProperty("TakeMoney", earnings);
            s.table("withdrawals").add(take);
            return finance(true, "提现申请已提交", null, true);
        });

        // the user's withdrawals, newest first
        s.on("/api/Finance/TakeList", req -> {
            JsonObject user = s.user(req);
            if (user == null) return ShopServer.fail("请先登录");
            List<JsonObject> rows = rowsOf(s, "withdrawals", user);
            Collections.reverse(rows);
            return ShopServer.ok(rows);
        });
    }

    /** A finance answer also says whether the login key named a user (BaseBean's IsLogin). */
    private static Map<String, Object> finance(boolean result, String message, String data, boolean isLogin) {
        Map<String, Object> answer = ShopServer.answer(result, message, data);
        answer.put("IsLogin", isLogin);
        return answer;
    }

    private static double money(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsDouble() : 0;
    }

    private static List<JsonObject> rowsOf(ShopServer s, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : s.table(table)) {
            if (row.getAsJsonObject().get("User_Id").getAsInt() == user.get("Id").getAsInt()) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
