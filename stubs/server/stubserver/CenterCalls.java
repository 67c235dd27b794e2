/*
 * Registers the wallet, order, notice, help-chat and verification calls on the server replacement.
 * Every answer is worked out on request from the shared user, order, post and community maps. A
 * balance is the sum over paid orders: income less the 10% service share, less all withdrawals. No
 * money moves anywhere: a withdrawal is only an order of kind 9, which stays pending until
 * arrival() has counted three working days. Help replies come from matching keywords against three
 * documents written into the file store.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.bean;

/** The server replacement's calls for the personal and teacher centre. */
final class CenterCalls {
    /** Withdrawal limits (whole yuan) and the working days a withdrawal takes to arrive. */
    static final int CASH_MIN = 10, CASH_MAX = 5000, CASH_DAYS = 3;
    /** The platform's share of a sale, kept from the seller's income. */
    static final BigDecimal SERVICE_RATE = new BigDecimal("0.10");
    /** Order kinds "1".."9", as the app's order sorts name them. */
    static final String[] KINDS = {"社群", "课程", "课堂", "教豆", "提问", "红包", "服务", "打赏", "提现"};
    static final List<String> PAPERWORK = Arrays.asList("身份证", "军官证", "护照", "驾驶证");

    private CenterCalls() {
    }

    static void register(StubServer s) {
        Map<String, List<Map<String, Object>>> chats = new ConcurrentHashMap<>();
        // help documents: title, words that lead to it, text; served from the file store
        String[][] docs = {
                {"如何提现", "提现 钱包 余额 到账", "一次最少提现" + CASH_MIN + "元，最多" + CASH_MAX + "元，需验证手机号；申请后"
                        + CASH_DAYS + "个工作日内到账，到账前不能再次申请。"},
                {"如何实名认证", "认证 实名 证件", "在“我的教豆”中提交真实姓名、证件类型（" + String.join("、", PAPERWORK)
                        + "）、证件号码和证件正反面照片，审核通过后即可创建社群和课程。"},
                {"订单说明", "订单 购买 支付 收入", "订单明细可按收入或支出、订单分类和日期筛选；老师的收入扣除"
                        + SERVICE_RATE.movePointRight(2).stripTrailingZeros().toPlainString() + "%服务费后计入钱包。"}};
        String[] docUrls = new String[docs.length];
        for (int i = 0; i < docs.length; i++) {
            docUrls[i] = s.url() + "help/" + (i + 1) + ".html";
            s.files.put(docUrls[i], ("<html><head><meta charset=\"utf-8\"><title>" + docs[i][0] + "</title></head><body><h3>"
                    + docs[i][0] + "</h3><p>" + docs[i][2] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }

        s.on("getUserWallet", req -> {
            String me = id(s.caller(req));
            Map<String, Object> pending = pendingWithdrawal(s, me);
            return bean("balance", money(balance(s, me)), "withdraw_cash_max", String.valueOf(CASH_MAX),
                    "withdraw_cash_min", String.valueOf(CASH_MIN), "withdraw_cash_time", String.valueOf(CASH_DAYS),
                    "withdrawOrderId", pending == null ? "" : pending.get("orderId"));
        });
        s.on("withdraw", req -> {
            Map<String, Object> user = s.caller(req);
            String me = id(user);
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.get("balance"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(2001, "请输入金额");
            }
            if (amount.compareTo(BigDecimal.valueOf(CASH_MIN)) < 0) throw new StubServer.Fail(2002, "金额不能小于最小提现标准" + CASH_MIN + "元");
            if (amount.compareTo(BigDecimal.valueOf(CASH_MAX)) > 0) throw new StubServer.Fail(2003, "超出提现限额");
            if (pendingWithdrawal(s, me) != null) throw new StubServer.Fail(2004, "已有提现申请正在处理");
            if (amount.compareTo(balance(s, me)) > 0) throw new StubServer.Fail(2005, "金额不足");
            if (req.get("alipayId").isEmpty()) throw new StubServer.Fail(2006, "请输入提现账号");
            String phone = req.get("phone");
            if (user.get("phone") != null && !phone.equals(user.get("phone"))) throw new StubServer.Fail(2007, "请使用绑定的手机号");
            String code = req.get("smsCode");
            if (code.isEmpty()) throw new StubServer.Fail(2008, "请输入验证码");
            if (!code.equals(s.smsCodes.get(phone))) throw new StubServer.Fail(2009, "验证码错误");
            s.smsCodes.remove(phone);
            String orderId = s.newId();
            // This order is the whole withdrawal and counts as paid at once; balance() subtracts
            // it, and pendingWithdrawal() refuses a second one until it arrives.
            s.orders.put(orderId, bean("orderId", orderId, "productType", "9", "payerId", me, "payeeId", "", "goodsId", "",
                    "goodsName", "提现至 " + req.get("alipayId"), "goodsImg", "", "fee", money(amount),
                    "orderTime", System.currentTimeMillis(), "paid", true, "account", req.get("alipayId")));
            return null;
        });
        s.on("getOrderList", req -> {
            Map<String, Object> user = s.caller(req);
            String me = id(user);
            String kind = req.get("productType");
            String trade = req.get("tradeType");
            String period = req.get("orderTimeType");
            Calendar at = Calendar.getInstance();
            if (!period.isEmpty()) at.setTimeInMillis(Long.parseLong(req.get("orderTimestamp")));
            List<Map<String, Object>> mine = new ArrayList<>(s.orders.values());
            mine.sort(Comparator.comparingLong(o -> -time(o)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : mine) {
                boolean income = me.equals(o.get("payeeId"));
                if (!paid(o) || !income && !me.equals(o.get("payerId"))) continue;
                if (!kind.isEmpty() && !kind.equals(o.get("productType"))) continue;
                if ("1".equals(trade) && !income || "0".equals(trade) && income) continue;
                Calendar t = Calendar.getInstance();
                t.setTimeInMillis(time(o));
                if (!period.isEmpty() && (t.get(Calendar.YEAR) != at.get(Calendar.YEAR) || t.get(Calendar.MONTH) != at.get(Calendar.MONTH)
                        || "2".equals(period) && t.get(Calendar.DAY_OF_MONTH) != at.get(Calendar.DAY_OF_MONTH))) continue;
                Map<String, Object> other = other(s, o, user);
                list.add(bean("orderId", o.get("orderId"), "productType", o.get("productType"),
                        "orderDesc", income ? nick(other) + " · " + o.get("goodsName") : o.get("goodsName"),
                        "orderPrice", (income ? "+" : "-") + money(income ? fee(o).subtract(serviceFee(o)) : fee(o)),
                        "orderTime", time(o), "productTypeName", kindName(o), "userAvaUrl", other.get("headUrl")));
            }
            return list;
        });
        s.on("getOrderDetail", req -> {
            Map<String, Object> user = s.caller(req);
            Map<String, Object> o = s.orders.get(req.get("orderId"));
            if (o == null) throw new StubServer.Fail(2101, "订单不存在");
            boolean income = id(user).equals(o.get("payeeId"));
            if (!income && !id(user).equals(o.get("payerId"))) throw new StubServer.Fail(2102, "无权查看该订单");
            boolean withdrawal = "9".equals(o.get("productType"));
            long arrival = withdrawal ? arrival(time(o)) : time(o);
            boolean done = arrival <= System.currentTimeMillis();
            BigDecimal serverFee = income ? serviceFee(o) : BigDecimal.ZERO;
            Map<String, Object> other = other(s, o, user);
            Map<String, Object> payee = withdrawal ? user : s.users.getOrDefault(String.valueOf(o.get("payeeId")), bean());
            Map<String, Object> payer = s.users.getOrDefault(String.valueOf(o.get("payerId")), bean());
            // a course order shows how many lessons the course has
            long lessons = s.lessons.values().stream()
                    .filter(l -> String.valueOf(o.get("goodsId")).equals(String.valueOf(l.get("courseId")))).count();
            return bean("block1", bean("orderStat", done ? 2 : 1, "accountTime", arrival, "goodsImg", o.get("goodsImg"),
                            "teacherNickname", nick(payee), "goodsRemark1", String.valueOf(lessons),
                            "userNickname", nick(other), "userAvaUrl", other.get("headUrl"), "userId", other.get("userId"),
                            "goodsName", o.get("goodsName"), "goodsFee", money(fee(o))),
                    "block2", bean("orderTime", time(o), "orderId", o.get("orderId"), "drawee", nick(payer),
                            "payee", withdrawal ? o.get("account") : nick(payee), "accountId", withdrawal ? o.get("account") : "",
                            "cash", fee(o).doubleValue(), "serviceCharge", serverFee.doubleValue()),
                    "block3", bean("totalFee", money(fee(o)), "totalFeeDebuff", "-0.00", "distributedFee", "0.00",
                            "distributedFeeDebuff", "-0.00", "serverFee", money(serverFee), "actualFee", money(fee(o).subtract(serverFee))),
                    "block4", bean("productType", o.get("productType"), "orderDesc", kindName(o) + "：" + o.get("goodsName"),
                            "payState", withdrawal ? (done ? "已到账" : "处理中") : paid(o) ? "已支付" : "待支付", "distributor", "无", "distributedFee", "0.00"));
        });
        // likes others gave the caller's posts, newest first
        s.on("getLikeList", req -> {
            String me = id(s.caller(req));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.themes.values()) {
                if (!me.equals(t.get("createdUserId"))) continue;
                for (Map<String, Object> like : items(t, "thumb")) {
                    if (me.equals(like.get("thumbUserId"))) continue;
                    Map<String, Object> liker = s.users.getOrDefault(String.valueOf(like.get("thumbUserId")), bean());
                    list.add(bean("thumbId", like.get("thumbId"), "thumbUserId", like.get("thumbUserId"),
                            "thumbUserNickname", nick(liker), "thumbUserAvaUrl", liker.get("headUrl"),
                            "communityName", communityName(s, t.get("communityId")), "thumbTime", like.get("thumbTime")));
                }
            }
            return newestFirst(list, "thumbTime");
        });
        // requests to join the communities the caller owns or manages
        s.on("getApplyList", req -> {
            String me = id(s.caller(req));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.communities.values()) {
                Map<String, Map<String, Object>> members = CommunityCalls.members(c);
                Map<String, Object> mine = members.get(me);
                if (mine == null || !"joined".equals(mine.get("status"))
                        || !"T".equals(mine.get("role")) && !"M".equals(mine.get("role"))) continue;
                for (Map<String, Object> m : members.values()) {
                    if (!"pending".equals(m.get("status"))) continue;
                    Map<String, Object> user = s.users.getOrDefault(String.valueOf(m.get("userId")), bean());
                    list.add(bean("avatarUrl", user.get("headUrl"), "nickname", nick(user), "communityName", c.get("communityName"),
                            "joinTime", m.get("joinTime"), "remark", m.get("remark")));
                }
            }
            return newestFirst(list, "joinTime");
        });
        // other notices: comments on the caller's posts or replies to their comments, and their join requests let in
        s.on("getOtherInfo", req -> {
            String me = id(s.caller(req));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.themes.values()) {
                for (Map<String, Object> comment : items(t, "comment")) {
                    if (me.equals(comment.get("commentUserId"))) continue;
                    boolean toMe = me.equals(comment.get("toCommentUserId"));
                    if (!toMe && !(me.equals(t.get("createdUserId")) && isEmpty(comment.get("toCommentUserId")))) continue;
                    list.add(notice(s, comment.get("commentUserId"), "41", t.get("themeId"),
                            (toMe ? "回复了您的评论：" : "评论了您的动态：") + comment.get("commentInfo"), comment.get("commentTime"),
                            t.get("communityId")));
                }
            }
            for (Map<String, Object> c : s.communities.values()) {
                Map<String, Object> mine = CommunityCalls.members(c).get(me);
                Object permission = ((Map<?, ?>) c.get("permission")).get("p1");
                if (mine != null && "joined".equals(mine.get("status")) && "S".equals(mine.get("role"))
                        && !Integer.valueOf(0).equals(permission)) {
                    list.add(notice(s, c.get("ownerId"), "12", c.get("communityId"), "通过了您的入群申请", mine.get("joinTime"),
                            c.get("communityId")));
                }
            }
            return newestFirst(list, "pushTime");
        });
        // the caller's help chat: their messages and the service's answers, computed from what was sent
        s.on("feedBack", req -> {
            Map<String, Object> user = s.caller(req);
            List<Map<String, Object>> chat = chats.computeIfAbsent(id(user), k -> new ArrayList<>());
            String type = req.get("msgType");
            String info = req.get("msgInfo");
            synchronized (chat) {
                if ("text".equals(type)) {
                    if (info.trim().isEmpty()) throw new StubServer.Fail(2201, "请输入内容");
                    chat.add(message(user, "text", info, ""));
                    List<String> urls = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < docs.length; i++) {
                        for (String word : docs[i][1].split(" ")) {
                            if (info.contains(word) && !urls.contains(docUrls[i])) {
                                urls.add(docUrls[i]);
                                titles.add(docs[i][0]);
                            }
                        }
                    }
                    // The chat list lives only in this handler, so no agent ever answers; with no
                    // keyword hit, this promise of a reply is the last message.
                    if (urls.isEmpty()) {
                        chat.add(message(null, "text", "已收到您的反馈：“" + info + "”，客服将在1个工作日内回复您。", ""));
                    } else {
                        chat.add(message(null, "text", "关于“" + info + "”，以下帮助文档也许能解答您的问题：", ""));
                        chat.add(message(null, "web", String.join(",", urls), String.join(",", titles)));
                    }
                } else if ("img".equals(type)) {
                    if (!s.files.containsKey(info)) throw new StubServer.Fail(2202, "图片上传失败");
                    chat.add(message(user, "img", info, ""));
                    long images = chat.stream().filter(m -> "img".equals(m.get("msgType"))).count();
                    chat.add(message(null, "text", "已收到您的第" + images + "张图片，客服会尽快查看。", ""));
                } else if (chat.isEmpty()) {
                    chat.add(message(null, "text", "您好，" + nick(user) + "！请描述您遇到的问题，或查看常见帮助：", ""));
                    List<String> titles = new ArrayList<>();
                    for (String[] doc : docs) titles.add(doc[0]);
                    chat.add(message(null, "web", String.join(",", docUrls), String.join(",", titles)));
                }
                return new ArrayList<>(chat);
            }
        });
        // real-name verification: the submission is kept with the user for review (authStatus 1)
        s.on("userAuth", req -> {
            Map<String, Object> user = s.caller(req);
            Object status = user.get("authStatus");
            if (Integer.valueOf(1).equals(status)) throw new StubServer.Fail(2301, "您的认证信息正在审核，请耐心等待...");
            if (Integer.valueOf(2).equals(status)) throw new StubServer.Fail(2302, "您已通过实名认证，无需重复认证");
            if (req.get("name").isEmpty()) throw new StubServer.Fail(2303, "请输入真实姓名");
            if (!PAPERWORK.contains(req.get("cardType"))) throw new StubServer.Fail(2304, "请选择证件类型");
            if (req.get("cardNum").isEmpty()) throw new StubServer.Fail(2305, "请输入证件号码");
            if ("身份证".equals(req.get("cardType")) && !req.get("cardNum").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail(2306, "证件号码格式不正确");
            }
            if (!s.files.containsKey(req.get("cardFront"))) throw new StubServer.Fail(2307, "请上传证件正面照片");
            if (!s.files.containsKey(req.get("cardBack"))) throw new StubServer.Fail(2308, "请上传证件反面照片");
            user.put("name", req.get("name"));
            user.put("authStatus", 1);
            user.put("auth", bean("cardType", req.get("cardType"), "cardNum", req.get("cardNum"), "cardFront", req.get("cardFront"),
                    "cardBack", req.get("cardBack"), "authTime", System.currentTimeMillis()));
            return user;
        });
    }

    private static String id(Map<String, Object> user) {
        return String.valueOf(user.get("userId"));
    }

    private static String nick(Map<String, Object> user) {
        Object nick = user.get("nickName");
        return nick == null ? "" : nick.toString();
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    /** A post's likes or comments (CommunityCalls keeps them as lists). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> theme, String key) {
        Object items = theme.get(key);
        return items == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) items);
    }

    private static Object communityName(StubServer s, Object communityId) {
        return s.communities.getOrDefault(String.valueOf(communityId), bean()).get("communityName");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list, String timeKey) {
        list.sort(Comparator.comparingLong(m -> -((Number) m.get(timeKey)).longValue()));
        return list;
    }

    /** One notice: who did what, when, and where. */
    private static Map<String, Object> notice(StubServer s, Object userId, String type, Object pushId, String msg, Object time, Object communityId) {
        Map<String, Object> user = s.users.getOrDefault(String.valueOf(userId), bean());
        return bean("pushId", pushId, "pushUserId", userId, "pushUserNickname", nick(user), "pushUserAvatar", user.get("headUrl"),
                "pushType", type, "pushMsg", msg, "beRead", "0", "pushTime", time, "communityName", communityName(s, communityId));
    }

    private static boolean paid(Map<String, Object> order) {
        return !Boolean.FALSE.equals(order.get("paid"));
    }

    private static long time(Map<String, Object> order) {
        return ((Number) order.get("orderTime")).longValue();
    }

    private static BigDecimal fee(Map<String, Object> order) {
        return new BigDecimal(String.valueOf(order.get("fee")));
    }

    private static String kindName(Map<String, Object> order) {
        return KINDS[Integer.parseInt(String.valueOf(order.get("productType"))) - 1];
    }

    /** The platform's share of a sale; a withdrawal pays none. */
    private static BigDecimal serviceFee(Map<String, Object> order) {
        if ("9".equals(order.get("productType"))) return BigDecimal.ZERO;
        return fee(order).multiply(SERVICE_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The other side of an order (for a withdrawal, the user themself). */
    private static Map<String, Object> other(StubServer s, Map<String, Object> order, Map<String, Object> user) {
        String otherId = String.valueOf(id(user).equals(order.get("payeeId")) ? order.get("payerId") : order.get("payeeId"));
        return s.users.getOrDefault(otherId, user);
    }

    /** Income from paid sales, less the platform's share and all withdrawals. */
    private static BigDecimal balance(StubServer s, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> o : s.orders.values()) {
            if (!paid(o)) continue;
            if (userId.equals(o.get("payeeId"))) sum = sum.add(fee(o).subtract(serviceFee(o)));
            if ("9".equals(o.get("productType")) && userId.equals(o.get("payerId"))) sum = sum.subtract(fee(o));
        }
        return sum;
    }

    private static Map<String, Object> pendingWithdrawal(StubServer s, String userId) {
        for (Map<String, Object> o : s.orders.values()) {
            if ("9".equals(o.get("productType")) && userId.equals(o.get("payerId"))
                    && arrival(time(o)) > System.currentTimeMillis()) return o;
        }
        return null;
    }

    /** When a withdrawal made at the given time arrives: CASH_DAYS working days later. */
    private static long arrival(long from) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        for (int days = 0; days < CASH_DAYS; ) {
            c.add(Calendar.DATE, 1);
            if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) days++;
        }
        return c.getTimeInMillis();
    }

    /** A help chat message, from the user or (user null) from the service. */
    private static Map<String, Object> message(Map<String, Object> user, String type, String info, String feedback) {
        return bean("msgType", type, "msgTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                "userAva", user == null ? "" : user.get("headUrl"), "userName", user == null ? "客服" : nick(user),
                "userId", user == null ? "0" : id(user), "msgInfo", info, "msgFeedback", feedback);
    }
}
