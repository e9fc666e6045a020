/*
 * Holds the circle's posts, comments, likes and collections, and each user's sign-in days, all in
 * lists filled by register from the seed's "social" object. Seeded comments and likes name their
 * post by its index in the seeded posts, so posts are loaded first. A seeded picture post gets as
 * many stored PNG keys, joined by commas, as its "images" count, and a video post gets a 16-byte
 * file plus a PNG frame. Feeds walk the posts from newest to oldest through a filter and show the
 * asker's like and collect state. Adding a mark that already exists, or removing one that is
 * absent, still answers ok. Sign-in streaks count back from today, or from yesterday if the user
 * has not signed in today: days signed yesterday and the day before give 2. A sign-in scores 1
 * point, and a second sign-in on the same day fails.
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
 * Server stand-in area: the circle (posts, their comments, likes and collections of any belong) and
 * the daily sign-in, seeded from seed.json "social". My.java reads posts, comments, likes and collects.
 */
public class Social implements StubServer.Area {

    /** A circle post; imgorvid 0 video (cover = video key, titlepage = frame key), 1 pictures (cover = keys CSV), 2 text. */
    public static class Post {
        public int id, userId, imgorvid, deptId;
        public String content, cover = "", titlepage = "", createTime, realName, avatar;
        public boolean top;
    }

    /** A comment on a post. */
    public static class Comment {
        public int id, postId, userId;
        public String body, createTime;
    }

    /** A like or a collection: belong "1" information, "2" course, "4" circle post; targetId its id. */
    public static class Mark {
        public int userId;
        public String belong, targetId, createTime;
    }

    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Mark> likes = new ArrayList<>();
    public final List<Mark> collects = new ArrayList<>();
    /** Sign-in days per user, as "yyyy-MM-dd". */
    public final Map<Integer, List<String>> signs = new LinkedHashMap<>();
    private StubServer s;

    public List<Post> posts() {
        return posts;
    }

    public List<Comment> comments() {
        return comments;
    }

    public List<Mark> likes() {
        return likes;
    }

    public List<Mark> collects() {
        return collects;
    }

    public Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static Mark find(List<Mark> list, int userId, String belong, String targetId) {
        for (Mark m : list)
            if (m.userId == userId && m.belong.equals(belong) && m.targetId.equals(targetId)) return m;
        return null;
    }

    /** A post as the app's WorkCircleBean.DataBean, with the asking user's like and collect state. */
    public Map<String, Object> view(Post p, User asker) {
        User author = s.user(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userId", p.userId);
        m.put("imgorvid", p.imgorvid);
        m.put("content", p.content);
        m.put("cover", p.cover);
        m.put("titlepage", p.titlepage);
        m.put("createTime", p.createTime);
        m.put("realName", author != null ? author.realName : p.realName);
        m.put("avatar", author != null ? author.avatar : p.avatar);
        m.put("school", s.schoolName(deptOf(p)));
        m.put("upstatus", asker != null && find(likes, asker.id, "4", "" + p.id) != null);
        m.put("collectstatus", asker != null && find(collects, asker.id, "4", "" + p.id) != null);
        return m;
    }

    int deptOf(Post p) {
        User author = s.user(p.userId);
        return author != null ? author.deptId : p.deptId;
    }

    /** Newest first. */
    List<Map<String, Object>> feed(User u, java.util.function.Predicate<Post> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) if (keep.test(posts.get(i))) out.add(view(posts.get(i), u));
        return out;
    }

    int signDays(int userId) {
        List<String> days = signs.get(userId);
        if (days == null) return 0;
        int n = 0;
        int start = days.contains(day(0)) ? 0 : 1;
        while (days.contains(day(start + n))) n++;
        return n;
    }

    Post addPost(int userId, int imgorvid, String content, String cover, String titlepage, String time) {
        Post p = new Post();
        p.id = s.nextId("post");
        p.userId = userId;
        p.imgorvid = imgorvid;
        p.content = content;
        p.cover = cover == null ? "" : cover;
        p.titlepage = titlepage == null ? "" : titlepage;
        p.createTime = time;
        posts.add(p);
        return p;
    }

    Comment addComment(int postId, int userId, String body, String time) {
        Comment c = new Comment();
        c.id = s.nextId("circleComment");
        c.postId = postId;
        c.userId = userId;
        c.body = body;
        c.createTime = time;
        comments.add(c);
        return c;
    }

    static String time(JsonObject o) {
        int ago = o.has("daysAgo") ? o.get("daysAgo").getAsInt() : 0;
        return ago == 0 ? StubServer.now() : day(ago) + " 09:30:00";
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : null;
    }

    private void seed() {
        JsonObject seed = s.seed("social");
        if (seed.has("posts")) for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            int kind = o.get("imgorvid").getAsInt();
            StringBuilder cover = new StringBuilder();
            String titlepage = null;
            if (kind == 1) {
                for (int i = 0; i < o.get("images").getAsInt(); i++)
                    cover.append(i == 0 ? "" : ",").append(s.storePng());
            } else if (kind == 0) {
                cover.append(s.storeFile(new byte[16], "video/mp4"));
                titlepage = s.storePng();
            }
            Post p = addPost(o.has("userId") ? o.get("userId").getAsInt() : 0, kind, str(o, "content"),
                    cover.toString(), titlepage, time(o));
            p.top = o.has("top") && o.get("top").getAsBoolean();
            p.realName = str(o, "realName");
            p.avatar = str(o, "avatar");
            p.deptId = o.has("deptId") ? o.get("deptId").getAsInt() : 0;
        }
        if (seed.has("comments")) for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            addComment(posts.get(o.get("post").getAsInt()).id, o.get("userId").getAsInt(), str(o, "body"), time(o));
        }
        if (seed.has("likes")) for (JsonElement e : seed.getAsJsonArray("likes")) {
            JsonObject o = e.getAsJsonObject();
            addMark(likes, o.get("userId").getAsInt(), "4", "" + posts.get(o.get("post").getAsInt()).id);
        }
        if (seed.has("signs")) for (JsonElement e : seed.getAsJsonArray("signs")) {
            JsonObject o = e.getAsJsonObject();
            signs.computeIfAbsent(o.get("userId").getAsInt(), k -> new ArrayList<>()).add(day(o.get("daysAgo").getAsInt()));
        }
    }

    /** Adds or removes a like or collection; a circle post must exist. */
    Object mark(List<Mark> list, User u, String belong, String id, boolean add, String done) {
        if (belong == null || id == null) return fail("参数错误");
        if ("4".equals(belong) && post(parse(id)) == null) return fail("帖子不存在");
        Mark m = find(list, u.id, belong, id);
        if (add && m == null) {
            addMark(list, u.id, belong, id);
        } else if (!add && m != null) {
            list.remove(m);
        }
        return ok(done, true);
    }

    private static void addMark(List<Mark> list, int userId, String belong, String targetId) {
        Mark m = new Mark();
        m.userId = userId;
        m.belong = belong;
        m.targetId = targetId;
        m.createTime = StubServer.now();
        list.add(m);
    }

    static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public void register(StubServer s) {
        this.s = s;
        seed();

        s.get("/circle/work", r -> ok(feed(r.need(), p -> true)));
        s.get("/circle/school", r -> {
            User u = r.need();
            return ok(feed(u, p -> deptOf(p) == u.deptId));
        });
        s.get("/circle/video", r -> ok(feed(r.need(), p -> p.imgorvid == 0)));
        s.get("/circle/top", r -> ok(feed(r.need(), p -> p.top)));
        s.get("/circle/fire", r -> {
            r.need();
            int likesOnPosts = 0;
            for (Mark m : likes) if (m.belong.equals("4")) likesOnPosts++;
            return ok(posts.size() + comments.size() + likesOnPosts);
        });
        s.get("/circle/detail", r -> {
            User u = r.need();
            Post p = post(r.i("id"));
            return p == null ? fail("帖子不存在") : ok(view(p, u));
        });
        s.post("/circle/post", r -> {
            User u = r.need();
            String content = r.p("content");
            int kind = r.i("imgorvid");
            String cover = r.p("cover");
            if (content == null || content.trim().isEmpty()) return fail("请输入内容");
            if (kind < 0 || kind > 2) return fail("类型错误");
            if (kind == 1 && (cover == null || cover.isEmpty())) return fail("没有图片");
            if (kind == 0 && (cover == null || cover.isEmpty() || r.p("titlepage") == null || r.p("titlepage").isEmpty())) {
                return fail("没有视频");
            }
            addPost(u.id, kind, content.trim(), kind == 2 ? "" : cover, kind == 0 ? r.p("titlepage") : "", StubServer.now());
            return ok("发布成功", true);
        });
        s.get("/circle/comments", r -> {
            r.need();
            int postId = r.i("postId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.postId != postId) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("postId", c.postId);
                m.put("userId", c.userId);
                out.add(s.comment(m, c.userId, c.createTime, c.body));
            }
            return ok(out);
        });
        s.post("/circle/comment", r -> {
            User u = r.need();
            String content = r.p("content");
            if (content == null || content.trim().isEmpty()) return fail("评论内容不能为空");
            if (post(r.i("postId")) == null) return fail("帖子不存在");
            addComment(r.i("postId"), u.id, content.trim(), StubServer.now());
            return ok("评论成功", true);
        });

        s.post("/like/add", r -> mark(likes, r.need(), r.p("belong"), r.p("id"), true, "点赞成功"));
        s.post("/like/cancel", r -> mark(likes, r.need(), r.p("belong"), r.p("id"), false, "取消成功"));
        s.get("/like/status", r -> ok(find(likes, r.need().id, "" + r.p("belong"), "" + r.p("id")) != null));
        s.post("/collect/add", r -> mark(collects, r.need(), r.p("belong"), r.p("id"), true, "收藏成功"));
        s.post("/collect/cancel", r -> mark(collects, r.need(), r.p("belong"), r.p("id"), false, "取消成功"));
        s.get("/collect/status", r -> ok(find(collects, r.need().id, "" + r.p("belong"), "" + r.p("id")) != null));

        s.get("/sign/status", r -> ok(signs.getOrDefault(r.need().id, new ArrayList<>()).contains(day(0))));
        s.get("/sign/days", r -> ok(signDays(r.need().id)));
        s.post("/sign/add", r -> {
            User u = r.need();
            List<String> days = signs.computeIfAbsent(u.id, k -> new ArrayList<>());
            if (days.contains(day(0))) return fail("今天已签到");
            days.add(day(0));
            s.addScore(u, 1, "每日签到");
            return ok("签到成功", true);
        });
    }
}
