package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * The server replacement's calls for courses and lessons. Courses, lessons and the purchases'
 * orders are kept in StubServer's public maps; who joined, keeps, lesson contents and courseware
 * here. A course or lesson is joined by its teacher, by a free join or by a paid order (paid true,
 * which WeChat's payment notice would set); a lesson also through its course.
 */
final class CourseCalls {
    private final StubServer s;
    /** Course or lesson id: the users who joined it for free. */
    private final Map<String, Set<String>> members = new ConcurrentHashMap<>();
    /** User id: kept courses and lessons (goodsId, goodsType, addTime). */
    private final Map<String, List<Map<String, Object>>> keeps = new ConcurrentHashMap<>();
    /** Lesson id: what was posted in it, LessonContentBean's fields (the teacher's lecture and the students' talk). */
    private final Map<String, List<Map<String, Object>>> contents = new ConcurrentHashMap<>();
    /** Lesson id: its courseware, CoursewareBean's fields. */
    private final Map<String, List<Map<String, Object>>> wares = new ConcurrentHashMap<>();

    private CourseCalls(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new CourseCalls(s).register();
    }

    private void register() {
        s.on("createCourse", req -> {
            Map<String, Object> user = teacher(req);
            if (req.get("courseName").trim().isEmpty()) throw new StubServer.Fail(400, "请填写课程名称");
            if (req.get("multipleFee").isEmpty() || !req.form.containsKey("isFee")) throw new StubServer.Fail(400, "请设置课程价格");
            if (req.get("courseDesc").trim().isEmpty()) throw new StubServer.Fail(400, "请填写课程简介");
            if (req.get("purchaseNotice").trim().isEmpty()) throw new StubServer.Fail(400, "请填写购买须知");
            String id = s.newId();
            Map<String, Object> course = StubServer.bean("courseId", id, "teacherId", user.get("userId"),
                    "teacherName", user.get("nickName"), "startTime", System.currentTimeMillis(), "offline", 0,
                    "joinUrl", s.url() + "join/course/" + id);
            editCourse(course, req);
            // the course has no cover of its own: its first description image stands for it
            String images = req.get("courseImg");
            course.put("coursePoster", images.isEmpty() ? null : images.split(",")[0]);
            s.courses.put(id, course);
            return courseBean(course, req.userId());
        });
        // edited on a copy, so that a refused edit changes nothing
        s.on("editCourse", req -> {
            Map<String, Object> course = own(s.courses, req.get("courseId"), req, "课程不存在");
            Map<String, Object> edited = new LinkedHashMap<>(course);
            editCourse(edited, req);
            course.putAll(edited);
            return courseBean(course, req.userId());
        });
        // a teacher's courses; a student's joined courses; newest first, paged (page from 0)
        s.on("getCourseList", req -> {
            Map<String, Object> user = s.caller(req);
            List<Map<String, Object>> list = newestFirst(s.courses.values()).stream()
                    .filter(c -> "T".equals(user.get("role")) ? req.userId().equals(c.get("teacherId")) : joined(c, req.userId()))
                    .map(c -> courseBean(c, req.userId())).collect(Collectors.toList());
            return page(list, req);
        });
        s.on("getCourseDetail", req -> {
            s.caller(req);
            return courseBean(find(s.courses, req.get("courseId"), "课程不存在"), req.userId());
        });
        s.on("searchCourse", req -> {
            String words = keywords(req);
            return newestFirst(s.courses.values()).stream()
                    .filter(c -> !isOn(c, "offline") && c.get("courseName").toString().contains(words))
                    .map(c -> courseBean(c, req.userId())).collect(Collectors.toList());
        });

        // A community post is sent through this call too, with a "theme" key: CommunityCalls answers it.
        s.on("createLesson", req -> req.form.containsKey("theme") ? CommunityCalls.post(s, req) : createLesson(req));
        s.on("editLesson", req -> {
            Map<String, Object> lesson = own(s.lessons, req.get("classId"), req, "课堂不存在");
            if (req.form.containsKey("className") && req.get("className").trim().isEmpty()) throw new StubServer.Fail(400, "请输入课堂名称");
            Map<String, Object> edited = new LinkedHashMap<>(lesson);
            for (String key : new String[]{"className", "classDesc", "classImg"}) {
                if (req.form.containsKey(key)) edited.put(key, req.get(key));
            }
            for (String key : new String[]{"classPriv", "offline", "openUsers", "shutUp"}) {
                if (req.form.containsKey(key)) edited.put(key, flag(req, key));
            }
            if (req.form.containsKey("isFee")) editLessonPrice(edited, req);
            lesson.putAll(edited);
            return lessonBean(lesson, req.userId());
        });
        // courseId "": the caller's lessons (a teacher's own, a student's joined), paged; else the lessons of that course
        s.on("getLessons", req -> {
            Map<String, Object> user = s.caller(req);
            String courseId = req.get("courseId");
            List<Map<String, Object>> list = newestFirst(s.lessons.values()).stream()
                    .filter(l -> !courseId.isEmpty() ? courseId.equals(l.get("courseId"))
                            : "T".equals(user.get("role")) ? req.userId().equals(l.get("teacherId")) : joined(l, req.userId()))
                    .map(l -> lessonBean(l, req.userId())).collect(Collectors.toList());
            return page(list, req);
        });
        s.on("getLessonDetail", req -> {
            s.caller(req);
            return lessonBean(find(s.lessons, req.get("lessonId"), "课堂不存在"), req.userId());
        });
        s.on("searchLesson", req -> {
            String words = keywords(req);
            return newestFirst(s.lessons.values()).stream()
                    .filter(l -> !isOn(l, "offline") && isOn(l, "classPriv") && l.get("className").toString().contains(words))
                    .map(l -> lessonBean(l, req.userId())).collect(Collectors.toList());
        });

        s.on("buyCourse", req -> buy(find(s.courses, req.get("courseId"), "课程不存在"), req, "course"));
        s.on("buyLesson", req -> buy(find(s.lessons, req.get("lessonId"), "课堂不存在"), req, "class"));
        s.on("queryInCourseStatus", req -> joinStatus(find(s.courses, req.get("courseId"), "课程不存在"), req));
        s.on("queryInLessonStatus", req -> joinStatus(find(s.lessons, req.get("lessonId"), "课堂不存在"), req));

        s.on("keep", req -> {
            s.caller(req);
            String type = req.get("keepType");
            if (!"course".equals(type) && !"class".equals(type)) throw new StubServer.Fail(400, "收藏类型错误");
            find("course".equals(type) ? s.courses : s.lessons, req.get("keepId"), "course".equals(type) ? "课程不存在" : "课堂不存在");
            List<Map<String, Object>> mine = keeps.computeIfAbsent(req.userId(), k -> new CopyOnWriteArrayList<>());
            if (mine.stream().noneMatch(k -> k.get("goodsId").equals(req.get("keepId")))) {
                mine.add(StubServer.bean("goodsId", req.get("keepId"), "goodsType", type, "addTime", System.currentTimeMillis()));
            }
            return null;
        });
        s.on("getKeepList", req -> {
            String userId = req.get("userId").isEmpty() ? s.caller(req).get("userId").toString() : req.get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> keep : keeps.getOrDefault(userId, new ArrayList<>())) {
                if (!keep.get("goodsType").equals(req.get("keepType"))) continue;
                boolean course = "course".equals(keep.get("goodsType"));
                Map<String, Object> goods = (course ? s.courses : s.lessons).get(keep.get("goodsId"));
                list.add(StubServer.bean("goodsId", keep.get("goodsId"), "goodsType", keep.get("goodsType"), "addTime", keep.get("addTime"),
                        "goodsName", goods.get(course ? "courseName" : "className"), "goodsImg", goods.get(course ? "coursePoster" : "classPoster")));
            }
            return list;
        });

        // file "": the lesson's courseware; else the teacher adds the uploaded file's URL
        s.on("courseware", req -> {
            Map<String, Object> lesson = find(s.lessons, req.get("lessonId"), "课堂不存在");
            List<Map<String, Object>> list = wares.computeIfAbsent(req.get("lessonId"), k -> new CopyOnWriteArrayList<>());
            if (req.get("file").isEmpty()) {
                if (!joined(lesson, req.userId())) throw new StubServer.Fail(403, "请先加入课堂");
            } else {
                own(s.lessons, req.get("lessonId"), req, "课堂不存在");
                list.add(StubServer.bean("fileId", s.newId(), "file", req.get("file"), "createTime", System.currentTimeMillis(), "isShow", 0));
            }
            return list;
        });
        s.on("delFile", req -> {
            own(s.lessons, req.get("lessonId"), req, "课堂不存在");
            wares.getOrDefault(req.get("lessonId"), new ArrayList<>()).remove(ware(req));
            return null;
        });
        // the demonstration file: one a lesson
        s.on("setShowFile", req -> {
            own(s.lessons, req.get("lessonId"), req, "课堂不存在");
            Map<String, Object> shown = ware(req);
            for (Map<String, Object> w : wares.get(req.get("lessonId"))) w.put("isShow", w == shown ? 1 : 0);
            return null;
        });

        // the teacher shares the course into one of the communities they own: a "course" item of its feed
        s.on("shareCourseToCommunity", req -> {
            Map<String, Object> course = own(s.courses, req.get("courseId"), req, "课程不存在");
            Map<String, Object> community = s.communities.get(req.get("communityId"));
            if (community == null || !req.userId().equals(community.get("ownerId"))) throw new StubServer.Fail(404, "社群不存在");
            String id = s.newId();
            s.themes.put(id, StubServer.bean("themeId", id, "communityId", req.get("communityId"), "theme", "course", "contentType", "course",
                    "contentInfo", course.get("courseDesc"), "createdUserId", req.userId(), "createdTime", System.currentTimeMillis(),
                    "courseId", course.get("courseId"), "courseName", course.get("courseName"), "courseDesc", course.get("courseDesc"),
                    "courseImg", course.get("courseImg"), "coursePoster", course.get("coursePoster"), "multipleFee", course.get("multipleFee"),
                    "thumb", new ArrayList<Map<String, Object>>(), "comment", new ArrayList<Map<String, Object>>()));
            return null;
        });

        // contentType "": the teacher's lecture so far; else the caller posts text or voice (content = its URL).
        // The answer is the lecture: what students post goes to the interaction stream.
        s.on("sendLessonContent", req -> {
            Map<String, Object> lesson = find(s.lessons, req.get("lessonId"), "课堂不存在");
            Map<String, Object> user = s.caller(req);
            boolean teacher = req.userId().equals(lesson.get("teacherId"));
            if (!joined(lesson, req.userId())) throw new StubServer.Fail(403, "请先加入课堂");
            List<Map<String, Object>> posted = contents.computeIfAbsent(req.get("lessonId"), k -> new CopyOnWriteArrayList<>());
            String type = req.get("contentType");
            if (!type.isEmpty()) {
                if (!"text".equals(type) && !"voice".equals(type)) throw new StubServer.Fail(400, "内容类型错误");
                if (req.get("content").isEmpty()) throw new StubServer.Fail(400, "请输入内容");
                if (!teacher && isOn(lesson, "shutUp")) throw new StubServer.Fail(403, "全员禁言中");
                posted.add(StubServer.bean("lecturesType", type, "spokesmanNickname", user.get("nickName"), "spokesmanRole", teacher ? "T" : "S",
                        "classId", req.get("lessonId"), "lectures", req.get("content"), "spokesmanAvaUrl", user.get("headUrl"),
                        "spokesmanId", req.userId(), "createTime", String.valueOf(System.currentTimeMillis())));
            }
            return posted.stream().filter(c -> "T".equals(c.get("spokesmanRole"))).collect(Collectors.toList());
        });
        // the posts of one role (the app asks for the students'), from offset, at most limit
        s.on("getInteractive", req -> {
            Map<String, Object> lesson = find(s.lessons, req.get("lessonId"), "课堂不存在");
            if (!joined(lesson, req.userId())) throw new StubServer.Fail(403, "请先加入课堂");
            List<Map<String, Object>> talk = contents.getOrDefault(req.get("lessonId"), new ArrayList<>()).stream()
                    .filter(c -> req.get("role").equals(c.get("spokesmanRole"))).collect(Collectors.toList());
            int from = Math.min(Math.max(req.getInt("offset", 0), 0), talk.size());
            return talk.subList(from, Math.min(talk.size(), from + Math.max(req.getInt("limit", 10), 0)));
        });
        // no call adds a comment to a course or lesson, so there are none to list
        s.on("getCourseComment", req -> {
            if (!s.courses.containsKey(req.get("courseId")) && !s.lessons.containsKey(req.get("courseId"))) {
                throw new StubServer.Fail(404, "课程不存在");
            }
            return new ArrayList<>();
        });
        // the students of a lesson, its course's included
        s.on("getMemberInCourse", req -> {
            Map<String, Object> lesson = find(s.lessons, req.get("lessonId"), "课堂不存在");
            if (!joined(lesson, req.userId())) throw new StubServer.Fail(403, "请先加入课堂");
            return s.users.values().stream()
                    .filter(u -> !u.get("userId").equals(lesson.get("teacherId")) && joined(lesson, u.get("userId").toString()))
                    .collect(Collectors.toList());
        });
    }

    private Object createLesson(StubServer.Req req) {
        Map<String, Object> user = teacher(req);
        if (req.get("classPoster").isEmpty()) throw new StubServer.Fail(400, "请选择课堂封面");
        if (req.get("className").trim().isEmpty()) throw new StubServer.Fail(400, "请输入课堂名称");
        if (!req.get("startTime").matches("\\d+")) throw new StubServer.Fail(400, "请选择开课时间");
        if (!req.get("courseId").isEmpty()) own(s.courses, req.get("courseId"), req, "课程不存在");
        String id = s.newId();
        Map<String, Object> lesson = StubServer.bean("classId", id, "className", req.get("className"), "classPoster", req.get("classPoster"),
                "startTime", req.get("startTime"), "fileType", req.get("fileType").isEmpty() ? "0" : req.get("fileType"),
                "classDesc", req.get("classDesc"), "classImg", req.get("classImg"), "purchaseNotice", req.get("purchaseNotice"),
                "courseId", req.get("courseId"), "teacherId", user.get("userId"), "teacherName", user.get("nickName"),
                "classPriv", 1, "offline", 0, "shutUp", 0, "openUsers", 0, "joinUrl", s.url() + "join/class/" + id);
        editLessonPrice(lesson, req);
        s.lessons.put(id, lesson);
        return null;
    }

    /** Name, description, buy rule and the price fields (isFee, multipleFee, feeType, chargeTime, distribFlag, distribRatio), as sent. */
    private void editCourse(Map<String, Object> course, StubServer.Req req) {
        if (req.form.containsKey("courseName") && req.get("courseName").trim().isEmpty()) throw new StubServer.Fail(400, "请填写课程名称");
        if (req.form.containsKey("purchaseNotice") && req.get("purchaseNotice").trim().isEmpty()) throw new StubServer.Fail(400, "请填写购买须知");
        for (String key : new String[]{"courseName", "courseDesc", "courseImg", "purchaseNotice"}) {
            if (req.form.containsKey(key)) course.put(key, req.get(key));
        }
        if (req.form.containsKey("offline")) course.put("offline", flag(req, "offline"));
        if (req.form.containsKey("isFee")) {
            int fee = flag(req, "isFee");
            double price = fee == 0 ? 0 : price(req, "multipleFee", "请设置课程价格");
            int feeType = req.form.containsKey("feeType") ? flag(req, "feeType") : 0;
            if (feeType == 1 && !req.get("chargeTime").matches("0*[1-9]\\d*")) throw new StubServer.Fail(400, "请输入有效期");
            course.put("isFee", fee);
            course.put("multipleFee", price);
            course.put("feeType", feeType);
            course.put("chargeTime", feeType == 1 ? req.get("chargeTime") : null);
            distribution(course, req, fee);
        }
    }

    /** isFee, fee and the distribution fields of a lesson, as sent. */
    private void editLessonPrice(Map<String, Object> lesson, StubServer.Req req) {
        int fee = flag(req, "isFee");
        lesson.put("isFee", fee);
        lesson.put("fee", fee == 0 ? "0" : req.get("fee").trim());
        if (fee == 1) price(req, "fee", "请输入价格");
        distribution(lesson, req, fee);
    }

    /** A price: a number with at most two decimals, above 0 for a paid course or lesson. */
    private static double price(StubServer.Req req, String key, String missing) {
        String text = req.get(key).trim();
        if (text.isEmpty()) throw new StubServer.Fail(400, missing);
        if (!text.matches("\\d*\\.?\\d{0,2}") || text.equals(".")) throw new StubServer.Fail(400, "价格格式不正确");
        double price = Double.parseDouble(text);
        if (price <= 0) throw new StubServer.Fail(400, "收费的价格必须大于0");
        return price;
    }

    /** Distribution is for paid ones only: a whole percentage from 1 to 100. */
    private static void distribution(Map<String, Object> goods, StubServer.Req req, int fee) {
        int on = fee == 1 && req.form.containsKey("distribFlag") ? flag(req, "distribFlag") : 0;
        int ratio = 0;
        if (on == 1) {
            String text = req.get("distribRatio").trim();
            if (text.isEmpty()) throw new StubServer.Fail(400, "请输入分销比例");
            if (!text.matches("\\d{1,3}") || Integer.parseInt(text) < 1 || Integer.parseInt(text) > 100) {
                throw new StubServer.Fail(400, "分销比例应为1到100的整数");
            }
            ratio = Integer.parseInt(text);
        }
        goods.put("distribFlag", on);
        goods.put("distribRatio", ratio);
    }

    /** A free one is joined at once (userJoinStatus 0); a paid one gets an unpaid order (1), paid through WeChat. */
    private Object buy(Map<String, Object> goods, StubServer.Req req, String type) {
        s.caller(req);
        String id = goodsId(goods);
        if (req.userId().equals(goods.get("teacherId"))) throw new StubServer.Fail(403, "不能购买自己的课程");
        if (isOn(goods, "offline")) throw new StubServer.Fail(403, "课程已下架");
        if (joined(goods, req.userId())) throw new StubServer.Fail(409, "您已加入");
        if (!isOn(goods, "isFee")) {
            members.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(req.userId());
            return StubServer.bean("userJoinStatus", 0);
        }
        if (order(id, req.userId(), false) == null) {
            boolean course = "course".equals(type);
            String orderId = s.newId();
            s.orders.put(orderId, StubServer.bean("orderId", orderId, "productType", course ? "2" : "3", "payerId", req.userId(),
                    "payeeId", goods.get("teacherId"), "goodsId", id, "goodsName", goods.get(course ? "courseName" : "className"),
                    "goodsImg", goods.get(course ? "coursePoster" : "classPoster"), "fee", String.valueOf(goods.get(course ? "multipleFee" : "fee")),
                    "orderTime", System.currentTimeMillis(), "paid", false));
        }
        return StubServer.bean("userJoinStatus", 1);
    }

    /** "2" joined, "1" ordered but not paid, "0" neither. */
    private Object joinStatus(Map<String, Object> goods, StubServer.Req req) {
        s.caller(req);
        String state = joined(goods, req.userId()) ? "2" : order(goodsId(goods), req.userId(), false) != null ? "1" : "0";
        return StubServer.bean("userJoinStat", state);
    }

    private boolean joined(Map<String, Object> goods, String userId) {
        String id = goodsId(goods);
        if (userId.equals(goods.get("teacherId")) || members.getOrDefault(id, Set.of()).contains(userId)) return true;
        if (order(id, userId, true) != null) return true;
        Map<String, Object> course = goods.containsKey("classId") ? s.courses.get(goods.get("courseId")) : null;
        return course != null && joined(course, userId);
    }

    private Map<String, Object> order(String goodsId, String userId, boolean paid) {
        return s.orders.values().stream().filter(o -> goodsId.equals(o.get("goodsId")) && userId.equals(o.get("payerId"))
                && Boolean.valueOf(paid).equals(o.get("paid"))).findFirst().orElse(null);
    }

    private boolean kept(String goodsId, String userId) {
        return keeps.getOrDefault(userId, new ArrayList<>()).stream().anyMatch(k -> goodsId.equals(k.get("goodsId")));
    }

    /** A course as its caller sees it (CourseBean's JSON). */
    private Map<String, Object> courseBean(Map<String, Object> course, String userId) {
        Map<String, Object> bean = StubServer.bean();
        bean.putAll(course);
        String id = goodsId(course);
        bean.put("classes", s.lessons.values().stream().filter(l -> id.equals(l.get("courseId"))).count());
        bean.put("registNum", s.users.keySet().stream().filter(u -> !u.equals(course.get("teacherId")) && joined(course, u)).count());
        bean.put("inCourse", joined(course, userId) ? 1 : 0);
        bean.put("isJoinFee", course.get("isFee"));
        bean.put("inShopcar", kept(id, userId) ? 1 : 0);
        return bean;
    }

    private Map<String, Object> lessonBean(Map<String, Object> lesson, String userId) {
        Map<String, Object> bean = StubServer.bean();
        bean.putAll(lesson);
        bean.put("inClass", joined(lesson, userId) ? 1 : 0);
        bean.put("isJoinFee", lesson.get("isFee"));
        bean.put("inShopcar", kept(goodsId(lesson), userId) ? 1 : 0);
        return bean;
    }

    private Map<String, Object> ware(StubServer.Req req) {
        return wares.getOrDefault(req.get("lessonId"), new ArrayList<>()).stream()
                .filter(w -> w.get("fileId").equals(req.get("fieldId"))).findFirst()
                .orElseThrow(() -> new StubServer.Fail(404, "课件不存在"));
    }

    private Map<String, Object> teacher(StubServer.Req req) {
        Map<String, Object> user = s.caller(req);
        if (!"T".equals(user.get("role"))) throw new StubServer.Fail(403, "只有老师可以创建课程");
        return user;
    }

    private Map<String, Object> find(Map<String, Map<String, Object>> from, String id, String missing) {
        Map<String, Object> goods = from.get(id);
        if (goods == null) throw new StubServer.Fail(404, missing);
        return goods;
    }

    /** A course or lesson the caller teaches. */
    private Map<String, Object> own(Map<String, Map<String, Object>> from, String id, StubServer.Req req, String missing) {
        s.caller(req);
        Map<String, Object> goods = find(from, id, missing);
        if (!req.userId().equals(goods.get("teacherId"))) throw new StubServer.Fail(403, "无权操作");
        return goods;
    }

    private static String keywords(StubServer.Req req) {
        String words = req.get("params").trim();
        if (words.isEmpty()) throw new StubServer.Fail(400, "请输入搜索内容");
        return words;
    }

    private static String goodsId(Map<String, Object> goods) {
        return (String) (goods.containsKey("classId") ? goods.get("classId") : goods.get("courseId"));
    }

    private static boolean isOn(Map<String, Object> goods, String key) {
        return Integer.valueOf(1).equals(goods.get(key));
    }

    private static int flag(StubServer.Req req, String key) {
        if (!req.get(key).matches("[01]")) throw new StubServer.Fail(400, "参数错误: " + key);
        return Integer.parseInt(req.get(key));
    }

    private static List<Map<String, Object>> newestFirst(Collection<Map<String, Object>> goods) {
        return goods.stream().sorted(Comparator.comparing((Map<String, Object> g) -> Integer.parseInt(goodsId(g))).reversed())
                .collect(Collectors.toList());
    }

    /** page (from 0) and limit; without a page, the whole list. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, StubServer.Req req) {
        if (req.get("page").isEmpty()) return list;
        int limit = Math.max(req.getInt("limit", 10), 1);
        int from = Math.min(Math.max(req.getInt("page", 0), 0) * limit, list.size());
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }
}
