package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.HttpError;
import com.example.ldb.stubserver.StubServer.Part;
import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.example.ldb.stubserver.StubServer.ok;
import static com.example.ldb.stubserver.StubServer.reply;

/** Server stand-in area: login, register, SMS codes, password, profile, schools lists, feedback and uploads. */
public class Accounts implements StubServer.Area {

    static final String AES_KEY = "YOUR_AES_KEY_16B";

    /** SMS codes per phone (register and reset share them). */
    final Map<String, String> codes = new HashMap<>();
    /** Stored feedback: {id, userId, content, images, createTime}. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private final Random random = new Random();

    static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void register(StubServer s) {
        s.post("/auth/token", r -> {
            User u = s.userByPhone(r.p("username"));
            String plain = r.p("password") == null ? null : decrypt(r.p("password"));
            if (!"password".equals(r.p("grant_type")) || u == null || plain == null || !plain.equals(u.password)) {
                throw new HttpError(400, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", token);
            m.put("token_type", "bearer");
            m.put("refresh_token", UUID.randomUUID().toString());
            m.put("expires_in", 43199);
            m.put("scope", r.p("scope"));
            m.put("user_id", u.id);
            m.put("username", u.username);
            return m;
        });
        s.get("/user/role", r -> ok(r.need().role));
        s.get("/user/improve/status", r -> ok(r.need().complete()));
        s.post("/auth/sms/register", r -> sendCode(r.p("phone")));
        s.post("/auth/sms/reset", r -> sendCode(r.p("phone")));
        s.post("/auth/register", r -> {
            String phone = r.p("phone");
            if (!checkCode(phone, r.p("code"))) return reply(1, "验证码错误", false);
            if (s.userByPhone(phone) != null) return reply(1, "该手机号已注册", false);
            String plain = decrypt(r.p("password"));
            if (plain == null || plain.isEmpty()) return reply(1, "密码无效", false);
            User u = new User();
            u.id = s.nextId("user");
            u.phone = phone;
            u.password = plain;
            u.username = phone;
            u.realName = phone;
            u.role = "STU_NOW";
            u.avatar = "";
            u.partyNumber = r.p("invite");
            s.users.add(u);
            codes.remove(phone);
            return ok(true);
        });
        s.post("/auth/password/reset", r -> {
            String phone = r.p("phone");
            User u = s.userByPhone(phone);
            if (u == null) return reply(1, "该手机号未注册", false);
            if (!checkCode(phone, r.p("code"))) return reply(1, "验证码错误", false);
            String plain = decrypt(r.p("password"));
            if (plain == null || plain.isEmpty()) return reply(1, "密码无效", false);
            u.password = plain;
            codes.remove(phone);
            return ok(true);
        });
        s.post("/user/password", r -> {
            User u = r.need();
            String plain = decrypt(r.p("password"));
            if (plain == null || plain.isEmpty()) return reply(1, "密码无效", false);
            u.password = plain;
            return ok(true);
        });
        s.post("/auth/logout", r -> {
            r.need();
            s.tokens.remove(r.token);
            return ok(true);
        });
        s.get("/dept/schools", r -> {
            r.need();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.schools()) {
                JsonObject o = e.getAsJsonObject();
                list.add(item("deptId", o.get("deptId").getAsInt(), o.get("name").getAsString()));
            }
            return ok(list);
        });
        s.get("/dept/departments", r -> {
            r.need();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.schools()) {
                if (e.getAsJsonObject().get("deptId").getAsInt() != r.i("schoolId")) continue;
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("departments")) {
                    JsonObject o = d.getAsJsonObject();
                    list.add(item("departmentId", o.get("departmentId").getAsInt(), o.get("name").getAsString()));
                }
            }
            return ok(list);
        });
        s.get("/dept/classes", r -> {
            r.need();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.schools())
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("departments")) {
                    if (d.getAsJsonObject().get("departmentId").getAsInt() != r.i("departmentId")) continue;
                    for (JsonElement c : d.getAsJsonObject().getAsJsonArray("classes")) {
                        JsonObject o = c.getAsJsonObject();
                        list.add(item("classId", o.get("classId").getAsInt(), o.get("name").getAsString()));
                    }
                }
            return ok(list);
        });
        s.post("/user/improve", r -> {
            User u = r.need();
            int school = r.i("schoolId"), dep = r.i("departmentId"), cls = r.i("classId");
            if (s.schoolName(school).isEmpty() || s.departmentName(dep).isEmpty() || s.className(cls).isEmpty()) {
                return reply(1, "学校、院系或班级无效", false);
            }
            u.deptId = school;
            u.departmentId = dep;
            u.classId = cls;
            return ok(true);
        });
        s.get("/user/info", r -> ok(userInfo(s, r.need())));
        s.post("/user/update", r -> {
            User u = r.need();
            if (r.p("birthday") != null) u.birthday = r.p("birthday");
            if (r.i("deptId") > 0) u.deptId = r.i("deptId");
            if (r.p("partyNumber") != null) u.partyNumber = r.p("partyNumber");
            if (r.p("realName") != null) u.realName = r.p("realName");
            if (r.p("sex") != null) u.sex = r.p("sex");
            if (r.p("username") != null) u.username = r.p("username");
            return ok(1);
        });
        s.post("/user/avatar", r -> {
            User u = r.need();
            String key = r.p("nameKey");
            if (key == null || key.isEmpty()) return reply(1, "头像无效", false);
            u.avatar = key;
            return ok(true);
        });
        s.post("/file/upload", r -> {
            r.need();
            Part f = filePart(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nameKey", s.storeFile(f.data, f.contentType));
            return ok(data);
        });
        s.post("/file/upload/video", r -> {
            r.need();
            Part f = filePart(r);
            return s.storeFile(f.data, f.contentType);
        });
        s.post("/feedback/add", r -> {
            User u = r.need();
            if (r.p("content") == null || r.p("content").trim().isEmpty()) return reply(1, "内容不能为空", false);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.nextId("feedback"));
            o.addProperty("userId", u.id);
            o.addProperty("content", r.p("content"));
            o.addProperty("images", r.p("images"));
            o.addProperty("createTime", StubServer.now());
            feedbacks.add(o);
            return ok(true);
        });
    }

    private Object sendCode(String phone) {
        if (phone == null || phone.trim().isEmpty()) return reply(1, "手机号无效", false);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return reply(0, code, true);
    }

    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    private static Map<String, Object> item(String idName, int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(idName, id);
        m.put("name", name);
        return m;
    }

    private static Part filePart(StubServer.Req r) {
        Part f = r.parts.get("file");
        if (f == null || f.data == null) throw new HttpError(400, "no file");
        return f;
    }

    /** The profile as getUserInfo replies it. */
    static Map<String, Object> userInfo(StubServer s, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("username", u.username);
        m.put("realName", u.realName);
        m.put("phone", u.phone);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("partyNumber", u.partyNumber);
        m.put("deptId", u.deptId);
        m.put("departmentId", u.departmentId);
        m.put("departmentName", s.departmentName(u.departmentId));
        m.put("classId", u.classId);
        m.put("className", s.className(u.classId));
        m.put("role", u.role);
        return m;
    }
}
