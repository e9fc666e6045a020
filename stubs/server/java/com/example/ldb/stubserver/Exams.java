package com.example.ldb.stubserver;

import com.example.ldb.stubserver.StubServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.ldb.stubserver.StubServer.fail;
import static com.example.ldb.stubserver.StubServer.ok;

/**
 * Server stand-in area: exams and their papers (seed.json "exams"), submissions marked against the paper's answers,
 * results, review and retake.
 */
public class Exams implements StubServer.Area {

    /** A marked submission of one user for one exam. */
    public static class Result {
        public int userId, examId, score, wrongNum, answerTime;
        public String submitTime;
        /** question id -> the user's answer (null when not answered) */
        public Map<Integer, String> answers = new HashMap<>();
    }

    public final List<JsonObject> exams = new ArrayList<>();
    public final Map<Integer, JsonObject> papers = new HashMap<>();
    public final List<Result> results = new ArrayList<>();

    @Override
    public void register(StubServer s) {
        JsonObject seed = s.seed("exams");
        if (seed.has("exams")) for (JsonElement e : seed.getAsJsonArray("exams")) exams.add(e.getAsJsonObject());
        if (seed.has("papers")) for (JsonElement e : seed.getAsJsonArray("papers")) {
            papers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }

        s.get("/exam/list", r -> {
            User u = r.need();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject e : exams) {
                Result res = result(u.id, e.get("id").getAsInt());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.get("id").getAsInt());
                m.put("examPaperId", e.get("examPaperId").getAsInt());
                m.put("title", e.get("title").getAsString());
                m.put("startTime", e.get("startTime").getAsString());
                m.put("endTime", e.get("endTime").getAsString());
                m.put("status", res == null ? 0 : 1);
                m.put("userScore", res == null ? 0 : res.score);
                out.add(m);
            }
            return ok(out);
        });
        // true = the user may take the exam (no result yet)
        s.get("/exam/check", r -> {
            User u = r.need();
            if (exam(r.i("examId")) == null) return fail("考试不存在");
            return ok(result(u.id, r.i("examId")) == null);
        });
        s.get("/exam/paper", r -> {
            r.need();
            JsonObject paper = paper(r.i("examId"), r.i("examPaperId"));
            if (paper == null) return fail("试卷不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                JsonObject o = q.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.get("id").getAsInt());
                m.put("typeId", o.get("typeId").getAsString());
                m.put("stem", o.get("stem").getAsString());
                m.put("optionsContent", options(o));
                m.put("myAnswer", null);
                m.put("answerResult", 0);
                m.put("answer", null);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("questionVoList", list);
            return ok(data);
        });
        s.post("/exam/submit", r -> {
            User u = r.need();
            int examId = r.i("examId");
            JsonObject paper = paper(examId, r.i("examPaperId"));
            if (paper == null) return fail("试卷不存在");
            Map<Integer, String> answers = new HashMap<>();
            JsonElement list = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("questionsDtoList") : null;
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String a = o.has("userAnswer") && !o.get("userAnswer").isJsonNull() ? o.get("userAnswer").getAsString() : null;
                answers.put((int) Double.parseDouble(o.get("id").getAsString()), a == null || a.isEmpty() || a.equals("null") ? null : a);
            }
            Result res = new Result();
            res.userId = u.id;
            res.examId = examId;
            res.answers = answers;
            res.answerTime = r.i("consumptionTime");
            res.submitTime = r.p("submitTime") == null ? StubServer.now() : r.p("submitTime");
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                JsonObject o = q.getAsJsonObject();
                if (o.get("answer").getAsString().equals(answers.get(o.get("id").getAsInt()))) res.score += o.get("score").getAsInt();
                else res.wrongNum++;
            }
            results.remove(result(u.id, examId));
            results.add(res);
            return ok("交卷成功", true);
        });
        s.get("/exam/result", r -> {
            User u = r.need();
            JsonObject e = exam(r.i("examId"));
            Result res = result(u.id, r.i("examId"));
            if (e == null || res == null) return fail("暂无考试结果");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userScore", res.score);
            m.put("endTime", res.submitTime);
            m.put("title", e.get("title").getAsString());
            m.put("itemCount", papers.get(e.get("examPaperId").getAsInt()).getAsJsonArray("questions").size());
            m.put("wrongNum", res.wrongNum);
            m.put("answerTime", res.answerTime);
            return ok(m);
        });
        s.get("/exam/review", r -> {
            User u = r.need();
            JsonObject paper = paper(r.i("examId"), r.i("examPaperId"));
            Result res = result(u.id, r.i("examId"));
            if (paper == null || res == null) return fail("暂无考试结果");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                JsonObject o = q.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("stem", o.get("stem").getAsString());
                m.put("typeId", o.get("typeId").getAsString());
                m.put("analysis", o.has("analysis") ? o.get("analysis").getAsString() : null);
                m.put("optionsContent", options(o));
                m.put("myanswer", res.answers.get(o.get("id").getAsInt()));
                m.put("answer", o.get("answer").getAsString());
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("myQuestionInfoVoList", list);
            return ok(data);
        });
        s.post("/exam/again", r -> {
            User u = r.need();
            if (exam(r.i("examId")) == null) return fail("考试不存在");
            return ok(results.remove(result(u.id, r.i("examId"))));
        });
    }

    public JsonObject exam(int id) {
        return StubServer.byId(exams, id);
    }

    /** The paper of the exam, only when the paper id is the exam's. */
    private JsonObject paper(int examId, int paperId) {
        JsonObject e = exam(examId);
        return e == null || e.get("examPaperId").getAsInt() != paperId ? null : papers.get(paperId);
    }

    public Result result(int userId, int examId) {
        for (Result res : results) if (res.userId == userId && res.examId == examId) return res;
        return null;
    }

    /** The options in the app's format: [{"A":"text"},{"B":"text"}] (compact JSON). */
    private static String options(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement opt : q.getAsJsonArray("options")) {
            JsonObject o = new JsonObject();
            o.addProperty(opt.getAsJsonArray().get(0).getAsString(), opt.getAsJsonArray().get(1).getAsString());
            out.add(o);
        }
        return out.toString();
    }
}
