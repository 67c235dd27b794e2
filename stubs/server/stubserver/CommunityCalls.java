/*
 * Answers the app's community calls from in-memory maps held by the StubServer. register installs
 * one handler per call name, and the handlers check the caller and, where one is named, the
 * community. They then read or change s.communities, s.themes or s.orders. A community's members
 * entry maps a user ID to a membership with a role (T, M or S) and a status (joined, pending or
 * black), and the permission checks go through status, admin, owned, managed, target and speaks.
 * Joining a paid community or sending a paid question only creates an unpaid order, and an unpaid
 * question stays out of both the feed and theme lookups. Communities, members and feed items are
 * sent back through communityBean, userBean and themeBean, which copy the stored map and add names
 * as the community shows them; failures are Fail exceptions with a code and a message.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * The server replacement's calls for communities: the communities (s.communities, with their members), their feed
 * (s.themes: notices, posts, questions) and the posters to share them. Who may do what: the owner (T) everything;
 * managers (M) review, blacklist and remove plain members and post notices; members (S) post as the permissions
 * allow (p3 who may post, p4 new members too); blacklisted members (status black) may only read.
 */
final class CommunityCalls {
    /** Members who joined less than this long ago are new (permission p4). */
    private static final long NEW_MEMBER_MS = 7L * 24 * 3600 * 1000;

    private CommunityCalls() {
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        List<Map<String, Object>> reports = new ArrayList<>();
        // the poster template: the QR code goes at x,y in a w*h square
        String poster = s.url() + "files/templates/poster_01.png";
        s.files.put(poster, posterImage());

        s.on("createCommunity", req -> {
            Map<String, Object> user = s.caller(req);
            if (!"T".equals(user.get("role")) || !"2".equals(String.valueOf(user.get("authStatus")))) {
                throw new Fail(2101, "您还没有实名认证，请去认证!");
            }
            if (req.get("communityName").trim().isEmpty()) throw new Fail(2102, "请输入社群名称");
            if (req.get("communityImg").isEmpty()) throw new Fail(2103, "请选择社群封面");
            boolean charge = "1".equals(req.get("isCharge"));
            double price = charge ? parse(req.get("getJoinFee")) : 0;
            if (charge && price <= 0) throw new Fail(2104, "请输入社群价格");
            String id = s.newId();
            Map<String, Object> c = StubServer.bean("communityId", id, "communityName", req.get("communityName").trim(),
                    "communityImg", req.get("communityImg"), "communityDesc", req.get("communityDesc"),
                    "isCharge", charge, "isJoinFee", charge ? 1 : 0, "getJoinFee", price,
                    "commValidityPeriod", charge ? req.getInt("commValidityPeriod", 2) : 0,
                    "communityPriv", req.getInt("communityPriv", 1), "isPrivate", "0".equals(req.get("communityPriv")),
                    "isDefaultComm", "1".equals(req.get("isDefaultComm")), "ownerId", user.get("userId"),
                    "createTime", System.currentTimeMillis(), "joinUrl", s.url() + "join/" + id,
                    // join directly, found by search, all members post, new ones too, chat, member list shown
                    "permission", StubServer.bean("p1", 0, "p2", 1, "p3", 1, "p4", 1, "p5", 1, "p6", 1),
                    "members", new LinkedHashMap<String, Map<String, Object>>());
            members(c).put(req.userId(), membership(req.userId(), "T", "joined", ""));
            s.communities.put(id, c);
            return null;
        });
        s.on("getCommunityList", req -> list(s, req, c -> req.userId().equals(c.get("ownerId"))));
        s.on("getCommunitysWithStudent", req -> list(s, req, c -> "joined".equals(status(c, req.userId()))));
        // the teachers of the communities the caller has joined, each with those communities
        s.on("getStudentCommunityList", req -> {
            Map<String, Map<String, Object>> teachers = new LinkedHashMap<>();
            for (Map<String, Object> c : list(s, req, c -> "joined".equals(status(c, req.userId()))
                    && !req.userId().equals(c.get("ownerId")))) {
                Map<String, Object> owner = s.users.get((String) c.get("ownerId"));
                teachers.computeIfAbsent((String) c.get("ownerId"), id -> StubServer.bean("teacherId", id,
                        "name", owner.get("name"), "nickname", owner.get("nickName"), "avatarUrl", owner.get("headUrl"),
                        "authenStat", owner.get("authStatus"), "communities", new ArrayList<Object>()));
                ((List<Object>) teachers.get(c.get("ownerId")).get("communities")).add(c);
            }
            return new ArrayList<>(teachers.values());
        });
        s.on("getCommunityInfo", req -> {
            s.caller(req);
            return communityBean(s, community(s, req.get("communityId")), req.userId());
        });
        // by the owner's ID, the community's ID or a part of its name; p2 = 2 hides it from non-members
        s.on("searchCommunityList", req -> {
            s.caller(req);
            String key = req.get("params").trim();
            if (key.isEmpty()) throw new Fail(2105, "请输入老师ID或社群名称");
            List<Map<String, Object>> found = list(s, req, c -> (key.equals(c.get("ownerId")) || key.equals(c.get("communityId"))
                    || ((String) c.get("communityName")).contains(key))
                    && (p(c, "p2") == 1 || status(c, req.userId()) != null));
            // the app shows its own message for an ID that does not exist
            if (found.isEmpty() && key.matches("\\d+")) throw new Fail(8012, "8012");
            return found;
        });
        s.on("editCommunity", req -> {
            Map<String, Object> c = owned(s, req);
            // "" keeps what the community has
            if (!req.get("communityName").trim().isEmpty()) c.put("communityName", req.get("communityName").trim());
            if (!req.get("communityCover").isEmpty()) c.put("communityImg", req.get("communityCover"));
            if (!req.get("communityDesc").isEmpty()) c.put("communityDesc", req.get("communityDesc"));
            return communityBean(s, c, req.userId());
        });
        s.on("communityPermission", req -> {
            Map<String, Object> c = owned(s, req);
            Map<String, Object> permission = (Map<String, Object>) c.get("permission");
            for (String key : new String[]{"p1", "p2", "p3", "p4", "p5", "p6"}) {
                if (!req.form.containsKey(key)) continue;
                int value = req.getInt(key, -1);
                // p2 (search) is 1 on, 2 off; p3 1 to 3; the others 0 or 1
                boolean fromOne = "p2".equals(key) || "p3".equals(key);
                if (value < (fromOne ? 1 : 0) || value > ("p3".equals(key) ? 3 : fromOne ? 2 : 1)) {
                    throw new Fail(2106, "权限设置有误");
                }
                permission.put(key, value);
            }
            return permission;
        });

        s.on("queryJoinStatus", req -> {
            s.caller(req);
            return StubServer.bean("userJoinStat", joinStatus(community(s, req.get("communityId")), req.userId()));
        });
        // userJoinStatus 0: free, asked or joined as the join method says; 1: to be paid first (an order)
        s.on("joinCommunity", req -> {
            Map<String, Object> user = s.caller(req);
            Map<String, Object> c = community(s, req.get("communityId"));
            String status = status(c, req.userId());
            if (status != null && !"pending".equals(status)) throw new Fail(2107, "您已经是该社群成员");
            if ((int) c.get("isJoinFee") == 1) {
                String orderId = s.newId();
                s.orders.put(orderId, StubServer.bean("orderId", orderId, "productType", "1", "payerId", user.get("userId"),
                        "payeeId", c.get("ownerId"), "goodsId", c.get("communityId"), "goodsName", c.get("communityName"),
                        "goodsImg", c.get("communityImg"), "fee", String.valueOf(c.get("getJoinFee")),
                        "orderTime", System.currentTimeMillis(), "paid", false));
                return StubServer.bean("userJoinStatus", 1, "orderId", orderId);
            }
            members(c).put(req.userId(), membership(req.userId(), "S", p(c, "p1") == 0 ? "joined" : "pending", req.get("remark")));
            return StubServer.bean("userJoinStatus", 0);
        });
        s.on("exitCommunity", req -> {
            Map<String, Object> c = community(s, req.get("communityId"));
            s.caller(req);
            String status = status(c, req.userId());
            if (status == null || "pending".equals(status)) throw new Fail(2108, "您还没有加入该社群");
            if (req.userId().equals(c.get("ownerId"))) throw new Fail(2109, "群主不能退出社群");
            members(c).remove(req.userId());
            return null;
        });

        // the owner, and the members (blacklisted ones are on the blacklist); plain members see it when p6 = 1
        s.on("getCommunityUsers", req -> {
            Map<String, Object> c = community(s, req.get("communityId"));
            s.caller(req);
            if (!"joined".equals(status(c, req.userId()))) throw new Fail(2108, "您还没有加入该社群");
            if (!admin(c, req.userId()) && p(c, "p6") != 1) throw new Fail(2110, "群主未公开成员列表");
            return StubServer.bean("teacher", userBean(s, c, (String) c.get("ownerId")),
                    "student", users(s, c, m -> "joined".equals(m.get("status")) && !"T".equals(m.get("role"))),
                    "applyingCount", String.valueOf(users(s, c, m -> "pending".equals(m.get("status"))).size()),
                    "blacklistCount", String.valueOf(users(s, c, m -> "black".equals(m.get("status"))).size()));
        });
        s.on("getUnreviewedMember", req -> users(s, managed(s, req), m -> "pending".equals(m.get("status"))));
        s.on("getBlackList", req -> users(s, managed(s, req), m -> "black".equals(m.get("status"))));
        s.on("reviewMember", req -> {
            Map<String, Object> c = managed(s, req);
            for (String userId : req.get("userIds").split(",")) {
                Map<String, Object> m = members(c).get(userId);
                if (m == null || !"pending".equals(m.get("status"))) throw new Fail(2111, "该申请已处理");
                if ("1".equals(req.get("agreeJoin"))) {
                    m.put("status", "joined");
                    m.put("joinTime", System.currentTimeMillis());
                } else {
                    members(c).remove(userId);
                }
            }
            return null;
        });
        // blacklists a member, or takes a blacklisted one off the list
        s.on("setBlackList", req -> {
            Map<String, Object> m = target(s, req, managed(s, req));
            m.put("status", "black".equals(m.get("status")) ? "joined" : "black");
            m.put("role", "S");
            return null;
        });
        s.on("delMember", req -> {
            Map<String, Object> c = managed(s, req);
            target(s, req, c);
            members(c).remove(req.get("userId"));
            return null;
        });
        s.on("setManager", req -> {
            Map<String, Object> m = target(s, req, owned(s, req));
            if (!"joined".equals(m.get("status"))) throw new Fail(2112, "只能设置社群成员为管理员");
            m.put("role", "M".equals(m.get("role")) ? "S" : "M");
            return null;
        });
        // "" asks for the name shown in the community, otherwise sets it
        s.on("nickWithCommunity", req -> {
            Map<String, Object> c = community(s, req.get("communityId"));
            Map<String, Object> user = new HashMap<>(s.caller(req));
            Map<String, Object> m = members(c).get(req.userId());
            if (!req.get("nickname").isEmpty()) {
                if (m == null || "pending".equals(m.get("status"))) throw new Fail(2108, "您还没有加入该社群");
                m.put("nickname", req.get("nickname"));
            }
            user.put("nickName", name(s, c, req.userId()));
            return user;
        });
        s.on("getCommunityShareTemp", req -> {
            s.caller(req);
            Map<String, Object> c = community(s, req.get("communityId"));
            Map<String, Object> owner = s.users.get((String) c.get("ownerId"));
            List<Object> list = new ArrayList<>();
            list.add(StubServer.bean("avatarUrl", owner.get("headUrl"), "shareUrl", c.get("joinUrl"),
                    "sharePicUrl", poster, "sharePicSetting", "175,560,250,250"));
            return list;
        });

        // the feed, newest first: theme notice/question/content, "unanswered" questions; ownerId one author's,
        // isPartake 1 the members' (not the owner's)
        s.on("getThemeList", req -> {
            s.caller(req);
            Map<String, Object> c = community(s, req.get("communityId"));
            String theme = req.get("theme");
            int page = Math.max(1, req.getInt("page", 1));
            int limit = Math.max(1, req.getInt("limit", 10));
            return s.themes.values().stream()
                    .filter(t -> c.get("communityId").equals(t.get("communityId")) && !"unpaid".equals(t.get("payState")))
                    .filter(t -> theme.isEmpty() || theme.equals(t.get("theme"))
                            || "unanswered".equals(theme) && "question".equals(t.get("theme")) && empty(t.get("questionAnsw")))
                    .filter(t -> req.get("ownerId").isEmpty() || req.get("ownerId").equals(t.get("createdUserId")))
                    .filter(t -> !"1".equals(req.get("isPartake")) || !c.get("ownerId").equals(t.get("createdUserId")))
                    .sorted(Comparator.comparing((Map<String, Object> t) -> Long.parseLong((String) t.get("themeId"))).reversed())
                    .skip((long) (page - 1) * limit).limit(limit)
                    .map(t -> themeBean(s, c, t)).collect(Collectors.toList());
        });
        s.on("getThemeDetail", req -> {
            s.caller(req);
            Map<String, Object> t = theme(s, req.get("communityId"), req.get("themeId"));
            return themeBean(s, community(s, req.get("communityId")), t);
        });
        // praiseId "" likes, a like's id takes it back
        s.on("praise", req -> {
            Map<String, Object> c = community(s, req.get("communityId"));
            speaks(s, req, c);
            Map<String, Object> t = theme(s, req.get("communityId"), req.get("themeId"));
            List<Map<String, Object>> thumb = items(t, "thumb");
            if (req.get("praiseId").isEmpty()) {
                if (thumb.stream().noneMatch(l -> req.userId().equals(l.get("thumbUserId")))) {
                    thumb.add(StubServer.bean("thumbId", s.newId(), "thumbUserId", req.userId(), "thumbTime", System.currentTimeMillis()));
                }
            } else if (!thumb.removeIf(l -> req.get("praiseId").equals(l.get("thumbId")) && req.userId().equals(l.get("thumbUserId")))) {
                throw new Fail(2113, "您还没有点赞");
            }
            return StubServer.bean("thumb", themeBean(s, c, t).get("thumb"));
        });
        // toCommentId names the comment answered
        s.on("comment", req -> {
            Map<String, Object> c = community(s, req.get("communityId"));
            speaks(s, req, c);
            Map<String, Object> t = theme(s, req.get("communityId"), req.get("themeId"));
            if (req.get("commentContent").trim().isEmpty()) throw new Fail(2114, "请输入评论内容");
            List<Map<String, Object>> comments = items(t, "comment");
            String toUserId = "";
            if (!req.get("toCommentId").isEmpty()) {
                toUserId = comments.stream().filter(m -> req.get("toCommentId").equals(m.get("commentId")))
                        .map(m -> (String) m.get("commentUserId")).findFirst()
                        .orElseThrow(() -> new Fail(2115, "评论不存在"));
            }
            comments.add(StubServer.bean("commentId", s.newId(), "commentInfo", req.get("commentContent").trim(),
                    "commentUserId", req.userId(), "commentTime", System.currentTimeMillis(), "toCommentUserId", toUserId));
            return StubServer.bean("comment", themeBean(s, c, t).get("comment"));
        });
        // only the teacher asked answers, once
        s.on("answerAsk", req -> {
            s.caller(req);
            Map<String, Object> t = theme(s, req.get("communityId"), req.get("themeId"));
            if (!req.userId().equals(t.get("toUserId"))) throw new Fail(2116, "只有被提问的老师可以回答");
            if (!empty(t.get("questionAnsw"))) throw new Fail(2117, "该问题已回答");
            if (req.get("answerContent").trim().isEmpty()) throw new Fail(2118, "请输入回答内容");
            t.put("questionAnsw", req.get("answerContent").trim());
            return null;
        });
        s.on("userReport", req -> {
            s.caller(req);
            if (!s.users.containsKey(req.get("userId"))) throw new Fail(2119, "用户不存在");
            if (req.getInt("reportType", 0) < 1 || req.getInt("reportType", 0) > 7) throw new Fail(2120, "请选择举报原因");
            if (req.get("reportInfo").trim().isEmpty()) throw new Fail(2121, "请输入举报内容");
            reports.add(StubServer.bean("reporterId", req.userId(), "userId", req.get("userId"), "reportType", req.get("reportType"),
                    "reportInfo", req.get("reportInfo"), "remark", req.get("remark"), "reportTime", System.currentTimeMillis()));
            return null;
        });
        // a paid question waits for its order to be paid before it shows
        s.on("sendPayContent", req -> {
            if (!"question".equals(req.get("theme"))) throw new Fail(2122, "不支持的内容");
            if (parse(req.get("questionFee")) <= 0) throw new Fail(2123, "请输入大于0的金额");
            Map<String, Object> t = question(s, req);
            t.put("payState", "unpaid");
            String orderId = s.newId();
            s.orders.put(orderId, StubServer.bean("orderId", orderId, "productType", "5", "payerId", req.userId(),
                    "payeeId", t.get("toUserId"), "goodsId", t.get("themeId"), "goodsName", t.get("contentInfo"),
                    "goodsImg", "", "fee", req.get("questionFee"), "orderTime", System.currentTimeMillis(), "paid", false));
            return StubServer.bean("userJoinStatus", 1, "orderId", orderId);
        });
    }

    /**
     * A community post: a createLesson whose form has "theme" (CourseCalls holds the one createLesson handler and
     * hands these here). A notice (owner and managers), a post of text, text and images or voice (as p3 and p4
     * allow) or a free question to a teacher of the community.
     */
    static Object post(StubServer s, Req req) {
        switch (req.get("theme")) {
            case "notice": {
                Map<String, Object> c = community(s, req.get("communityId"));
                speaks(s, req, c);
                if (!admin(c, req.userId())) throw new Fail(2124, "只有群主和管理员可以发布通知");
                if (req.get("noticeInfo").trim().isEmpty()) throw new Fail(2125, "请输入通知内容");
                return add(s, req, "notice", "notice", req.get("noticeInfo").trim(), "contentImg", req.get("noticeImg"));
            }
            case "content": {
                Map<String, Object> c = community(s, req.get("communityId"));
                Map<String, Object> m = speaks(s, req, c);
                int p3 = p(c, "p3");
                if (p3 == 3 && !"T".equals(m.get("role")) || p3 == 2 && !admin(c, req.userId())) {
                    throw new Fail(2126, p3 == 3 ? "仅群主可以发表主题" : "仅群主和管理员可以发表主题");
                }
                if (p(c, "p4") == 0 && "S".equals(m.get("role"))
                        && System.currentTimeMillis() - (long) m.get("joinTime") < NEW_MEMBER_MS) {
                    throw new Fail(2127, "新成员暂不能发表主题");
                }
                if (!req.get("contentType").matches("text|text_image|voice")) throw new Fail(2122, "不支持的内容");
                if (req.get("contentInfo").trim().isEmpty()) throw new Fail(2128, "请输入帖子内容");
                return add(s, req, "content", req.get("contentType"), req.get("contentInfo").trim(),
                        "contentImg", req.get("contentImg"), "contentLength", req.get("contentLength"));
            }
            case "question":
                if (parse(req.get("questionFee")) > 0) throw new Fail(2129, "付费提问请先支付");
                question(s, req);
                return null;
            default:
                throw new Fail(2122, "不支持的内容");
        }
    }

    private static Map<String, Object> question(StubServer s, Req req) {
        Map<String, Object> c = community(s, req.get("communityId"));
        speaks(s, req, c);
        if (!admin(c, req.get("toUserId"))) throw new Fail(2130, "只能向本社群的老师提问");
        if (req.get("questionInfo").trim().isEmpty()) throw new Fail(2131, "请输入提问内容");
        return add(s, req, "question", "question", req.get("questionInfo").trim(), "toUserId", req.get("toUserId"),
                "questionFee", req.get("questionFee").isEmpty() ? "0" : req.get("questionFee"), "questionAnsw", "");
    }

    private static Map<String, Object> add(StubServer s, Req req, String theme, String type, String info, Object... more) {
        String id = s.newId();
        Map<String, Object> t = StubServer.bean("themeId", id, "communityId", req.get("communityId"), "theme", theme,
                "contentType", type, "contentInfo", info, "createdUserId", req.userId(), "createdTime", System.currentTimeMillis(),
                "thumb", new ArrayList<Map<String, Object>>(), "comment", new ArrayList<Map<String, Object>>());
        t.putAll(StubServer.bean(more));
        s.themes.put(id, t);
        return t;
    }

    /** The caller's membership, when they may speak (post, comment, like) in the community. */
    private static Map<String, Object> speaks(StubServer s, Req req, Map<String, Object> c) {
        s.caller(req);
        Map<String, Object> m = members(c).get(req.userId());
        if (m == null || "pending".equals(m.get("status"))) throw new Fail(2108, "您还没有加入该社群");
        if ("black".equals(m.get("status"))) throw new Fail(2132, "您已被群主拉黑，不能发言");
        return m;
    }

    private static Map<String, Object> community(StubServer s, String id) {
        Map<String, Object> c = s.communities.get(id);
        if (c == null) throw new Fail(2100, "社群不存在");
        return c;
    }

    /** The form's community, when the caller owns it. */
    private static Map<String, Object> owned(StubServer s, Req req) {
        Map<String, Object> c = community(s, req.get("communityId"));
        s.caller(req);
        if (!req.userId().equals(c.get("ownerId"))) throw new Fail(2133, "只有群主可以操作");
        return c;
    }

    /** The form's community, when the caller owns or manages it. */
    private static Map<String, Object> managed(StubServer s, Req req) {
        Map<String, Object> c = community(s, req.get("communityId"));
        s.caller(req);
        if (!admin(c, req.userId())) throw new Fail(2134, "只有群主和管理员可以操作");
        return c;
    }

    /** The member the form's userId names, when the caller may act on them: managers only on plain members. */
    private static Map<String, Object> target(StubServer s, Req req, Map<String, Object> c) {
        Map<String, Object> m = members(c).get(req.get("userId"));
        if (m == null || "pending".equals(m.get("status"))) throw new Fail(2135, "该用户不是社群成员");
        if ("T".equals(m.get("role")) || "M".equals(m.get("role")) && !req.userId().equals(c.get("ownerId"))) {
            throw new Fail(2136, "不能对群主或管理员操作");
        }
        return m;
    }

    private static Map<String, Object> theme(StubServer s, String communityId, String themeId) {
        Map<String, Object> t = s.themes.get(themeId);
        if (t == null || !communityId.equals(t.get("communityId")) || "unpaid".equals(t.get("payState"))) {
            throw new Fail(2137, "内容不存在");
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> members(Map<String, Object> c) {
        return (Map<String, Map<String, Object>>) c.get("members");
    }

    private static Map<String, Object> membership(String userId, String role, String status, String remark) {
        return StubServer.bean("userId", userId, "role", role, "status", status, "joinTime", System.currentTimeMillis(),
                "remark", remark, "nickname", "");
    }

    private static String status(Map<String, Object> c, String userId) {
        Map<String, Object> m = members(c).get(userId);
        return m == null ? null : (String) m.get("status");
    }

    private static boolean admin(Map<String, Object> c, String userId) {
        Map<String, Object> m = members(c).get(userId);
        return m != null && "joined".equals(m.get("status")) && ("T".equals(m.get("role")) || "M".equals(m.get("role")));
    }

    @SuppressWarnings("unchecked")
    private static int p(Map<String, Object> c, String key) {
        return (int) ((Map<String, Object>) c.get("permission")).get(key);
    }

    /** 2 a member (blacklisted too), 0 waiting for review, 1 not a member. */
    private static String joinStatus(Map<String, Object> c, String userId) {
        String status = status(c, userId);
        return status == null ? "1" : "pending".equals(status) ? "0" : "2";
    }

    /** The name shown in the community: the member's card, else the nickname. */
    private static String name(StubServer s, Map<String, Object> c, String userId) {
        Map<String, Object> m = members(c).get(userId);
        if (m != null && !empty(m.get("nickname"))) return (String) m.get("nickname");
        Map<String, Object> user = s.users.get(userId);
        return user == null ? "" : (String) user.get("nickName");
    }

    private static Object avatar(StubServer s, String userId) {
        Map<String, Object> user = s.users.get(userId);
        return user == null ? null : user.get("headUrl");
    }

    private static List<Map<String, Object>> list(StubServer s, Req req, Predicate<Map<String, Object>> which) {
        s.caller(req);
        return s.communities.values().stream().filter(which)
                .sorted(Comparator.comparing(c -> Long.parseLong((String) c.get("communityId"))))
                .map(c -> communityBean(s, c, req.userId())).collect(Collectors.toList());
    }

    /** A CommunityBean as the given user sees it. */
    private static Map<String, Object> communityBean(StubServer s, Map<String, Object> c, String userId) {
        Map<String, Object> bean = new LinkedHashMap<>(c);
        bean.remove("members");
        String ownerId = (String) c.get("ownerId");
        bean.put("ownerNickname", s.users.get(ownerId).get("nickName"));
        bean.put("ownerAvatar", avatar(s, ownerId));
        long total = members(c).values().stream().filter(m -> !"pending".equals(m.get("status"))).count();
        bean.put("totalNumber", total);
        bean.put("onlineNumber", total);
        String status = joinStatus(c, userId);
        bean.put("joinCommunityStatus", status);
        bean.put("inCommunity", "2".equals(status) ? 1 : 0);
        bean.put("inCommunityRole", "2".equals(status) ? members(c).get(userId).get("role") : "");
        return bean;
    }

    /** A UserDataBean of a member: the role and name in the community, the join (or request) time and remark. */
    private static Map<String, Object> userBean(StubServer s, Map<String, Object> c, String userId) {
        Map<String, Object> m = members(c).get(userId);
        Map<String, Object> bean = new LinkedHashMap<>(s.users.get(userId));
        bean.put("nickName", name(s, c, userId));
        bean.put("role", m.get("role"));
        bean.put("joinTime", m.get("joinTime"));
        bean.put("remark", m.get("remark"));
        return bean;
    }

    private static List<Map<String, Object>> users(StubServer s, Map<String, Object> c, Predicate<Map<String, Object>> which) {
        return members(c).values().stream().filter(which).map(m -> userBean(s, c, (String) m.get("userId")))
                .collect(Collectors.toList());
    }

    /** A ThemeBean: the stored fields with the names and avatars as the community shows them. */
    private static Map<String, Object> themeBean(StubServer s, Map<String, Object> c, Map<String, Object> t) {
        Map<String, Object> bean = new LinkedHashMap<>(t);
        bean.put("createdUserNickname", name(s, c, (String) t.get("createdUserId")));
        bean.put("createdUserAvatar", avatar(s, (String) t.get("createdUserId")));
        if (t.get("toUserId") != null) bean.put("toUserNickname", name(s, c, (String) t.get("toUserId")));
        List<Map<String, Object>> thumb = new ArrayList<>();
        for (Map<String, Object> like : items(t, "thumb")) {
            Map<String, Object> l = new LinkedHashMap<>(like);
            l.put("thumbUserNickname", name(s, c, (String) like.get("thumbUserId")));
            l.put("thumbUserAvaUrl", avatar(s, (String) like.get("thumbUserId")));
            l.put("communityName", c.get("communityName"));
            thumb.add(l);
        }
        bean.put("thumb", thumb);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : items(t, "comment")) {
            Map<String, Object> m = new LinkedHashMap<>(comment);
            m.put("commentUserNickname", name(s, c, (String) comment.get("commentUserId")));
            m.put("commentUserAvaUrl", avatar(s, (String) comment.get("commentUserId")));
            if (!empty(comment.get("toCommentUserId"))) {
                m.put("toCommentUserNickname", name(s, c, (String) comment.get("toCommentUserId")));
            }
            comments.add(m);
        }
        bean.put("comment", comments);
        return bean;
    }

    /** A theme's likes or comments (a shared course may come without them). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> t, String key) {
        return (List<Map<String, Object>>) t.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static boolean empty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The poster template: a plain coloured sheet with a white square where the QR code goes. */
    private static byte[] posterImage() {
        BufferedImage image = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D9A));
        g.fillRect(0, 0, 600, 900);
        g.setColor(Color.WHITE);
        g.fillRect(165, 550, 270, 270);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
