/*
 * Serves the home tab's routes from lists that register fills from the seed's "home" object. Each
 * lesson gets a stored PNG face and a stored video file, seeded lesson comments get fresh ids, and
 * news and activities get stored pictures before any route is added. Per-user state (sign-ups,
 * read reminders, search history) lives in maps whose entries are created on first use. A user's
 * reminders merge the Tasks area's reminders sent to them with seeded reminders for them or for
 * user 0, newest first. /remind/list marks every listed key as read, and /remind/unread leaves
 * read ones out. Each search moves its trimmed keyword to the front of the history. Opening an
 * activity's detail adds one to its visitorsNum. Sign-up is allowed only before the activity's
 * endTime string, compared as text with the current time.
 */
package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.Req;
import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.ldb.stubserver.StubServer.fail;
import static com.example.ldb.stubserver.StubServer.ok;

/**
 * Server stand-in area: the home tab (seed.json "home"): banner news (also the study tab's banner), lessons and their
 * comments, activities with sign-up, specials, reminders (plus the Tasks area's reminders), search (of these lessons and
 * of the banner and Study area's news) and its history.
 */
public class Home implements StubServer.Area {

    /** {id, categoryId, title, auth, count, faceUrl, video (file key)} */
    public final List<JsonObject> lessons = new ArrayList<>();
    /** {id, lessonId, userId, body, createTime} */
    public final List<JsonObject> lessonComments = new ArrayList<>();
    /** Banner news: {id, title, source, releaseTime, thumbnail, summary, selectNum, virtualNum, itemType} */
    public final List<JsonObject> news = new ArrayList<>();
    /** {id, type "1" compulsory / "2" optional, title, cover, summary, introduction, activityAddress, startTime, endTime, visitorsNum, signUpNum} */
    public final List<JsonObject> activities = new ArrayList<>();
    public final List<Integer> specials = new ArrayList<>();
    /** {id, userId (0 = everyone), title, content, createTime} */
    public final List<JsonObject> reminders = new ArrayList<>();
    /** activity id -> users signed up */
    public final Map<Integer, Set<Integer>> signUps = new HashMap<>();
    /** user id -> reminder keys read */
    public final Map<Integer, Set<String>> read = new HashMap<>();
    /** user id -> keywords, newest first */
    public final Map<Integer, List<String>> history = new HashMap<>();
    private StubServer s;

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    @Override
    public void register(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("home");
        lessons.addAll(list(seed, "lessons"));
        for (JsonObject l : lessons) {
            l.addProperty("faceUrl", s.storePng());
            l.addProperty("video", s.storeFile(("video of lesson " + l.get("id")).getBytes(StandardCharsets.UTF_8), "video/mp4"));
        }
        for (JsonObject c : list(seed, "lessonComments")) {
            c.addProperty("id", s.nextId("lessonComment"));
            lessonComments.add(c);
        }
        news.addAll(list(seed, "news"));
        for (JsonObject n : news) n.addProperty("thumbnail", s.storePng());
        activities.addAll(list(seed, "activities"));
        for (JsonObject a : activities) a.addProperty("cover", s.storePng());
        if (seed.has("specials")) for (JsonElement e : seed.getAsJsonArray("specials")) specials.add(e.getAsInt());
        reminders.addAll(list(seed, "reminders"));

        // reminders
        s.get("/remind/unread", r -> {
            User u = r.need();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : reminders(u)) if (!read(u).contains((String) m.remove("key"))) out.add(m);
            return ok(out);
        });
        s.get("/remind/list", r -> {
            User u = r.need();
            List<Map<String, Object>> out = reminders(u);
            for (Map<String, Object> m : out) read(u).add((String) m.remove("key"));
            return ok(out);
        });

        // banner, specials, lessons
        s.get("/home/banner", r -> {
            r.need();
            int size = r.i("size") > 0 ? r.i("size") : news.size();
            return ok(new ArrayList<>(news.subList(0, Math.min(size, news.size()))));
        });
        s.get("/home/special", r -> {
            r.need();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id : specials) if (activity(id) != null) out.add(activityRow(activity(id)));
            return ok(out);
        });
        s.get("/lesson/list", r -> {
            r.need();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject l : lessons) {
                if (r.p("categoryId") == null || r.p("categoryId").equals(l.get("categoryId").getAsString())) out.add(lessonView(l, r));
            }
            return ok(out);
        });
        s.get("/lesson/comments", r -> {
            r.need();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = lessonComments.size() - 1; i >= 0; i--) {
                JsonObject c = lessonComments.get(i);
                if (c.get("lessonId").getAsInt() != r.i("lessonId")) continue;
                User author = s.user(c.get("userId").getAsInt());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userName", author == null ? "" : author.realName);
                m.put("createTime", c.get("createTime").getAsString());
                m.put("body", c.get("body").getAsString());
                m.put("avatar", author == null ? "" : author.avatar);
                out.add(m);
            }
            return ok(out);
        });
        s.post("/lesson/comment", r -> {
            User u = r.need();
            String body = r.p("comment");
            if (body == null || body.trim().isEmpty()) return fail("评论内容为空");
            if (lesson(r.i("lessonId")) == null) return fail("课程不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("lessonComment"));
            c.addProperty("lessonId", r.i("lessonId"));
            c.addProperty("userId", u.id);
            c.addProperty("body", body);
            c.addProperty("createTime", StubServer.now());
            lessonComments.add(c);
            return ok("评论成功", true);
        });

        // search
        s.get("/search/history", r -> ok(new ArrayList<>(history(r.need()))));
        s.post("/search/history/clear", r -> {
            history(r.need()).clear();
            return ok(true);
        });
        s.get("/search/information", r -> {
            String k = keyword(r);
            List<JsonObject> all = new ArrayList<>(news);
            Study study = (Study) s.area("Study");
            if (study != null) all.addAll(study.news);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject n : all) {
                if (!n.get("title").getAsString().contains(k) && !n.get("summary").getAsString().contains(k)) continue;
                out.add(StubServer.pick(n, "id", "title", "source", "releaseTime", "selectNum", "virtualNum", "thumbnail", "summary", "itemType"));
            }
            return ok(out);
        });
        s.get("/search/course", r -> {
            String k = keyword(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject l : lessons) {
                if (l.get("title").getAsString().contains(k) || l.get("auth").getAsString().contains(k)) out.add(lessonView(l, r));
            }
            return ok(out);
        });

        // activities
        s.get("/activity/list", r -> {
            r.need();
            List<Map<String, Object>> records = new ArrayList<>();
            for (JsonObject a : activities) if (a.get("type").getAsString().equals(r.p("type"))) records.add(activityRow(a));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            data.put("total", records.size());
            return ok(data);
        });
        s.get("/activity/detail", r -> {
            r.need();
            JsonObject a = activity(r.i("id"));
            if (a == null) return fail("活动不存在");
            a.addProperty("visitorsNum", a.get("visitorsNum").getAsInt() + 1);
            Map<String, Object> m = activityRow(a);
            for (String k : new String[]{"introduction", "activityAddress", "startTime", "endTime"}) m.put(k, a.get(k).getAsString());
            m.put("visitorsNum", a.get("visitorsNum").getAsInt());
            m.put("signUpNum", a.get("signUpNum").getAsInt() + signUps(a).size());
            return ok(m);
        });
        s.get("/activity/signup/status", r -> {
            User u = r.need();
            JsonObject a = activity(r.i("id"));
            return ok(a != null && mayJoin(a, u));
        });
        s.post("/activity/signup", r -> {
            User u = r.need();
            JsonObject a = activity(r.i("id"));
            if (a == null || !mayJoin(a, u)) return ok("当前不能报名", false);
            signUps(a).add(u.id);
            return ok("报名成功", true);
        });
    }

    public JsonObject lesson(int id) {
        return StubServer.byId(lessons, id);
    }

    /** A lesson as the app reads it (VideoClasshourBean.DataBean); the video is served by this server. */
    public Map<String, Object> lessonView(JsonObject l, Req r) {
        Map<String, Object> m = StubServer.pick(l, "id", "title", "auth", "count", "faceUrl");
        m.put("videoUrl", "http://" + r.header("Host") + "/files/" + l.get("video").getAsString());
        return m;
    }

    public JsonObject activity(int id) {
        return StubServer.byId(activities, id);
    }

    private Map<String, Object> activityRow(JsonObject a) {
        return StubServer.pick(a, "id", "title", "cover", "summary");
    }

    private Set<Integer> signUps(JsonObject a) {
        return signUps.computeIfAbsent(a.get("id").getAsInt(), k -> new HashSet<>());
    }

    /** Not signed up yet and not over. */
    private boolean mayJoin(JsonObject a, User u) {
        return !signUps(a).contains(u.id) && a.get("endTime").getAsString().compareTo(StubServer.now()) > 0;
    }

    private Set<String> read(User u) {
        return read.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private List<String> history(User u) {
        return history.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The trimmed keyword, recorded first in the user's history. */
    private String keyword(Req r) {
        User u = r.need();
        String k = r.p("keyword") == null ? "" : r.p("keyword").trim();
        if (!k.isEmpty()) {
            history(u).remove(k);
            history(u).add(0, k);
        }
        return k;
    }

    /** The user's reminders, newest first: the seeded ones and the task reminders teachers sent (key = read mark). */
    private List<Map<String, Object>> reminders(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        Tasks tasks = (Tasks) s.area("Tasks");
        if (tasks != null) {
            for (int i = tasks.reminders.size() - 1; i >= 0; i--) {
                JsonObject o = tasks.reminders.get(i);
                if (o.get("userId").getAsInt() != u.id) continue;
                String title = "";
                for (JsonObject t : tasks.tasks) if (t.get("id").getAsInt() == o.get("taskId").getAsInt()) title = t.get("title").getAsString();
                out.add(reminder("task" + i, "任务提醒", "老师提醒你完成任务：" + title, o.get("createTime").getAsString()));
            }
        }
        for (int i = reminders.size() - 1; i >= 0; i--) {
            JsonObject o = reminders.get(i);
            int to = o.get("userId").getAsInt();
            if (to != 0 && to != u.id) continue;
            out.add(reminder("seed" + o.get("id").getAsInt(), o.get("title").getAsString(), o.get("content").getAsString(),
                    o.get("createTime").getAsString()));
        }
        return out;
    }

    private static Map<String, Object> reminder(String key, String title, String content, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", time);
        return m;
    }
}
