/*
 * Stand-in for the feedback service, which can't be had: the six paths the feedback screens
 * (com.jalbedor.snmi_sugg) call, keeping each device's subjects and their replies per token and
 * package, and the base library's feedBack and uploadFileV2 paths (ApiUtils), keeping what they are
 * sent. Replies carry Code, Msg and Detail (as ApiResult reads them); DeviceRegist's reply also
 * carries the Token at its top level, where FeedabackUserBean reads it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class FeedbackService {

    /** What one device of one app is known by: its token. */
    static final class Device {
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String deviceId;
        final String pkgName;

        Device(String deviceId, String pkgName) {
            this.deviceId = deviceId;
            this.pkgName = pkgName;
        }
    }

    static final class Topic {
        String TopicId;
        String ChannelId;
    }

    static final class Subject {
        String SubjectId;
        String SubjectContent;
        String CreateTime;
        transient String token;
        transient String topicId;
        transient String channelId;
        transient final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        String ReplyId;
        String ReplyContent;
        String CreateTime;
        String ParentId;
        transient String token;
    }

    private final Gson gson = new Gson();
    /** Devices by "deviceId|pkgName", and the same devices by token. */
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Device> byToken = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final Map<String, Subject> subjects = new LinkedHashMap<>();
    /** ApiUtils.feedBack bodies and uploadFileV2 files, as sent. */
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<Map<String, String>> uploads = new ArrayList<>();
    private int nextId = 1;

    static void register(StubServer s) {
        final FeedbackService f = new FeedbackService();
        s.route("/user/DeviceRegist", f::deviceRegist);
        s.route("/chat/GetTopicByPkgName", f::topicByPkgName);
        s.route("/chat/InsertSubject", f::insertSubject);
        s.route("/chat/GetSubjectByToken", f::subjectsByToken);
        s.route("/chat/InsertReply", f::insertReply);
        s.route("/chat/GetReplyBySubjectId", f::repliesBySubjectId);
        s.route("/feedBack", f::feedBack);
        s.route("/uploadFileV2", f::uploadFile);
    }

    private synchronized String deviceRegist(StubServer.Request r) {
        String deviceId = r.param("DeviceId");
        String pkgName = r.param("PkgName");
        if (isEmpty(deviceId) || isEmpty(pkgName)) {
            return reply(0, "DeviceId and PkgName are needed", null);
        }
        Device d = devices.get(deviceId + "|" + pkgName);
        if (d == null) {
            d = new Device(deviceId, pkgName);
            devices.put(deviceId + "|" + pkgName, d);
            byToken.put(d.token, d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Code", 1);
        out.addProperty("Msg", "ok");
        out.addProperty("Token", d.token);
        return out.toString();
    }

    /** Each package has one topic, made the first time it is asked for. */
    private synchronized String topicByPkgName(StubServer.Request r) {
        String pkgName = r.param("PkgName");
        if (isEmpty(pkgName)) {
            return reply(0, "PkgName is needed", null);
        }
        Topic t = topics.get(pkgName);
        if (t == null) {
            t = new Topic();
            t.TopicId = String.valueOf(nextId++);
            t.ChannelId = String.valueOf(nextId++);
            topics.put(pkgName, t);
        }
        return reply(1, "ok", t);
    }

    private synchronized String insertSubject(StubServer.Request r) {
        Device d = byToken.get(String.valueOf(r.param("token")));
        String content = r.param("subjectcontent");
        if (d == null) {
            return reply(0, "unknown token", null);
        }
        if (isEmpty(content)) {
            return reply(0, "subjectcontent is needed", null);
        }
        Subject s = new Subject();
        s.SubjectId = String.valueOf(nextId++);
        s.SubjectContent = content;
        s.CreateTime = now();
        s.token = d.token;
        s.topicId = r.param("topicid");
        s.channelId = r.param("channelid");
        subjects.put(s.SubjectId, s);
        return reply(1, "ok", s.SubjectId);
    }

    /** The subjects filed with this token (one device of one package), oldest first. */
    private synchronized String subjectsByToken(StubServer.Request r) {
        String token = r.param("token");
        if (!byToken.containsKey(String.valueOf(token))) {
            return reply(0, "unknown token", null);
        }
        List<Subject> mine = new ArrayList<>();
        for (Subject s : subjects.values()) {
            if (s.token.equals(token)) {
                mine.add(s);
            }
        }
        return reply(1, "ok", mine);
    }

    private synchronized String insertReply(StubServer.Request r) {
        Device d = byToken.get(String.valueOf(r.param("token")));
        Subject s = subjects.get(String.valueOf(r.param("subjectid")));
        String content = r.param("replycontent");
        if (d == null || s == null || !s.token.equals(d.token)) {
            return reply(0, "unknown token or subject", null);
        }
        if (isEmpty(content)) {
            return reply(0, "replycontent is needed", null);
        }
        Reply reply = new Reply();
        reply.ReplyId = String.valueOf(nextId++);
        reply.ReplyContent = content;
        reply.CreateTime = now();
        reply.ParentId = r.param("parentid");
        reply.token = d.token;
        s.replies.add(reply);
        return reply(1, "ok", reply.ReplyId);
    }

    /** The replies of one subject, oldest first. */
    private synchronized String repliesBySubjectId(StubServer.Request r) {
        Subject s = subjects.get(String.valueOf(r.param("subjectid")));
        if (s == null) {
            return reply(0, "unknown subject", null);
        }
        return reply(1, "ok", s.replies);
    }

    /** ApiUtils.feedBack: a JSON FeedBackRequest. Code 1 is what the caller takes as success. */
    private synchronized String feedBack(StubServer.Request r) {
        JsonObject sent = gson.fromJson(r.body, JsonObject.class);
        if (sent == null || !sent.has("FeedbackContent") || sent.get("FeedbackContent").isJsonNull()
                || isEmpty(sent.get("FeedbackContent").getAsString())) {
            return reply(0, "FeedbackContent is needed", null);
        }
        feedbacks.add(sent);
        return reply(1, "feedback " + feedbacks.size() + " received", null);
    }

    /**
     * ApiUtils.upFile: a multipart body with one "file" part; packagename, androidid and uid come
     * in the query. The body is read as text by StubServer, so the file is kept as text. Detail is
     * the stored file's name.
     */
    private synchronized String uploadFile(StubServer.Request r) {
        String body = r.body;
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return reply(0, "multipart body is needed", null);
        }
        String delimiter = body.substring(0, lineEnd);
        int headersEnd = body.indexOf("\r\n\r\n", lineEnd);
        int partEnd = body.indexOf("\r\n" + delimiter, headersEnd);
        if (headersEnd < 0 || partEnd < 0) {
            return reply(0, "multipart body is needed", null);
        }
        String headers = body.substring(lineEnd + 2, headersEnd);
        int nameAt = headers.indexOf("filename=\"");
        String fileName = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
        Map<String, String> upload = new LinkedHashMap<>(r.params);
        upload.put("name", nextId++ + "_" + fileName);
        upload.put("content", body.substring(headersEnd + 4, partEnd));
        uploads.add(upload);
        return reply(1, "ok", upload.get("name"));
    }

    private String reply(int code, String msg, Object detail) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Code", code);
        out.put("Msg", msg);
        out.put("Detail", detail);
        return gson.toJson(out);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
