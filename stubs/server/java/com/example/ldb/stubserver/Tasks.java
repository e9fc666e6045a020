package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.ldb.stubserver.StubServer.ok;
import static com.example.ldb.stubserver.StubServer.reply;

/** Server stand-in area: tasks a teacher publishes to classes, students' submissions, reminders. */
public class Tasks implements StubServer.Area {

    /** One task per class: {id, teacherId, classId, title, description, address, categoryId, images, startTime, endTime, createTime}. */
    public final List<JsonObject> tasks = new ArrayList<>();
    /** {taskId, userId, content, images, createTime, reviewFlag ("0" not read, "2" read by the teacher)}. */
    public final List<JsonObject> submissions = new ArrayList<>();
    /** {taskId, userId, createTime}. */
    public final List<JsonObject> reminders = new ArrayList<>();
    private StubServer s;

    @Override
    public void register(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("tasks");
        if (seed.has("tasks")) for (JsonElement e : seed.getAsJsonArray("tasks")) tasks.add(e.getAsJsonObject());
        if (seed.has("submissions")) for (JsonElement e : seed.getAsJsonArray("submissions")) submissions.add(e.getAsJsonObject());

        s.get("/teacher/classes", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : r.need().classIds) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("classId", id);
                m.put("name", s.className(id));
                list.add(m);
            }
            return ok(list);
        });
        s.post("/task/publish", r -> {
            User u = r.need();
            String title = r.p("taskName"), start = r.p("startTime"), end = r.p("endTime"), classIds = r.p("classIds");
            if (!"TEA_NOW".equals(u.role)) return reply(1, "只有老师能发布任务", false);
            if (empty(title) || empty(r.p("description")) || empty(start) || empty(end) || empty(classIds) || empty(r.p("images"))
                    || end.compareTo(start) <= 0) {
                return reply(1, "任务信息不完整", false);
            }
            List<Integer> ids = new ArrayList<>();
            for (String c : classIds.split(",")) {
                if (!u.classIds.contains(Integer.parseInt(c.trim()))) return reply(1, "不是你的班级", false);
                ids.add(Integer.parseInt(c.trim()));
            }
            for (int classId : ids) {
                JsonObject t = new JsonObject();
                t.addProperty("id", s.nextId("task"));
                t.addProperty("teacherId", u.id);
                t.addProperty("classId", classId);
                t.addProperty("title", title);
                t.addProperty("description", r.p("description"));
                t.addProperty("address", r.p("address"));
                t.addProperty("categoryId", r.i("categoryId"));
                t.addProperty("images", r.p("images"));
                t.addProperty("startTime", start);
                t.addProperty("endTime", end);
                t.addProperty("createTime", StubServer.now());
                tasks.add(t);
            }
            return ok(true);
        });
        s.get("/task/teacher/ongoing", r -> ok(teacherTasks(r.need(), false)));
        s.get("/task/teacher/finished", r -> ok(teacherTasks(r.need(), true)));
        s.get("/task/student", r -> {
            User u = r.need();
            int state = r.i("state");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : tasks) {
                if (t.get("classId").getAsInt() != u.classId) continue;
                int st = submission(t, u.id) != null ? 2 : ended(t) ? 3 : 1;
                if (st != state) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.get("id").getAsInt());
                m.put("cover", cover(t.get("images").getAsString()));
                m.put("title", t.get("title").getAsString());
                m.put("summary", t.get("description").getAsString());
                list.add(m);
            }
            return ok(list);
        });
        s.get("/task/detail", r -> {
            r.need();
            JsonObject t = task(r.i("id"));
            if (t == null) return reply(1, "任务不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cover", cover(t.get("images").getAsString()));
            m.put("title", t.get("title").getAsString());
            m.put("visitorsNum", students(t).size());
            m.put("signUpNum", done(t).size());
            m.put("activityAddress", t.get("address").getAsString());
            m.put("startTime", t.get("startTime").getAsString());
            m.put("endTime", t.get("endTime").getAsString());
            m.put("introduction", t.get("description").getAsString());
            return ok(m);
        });
        s.get("/task/class/statement", r -> {
            JsonObject t = ownTask(r);
            if (t == null) return reply(1, "任务不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            int count = students(t).size(), done = done(t).size();
            m.put("count", count);
            m.put("havedowncount", done);
            m.put("havenotdowncount", count - done);
            return ok(m);
        });
        s.get("/task/students/done", r -> {
            JsonObject t = ownTask(r);
            List<Map<String, Object>> list = new ArrayList<>();
            if (t != null) for (User u : done(t)) list.add(row(u, submission(t, u.id).get("reviewFlag").getAsString()));
            return ok(list);
        });
        s.get("/task/students/undone", r -> {
            JsonObject t = ownTask(r);
            List<Map<String, Object>> list = new ArrayList<>();
            if (t != null) for (User u : students(t)) if (submission(t, u.id) == null) list.add(row(u, "0"));
            return ok(list);
        });
        s.post("/task/remind", r -> {
            JsonObject t = ownTask(r);
            User u = s.user(r.i("studentId"));
            if (t == null || u == null || !students(t).contains(u) || submission(t, u.id) != null) return reply(1, "无需提醒", false);
            remind(t, u);
            return ok(true);
        });
        s.post("/task/remind/all", r -> {
            JsonObject t = ownTask(r);
            if (t == null) return reply(1, "任务不存在", false);
            for (User u : students(t)) if (submission(t, u.id) == null) remind(t, u);
            return ok(true);
        });
        s.get("/task/submission", r -> {
            JsonObject t = ownTask(r);
            JsonObject sub = t == null ? null : submission(t, r.i("studentId"));
            if (sub == null) return reply(1, "未提交", null);
            sub.addProperty("reviewFlag", "2");
            User u = s.user(r.i("studentId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", u.avatar);
            m.put("userName", u.realName);
            m.put("createTime", sub.get("createTime").getAsString());
            m.put("deptId", u.deptId);
            m.put("body", sub.get("content").getAsString());
            m.put("cover", cover(sub.get("images").getAsString()));
            return ok(m);
        });
        s.post("/task/submit", r -> {
            User u = r.need();
            JsonObject t = task(r.i("activityId"));
            if (t == null || t.get("classId").getAsInt() != u.classId) return reply(1, "任务不存在", false);
            if (ended(t)) return reply(1, "任务已结束", false);
            if (empty(r.p("content")) || empty(r.p("images"))) return reply(1, "内容不能为空", false);
            JsonObject sub = submission(t, u.id);
            if (sub == null) {
                sub = new JsonObject();
                sub.addProperty("taskId", t.get("id").getAsInt());
                sub.addProperty("userId", u.id);
                submissions.add(sub);
            }
            sub.addProperty("content", r.p("content"));
            sub.addProperty("images", r.p("images"));
            sub.addProperty("createTime", StubServer.now());
            sub.addProperty("reviewFlag", "0");
            return ok(true);
        });
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String cover(String images) {
        return images == null ? "" : images.split(",")[0];
    }

    private static boolean ended(JsonObject t) {
        return t.get("endTime").getAsString().compareTo(StubServer.now()) <= 0;
    }

    JsonObject task(int id) {
        return StubServer.byId(tasks, id);
    }

    /** The task of param taskId, if it belongs to the calling teacher. */
    private JsonObject ownTask(StubServer.Req r) {
        User u = r.need();
        JsonObject t = task(r.i("taskId"));
        return t != null && t.get("teacherId").getAsInt() == u.id ? t : null;
    }

    private List<Map<String, Object>> teacherTasks(User u, boolean finished) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (t.get("teacherId").getAsInt() != u.id || ended(t) != finished) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id").getAsInt());
            m.put("title", t.get("title").getAsString());
            m.put("className", s.className(t.get("classId").getAsInt()));
            m.put("cover", cover(t.get("images").getAsString()));
            m.put("introduction", t.get("description").getAsString());
            list.add(m);
        }
        return list;
    }

    private List<User> students(JsonObject t) {
        List<User> list = new ArrayList<>();
        for (User u : s.users) if ("STU_NOW".equals(u.role) && u.classId == t.get("classId").getAsInt()) list.add(u);
        return list;
    }

    private List<User> done(JsonObject t) {
        List<User> list = new ArrayList<>();
        for (User u : students(t)) if (submission(t, u.id) != null) list.add(u);
        return list;
    }

    private JsonObject submission(JsonObject t, int userId) {
        for (JsonObject o : submissions)
            if (o.get("taskId").getAsInt() == t.get("id").getAsInt() && o.get("userId").getAsInt() == userId) return o;
        return null;
    }

    private static Map<String, Object> row(User u, String reviewFlag) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("realName", u.realName);
        m.put("reviewFlag", reviewFlag);
        return m;
    }

    private void remind(JsonObject t, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.get("id").getAsInt());
        o.addProperty("userId", u.id);
        o.addProperty("createTime", StubServer.now());
        reminders.add(o);
    }
}
