// Stands in for the app's backend (the server stand-in): the in-memory state, seeded from
// /server/seed.json, and one handler per server path that computes its reply from that state.
package server;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Store {

    /** A failed call: answered as {"code":code,"msg":message}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- rows (field names are the keys of seed.json) ----
    public static class User { public int uid, sex, state = 1, fid, level; public String uuid, phone, pwd, openid, nickname, avatar, birthdate = "", device_token; public BigDecimal balance = BigDecimal.ZERO; public List<Integer> labels = new ArrayList<>(); public Map<String, String> agreed = new HashMap<>(); }
    public static class Category { public String cid, cname; public int layout; }
    public static class Label { public int id; public String name; }
    public static class Cue { public String start_time, end_time, content; }
    public static class Subtitle { public int type; public String language; public List<Cue> data = new ArrayList<>(); }
    public static class Node { public int start_on; public String img_url; }
    public static class Tip { public int start_on, duration, type, vid, is_series; public String pos_x, pos_y, title, content, url; }
    public static class Ad { public String img, url, text; }
    public static class Series { public int id; public String title, max_episode_tips; }
    public static class Video { public int vid, cid, type = 1, vid_length, author_uid, playtimes, series, episode, is_sole; public String vid_no, title, description = "", cover_url, vid_url, vid_url_h264, ratio = "16/9", publish_time, info_url = "", model_price = "0", model_filename = "", ai_analy = ""; public List<Integer> labels = new ArrayList<>(); public List<Subtitle> subtitles = new ArrayList<>(); public List<Node> nodes = new ArrayList<>(); public List<Tip> tips = new ArrayList<>(); public Ad ad; }
    public static class Comment { public int cmtid, vid, did, uid, parent_cmtid, branch_cmtid; public String content, time; }
    public static class Post { public int pid, uid, cid, vid, parent_pid, master_pid, branch_pid; public String post_no, title = "", content, time; }
    public static class Debate { public int did, uid, cid, vid; public String debate_no, title, content = "", option1, option2, time; }
    public static class Channel { public int id; public String name, announcement = ""; }
    public static class Option { public int rid; public String name; }
    public static class Report { public int uid, tid, type, reason; public String remarks, time; }
    public static class AppVersion { public int vercode, is_force; public String version, info; }
    public static class Rule { public String type, publish_time; }
    /** One answer to the rules: uid 0 for a user not logged in; is_agree "1" agreed, "0" refused. */
    public static class Consent { public int uid; public String type, publish_time, is_agree, time; }
    public static class Order { public int uid, vid, is_paid; public String order_no, kind = "model", subject, price, time, paid_time = "", pay_channel = "", prepay_id = "", notify = ""; }
    public static class WalletRow { public int id, uid; public String name, code, remark, time; }
    public static class Message { public int id, uid, type, from_uid, rel_type; public String title, content, datetime, rel_id = "", chat_id = ""; }
    public static class GroupItem { public int rank, stock; public String label, image, unit; }
    public static class Answer { public int itemId, flag, sort, state, type; public String title, analysis, content, answer; }
    public static class Course { public int id, count, price; public String name, description, url; public List<GroupItem> group = new ArrayList<>(); public List<Answer> answers = new ArrayList<>(); }
    public static class Upload { public int id, uid; public String video_url, cover_url; }
    public static class History { public int vid, progress; public String time; }

    // ---- state: seeded tables, then what the calls store ----
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Label> labels = new ArrayList<>();
    public List<Series> series = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Debate> debates = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public Map<String, List<Option>> report_options = new HashMap<>();
    public List<Report> reports = new ArrayList<>();
    public AppVersion app_version = new AppVersion();
    /** The web pages the app opens (agreements, contact), by file name under /h5/. */
    public Map<String, String> pages = new HashMap<>();
    public List<Rule> rules = new ArrayList<>();
    /** Every answer to the rules, in order (the record of consent). */
    public List<Consent> consents = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<WalletRow> wallet = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();
    /** "v:VID" video likes, "c:CMTID" comment likes, "p:PID" post likes: the uids that liked. */
    public Map<String, Set<Integer>> likes = new HashMap<>();
    /** uid: collected vids, newest first. */
    public Map<Integer, List<Integer>> collections = new HashMap<>();
    /** uid: watch history, newest first. */
    public Map<Integer, List<History>> history = new HashMap<>();
    /** did: uid: choice (1 or 2), in voting order. */
    public Map<Integer, LinkedHashMap<Integer, Integer>> votes = new HashMap<>();
    /** uid: the uids that user blocked, newest first. */
    public Map<Integer, List<Integer>> blocks = new HashMap<>();
    /** uid: ids of the messages that user has opened. */
    public Map<Integer, Set<Integer>> read = new HashMap<>();

    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, String> codes = new HashMap<>();        // phone|type -> code
    transient Map<String, String> lastCodes = new HashMap<>();    // phone -> last code sent
    transient Map<String, Function<Form, Object>> routes = new HashMap<>();
    transient String base = "http://127.0.0.1/";
    transient Path dir;
    transient int fileSeq;
    transient final SecureRandom random = new SecureRandom();
    static final String DEFAULT_AVATAR = "files/seed/avatar-default.png";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Store load(String baseUrl) {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);   // the no-argument constructor fills the transient fields
            s.base = baseUrl;
            s.dir = Files.createTempDirectory("mudtab-server-");
            s.routes();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the handler of a path; the reply is the CommonResult envelope. */
    synchronized Map<String, Object> call(String path, Form f) {
        Function<Form, Object> h = routes.get(path);
        if (h == null) return m("code", 404, "msg", "no such path: " + path);
        try {
            Object data = h.apply(f);
            return m("code", 0, "msg", f.msg, "data", data);
        } catch (ApiError e) {
            return m("code", e.code, "msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return m("code", 500, "msg", "server error: " + e);
        }
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static ApiError err(String msg) {
        return new ApiError(1, msg);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (s.trim().isEmpty()) continue;
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                throw err("invalid id list: " + csv);
            }
        }
        return out;
    }

    String url(String p) {
        return p == null || p.isEmpty() ? "" : p.startsWith("http") ? p : base + p;
    }

    static String decodeBase64(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw err("mobile is not Base64");
        }
    }

    static String phone(String p) {
        if (!p.matches("\\+?\\d{5,15}")) throw err("invalid phone number");
        return p;
    }

    int limit(Form f, int def) {
        int l = f.has("limit") ? f.i("limit") : f.has("size") ? f.i("size") : def;
        return Math.max(1, Math.min(l <= 0 ? def : l, 1000));
    }

    /** page/limit paging, pages counted from 1. */
    <T> Map<String, Object> byPage(List<T> all, Form f, int def, Function<T, ?> fmt) {
        int limit = limit(f, def), page = Math.max(1, f.i("page"));
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return m("has_more", to < all.size() ? 1 : 0, "list", all.subList(from, to).stream().map(fmt).collect(Collectors.toList()));
    }

    /** Cursor paging: the rows after the row whose id is the cursor (0 or empty: from the first row). */
    <T> Map<String, Object> byCursor(List<T> all, ToIntFunction<T> id, int cursor, int limit, Function<T, ?> fmt) {
        int from = 0;
        if (cursor != 0) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) if (id.applyAsInt(all.get(i)) == cursor) from = i + 1;
            if (from == all.size() && all.size() > 1) {   // the cursor row is gone: go on past its id
                boolean desc = id.applyAsInt(all.get(0)) > id.applyAsInt(all.get(all.size() - 1));
                for (int i = 0; i < all.size() && from == all.size(); i++) {
                    int v = id.applyAsInt(all.get(i));
                    if (desc ? v < cursor : v > cursor) from = i;
                }
            }
        }
        int to = Math.min(all.size(), from + limit);
        return m("has_more", to < all.size() ? 1 : 0, "list", all.subList(from, to).stream().map(fmt).collect(Collectors.toList()));
    }

    User viewer(Form f) {
        Integer uid = f.token == null ? null : tokens.get(f.token);
        return uid == null ? null : userById(uid);
    }

    User user(Form f) {
        User u = viewer(f);
        if (u == null) throw new ApiError(-9, "please log in");
        return u;
    }

    User userById(int uid) {
        return find(users, u -> u.uid == uid);
    }

    String name(int uid) {
        User u = userById(uid);
        return uid == 0 ? "mudtab" : u == null ? "Cancelled user" : u.nickname;
    }

    String avatar(int uid) {
        User u = userById(uid);
        return url(u == null || u.avatar == null || u.avatar.isEmpty() ? DEFAULT_AVATAR : u.avatar);
    }

    int level(int uid) {
        User u = userById(uid);
        return u == null ? 0 : u.level;
    }

    /** True when either user has blocked the other. */
    boolean blocked(User viewer, int uid) {
        if (viewer == null) return false;
        return blocks.getOrDefault(viewer.uid, List.of()).contains(uid) || blocks.getOrDefault(uid, List.of()).contains(viewer.uid);
    }

    Set<Integer> likeSet(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    int liked(String key, User viewer) {
        return viewer != null && likes.getOrDefault(key, Set.of()).contains(viewer.uid) ? 1 : 0;
    }

    int likeCount(String key) {
        return likes.getOrDefault(key, Set.of()).size();
    }

    /** type "1" adds the viewer's like, "2" takes it back. */
    Object toggleLike(String key, User u, Form f) {
        String type = f.s("type");
        if (type.equals("1")) likeSet(key).add(u.uid);
        else if (type.equals("2")) likeSet(key).remove(u.uid);
        else throw err("type must be 1 or 2");
        f.msg = type.equals("1") ? "liked" : "like removed";
        return m("endorsements", likeCount(key), "is_endorsed", liked(key, u));
    }

    String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        // No text message is sent; the code only appears on standard output, where whoever runs
        // this server reads it in order to log in. The app's own backend sends the code to the
        // phone.
        System.out.println("[sms] to " + phone + " (type " + type + "): your code is " + code);
        return code;
    }

    void checkCode(String phone, String type, String code) {
        String want = codes.get(phone + "|" + type);
        if (want == null || !want.equals(code)) throw new ApiError(2, "wrong or expired verification code");
        codes.remove(phone + "|" + type);
    }

    String login(User u, Form f) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        if (f.has("device_token")) u.device_token = f.s("device_token");
        return token;
    }

    User newUser(String phone) {
        User u = new User();
        u.uid = users.stream().mapToInt(x -> x.uid).max().orElse(0) + 1;
        u.uuid = UUID.randomUUID().toString();
        u.phone = phone;
        u.nickname = "user" + phone.substring(Math.max(0, phone.length() - 4)) + "_" + u.uid;
        u.avatar = DEFAULT_AVATAR;
        users.add(u);
        return u;
    }

    /**
     * The openid is taken from an MD5 of the auth code, so the same code always gives the same
     * openid and each new code gives a new one. WeChat's code exchange returns one openid per user
     * and app, whatever the code. Here, then, a WeChat login with a newer code does not find the
     * user who was bound with an earlier one.
     */
    static String openidFor(String authCode) {
        return "o" + md5("wechat:" + authCode).substring(0, 27);
    }

    /** Stores an uploaded file under the temp dir; the result is the path the server serves it at. */
    String save(Form.FilePart p) {
        String name = "u" + (++fileSeq) + "-" + (p.filename == null ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        try {
            Files.write(dir.resolve(name), p.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "files/" + name;
    }

    static boolean isImage(Form.FilePart p) {
        return p.contentType.startsWith("image/") || p.filename.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp|bmp)");
    }

    Video video(int vid) {
        Video v = find(videos, x -> x.vid == vid);
        if (v == null) throw err("video not found");
        return v;
    }

    String cname(int cid) {
        Category c = find(categories, x -> x.cid.equals(String.valueOf(cid)));
        return c == null ? "" : c.cname;
    }

    List<Video> seriesOf(Video v) {
        if (v.series == 0) return List.of();
        List<Video> list = where(videos, x -> x.series == v.series);
        list.sort((a, b) -> a.episode - b.episode);
        return list;
    }

    boolean paidModel(User u, Video v) {
        return u != null && find(orders, o -> o.uid == u.uid && o.vid == v.vid && o.kind.equals("model") && o.is_paid == 1) != null;
    }

    /**
     * Model files are made here from the video rather than stored. The text is laid out as ASCII
     * STL: a solid named after model_filename, with 40 facets of one vertex each. For facet i the
     * vertex is x = i, y = 0, z = the vid. The model_filesize that detail.php reports is this
     * text's length.
     */
    byte[] modelBytes(Video v) {
        StringBuilder sb = new StringBuilder("solid " + v.model_filename + "\n");
        for (int i = 0; i < 40; i++) sb.append("  facet normal 0 0 1 outer loop vertex ").append(i).append(" 0 ").append(v.vid).append(" endloop endfacet\n");
        return sb.append("endsolid\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- reply rows ----
    List<Object> labelRows(List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Label l = find(labels, x -> x.id == id);
            if (l != null) out.add(m("id", String.valueOf(l.id), "name", l.name));
        }
        return out;
    }

    Map<String, Object> videoItem(Video v, User viewer) {
        return m("vid", v.vid, "type", v.type, "vid_no", v.vid_no, "cid", v.cid, "cname", cname(v.cid), "title", v.title,
                "episodes", seriesOf(v).size(), "description", v.description, "cover_url", url(v.cover_url), "vid_url", url(v.vid_url),
                "vid_url_h264", url(v.vid_url_h264), "vid_length", v.vid_length, "author", name(v.author_uid), "author_avatar", avatar(v.author_uid),
                "publish_time", v.publish_time, "playtimes", v.playtimes, "endorse", likeCount("v:" + v.vid),
                "comments", where(comments, c -> c.vid == v.vid).size(), "is_subtitles", v.subtitles.isEmpty() ? 0 : 1,
                "subtitles_list", v.subtitles.stream().map(s -> m("type", s.type, "language", s.language)).collect(Collectors.toList()),
                "lables_lists", labelRows(v.labels), "is_followed", viewer != null && collections.getOrDefault(viewer.uid, List.of()).contains(v.vid) ? 1 : 0);
    }

    Map<String, Object> historyItem(int vid) {
        Video v = find(videos, x -> x.vid == vid);
        return m("vid", vid, "type", v.type, "title", v.title, "cover_url", url(v.cover_url), "ratio", v.ratio, "endorsements", likeCount("v:" + vid));
    }

    Map<String, Object> comment(Comment c, User viewer, boolean subs) {
        Comment parent = c.parent_cmtid == 0 ? null : find(comments, x -> x.cmtid == c.parent_cmtid);
        Map<String, Object> row = m("cmtid", c.cmtid, "uid", String.valueOf(c.uid), "nickname", name(c.uid), "avatar", avatar(c.uid),
                "content", c.content, "publish_time", c.time, "comment_time", c.time, "status", 1, "level", level(c.uid),
                "vid", String.valueOf(c.vid), "did", c.did, "parent_cmtid", c.parent_cmtid, "branch_cmtid", String.valueOf(c.branch_cmtid),
                "parent_uid", parent == null ? 0 : parent.uid, "parent_nickname", parent == null ? "" : name(parent.uid),
                "parent_avatar", parent == null ? "" : avatar(parent.uid), "parent_level", parent == null ? 0 : level(parent.uid),
                "endorsements", likeCount("c:" + c.cmtid), "is_endorsed", liked("c:" + c.cmtid, viewer));
        if (subs) {
            List<Comment> branch = where(comments, x -> x.branch_cmtid == c.cmtid && !blocked(viewer, x.uid));
            row.put("sub_comments", m("total", branch.size(), "list", branch.stream().limit(3).map(x -> comment(x, viewer, false)).collect(Collectors.toList())));
        }
        return row;
    }

    Map<String, Object> votes(Debate d, User viewer) {
        LinkedHashMap<Integer, Integer> v = votes.getOrDefault(d.did, new LinkedHashMap<>());
        long one = v.values().stream().filter(c -> c == 1).count();
        int p1 = v.isEmpty() ? 0 : (int) Math.round(100.0 * one / v.size()), p2 = v.isEmpty() ? 0 : 100 - p1;
        List<Integer> voters = new ArrayList<>(v.keySet());
        Collections.reverse(voters);
        return m("cid", String.valueOf(d.cid), "choice1", String.valueOf(p1), "choice2", String.valueOf(p2), "total", v.size(),
                "avatars", voters.stream().limit(3).map(this::avatar).collect(Collectors.toList()),
                "is_voted", viewer == null ? 0 : v.getOrDefault(viewer.uid, 0), "position", 0);
    }

    Map<String, Object> debate(Debate d, User viewer) {
        return m("did", d.did, "debate_no", d.debate_no, "title", d.title, "content", d.content, "publish_time", d.time,
                "option1", d.option1, "option2", d.option2, "votes", votes(d, viewer));
    }

    Map<String, Object> post(Post p, User viewer) {
        return m("pid", p.pid, "post_no", p.post_no, "title", p.title, "content", p.content, "publish_time", p.time,
                "replies", where(posts, x -> x.master_pid == p.pid).size(), "status", 1, "endorsements", likeCount("p:" + p.pid),
                "is_endorsed", liked("p:" + p.pid, viewer), "nickname", name(p.uid), "avatar", avatar(p.uid), "uid", p.uid,
                "vid", p.vid, "cid", p.cid, "cname", channelName(p.cid), "level", level(p.uid));
    }

    Map<String, Object> postReply(Post p, User viewer, boolean subs) {
        Post parent = find(posts, x -> x.pid == p.parent_pid);
        List<Post> branch = where(posts, x -> x.branch_pid == p.pid && !blocked(viewer, x.uid));
        Map<String, Object> row = m("pid", p.pid, "uid", p.uid, "nickname", name(p.uid), "avatar", avatar(p.uid), "content", p.content,
                "publish_time", p.time, "level", level(p.uid), "replies", branch.size(), "is_endorsed", liked("p:" + p.pid, viewer),
                "endorsements", likeCount("p:" + p.pid), "branch_pid", p.branch_pid, "parent_pid", p.parent_pid,
                "parent_uid", parent == null ? 0 : parent.uid, "parent_nickname", parent == null ? "" : name(parent.uid),
                "parent_avatar", parent == null ? "" : avatar(parent.uid), "parent_level", parent == null ? 0 : level(parent.uid));
        if (subs) row.put("sub_posts", m("total", branch.size(), "list", branch.stream().limit(3).map(x -> postReply(x, viewer, false)).collect(Collectors.toList())));
        return row;
    }

    String channelName(int id) {
        Channel c = find(channels, x -> x.id == id);
        return c == null ? "" : c.name;
    }

    Map<String, Object> order(Order o) {
        return m("order_no", o.order_no, "subject", o.subject, "price", o.price, "is_paid", o.is_paid, "pay_expire_in", o.is_paid == 1 ? 0 : 900);
    }

    Order ownOrder(User u, String orderNo) {
        Order o = find(orders, x -> x.order_no.equals(orderNo) && x.uid == u.uid);
        if (o == null) throw err("order not found");
        if (o.is_paid == 1) throw err("order already paid");
        return o;
    }

    Order newOrder(User u, String kind, int vid, String subject, String price) {
        Order o = new Order();
        o.order_no = (kind.equals("course") ? "C" : "M") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", orders.size() + 1);
        o.uid = u.uid;
        o.kind = kind;
        o.vid = vid;
        o.subject = subject;
        o.price = price;
        o.time = now();
        orders.add(o);
        return o;
    }

    Message message(int uid, int type, int fromUid, String title, String content, String relId, int relType) {
        Message msg = new Message();
        msg.id = messages.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        msg.uid = uid;
        msg.type = type;
        msg.from_uid = fromUid;
        msg.title = title;
        msg.content = content;
        msg.datetime = now();
        msg.rel_id = relId;
        msg.rel_type = relType;
        messages.add(msg);
        return msg;
    }

    // ---- comments shared by videos (vid) and debates (did) ----
    Object listComments(Form f, boolean debate) {
        User viewer = viewer(f);
        List<Comment> list;
        if (f.has("branch_cmtid") && f.i("branch_cmtid") != 0) {
            int branch = f.i("branch_cmtid");
            list = where(comments, c -> c.branch_cmtid == branch);
        } else if (debate) {
            int did = f.i("did");
            if (find(debates, d -> d.did == did) == null) throw err("debate not found");
            list = where(comments, c -> c.did == did && c.parent_cmtid == 0);
            Collections.reverse(list);
        } else {
            Video v = video(f.i("vid"));
            list = where(comments, c -> c.vid == v.vid && c.did == 0 && c.parent_cmtid == 0);
            Collections.reverse(list);
        }
        list.removeIf(c -> blocked(viewer, c.uid));
        boolean top = !f.has("branch_cmtid") || f.i("branch_cmtid") == 0;
        Map<String, Object> page = byCursor(list, c -> c.cmtid, f.i("cmtid"), limit(f, 10), c -> comment(c, viewer, top));
        page.put("total", list.size());
        return m("avatar", viewer == null ? "" : avatar(viewer.uid), "comments", page);
    }

    Object addComment(Form f, boolean debate) {
        User u = user(f);
        String content = f.s("content");
        if (content.isEmpty()) throw err("comment is empty");
        if (content.length() > 500) throw err("comment is longer than 500 characters");
        Comment c = new Comment();
        if (debate) {
            int did = f.i("did");
            if (find(debates, d -> d.did == did) == null) throw err("debate not found");
            c.did = did;
        } else {
            c.vid = video(f.i("vid")).vid;
        }
        int parentId = f.i("parent_cmtid");
        Comment parent = parentId == 0 ? null : find(comments, x -> x.cmtid == parentId && x.vid == c.vid && x.did == c.did);
        if (parentId != 0 && parent == null) throw err("the comment replied to is gone");
        if (parent != null && blocked(u, parent.uid)) throw err("you cannot reply to this user");
        c.cmtid = comments.stream().mapToInt(x -> x.cmtid).max().orElse(0) + 1;
        c.uid = u.uid;
        c.content = content;
        c.time = now();
        c.parent_cmtid = parentId;
        c.branch_cmtid = parent == null ? 0 : parent.branch_cmtid != 0 ? parent.branch_cmtid : parent.cmtid;
        comments.add(c);
        if (parent != null && parent.uid != u.uid) {
            message(parent.uid, 2, u.uid, "New reply", u.nickname + " replied to your comment: " + content, String.valueOf(c.cmtid), debate ? 45 : 25);
        }
        f.msg = "comment posted";
        Map<String, Object> row = comment(c, u, false);
        row.put("sub_comments", new ArrayList<>());
        return m("comment", row);
    }

    Comment findComment(Form f, boolean debate) {
        int id = f.i("cmtid");
        Comment c = find(comments, x -> x.cmtid == id && (debate ? x.did != 0 : x.vid != 0));
        if (c == null) throw err("comment not found");
        return c;
    }

    Object deleteComment(Form f, boolean debate) {
        User u = user(f);
        Comment c = findComment(f, debate);
        if (c.uid != u.uid) throw err("you can only delete your own comments");
        comments.removeIf(x -> x == c || x.branch_cmtid == c.cmtid);
        likes.remove("c:" + c.cmtid);
        f.msg = "comment deleted";
        return null;
    }

    // ---- the paths ----
    void on(String path, Function<Form, Object> h) {
        routes.put(path, h);
    }

    void routes() {
        // account
        on("/sms/send_code.php", f -> {
            String phone = phone(decodeBase64(f.s("mobile")));
            String type = f.s("type");
            if (!List.of("25", "70", "30", "50").contains(type)) throw err("unknown code type " + type);
            User owner = find(users, u -> phone.equals(u.phone));
            if (type.equals("30") && owner == null) throw err("no account with this phone number");
            if (type.equals("50")) {
                User u = user(f);
                if (!phone.equals(u.phone)) throw err("this is not your account's phone number");
            }
            issueCode(phone, type);
            f.msg = "verification code sent";
            return null;
        });
        on("/login/reg_login.php", f -> {
            String type = f.s("type");
            String phone = f.has("mobile_encode") ? phone(decodeBase64(f.s("mobile_encode"))) : "";
            User u;
            if (type.equals("1")) {
                if (phone.isEmpty()) throw err("phone number missing");
                checkCode(phone, "25", f.s("verify_code"));
                u = find(users, x -> phone.equals(x.phone));
                if (u == null) u = newUser(phone);
            } else if (type.equals("2")) {
                u = find(users, x -> phone.equals(x.phone));
                if (phone.isEmpty() || u == null || u.pwd == null || !u.pwd.equalsIgnoreCase(f.s("password_hash"))) throw err("wrong phone number or password");
            } else if (type.equals("10")) {
                String openid = f.s("openid");
                if (openid.isEmpty()) throw err("openid missing");
                if (phone.isEmpty()) {
                    u = find(users, x -> openid.equals(x.openid));
                    if (u == null) throw err("bind a phone number first");
                } else {
                    checkCode(phone, "70", f.s("verify_code"));
                    User other = find(users, x -> openid.equals(x.openid));
                    u = find(users, x -> phone.equals(x.phone));
                    if (other != null && other != u) throw err("this WeChat account is bound to another phone number");
                    if (u != null && u.openid != null && !u.openid.isEmpty() && !u.openid.equals(openid)) throw err("this phone number is bound to another WeChat account");
                    if (u == null) u = newUser(phone);
                    u.openid = openid;
                }
            } else {
                throw err("unknown login type " + type);
            }
            String token = login(u, f);
            f.msg = "logged in";
            return m("uid", u.uid, "uuid", u.uuid, "nickname", u.nickname, "avatar", avatar(u.uid), "token", token,
                    "require_bind_mobile", u.phone == null || u.phone.isEmpty() ? 1 : 0, "state", String.valueOf(u.state), "fid", u.fid,
                    "is_label", u.labels.isEmpty() ? "0" : "1");
        });
        on("/login/get_auth.php", f -> {
            if (!f.has("auth_code")) throw err("auth_code missing");
            String openid = openidFor(f.s("auth_code"));
            User u = find(users, x -> openid.equals(x.openid));
            return m("type", f.has("type") ? f.i("type") : 2, "openid", openid, "mobile", u != null && u.phone != null ? u.phone : "", "is_registered", u == null ? 0 : 1);
        });
        on("/login/logout.php", f -> {
            user(f);
            tokens.remove(f.token);
            f.msg = "logged out";
            return null;
        });
        on("/user/check_bind_accounts.php", f -> {
            User u = user(f);
            return m("bind", m("wechat", u.openid == null || u.openid.isEmpty() ? 0 : 1));
        });
        on("/user/bind_wechat.php", f -> {
            User u = user(f);
            if (f.s("type").equals("-1")) {
                if (u.openid == null || u.openid.isEmpty()) throw err("no WeChat account is bound");
                u.openid = null;
                f.msg = "WeChat unbound";
            } else {
                if (!f.has("auth_code")) throw err("auth_code missing");
                String openid = openidFor(f.s("auth_code"));
                User other = find(users, x -> openid.equals(x.openid));
                if (other != null && other != u) throw err("this WeChat account is bound to another user");
                u.openid = openid;
                f.msg = "WeChat bound";
            }
            return null;
        });
        on("/user/change_pwd.php", f -> {
            User u = find(users, x -> x.phone != null && md5(x.phone).equalsIgnoreCase(f.s("mobile")));
            if (u == null) throw err("no account with this phone number");
            User viewer = viewer(f);
            if (viewer != null && viewer != u) throw err("this is not your account's phone number");
            checkCode(u.phone, "30", f.s("code"));
            if (!f.s("pwd").matches("[0-9a-fA-F]{32}")) throw err("invalid password");
            u.pwd = f.s("pwd").toLowerCase(Locale.ROOT);
            f.msg = "password changed";
            return null;
        });
        on("/user/check_before_cancel.php", f -> {
            User u = user(f);
            if (u.balance.signum() > 0) throw err("withdraw your balance of " + u.balance + " before cancelling the account");
            return null;
        });
        on("/user/cancel.php", f -> {
            User u = user(f);
            if (u.balance.signum() > 0) throw err("withdraw your balance of " + u.balance + " before cancelling the account");
            checkCode(u.phone, "50", f.s("verify_code"));
            users.remove(u);
            tokens.values().removeIf(uid -> uid == u.uid);
            collections.remove(u.uid);
            history.remove(u.uid);
            blocks.remove(u.uid);
            read.remove(u.uid);
            f.msg = "account cancelled";
            return null;
        });
        // system
        on("/sys/check_rules.php", f -> {
            User u = viewer(f);
            List<String> types = f.has("types") ? List.of(f.s("types").split(",")) : rules.stream().map(r -> r.type).collect(Collectors.toList());
            List<Rule> asked = where(rules, r -> types.contains(r.type));
            // Without a login there is no agreement on record to be out of date (the app asks for
            // agreement at each start without a login), so nothing is listed.
            return m("need_types", asked.stream().filter(r -> u != null && !r.publish_time.equals(u.agreed.get(r.type))).map(r -> Integer.parseInt(r.type)).collect(Collectors.toList()),
                    "configs", asked.stream().map(r -> m("type", r.type, "publish_time", r.publish_time)).collect(Collectors.toList()));
        });
        on("/sys/confirm_rules.php", f -> {
            User u = viewer(f);
            List<String> types = List.of(f.s("types").split(","));
            for (Rule r : where(rules, r -> types.contains(r.type))) {
                Consent c = new Consent();
                c.uid = u == null ? 0 : u.uid;
                c.type = r.type;
                c.publish_time = r.publish_time;
                c.is_agree = f.s("is_agree").equals("1") ? "1" : "0";
                c.time = now();
                consents.add(c);
                if (u != null) {
                    if (c.is_agree.equals("1")) u.agreed.put(r.type, r.publish_time);
                    else u.agreed.remove(r.type);
                }
            }
            return null;
        });
        on("/sys/app_version.php", f -> m("vercode", app_version.vercode, "version", app_version.version, "info", app_version.info,
                "url", url("files/app/mudtab-" + app_version.version + ".apk"), "is_force", app_version.is_force));
        // profile, labels
        on("/user/profile_self_basic.php", f -> {
            User u = user(f);
            return m("nickname", u.nickname, "avatar", avatar(u.uid), "birthdate", u.birthdate, "sex", u.sex, "state", u.state,
                    "state_name", u.state == 1 ? "normal" : "restricted", "fid", u.fid);
        });
        on("/user/update_profile.php", f -> {
            User u = user(f);
            if (!f.has("nickname") && !f.has("sex") && !f.has("birthdate")) throw err("nothing to update");
            if (f.has("nickname")) setNickname(u, f.s("nickname"));
            if (f.has("sex")) {
                if (f.i("sex") < 0 || f.i("sex") > 2) throw err("invalid sex");
                u.sex = f.i("sex");
            }
            if (f.has("birthdate")) {
                try {
                    if (LocalDate.parse(f.s("birthdate")).isAfter(LocalDate.now())) throw err("birth date is in the future");
                } catch (java.time.format.DateTimeParseException e) {
                    throw err("birth date must be yyyy-MM-dd");
                }
                u.birthdate = f.s("birthdate");
            }
            f.msg = "profile saved";
            return null;
        });
        on("/user/request_update_nickname.php", f -> {
            setNickname(user(f), f.s("nickname"));
            f.msg = "nickname changed";
            return null;
        });
        on("/upload/avatar.php", f -> {
            User u = user(f);
            Form.FilePart p = f.files.isEmpty() ? null : f.files.get(0);
            if (p == null || p.data.length == 0) throw err("no image uploaded");
            if (!isImage(p)) throw err("the avatar must be an image");
            u.avatar = save(p);
            f.msg = "avatar uploaded";
            return m("url", url(u.avatar));
        });
        on("/user/info.php", f -> {
            int touid = f.has("touid") ? f.i("touid") : user(f).uid;
            if (userById(touid) == null) throw err("user not found");
            String month = LocalDate.now().toString().substring(0, 7);
            BigDecimal all = BigDecimal.ZERO, thisMonth = BigDecimal.ZERO;
            for (Order o : orders) {
                Video v = find(videos, x -> x.vid == o.vid);
                if (o.is_paid != 1 || !o.kind.equals("model") || v == null || v.author_uid != touid) continue;
                all = all.add(new BigDecimal(o.price));
                if (o.paid_time.startsWith(month)) thisMonth = thisMonth.add(new BigDecimal(o.price));
            }
            return m("video_month_income", thisMonth.intValue(), "video_income", all.intValue());
        });
        on("/video/labels.php", f -> m("labels", labels.stream().map(l -> m("id", l.id, "name", l.name)).collect(Collectors.toList())));
        on("/user/video_labels.php", f -> m("labels", user(f).labels.stream().map(id -> find(labels, l -> l.id == id)).filter(l -> l != null)
                .map(l -> m("id", l.id, "name", l.name)).collect(Collectors.toList())));
        on("/user/select_video_labels.php", f -> {
            User u = user(f);
            List<Integer> chosen = ids(f.s("labels"));
            for (int id : chosen) if (find(labels, l -> l.id == id) == null) throw err("unknown label " + id);
            u.labels = new ArrayList<>(chosen);
            f.msg = "labels saved";
            return m("labels", u.labels);
        });
        // videos
        on("/video/categories.php", f -> m("categories", categories.stream().map(c -> m("cid", c.cid, "cname", c.cname, "layout", c.layout)).collect(Collectors.toList())));
        on("/video/list.php", f -> {
            User viewer = viewer(f);
            int cid = f.i("cid"), lid = f.i("lid"), exvid = f.i("exvid");
            String kw = f.s("keyword").toLowerCase(Locale.ROOT);
            List<Video> list = where(videos, v -> (cid == 0 || v.cid == cid) && (lid == 0 || v.labels.contains(lid)) && v.vid != exvid
                    && !blocked(viewer, v.author_uid) && (kw.isEmpty() || (v.title + " " + v.description + " " + name(v.author_uid) + " "
                    + labels.stream().filter(l -> v.labels.contains(l.id)).map(l -> l.name).collect(Collectors.joining(" "))).toLowerCase(Locale.ROOT).contains(kw)));
            list.sort((a, b) -> b.vid - a.vid);
            Map<String, Object> page = f.has("vid") && !f.has("page") ? byCursor(list, v -> v.vid, f.i("vid"), limit(f, 10), v -> videoItem(v, viewer))
                    : byPage(list, f, 10, v -> videoItem(v, viewer));
            page.put("avatar", viewer == null ? "" : avatar(viewer.uid));
            return page;
        });
        on("/video/detail.php", f -> {
            User viewer = viewer(f);
            Video v = f.has("vid_no") ? find(videos, x -> x.vid_no.equals(f.s("vid_no"))) : find(videos, x -> x.vid == f.i("vid"));
            if (v == null) {
                Course c = find(courses, x -> x.id == f.i("vid") || String.valueOf(x.id).equals(f.s("id")));
                if (c == null) throw err("video not found");
                return m("id", c.id, "name", c.name, "description", c.description, "url", url(c.url), "count", c.count, "price", c.price,
                        "group", m("list", c.group.stream().map(g -> m("rank", g.rank, "label", g.label, "image", url(g.image), "unit", g.unit, "stock", g.stock)).collect(Collectors.toList())),
                        "answers", c.answers);
            }
            if (blocked(viewer, v.author_uid)) throw err("this video is not available");
            Map<String, Object> d = videoItem(v, viewer);
            History h = viewer == null ? null : find(history.getOrDefault(viewer.uid, List.of()), x -> x.vid == v.vid);
            boolean priced = new BigDecimal(v.model_price).signum() > 0, hasModel = !v.model_filename.isEmpty();
            boolean needPay = hasModel && priced && !paidModel(viewer, v);
            Series s = find(series, x -> x.id == v.series);
            List<Video> eps = seriesOf(v);
            d.put("author_uid", v.author_uid);
            d.put("info_url", v.info_url.isEmpty() ? "" : url(v.info_url));
            d.put("progress", h == null || h.progress < 0 ? 0 : h.progress);
            d.put("is_endorsed", liked("v:" + v.vid, viewer));
            d.put("is_ai_analy", v.ai_analy.isEmpty() ? "0" : "1");
            d.put("ai_analy", v.ai_analy);
            d.put("has_model_url", hasModel ? 1 : 0);
            d.put("model_need_pay", needPay ? 1 : 0);
            d.put("model_price", v.model_price);
            d.put("model_filename", v.model_filename);
            d.put("model_filesize", hasModel ? String.valueOf(modelBytes(v).length) : "");
            d.put("model_url", hasModel && !needPay ? url("files/model/" + v.vid + "/" + v.model_filename) : "");
            d.put("subtitles_list", v.subtitles.stream().map(x -> m("type", x.type, "language", x.language, "subtitles_data", x.data)).collect(Collectors.toList()));
            d.put("nodes", v.nodes.stream().map(n -> m("start_on", n.start_on, "img_url", url(n.img_url))).collect(Collectors.toList()));
            d.put("tips", v.tips);
            d.put("ad", v.ad);
            d.put("series", eps.isEmpty() ? null : m("current_episode", v.episode, "max_episode", eps.get(eps.size() - 1).episode,
                    "max_episode_tips", s == null ? "" : s.max_episode_tips, "list", eps.stream().map(e -> m("vid", e.vid, "title", e.title,
                            "author", name(e.author_uid), "episode", e.episode, "cover_url", url(e.cover_url), "playtimes", e.playtimes, "vid_length", e.vid_length)).collect(Collectors.toList())));
            return d;
        });
        on("/video/subtitles.php", f -> {
            Video v = video(f.i("vid"));
            Subtitle s = find(v.subtitles, x -> x.type == f.i("type"));
            return m("type", f.i("type"), "language", s == null ? "" : s.language, "subtitles_data", s == null ? List.of() : s.data);
        });
        on("/video/history_update.php", f -> {
            User u = user(f);
            Video v = video(f.i("vid"));
            List<History> list = history.computeIfAbsent(u.uid, k -> new ArrayList<>());
            History h = find(list, x -> x.vid == v.vid);
            if (h == null) h = new History();
            list.remove(h);
            list.add(0, h);
            if (f.i("progress") == 0) v.playtimes++;
            h.vid = v.vid;
            h.progress = f.i("progress");
            h.time = now();
            return null;
        });
        on("/video/add_playtimes.php", f -> {
            video(f.i("vid")).playtimes++;
            return null;
        });
        on("/video/endorse.php", f -> {
            User u = user(f);
            Video v = video(f.i("vid"));
            return toggleLike("v:" + v.vid, u, f);
        });
        on("/video/follow.php", f -> {
            User u = user(f);
            Video v = video(f.i("vid"));
            List<Integer> list = collections.computeIfAbsent(u.uid, k -> new ArrayList<>());
            list.remove((Integer) v.vid);
            if (f.s("type").equals("1")) list.add(0, v.vid);
            else if (!f.s("type").equals("2")) throw err("type must be 1 or 2");
            f.msg = f.s("type").equals("1") ? "added to collection" : "removed from collection";
            return m("is_followed", list.contains(v.vid) ? 1 : 0);
        });
        on("/video/follow_list.php", f -> byCursor(where(collections.getOrDefault(user(f).uid, List.of()), vid -> find(videos, v -> v.vid == vid) != null),
                vid -> vid, f.i("vid"), limit(f, 10), this::historyItem));
        on("/video/history.php", f -> byCursor(where(history.getOrDefault(user(f).uid, List.of()), h -> find(videos, v -> v.vid == h.vid) != null),
                h -> h.vid, f.i("vid"), limit(f, 10), h -> historyItem(h.vid)));
        on("/video/share.php", f -> {
            Video v = video(f.i("vid"));
            User viewer = viewer(f);
            return m("title", v.title, "description", v.description, "cover_url", url(v.cover_url),
                    "url", url("share/video?vid_no=" + v.vid_no + (viewer == null ? "" : "&r=" + viewer.uid)));
        });
        on("/video/comments.php", f -> listComments(f, false));
        on("/video/add_comment.php", f -> addComment(f, false));
        on("/video/endorse_comment.php", f -> {
            User u = user(f);
            return toggleLike("c:" + findComment(f, false).cmtid, u, f);
        });
        on("/video/del_comment.php", f -> deleteComment(f, false));
        on("/video/user_list.php", f -> {
            User viewer = viewer(f);
            int uid = f.has("uid") ? f.i("uid") : user(f).uid;
            if (userById(uid) == null) throw err("user not found");
            if (blocked(viewer, uid)) throw err("this user's page is not available");
            List<Video> list = where(videos, v -> v.author_uid == uid);
            list.sort((a, b) -> b.vid - a.vid);
            Map<String, Object> page = byCursor(list, v -> v.vid, f.i("vid"), limit(f, 10), v -> m("vid", v.vid, "vid_no", v.vid_no,
                    "cname", cname(v.cid), "title", v.title, "cover_url", url(v.cover_url), "playtimes", v.playtimes, "nickname", name(v.author_uid),
                    "author_avatar", avatar(v.author_uid), "endorse", likeCount("v:" + v.vid), "comments", where(comments, c -> c.vid == v.vid).size(),
                    "vid_length", v.vid_length, "is_followed", viewer != null && collections.getOrDefault(viewer.uid, List.of()).contains(v.vid) ? 1 : 0,
                    "cid", v.cid, "type", String.valueOf(v.type)));
            page.put("avatar", avatar(uid));
            page.put("nickname", name(uid));
            return page;
        });
        on("/upload/video_cover.php", f -> {
            User u = user(f);
            Form.FilePart video = null, cover = null;
            for (Form.FilePart p : f.files) {
                if (p.data.length == 0) continue;
                if (isImage(p) && cover == null) cover = p;
                else if (video == null) video = p;
            }
            if (video == null) throw err("no video uploaded");
            Upload up = new Upload();
            up.id = uploads.size() + 1;
            up.uid = u.uid;
            up.video_url = save(video);
            up.cover_url = cover == null ? "" : save(cover);
            uploads.add(up);
            f.msg = "uploaded";
            return m("id", up.id, "video_url", url(up.video_url), "cover_url", url(up.cover_url));
        });
        on("/video/add_user_video.php", f -> {
            User u = user(f);
            if (!f.has("title")) throw err("title missing");
            if (find(categories, c -> c.cid.equals(String.valueOf(f.i("cid")))) == null) throw err("choose a category");
            Video v = new Video();
            v.vid_url = f.s("video_url");
            v.cover_url = f.s("cover_url");
            if (f.i("video_cover_id") != 0) {
                Upload up = find(uploads, x -> x.id == f.i("video_cover_id") && x.uid == u.uid);
                if (up == null) throw err("upload not found");
                v.vid_url = up.video_url;
                v.cover_url = up.cover_url;
            }
            for (Form.FilePart p : f.files) {
                if (isImage(p)) v.cover_url = save(p);
                else v.vid_url = save(p);
            }
            if (v.vid_url.isEmpty()) throw err("upload the video first");
            v.vid = videos.stream().mapToInt(x -> x.vid).max().orElse(0) + 1;
            v.vid_no = "V" + v.vid;
            v.vid_url_h264 = v.vid_url;
            v.cid = f.i("cid");
            v.title = f.s("title");
            v.description = f.s("content");
            v.is_sole = f.i("is_sole");
            v.author_uid = u.uid;
            v.publish_time = now();
            videos.add(v);
            f.msg = "video published";
            return m("vid", v.vid);
        });
        on("/video/user_labeling.php", f -> {
            User u = user(f);
            Video v = video(f.i("vid"));
            if (v.author_uid != u.uid) throw err("you can only label your own videos");
            List<Integer> chosen = ids(f.s("labels"));
            for (int id : chosen) if (find(labels, l -> l.id == id) == null) throw err("unknown label " + id);
            v.labels = new ArrayList<>(chosen);
            return null;
        });
        // reports
        on("/report/options.php", f -> {
            List<Option> list = report_options.get(f.s("type"));
            if (list == null) throw err("unknown report type");
            return m("reasons", list);
        });
        on("/report/submit.php", f -> {
            User u = user(f);
            List<Option> list = report_options.get(f.s("type"));
            if (list == null) throw err("unknown report type");
            if (find(list, o -> o.rid == f.i("reason")) == null) throw err("choose a reason");
            if (f.i("tid") == 0) throw err("nothing to report");
            Report r = new Report();
            r.uid = u.uid;
            r.tid = f.i("tid");
            r.type = f.i("type");
            r.reason = f.i("reason");
            r.remarks = f.s("remarks");
            r.time = now();
            reports.add(r);
            f.msg = "report received";
            return null;
        });
        // orders and payment: nothing here marks an order paid (see StubServer.markOrderPaid)
        on("/order/video_model.php", f -> {
            User u = user(f);
            Video v = video(f.i("vid"));
            if (v.model_filename.isEmpty() || new BigDecimal(v.model_price).signum() <= 0) throw err("this model is free");
            if (paidModel(u, v)) throw err("you have already bought this model");
            Order o = find(orders, x -> x.uid == u.uid && x.vid == v.vid && x.kind.equals("model") && x.is_paid == 0);
            return order(o != null ? o : newOrder(u, "model", v.vid, "Model: " + v.model_filename, v.model_price));
        });
        on("/pay/wechat/prepay.php", f -> {
            Order o = ownOrder(user(f), f.s("out_trade_no"));
            BigDecimal fee;
            try {
                fee = new BigDecimal(f.s("total_fee"));
            } catch (NumberFormatException e) {
                throw err("invalid total_fee");
            }
            if (fee.compareTo(new BigDecimal(o.price).movePointRight(2)) != 0) throw err("total_fee does not match the order");
            o.pay_channel = "wechat";
            // The prepay id is a random value made here. With WeChat Pay it is returned by
            // WeChat's order API, so WeChat holds no order under this id.
            o.prepay_id = "wx" + UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> p = new TreeMap<>(m("appid", "wxmudtabstandin", "partnerid", "1900000109", "prepayid", o.prepay_id,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            String signed = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            // The sign is made the way WeChat Pay's MD5 sign works. The TreeMap sorts the keys,
            // the pairs are joined as key=value with &, then &key= and a key are appended, and the
            // result is hashed and upper-cased. But the key is a fixed one of this server, and
            // appid and partnerid are also fixed values, not ones WeChat assigned to a merchant.
            p.put("sign", md5(signed + "&key=stand-in").toUpperCase(Locale.ROOT));
            p.put("mweb_url", "");
            return p;
        });
        on("/pay/alipay/prepay.php", f -> {
            Order o = ownOrder(user(f), f.s("out_trade_no"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(f.s("total_amount"));
            } catch (NumberFormatException e) {
                throw err("invalid total_amount");
            }
            if (amount.compareTo(new BigDecimal(o.price)) != 0) throw err("total_amount does not match the order");
            o.pay_channel = f.s("is_sandbox").equals("1") ? "alipay-sandbox" : "alipay";
            Map<String, Object> p = new TreeMap<>(m("app_id", "2021000000000000", "method", "alipay.trade.app.pay", "format", "JSON",
                    "charset", "utf-8", "sign_type", "RSA2", "timestamp", now(), "version", "1.0", "notify_url", url("pay/alipay/notify.php"),
                    "biz_content", new Gson().toJson(m("out_trade_no", o.order_no, "total_amount", o.price, "subject", o.subject, "product_code", "QUICK_MSECURITY_PAY"))));
            String unsigned = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            // sign_type says RSA2, but the sign is the Base64 of an MD5 hex digest of the sorted
            // pairs. Alipay's RSA2 sign is an SHA256withRSA signature made with the merchant's
            // private key. app_id is also a fixed value, not one Alipay assigned.
            p.put("sign", Base64.getEncoder().encodeToString(md5(unsigned).getBytes(StandardCharsets.UTF_8)));
            String info = p.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
            return m("order_info", info, "params", p);
        });
        on("/pay/receive_app_notify.php", f -> {
            User u = user(f);
            Order o = find(orders, x -> x.order_no.equals(f.s("order_no")) && x.uid == u.uid);
            if (o == null) throw err("order not found");
            o.notify = f.s("type") + ":" + f.s("content");
            return m("order_no", o.order_no, "is_paid", o.is_paid);
        });
        on("/order/video.php", f -> {
            User u = user(f);
            int id = f.has("course_id") ? f.i("course_id") : f.has("id") ? f.i("id") : f.i("vid");
            Course c = find(courses, x -> x.id == id);
            if (c == null) throw err("course not found");
            Order paid = find(orders, x -> x.uid == u.uid && x.vid == c.id && x.kind.equals("course") && x.is_paid == 1);
            Order o = paid != null ? paid : find(orders, x -> x.uid == u.uid && x.vid == c.id && x.kind.equals("course"));
            Map<String, Object> row = order(o != null ? o : newOrder(u, "course", c.id, "Course: " + c.name, c.price + ".00"));
            row.put("course", m("id", c.id, "name", c.name, "url", url(c.url), "price", c.price));
            return row;
        });
        on("/order/list.php", f -> {
            User u = user(f);
            List<Order> list = where(orders, o -> o.uid == u.uid);
            Collections.reverse(list);
            return byPage(list, f, 10, o -> m("amount", o.price, "orderNo", o.order_no, "remark", o.subject + (o.is_paid == 1 ? " (paid)" : " (unpaid)"), "createTime", o.time));
        });
        on("/pay/wallet/balance.php", f -> m("balance", user(f).balance.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        on("/pay/wallet/list.php", f -> {
            User u = user(f);
            List<WalletRow> list = where(wallet, w -> w.uid == u.uid);
            Collections.reverse(list);
            int cursor = f.has("lastId") ? f.i("lastId") : f.has("last_id") ? f.i("last_id") : f.i("id");
            return byCursor(list, w -> w.id, cursor, limit(f, 20), w -> m("id", w.id, "name", w.name, "code", w.code, "remark", w.remark, "time", w.time));
        });
        // messages
        on("/msg/list.php", f -> {
            User u = user(f);
            int type = f.i("type");
            boolean chat = f.s("chat").equals("1");
            List<Message> list = where(messages, x -> (x.uid == 0 || x.uid == u.uid) && (type == 0 || x.type == type) && chat != x.chat_id.isEmpty());
            Collections.reverse(list);
            Set<Integer> seen = read.getOrDefault(u.uid, Set.of());
            Map<String, Object> page = byCursor(list, x -> x.id, f.i("id"), limit(f, 20), x -> m("id", x.id, "type", x.type, "datetime", x.datetime,
                    "content", x.content, "rel_id", x.rel_id, "rel_type", x.rel_type, "is_sender", 0, "chat_id", x.chat_id,
                    "is_unread", seen.contains(x.id) ? 0 : 1, "is_cancel", 0, "cancel_display", "", "uid", String.valueOf(x.from_uid),
                    "nickname", name(x.from_uid), "avatar", avatar(x.from_uid)));
            return page;
        });
        on("/msg/detail.php", f -> {
            User u = user(f);
            Message x = find(messages, y -> y.id == f.i("msgid") && (y.uid == 0 || y.uid == u.uid));
            if (x == null) throw err("message not found");
            read.computeIfAbsent(u.uid, k -> new HashSet<>()).add(x.id);
            return m("title", x.title, "content", x.content, "type", x.type, "datetime", x.datetime, "nickname", name(x.from_uid), "avatar", avatar(x.from_uid));
        });
        // community: channels, posts
        on("/community/options.php", f -> {
            if (f.s("type").equals("2")) {
                int cid = f.i("cid");
                List<Video> list = where(videos, v -> v.cid == cid);
                return byPage(list, f, 100, v -> m("id", v.vid, "name", v.title));
            }
            return byPage(channels, f, 100, c -> m("id", c.id, "name", c.name));
        });
        on("/community/discuss/posts.php", f -> {
            User viewer = viewer(f);
            int cid = f.i("cid"), vid = f.i("vid");
            List<Post> list = where(posts, p -> p.parent_pid == 0 && (cid == 0 || p.cid == cid) && (vid == 0 || p.vid == vid) && !blocked(viewer, p.uid));
            Collections.reverse(list);
            Map<String, Object> page = byCursor(list, p -> p.pid, f.i("pid"), limit(f, 10), p -> post(p, viewer));
            Channel c = find(channels, x -> x.id == cid);
            page.put("announcement", c == null ? "" : c.announcement);
            return page;
        });
        on("/community/discuss/post_detail.php", f -> {
            User viewer = viewer(f);
            Post p = f.has("post_no") ? find(posts, x -> f.s("post_no").equals(x.post_no)) : find(posts, x -> x.pid == f.i("pid"));
            if (p == null) throw err("post not found");
            if (blocked(viewer, p.uid)) throw err("this post is not available");
            return post(p, viewer);
        });
        on("/community/discuss/post_replies.php", f -> {
            User viewer = viewer(f);
            boolean branch = f.i("branch_pid") != 0;
            int id = branch ? f.i("branch_pid") : f.i("master_pid");
            if (find(posts, x -> x.pid == id) == null) throw err("post not found");
            List<Post> list = where(posts, p -> (branch ? p.branch_pid == id : p.master_pid == id && p.branch_pid == 0) && !blocked(viewer, p.uid));
            Map<String, Object> page = byCursor(list, p -> p.pid, f.i("pid"), limit(f, 10), p -> postReply(p, viewer, !branch));
            page.put("total", list.size());
            return m("avatar", viewer == null ? "" : avatar(viewer.uid), "posts", page);
        });
        on("/community/discuss/add_post.php", f -> {
            User u = user(f);
            String content = f.s("content");
            if (content.isEmpty()) throw err("write something first");
            if (content.length() > 2000) throw err("the text is longer than 2000 characters");
            Post p = new Post();
            p.parent_pid = f.i("parent_pid");
            Post parent = find(posts, x -> x.pid == p.parent_pid);
            if (p.parent_pid != 0) {
                if (parent == null) throw err("the post replied to is gone");
                if (blocked(u, parent.uid)) throw err("you cannot reply to this user");
                p.master_pid = parent.master_pid == 0 ? parent.pid : parent.master_pid;
                p.branch_pid = parent.master_pid == 0 ? 0 : parent.branch_pid != 0 ? parent.branch_pid : parent.pid;
                p.cid = parent.cid;
                p.vid = parent.vid;
            } else {
                if (find(channels, c -> c.id == f.i("cid")) == null) throw err("choose a channel");
                if (f.i("vid") != 0) video(f.i("vid"));
                p.cid = f.i("cid");
                p.vid = f.i("vid");
            }
            p.pid = posts.stream().mapToInt(x -> x.pid).max().orElse(0) + 1;
            p.post_no = String.format("P%04d", p.pid);
            p.uid = u.uid;
            p.content = content;
            p.title = f.s("title");
            p.time = now();
            posts.add(p);
            if (parent != null && parent.uid != u.uid) message(parent.uid, 2, u.uid, "New reply", u.nickname + " replied to your post: " + content, String.valueOf(p.pid), 30);
            f.msg = parent == null ? "post published" : "reply posted";
            return m("post", m("pid", p.pid, "vid", p.vid, "uid", p.uid, "title", p.title, "content", p.content, "publish_time", p.time,
                    "status", 1, "cid", p.cid, "branch_pid", p.branch_pid, "parent_pid", p.parent_pid, "parent_uid", parent == null ? 0 : parent.uid,
                    "nickname", u.nickname, "avatar", avatar(u.uid), "parent_nickname", parent == null ? "" : name(parent.uid),
                    "parent_avatar", parent == null ? "" : avatar(parent.uid)));
        });
        on("/community/discuss/endorse_post.php", f -> {
            User u = user(f);
            Post p = find(posts, x -> x.pid == f.i("pid"));
            if (p == null) throw err("post not found");
            return toggleLike("p:" + p.pid, u, f);
        });
        on("/community/discuss/del_post.php", f -> {
            User u = user(f);
            Post p = find(posts, x -> x.pid == f.i("pid"));
            if (p == null) throw err("post not found");
            if (p.uid != u.uid) throw err("you can only delete your own posts");
            posts.removeIf(x -> x == p || x.master_pid == p.pid || x.branch_pid == p.pid);
            f.msg = "deleted";
            return null;
        });
        on("/community/discuss/share.php", f -> {
            Post p = find(posts, x -> x.pid == f.i("pid"));
            if (p == null) throw err("post not found");
            return m("title", name(p.uid), "description", p.content.length() > 60 ? p.content.substring(0, 60) + "…" : p.content,
                    "cover_url", avatar(p.uid), "url", url("share/post?post_no=" + p.post_no));
        });
        on("/community/discuss/block.php", f -> {
            User u = user(f);
            int touid = f.i("touid");
            if (touid == u.uid) throw err("you cannot block yourself");
            List<Integer> list = blocks.computeIfAbsent(u.uid, k -> new ArrayList<>());
            if (f.s("type").equals("1")) {
                if (userById(touid) == null) throw err("user not found");
                if (!list.contains(touid)) list.add(0, touid);
                f.msg = "blocked";
            } else if (f.s("type").equals("2")) {
                list.remove((Integer) touid);
                f.msg = "unblocked";
            } else {
                throw err("type must be 1 or 2");
            }
            return null;
        });
        on("/community/discuss/blocklist.php", f -> {
            List<Integer> list = blocks.getOrDefault(user(f).uid, List.of());
            Map<String, Object> page = byCursor(list, uid -> uid, f.i("touid"), limit(f, 20), uid -> m("uid", uid, "nickname", name(uid), "avatar", avatar(uid)));
            return page;
        });
        on("/community/discuss/blockstatus.php", f -> {
            if (userById(f.i("touid")) == null) throw err("user not found");
            return m("status", blocked(viewer(f), f.i("touid")) ? 1 : 2);
        });
        // community: debates
        on("/community/debate/list.php", f -> {
            User viewer = viewer(f);
            int cid = f.i("cid"), vid = f.i("vid");
            List<Debate> list = where(debates, d -> (cid == 0 || d.cid == cid) && (vid == 0 || d.vid == vid) && !blocked(viewer, d.uid));
            Collections.reverse(list);
            Map<String, Object> page = byCursor(list, d -> d.did, f.i("did"), limit(f, 10), d -> debate(d, viewer));
            Channel c = find(channels, x -> x.id == cid);
            page.put("announcement", c == null ? "" : c.announcement);
            return page;
        });
        on("/community/debate/add.php", f -> {
            User u = user(f);
            if (!f.has("title") || !f.has("option1") || !f.has("option2")) throw err("a debate needs a title and two options");
            if (f.s("option1").equals(f.s("option2"))) throw err("the two options must differ");
            if (find(channels, c -> c.id == f.i("cid")) == null) throw err("choose a channel");
            if (f.i("vid") != 0) video(f.i("vid"));
            Debate d = new Debate();
            d.did = debates.stream().mapToInt(x -> x.did).max().orElse(0) + 1;
            d.debate_no = String.format("D%04d", d.did);
            d.uid = u.uid;
            d.cid = f.i("cid");
            d.vid = f.i("vid");
            d.title = f.s("title");
            d.content = f.s("content");
            d.option1 = f.s("option1");
            d.option2 = f.s("option2");
            d.time = now();
            debates.add(d);
            f.msg = "debate published";
            return m("did", d.did, "title", d.title, "content", d.content, "option1", d.option1, "option2", d.option2, "status", 1);
        });
        on("/community/debate/detail.php", f -> {
            Debate d = find(debates, x -> x.did == f.i("did"));
            if (d == null) throw err("debate not found");
            return debate(d, viewer(f));
        });
        on("/community/debate/vote.php", f -> {
            User u = user(f);
            Debate d = find(debates, x -> x.did == f.i("did"));
            if (d == null) throw err("debate not found");
            int choice = f.i("choice");
            if (choice != 1 && choice != 2) throw err("choice must be 1 or 2");
            LinkedHashMap<Integer, Integer> v = votes.computeIfAbsent(d.did, k -> new LinkedHashMap<>());
            if (v.containsKey(u.uid)) throw err("you have already voted");
            v.put(u.uid, choice);
            f.msg = "vote counted";
            return m("votes", votes(d, u));
        });
        on("/community/debate/comments.php", f -> listComments(f, true));
        on("/community/debate/add_comment.php", f -> addComment(f, true));
        on("/community/debate/endorse_comment.php", f -> {
            User u = user(f);
            return toggleLike("c:" + findComment(f, true).cmtid, u, f);
        });
        on("/community/debate/del_comment.php", f -> deleteComment(f, true));
    }

    void setNickname(User u, String nickname) {
        if (nickname.isEmpty() || nickname.length() > 20) throw err("a nickname has 1 to 20 characters");
        if (find(users, x -> x != u && nickname.equalsIgnoreCase(x.nickname)) != null) throw err("this nickname is taken");
        u.nickname = nickname;
    }

    // ---- what an outside party does (called through StubServer) ----
    synchronized boolean markOrderPaid(String orderNo) {
        Order o = find(orders, x -> x.order_no.equals(orderNo));
        if (o == null || o.is_paid == 1) return false;
        o.is_paid = 1;
        o.paid_time = now();
        Video v = o.kind.equals("model") ? find(videos, x -> x.vid == o.vid) : null;
        User author = v == null ? null : userById(v.author_uid);
        if (author != null) {
            author.balance = author.balance.add(new BigDecimal(o.price));
            WalletRow w = new WalletRow();
            w.id = wallet.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            w.uid = author.uid;
            w.name = "Model sale";
            w.code = "+" + o.price;
            w.remark = "Order " + o.order_no;
            w.time = o.paid_time;
            wallet.add(w);
        }
        message(o.uid, 1, 0, "Payment received", "Your payment of " + o.price + " for " + o.subject + " was received.", o.order_no, 50);
        return true;
    }

    /** Removes the uploaded files and their temp dir. */
    synchronized void deleteFiles() {
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path p : (Iterable<Path>) files::iterator) Files.deleteIfExists(p);
            Files.deleteIfExists(dir);
        } catch (IOException ignored) {
            // a temp dir left behind does no harm
        }
    }

    /** The bytes served at base + "files/" + name, or null. */
    /** A web page: /h5/NAME.html from the seed, share.html?type=vid&no=.. showing the shared video. */
    synchronized String page(String path, String query) {
        String body;
        if (path.equals("/share.html")) {
            String no = query == null ? "" : query.replaceAll(".*(^|&)no=([^&]*).*", "$2");
            Video v = find(videos, x -> no.equals(x.vid_no));
            body = v == null ? null : "<h1>" + v.title + "</h1><p>" + v.description + "</p>";
        } else {
            body = pages.get(path.substring("/h5/".length()).replace(".html", ""));
        }
        return body == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    synchronized byte[] file(String name) throws IOException {
        if (name.contains("..")) return null;
        Path p = dir.resolve(name);
        if (!name.contains("/") && Files.isRegularFile(p)) return Files.readAllBytes(p);
        if (name.startsWith("seed/") && name.matches(".*\\.(png|jpg)")) {
            // Seed pictures are drawn here rather than read from disk. The hue comes from the low
            // 8 bits of the name's hash: a hash ending in 0x80 gives hue 128/255, about 0.5.
            // Squares of 8 pixels alternate with a masked shade that is never lighter. The picture
            // is 64 by 64 when the name contains avatar, else 160 by 90.
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            boolean avatar = name.contains("avatar");
            BufferedImage img = new BufferedImage(avatar ? 64 : 160, avatar ? 64 : 90, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : rgb & 0xdddddd);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (name.startsWith("seed/") && name.endsWith(".mp4")) {
            // A seed video is served as a short byte string followed by its name, not as a video
            // any player can play.
            return ("\0\0\0\u0018ftypmp42\0\0\0\0mp42isom" + name).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (name.equals("app/mudtab-" + app_version.version + ".apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The APK is assembled on each request: a plain-text manifest holding the seeded
            // version, a few bytes as classes.dex, and a jar manifest. It carries the version
            // numbers but cannot be installed, because an installable APK needs a binary manifest
            // and a signature.
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"cn.com.veltalin.mudtab\" versionCode=\"" + app_version.vercode + "\" versionName=\"" + app_version.version + "\"/>").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                zip.write("dex\n035\0".getBytes(StandardCharsets.ISO_8859_1));
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        }
        if (name.startsWith("model/")) {
            String[] parts = name.split("/");
            Video v = parts.length == 3 ? find(videos, x -> String.valueOf(x.vid).equals(parts[1]) && x.model_filename.equals(parts[2])) : null;
            return v == null ? null : modelBytes(v);
        }
        return null;
    }
}
