/*
 * Answers the my tab's score, comment, collection and post routes. Scores come from the frame's
 * scoreLog, which register first extends with the seed's "my" scores: each gets a new id, and a
 * daysAgo of 0 keeps the current time of day while earlier days get 08:00:00. Points sum a user's
 * records whose createTime is not before the period's first day. For "week", the period goes back
 * (DAY_OF_WEEK + 5) % 7 days, so a Wednesday (4) goes back 2 days to Monday and a Sunday (1) goes
 * back 6. Any other unknown period gives "" and counts every record. Records are paged 10 at a
 * time, and a page below 1 is read as 1. Comments, collections and posts are read from the Social,
 * Study and Home areas. Deleting a post also removes its comments and any likes or collections
 * with belong "4" that point to it.
 */
package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.ldb.stubserver.StubServer.fail;
import static com.example.ldb.stubserver.StubServer.ok;

/**
 * Server stand-in area: the my tab's scores and ranks (from the frame's scoreLog, seeded from seed.json "my"),
 * and the user's own comments, collections and circle posts, read from the Social, Study and Home areas.
 */
public class My implements StubServer.Area {

    private static final int PAGE_SIZE = 10;
    private StubServer s;

    /** Score record type the app shows: "0" lesson, "1" sign-in, "2" news, "3" activity. */
    static String type(JsonObject o) {
        if (o.has("type")) return o.get("type").getAsString();
        String r = o.has("reason") ? o.get("reason").getAsString() : "";
        if (r.matches("[0-3]")) return r;
        if (r.contains("签到")) return "1";
        if (r.contains("新闻") || r.contains("资讯") || r.contains("阅读")) return "2";
        if (r.contains("活动") || r.contains("任务")) return "3";
        return "0";
    }

    /** First day ("yyyy-MM-dd") of the period: "day", "week" (from Monday) or "month"; "" for all time. */
    static String since(String period) {
        Calendar c = Calendar.getInstance();
        if (period.equals("week")) {
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
        } else if (period.equals("month")) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if (!period.equals("day")) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Points of a user since the period's first day. */
    public int points(int userId, String period) {
        String from = since(period);
        int sum = 0;
        for (JsonObject o : s.scoreLog) {
            if (o.get("userId").getAsInt() == userId && o.get("createTime").getAsString().compareTo(from) >= 0) {
                sum += o.get("numerical").getAsInt();
            }
        }
        return sum;
    }

    /** Users with points in the period, highest first (ties by id). */
    public List<Map<String, Object>> rank(String period) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : s.users) {
            int p = points(u.id, period);
            if (p <= 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.id);
            m.put("avatar", u.avatar);
            m.put("username", u.username);
            m.put("realName", u.realName);
            m.put("numerical", p);
            out.add(m);
        }
        out.sort((a, b) -> (Integer) b.get("numerical") - (Integer) a.get("numerical"));
        return out;
    }

    Map<String, Object> numerical(int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("numerical", n);
        return m;
    }

    /** The page (1-based) of a user's score records, newest first. */
    Map<String, Object> records(User u, int page) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = s.scoreLog.size() - 1; i >= 0; i--) {
            JsonObject o = s.scoreLog.get(i);
            if (o.get("userId").getAsInt() != u.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id").getAsInt());
            m.put("numerical", o.get("numerical").getAsInt());
            m.put("createTime", o.get("createTime").getAsString());
            m.put("type", type(o));
            all.add(m);
        }
        all.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * PAGE_SIZE, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
        data.put("total", all.size());
        data.put("size", PAGE_SIZE);
        data.put("current", p);
        return data;
    }

    Social social() {
        return (Social) s.area("Social");
    }

    /** The first picture of a post as its cover: the frame of a video, the first key of pictures, "" for text. */
    static String firstImage(Social.Post p) {
        if (p.imgorvid == 0) return p.titlepage;
        if (p.imgorvid == 1) return p.cover.split(",")[0];
        return "";
    }

    List<Map<String, Object>> myPosts(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Social.Post> posts = social().posts();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Social.Post p = posts.get(i);
            if (p.userId != u.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("imgorvid", p.imgorvid);
            m.put("titlepage", p.titlepage);
            m.put("cover", p.cover);
            m.put("content", p.content);
            m.put("createTime", p.createTime);
            out.add(m);
        }
        return out;
    }

    List<Map<String, Object>> myCircleComments(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Social.Comment> comments = social().comments();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Social.Comment c = comments.get(i);
            if (c.userId != u.id) continue;
            Social.Post p = social().post(c.postId);
            User owner = p == null ? null : s.user(p.userId);
            String ownerName = p == null ? null : owner != null ? owner.realName : p.realName;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("avatar", u.avatar);
            m.put("username", u.realName);
            m.put("content", c.body);
            m.put("createTime", c.createTime);
            m.put("realName", ownerName);
            m.put("suprealName", ownerName);
            m.put("myzoneId", c.postId);
            out.add(m);
        }
        return out;
    }

    /** The user's collections, newest first, split by kind as the my-likes page reads them. */
    Map<String, Object> myCollects(User u) {
        List<Map<String, Object>> lessons = new ArrayList<>(), infos = new ArrayList<>(), zones = new ArrayList<>();
        List<Social.Mark> marks = social().collects();
        for (int i = marks.size() - 1; i >= 0; i--) {
            Social.Mark k = marks.get(i);
            if (k.userId != u.id) continue;
            int id = Social.parse(k.targetId);
            if (k.belong.equals("4")) {
                Social.Post p = social().post(id);
                if (p == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("cover", firstImage(p));
                m.put("content", p.content);
                m.put("createTime", p.createTime);
                zones.add(m);
            } else if (k.belong.equals("1")) {
                Map<String, Object> m = study().information(id);
                if (m == null) continue;
                m.put("createTime", k.createTime);
                infos.add(m);
            } else if (k.belong.equals("2")) {
                Map<String, Object> m = lesson(id);
                if (m != null) lessons.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("listlesson", lessons);
        data.put("list1Info", infos);
        data.put("list1Zone", zones);
        return data;
    }

    Study study() {
        return (Study) s.area("Study");
    }

    Home home() {
        return (Home) s.area("Home");
    }

    /** A lesson as a listlesson row, or null if there is none with that id. */
    Map<String, Object> lesson(int id) {
        JsonObject l = home().lesson(id);
        if (l == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("faceUrl", l.get("faceUrl").getAsString());
        m.put("body", l.get("title").getAsString());
        return m;
    }

    List<Map<String, Object>> myLessonComments(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<JsonObject> comments = home().lessonComments;
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("userId").getAsInt() != u.id) continue;
            JsonObject l = home().lesson(c.get("lessonId").getAsInt());
            out.add(myComment(u, c.get("body").getAsString(), c.get("createTime").getAsString(), l, "lessonId", c.get("lessonId").getAsInt()));
        }
        return out;
    }

    List<Map<String, Object>> myInformationComments(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Study.Comment> comments = study().comments();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Study.Comment c = comments.get(i);
            if (c.userId != u.id) continue;
            out.add(myComment(u, c.body, c.createTime, study().find(c.informationId), "informationId", c.informationId));
        }
        return out;
    }

    /** A row of the user's own comments on a lesson or news item (idName its id field). */
    private static Map<String, Object> myComment(User u, String body, String time, JsonObject on, String idName, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.avatar);
        m.put("userName", u.realName);
        m.put("body", body);
        m.put("createTime", time);
        m.put("title", on == null ? "" : on.get("title").getAsString());
        m.put(idName, id);
        return m;
    }

    private void seed() {
        JsonObject seed = s.seed("my");
        if (seed.has("scores")) for (JsonElement e : seed.getAsJsonArray("scores")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject rec = new JsonObject();
            rec.addProperty("id", s.nextId("score"));
            rec.addProperty("userId", o.get("userId").getAsInt());
            rec.addProperty("numerical", o.get("numerical").getAsInt());
            rec.addProperty("reason", o.get("reason").getAsString());
            int ago = o.has("daysAgo") ? o.get("daysAgo").getAsInt() : 0;
            rec.addProperty("createTime", Social.day(ago) + (ago == 0 ? StubServer.now().substring(10) : " 08:00:00"));
            s.scoreLog.add(rec);
        }
    }

    @Override
    public void register(StubServer s) {
        this.s = s;
        seed();

        s.get("/score/total", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("score", points(r.need().id, "all"));
            return ok(m);
        });
        s.get("/score/week", r -> ok(numerical(points(r.need().id, "week"))));
        s.get("/score/month", r -> ok(numerical(points(r.need().id, "month"))));
        s.get("/score/records", r -> ok(records(r.need(), r.i("page"))));
        s.get("/score/rank/day", r -> ok(rank(noUser(r, "day"))));
        s.get("/score/rank/week", r -> ok(rank(noUser(r, "week"))));
        s.get("/score/rank/month", r -> ok(rank(noUser(r, "month"))));

        s.get("/comment/my/course", r -> ok(myLessonComments(r.need())));
        s.get("/comment/my/information", r -> ok(myInformationComments(r.need())));
        s.get("/comment/my/circle", r -> ok(myCircleComments(r.need())));
        s.get("/collect/my", r -> ok(myCollects(r.need())));
        s.get("/circle/my", r -> ok(myPosts(r.need())));
        s.post("/circle/delete", r -> {
            User u = r.need();
            Social.Post p = social().post(r.i("id"));
            if (p == null) return fail("帖子不存在");
            if (p.userId != u.id) return fail("只能删除自己的帖子");
            social().posts().remove(p);
            social().comments().removeIf(c -> c.postId == p.id);
            social().likes().removeIf(m -> m.belong.equals("4") && m.targetId.equals("" + p.id));
            social().collects().removeIf(m -> m.belong.equals("4") && m.targetId.equals("" + p.id));
            return ok("删除成功", true);
        });
    }

    /** Ranks need a login like every other call. */
    private static String noUser(StubServer.Req r, String period) {
        r.need();
        return period;
    }
}
