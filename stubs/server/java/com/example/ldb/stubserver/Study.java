package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.Req;
import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.ldb.stubserver.StubServer.fail;
import static com.example.ldb.stubserver.StubServer.ok;

/**
 * Server stand-in area: the study tab (seed.json "study"): news by category with their parts, comments on news,
 * the reading score. News ids also cover the Home area's banner news. Likes and collections of news (belong "1")
 * are kept by the Social area.
 */
public class Study implements StubServer.Area {

    /** A comment on a news item. */
    public static class Comment {
        public int id, informationId, userId;
        public String body, createTime;
    }

    /** Category of each list path; the app sends the same number as typeId. */
    private static final String[][] CATEGORIES = {
            {"/information/laodong", "1"}, {"/information/minsu", "2"}, {"/information/guoxue", "3"},
            {"/information/nongye", "4"}, {"/information/xinwen", "5"}};

    /** {id, typeId, itemType 0 text/1 picture/2 video, title, source, releaseTime, summary, selectNum, virtualNum, thumbnail, parts} */
    public final List<JsonObject> news = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    private StubServer s;

    public List<Comment> comments() {
        return comments;
    }

    /** A news item of this area or the Home area's banner, or null. */
    public JsonObject find(int id) {
        Home home = (Home) s.area("Home");
        JsonObject n = StubServer.byId(news, id);
        return n != null || home == null ? n : StubServer.byId(home.news, id);
    }

    /** A news item as a list row (also a my-likes list1Info row), or null if there is none with that id. */
    public Map<String, Object> information(int id) {
        JsonObject n = find(id);
        if (n == null) return null;
        return StubServer.pick(n, "id", "title", "source", "releaseTime", "thumbnail", "summary", "selectNum", "virtualNum", "itemType");
    }

    @Override
    public void register(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("study");
        if (seed.has("news")) for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("thumbnail", s.storePng());
            for (JsonElement p : n.getAsJsonArray("parts")) {
                JsonObject part = p.getAsJsonObject();
                part.addProperty("id", s.nextId("newsPart"));
                if (part.get("type").getAsString().equals("img")) part.addProperty("key", s.storePng());
                if (part.get("type").getAsString().equals("vid")) {
                    part.addProperty("key", s.storeFile(("video of news " + n.get("id")).getBytes(StandardCharsets.UTF_8), "video/mp4"));
                }
            }
            news.add(n);
        }
        if (seed.has("comments")) for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            addComment(o.get("informationId").getAsInt(), o.get("userId").getAsInt(), o.get("body").getAsString(),
                    o.get("createTime").getAsString());
        }

        for (String[] c : CATEGORIES) {
            s.get(c[0], r -> {
                r.need();
                String type = r.p("typeId") != null ? r.p("typeId") : c[1];
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : news) if (n.get("typeId").getAsString().equals(type)) found.add(n);
                // newest first
                found.sort((a, b) -> b.get("releaseTime").getAsString().compareTo(a.get("releaseTime").getAsString()));
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonObject n : found) out.add(information(n.get("id").getAsInt()));
                return ok(out);
            });
        }
        s.get("/information/detail", r -> {
            r.need();
            JsonObject n = find(r.i("id"));
            if (n == null) return fail("资讯不存在");
            n.addProperty("selectNum", n.get("selectNum").getAsInt() + 1);
            List<Map<String, Object>> parts = new ArrayList<>();
            if (n.has("parts")) {
                for (JsonElement p : n.getAsJsonArray("parts")) {
                    JsonObject part = p.getAsJsonObject();
                    String type = part.get("type").getAsString();
                    parts.add(part(part.get("id").getAsInt(), type, type.equals("text") ? part.get("body").getAsString() : url(r, part.get("key").getAsString())));
                }
            } else {
                // banner news have only their summary
                parts.add(part(0, "text", "<p>" + n.get("summary").getAsString() + "</p>"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", parts);
            return ok(data);
        });
        s.get("/information/comments", r -> {
            r.need();
            int id = r.i("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.informationId == id) out.add(s.comment(new LinkedHashMap<>(), c.userId, c.createTime, c.body));
            }
            return ok(out);
        });
        s.post("/information/comment", r -> {
            User u = r.need();
            String body = r.p("comment");
            if (body == null || body.trim().isEmpty()) return fail("评论内容为空");
            if (find(r.i("informationId")) == null) return fail("资讯不存在");
            addComment(r.i("informationId"), u.id, body.trim(), StubServer.now());
            return ok("评论成功", true);
        });
        // one point for each reading of a news item (type "2")
        s.post("/score/add", r -> {
            User u = r.need();
            if (find(r.i("informationId")) == null) return fail("资讯不存在");
            s.addScore(u, 1, "阅读新闻");
            return ok("积分+1", true);
        });
    }

    private void addComment(int informationId, int userId, String body, String time) {
        Comment c = new Comment();
        c.id = s.nextId("newsComment");
        c.informationId = informationId;
        c.userId = userId;
        c.body = body;
        c.createTime = time;
        comments.add(c);
    }

    private static Map<String, Object> part(int id, String type, String body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("body", body);
        return m;
    }

    /** A stored file as a full URL of this server, as the player needs it. */
    private static String url(Req r, String key) {
        return "http://" + r.header("Host") + "/files/" + key;
    }
}
