/*
 * Stand-in for the app's backend: the HTTP JSON API behind com.veldara.vegetables.api.ApiService (one POST
 * path per service method, answers in the {"code","msg","data"} envelope, token in the Authorization header).
 * State is kept in memory, seeded from a JSON data file. The SMS service behind getCode is replaced by
 * printing the code on stdout. Uploaded files go to a temp dir and are served back under /uploads/, as are
 * the pictures that the seed names, from the uploads folder beside the data file; the contract template
 * files and the version apks named in the seed by a relative path are served from the data file's folder.
 * Run: java -cp <gson jar> BackendServer.java <data.json> [port, default 8080]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The app opens its login prompt on this text. */
    private static final String NO_USER = "运行时错误：未登录或登录已失效";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject db;
    private final Path baseDir;
    private final Path uploadDir;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Random random = new SecureRandom();
    private int uploads;

    interface Call {
        JsonElement run(Req r);
    }

    /** A failed call: answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: form fields, JSON body, the uploaded file part and the user behind the token. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        String partName, fileName;
        byte[] file;
        JsonObject user;
        String token;
        String host;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject user() {
            if (user == null) throw new Fail(401, NO_USER);
            return user;
        }

        int uid() {
            return num(user(), "id");
        }

        /** Who is looking, for the collect/attention/point flags: the token's user, else the posted uid. */
        int viewer() {
            return user != null ? num(user, "id") : i("uid", 0);
        }
    }

    private BackendServer(Path dataFile, int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        baseDir = dataFile.toAbsolutePath().getParent();
        uploadDir = Files.createTempDirectory("backend-uploads");
        if (db.has("tokens")) {
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("tokens").entrySet())
                tokens.put(e.getKey(), e.getValue().getAsInt());
        }
        registerCalls();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(Path dataFile, int port) {
        try {
            return new BackendServer(dataFile, port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        File[] files = uploadDir.toFile().listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.toFile().delete();
    }

    public static void main(String[] args) {
        Path data = Paths.get(args.length > 0 ? args[0] : "data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        BackendServer server = start(data, port);
        System.out.println("Backend stand-in on http://localhost:" + server.port() + "/ with " + data);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            JsonObject answer = new JsonObject();
            try {
                if (type.startsWith("application/json")) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    try {
                        if (!text.isEmpty()) r.body = JsonParser.parseString(text).getAsJsonObject();
                    } catch (JsonParseException | IllegalStateException e) {
                        throw new Fail(400, "请求内容不是有效的JSON对象");
                    }
                } else if (type.startsWith("multipart/form-data")) {
                    parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), r.p);
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && !auth.trim().isEmpty()) {
                    String[] parts = auth.trim().split("\\s+");
                    r.token = parts[parts.length - 1];
                }
                r.host = ex.getRequestHeaders().getFirst("Host");
                Call call = calls.get(path.startsWith("/") ? path.substring(1) : path);
                if (call == null) throw new Fail(404, "没有这个接口: " + path);
                JsonElement data;
                synchronized (this) {
                    Integer id = r.token == null ? null : tokens.get(r.token);
                    r.user = id == null ? null : byId("users", id);
                    data = call.run(r);
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", "成功");
                answer.add("data", data == null ? new JsonArray() : data);
            } catch (Fail f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
                answer.add("data", new JsonArray());
            } catch (RuntimeException e) {
                answer.addProperty("code", 500);
                answer.addProperty("msg", "请求有误: " + e);
                answer.add("data", new JsonArray());
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path f = null;
        if (path.startsWith("/uploads/")) {
            String name = path.substring("/uploads/".length());
            if (name.matches("[A-Za-z0-9._-]+")) f = uploadDir.resolve(name);
            if (f != null && !Files.isRegularFile(f)) f = baseDir.resolve("uploads").resolve(name); // the seed's pictures
        } else {
            synchronized (this) {
                for (JsonObject t : list("templates")) {
                    Path p = baseDir.resolve(str(t, "path")).normalize();
                    if (("/" + str(t, "path")).equals(path) && p.startsWith(baseDir)) f = p;
                }
                for (JsonObject v : list("versions")) {
                    Path p = baseDir.resolve(str(v, "appDownUrl")).normalize();
                    if (("/" + str(v, "appDownUrl")).equals(path) && p.startsWith(baseDir)) f = p;
                }
            }
        }
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts become fields, the (one) file part is kept as bytes. */
    private static void parseMultipart(byte[] body, String contentType, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) throw new Fail(400, "multipart 缺少 boundary");
        String boundary = "--" + b.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int at = s.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (s.startsWith("--", start)) break;
            int head = s.indexOf("\r\n\r\n", start);
            int next = head < 0 ? -1 : s.indexOf("\r\n" + boundary, head + 4);
            if (next < 0) break;
            String headers = s.substring(start, head);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            if (fileName != null) {
                r.partName = name;
                r.fileName = fileName;
                r.file = content;
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    // ---------------------------------------------------------------- state helpers

    private JsonArray all(String kind) {
        JsonArray a = db.getAsJsonArray(kind);
        if (a == null) {
            a = new JsonArray();
            db.add(kind, a);
        }
        return a;
    }

    private List<JsonObject> list(String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all(kind)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String kind, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(kind)) if (keep.test(o)) l.add(o);
        return l;
    }

    private JsonObject byId(String kind, int id) {
        for (JsonObject o : list(kind)) if (num(o, "id") == id) return o;
        return null;
    }

    private JsonObject need(String kind, int id, String what) {
        JsonObject o = byId(kind, id);
        if (o == null) throw new Fail(404, what + "不存在");
        return o;
    }

    private JsonObject add(String kind, JsonObject o) {
        int max = 0;
        for (JsonObject e : list(kind)) max = Math.max(max, num(e, "id"));
        o.addProperty("id", max + 1);
        all(kind).add(o);
        return o;
    }

    private int remove(String kind, Predicate<JsonObject> gone) {
        int n = 0;
        for (Iterator<JsonElement> it = all(kind).iterator(); it.hasNext(); ) {
            if (gone.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String first(JsonObject o, String k) {
        JsonArray a = arr(o, k);
        return a.size() > 0 ? a.get(0).getAsString() : "";
    }

    private static Set<Integer> ids(String joined) {
        Set<Integer> s = new HashSet<>();
        for (String part : joined.split(",")) {
            try {
                s.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String money(double m) {
        return String.format(Locale.ROOT, "%.2f", m);
    }

    private static double price(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String required(Req r, String k, String what) {
        String v = r.s(k);
        if (v.isEmpty()) throw new Fail(400, what + "不能为空");
        return v;
    }

    private static String required(JsonObject o, String k, String what) {
        String v = str(o, k).trim();
        if (v.isEmpty()) throw new Fail(400, what + "不能为空");
        return v;
    }

    private static JsonArray page(List<JsonObject> l, Req r, Function<JsonObject, JsonObject> view) {
        int limit = Math.max(1, r.i("limit", 20));
        int page = Math.max(1, r.i("page", 1));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * limit; k < Math.min(l.size(), page * limit); k++) out.add(view.apply(l.get(k)));
        return out;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static boolean contains(JsonObject o, String k, String search) {
        return search.isEmpty() || str(o, k).contains(search);
    }

    // ---------------------------------------------------------------- per-user marks

    /** collects: {uid,type,id} (type 1 company, 2 product, 3 subject); attentions, points: {uid,id}. */
    private boolean marked(String kind, int uid, int type, int id) {
        for (JsonObject m : list(kind))
            if (num(m, "uid") == uid && num(m, "type") == type && num(m, "id") == id) return true;
        return false;
    }

    private JsonObject mark(int uid, int type, int id) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("id", id);
        return m;
    }

    private List<JsonObject> markedBy(String kind, int uid, int type, String target) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : list(kind)) {
            if (num(m, "uid") != uid || num(m, "type") != type) continue;
            JsonObject o = byId(target, num(m, "id"));
            if (o != null) l.add(o);
        }
        return l;
    }

    // ---------------------------------------------------------------- views (what the beans read)

    private JsonObject companyView(JsonObject c, int viewer) {
        JsonObject v = c.deepCopy();
        v.addProperty("collect", marked("collects", viewer, 1, num(c, "id")) ? 1 : 0);
        v.addProperty("attention", marked("attentions", viewer, 0, num(c, "id")) ? 1 : 0);
        return v;
    }

    private JsonObject productView(JsonObject p, int viewer) {
        JsonObject v = p.deepCopy();
        JsonObject c = byId("companies", num(p, "cid"));
        JsonObject cat = byId("categories", num(p, "p_id"));
        int stock = 0;
        for (JsonElement s : arr(p, "scope")) stock += num(s.getAsJsonObject(), "repertory");
        JsonArray scope = arr(p, "scope");
        v.addProperty("good_id", String.valueOf(num(p, "id")));
        v.addProperty("uid", num(p, "cid"));
        v.addProperty("product", cat == null ? "" : str(cat, "name"));
        v.addProperty("company", c == null ? "" : str(c, "company"));
        v.addProperty("tel", c == null ? "" : str(c, "tel"));
        v.addProperty("price", scope.size() > 0 ? str(scope.get(0).getAsJsonObject(), "price") : "0.00");
        v.addProperty("repertory", stock);
        v.addProperty("collect", marked("collects", viewer, 2, num(p, "id")) ? 1 : 0);
        return v;
    }

    /** ShouCangChanPin reads path as one comma-joined string. */
    private JsonObject collectedProductView(JsonObject p, int viewer) {
        JsonObject v = productView(p, viewer);
        List<String> paths = new ArrayList<>();
        for (JsonElement e : arr(p, "path")) paths.add(e.getAsString());
        v.addProperty("path", String.join(",", paths));
        return v;
    }

    private JsonObject subjectView(JsonObject a, int viewer) {
        JsonObject v = a.deepCopy();
        v.addProperty("collect", marked("collects", viewer, 3, num(a, "id")) ? 1 : 0);
        v.addProperty("point", marked("points", viewer, 0, num(a, "id")) ? 1 : 0);
        return v;
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("unionid");
        return v;
    }

    private JsonObject fanView(JsonObject u) {
        JsonObject v = userView(u);
        v.remove("phone");
        v.remove("status");
        JsonObject c = companyOf(num(u, "id"));
        v.addProperty("company", c == null ? "" : str(c, "company"));
        return v;
    }

    private JsonObject lineView(JsonObject line) {
        JsonObject v = line.deepCopy();
        JsonObject p = byId("products", num(line, "pid"));
        JsonObject c = p == null ? null : byId("companies", num(p, "cid"));
        v.addProperty("good_name", p == null ? "" : str(p, "name"));
        v.addProperty("path", p == null ? "" : first(p, "path"));
        v.addProperty("company", c == null ? "" : str(c, "company"));
        v.addProperty("logo", c == null ? "" : str(c, "logo"));
        return v;
    }

    private JsonObject companyOf(int uid) {
        for (JsonObject c : list("companies")) if (uid != 0 && num(c, "uid") == uid) return c;
        return null;
    }

    private JsonObject ownCompany(Req r) {
        JsonObject c = companyOf(r.uid());
        if (c == null || num(r.user(), "status") != 1) throw new Fail(403, "请先完成企业认证");
        return c;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : list("users")) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    private void checkCode(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- the calls

    private void call(String name, Call c) {
        calls.put(name, c);
    }

    private void registerCalls() {
        // home and lists open to everyone
        call("getBanner", r -> page(list("banners"), r, JsonObject::deepCopy));
        call("getNotice", r -> page(list("notices"), r, JsonObject::deepCopy));
        call("product", r -> page(list("categories"), r, JsonObject::deepCopy));
        // an apk named by a relative path is offered at this server's address
        call("getVersion", r -> page(list("versions"), r, v -> {
            JsonObject c = v.deepCopy();
            if (!str(v, "appDownUrl").contains("://"))
                c.addProperty("appDownUrl", "http://" + r.host + "/" + str(v, "appDownUrl"));
            return c;
        }));
        call("getTemplate", r -> page(list("templates"), r, JsonObject::deepCopy));
        call("getArtel", r -> {
            String type = r.s("type"), search = r.s("search");
            int viewer = r.viewer();
            return page(where("companies", c -> (type.isEmpty() || type.equals(str(c, "type")))
                    && contains(c, "company", search)), r, c -> companyView(c, viewer));
        });
        call("getCompany", r -> {
            int viewer = r.viewer();
            if (!r.s("id").isEmpty()) {
                JsonObject c = need("companies", r.i("id", 0), "企业");
                c.addProperty("page_view", num(c, "page_view") + 1);
                return one(companyView(c, viewer));
            }
            JsonObject c = companyOf(r.i("uid", r.user == null ? 0 : num(r.user, "id")));
            if (c == null) throw new Fail(404, "还没有企业信息");
            return one(companyView(c, viewer));
        });
        call("getLookBoard", r -> {
            String name = required(r, "name", "企业名称");
            for (JsonObject rec : list("registry")) {
                if (name.equals(str(rec, "name"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("result", rec.get("result").deepCopy());
                    return answer;
                }
            }
            throw new Fail(404, "未查到该企业的工商信息");
        });
        call("getGood", r -> {
            int viewer = r.viewer();
            int pid = r.i("pid", 0), company = r.i("id", 0);
            String search = r.s("search");
            // uid alone asks for the owner's products; with other filters it only names the viewer
            boolean own = !r.s("uid").isEmpty() && r.s("pid").isEmpty() && r.s("id").isEmpty()
                    && !r.p.containsKey("search");
            JsonObject owned = own ? companyOf(r.i("uid", 0)) : null;
            int cid = own ? (owned == null ? -1 : num(owned, "id")) : company;
            return page(where("products", p -> (pid == 0 || num(p, "p_id") == pid)
                    && (cid == 0 || num(p, "cid") == cid) && contains(p, "name", search)), r, p -> productView(p, viewer));
        });
        call("getGoods", r -> one(productView(need("products", r.i("id", 0), "产品"), r.viewer())));
        call("article", r -> {
            int viewer = r.viewer();
            if (!r.s("id").isEmpty()) {
                JsonObject a = need("subjects", r.i("id", 0), "专题");
                a.addProperty("count", num(a, "count") + 1);
                return one(subjectView(a, viewer));
            }
            String search = r.s("search");
            return page(where("subjects", a -> contains(a, "name", search)), r, a -> subjectView(a, viewer));
        });
        call("getArticle", r -> {
            String type = r.s("type");
            JsonObject data = new JsonObject();
            data.add("data", page(where("articles", a -> type.isEmpty() || type.equals(str(a, "type"))), r, JsonObject::deepCopy));
            JsonObject answer = new JsonObject();
            answer.add("articles", data);
            return answer;
        });
        call("getFans", r -> one(fanView(need("users", r.i("id", 0), "用户"))));

        // account
        call("getCode", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return new JsonArray();
        });
        call("binding", r -> {
            String phone = r.s("phone");
            checkCode(phone, r.s("code"));
            JsonObject u = userByPhone(phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("phone", phone);
                u.addProperty("name", "用户" + phone.substring(phone.length() - 4));
                u.addProperty("path", "");
                u.addProperty("sign", "");
                u.addProperty("area", "");
                u.addProperty("intro", "");
                u.addProperty("status", 0);
                u.addProperty("created_at", now());
                add("users", u);
            }
            if (!r.s("unionid").isEmpty()) u.addProperty("unionid", r.s("unionid"));
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, num(u, "id"));
            JsonObject original = new JsonObject();
            original.addProperty("token_type", "Bearer");
            original.addProperty("access_token", token);
            JsonObject login = new JsonObject();
            login.add("original", original);
            return one(login);
        });
        call("getUserBean", r -> one(userView(r.user())));
        call("updateUserBean", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"path", "name", "area", "sign"})
                if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
            return new JsonArray();
        });
        call("editIntro", r -> {
            r.user().addProperty("intro", r.s("intro"));
            return new JsonArray();
        });
        call("opinion", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.uid());
            o.addProperty("info", required(r, "info", "反馈内容"));
            o.addProperty("created_at", now());
            add("opinions", o);
            return new JsonArray();
        });
        call("out", r -> {
            r.user();
            tokens.remove(r.token);
            return new JsonArray();
        });
        call("unsubscribe", r -> {
            int uid = r.uid();
            tokens.values().removeIf(id -> id == uid);
            remove("users", u -> num(u, "id") == uid);
            for (String kind : new String[]{"cart", "addresses", "collects", "attentions", "points"})
                remove(kind, o -> num(o, "uid") == uid);
            return new JsonArray();
        });
        call("changePhone", r -> {
            JsonObject u = r.user();
            String phone = r.s("phone");
            checkCode(phone, r.s("code"));
            JsonObject other = userByPhone(phone);
            if (other != null && other != u) throw new Fail(400, "该手机号已被使用");
            u.addProperty("phone", phone);
            return new JsonArray();
        });
        call("changePassword", r -> {
            String password = required(r, "password", "密码");
            if (password.length() < 6) throw new Fail(400, "密码至少6位");
            r.user().addProperty("password", password);
            return new JsonArray();
        });

        // collect, follow, like
        call("addCollect", r -> {
            int uid = r.uid(), type = r.i("type", 0), id = r.i("id", 0);
            String kind = type == 1 ? "companies" : type == 2 ? "products" : type == 3 ? "subjects" : null;
            if (kind == null) throw new Fail(400, "收藏类型不正确");
            need(kind, id, "收藏对象");
            if (!marked("collects", uid, type, id)) all("collects").add(mark(uid, type, id));
            return new JsonArray();
        });
        call("delCollect", r -> {
            int uid = r.uid(), type = r.i("type", 0), id = r.i("id", 0);
            remove("collects", m -> num(m, "uid") == uid && num(m, "type") == type && num(m, "id") == id);
            return new JsonArray();
        });
        call("collect", r -> {
            int uid = r.uid();
            return page(markedBy("collects", uid, 1, "companies"), r, c -> companyView(c, uid));
        });
        call("collectChanPin", r -> {
            int uid = r.uid();
            return page(markedBy("collects", uid, 2, "products"), r, p -> collectedProductView(p, uid));
        });
        call("collectZhuanTi", r -> {
            int uid = r.uid();
            return page(markedBy("collects", uid, 3, "subjects"), r, a -> subjectView(a, uid));
        });
        call("addAttention", r -> {
            int uid = r.uid(), id = r.i("id", 0);
            need("companies", id, "企业");
            if (!marked("attentions", uid, 0, id)) all("attentions").add(mark(uid, 0, id));
            return new JsonArray();
        });
        call("delAttention", r -> {
            int uid = r.uid(), id = r.i("id", 0);
            remove("attentions", m -> num(m, "uid") == uid && num(m, "id") == id);
            return new JsonArray();
        });
        call("attention", r -> {
            int uid = r.uid();
            return page(markedBy("attentions", uid, 0, "companies"), r, c -> companyView(c, uid));
        });
        call("fans", r -> {
            JsonObject c = companyOf(r.uid());
            int cid = c == null ? -1 : num(c, "id");
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject m : where("attentions", m -> num(m, "id") == cid)) {
                JsonObject u = byId("users", num(m, "uid"));
                if (u != null) fans.add(u);
            }
            return page(fans, r, this::fanView);
        });
        call("addPoint", r -> {
            int uid = r.uid(), id = r.i("id", 0);
            JsonObject a = need("subjects", id, "专题");
            if (!marked("points", uid, 0, id)) {
                all("points").add(mark(uid, 0, id));
                a.addProperty("like", num(a, "like") + 1);
            }
            return new JsonArray();
        });
        call("delPoint", r -> {
            int uid = r.uid(), id = r.i("id", 0);
            JsonObject a = need("subjects", id, "专题");
            if (remove("points", m -> num(m, "uid") == uid && num(m, "id") == id) > 0)
                a.addProperty("like", Math.max(0, num(a, "like") - 1));
            return new JsonArray();
        });

        // cart and orders
        call("addShop", r -> {
            int uid = r.uid();
            JsonObject p = need("products", r.i("pid", 0), "产品");
            int count = Math.max(1, r.i("count", 1));
            String size = r.s("size");
            JsonObject s = spec(p, size);
            String unit = s == null ? null : str(s, "price");
            if (unit == null) {
                if (arr(p, "scope").size() > 0) throw new Fail(400, "请选择规格");
                unit = money(price(r.s("money")) / count);
            }
            JsonObject line = new JsonObject();
            line.addProperty("uid", uid);
            line.addProperty("pid", num(p, "id"));
            line.addProperty("size", size);
            line.addProperty("count", count);
            line.addProperty("money", unit);
            add("cart", line);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", num(line, "id"));
            return answer;
        });
        call("getShop", r -> {
            int uid = r.uid();
            Set<Integer> wanted = r.s("id").isEmpty() ? null : ids(r.s("id"));
            List<JsonObject> lines = where("cart", l -> num(l, "uid") == uid && (wanted == null || wanted.contains(num(l, "id"))));
            return page(lines, r, this::lineView);
        });
        call("delShop", r -> {
            int uid = r.uid();
            Set<Integer> gone = ids(r.s("id"));
            remove("cart", l -> num(l, "uid") == uid && gone.contains(num(l, "id")));
            return new JsonArray();
        });
        call("addorder", r -> {
            int uid = r.uid();
            String name = required(r.body, "name", "收货人");
            String address = required(r.body, "address", "收货地址");
            String phone = required(r.body, "phone", "联系电话");
            JsonArray info = arr(r.body, "info");
            if (info.size() == 0) throw new Fail(400, "没有要下单的商品");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : info) {
                JsonObject line = byId("cart", num(e.getAsJsonObject(), "id"));
                if (line == null || num(line, "uid") != uid) throw new Fail(404, "购物车里没有这件商品");
                JsonObject s = spec(need("products", num(line, "pid"), "产品"), str(line, "size"));
                if (s != null && num(s, "repertory") < num(line, "count")) throw new Fail(400, "库存不足: " + str(line, "size"));
                lines.add(line);
            }
            JsonArray made = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject p = byId("products", num(line, "pid"));
                JsonObject c = byId("companies", num(p, "cid"));
                JsonObject s = spec(p, str(line, "size"));
                int count = num(line, "count");
                if (s != null) s.addProperty("repertory", num(s, "repertory") - count);
                p.addProperty("count", num(p, "count") + count);
                JsonObject o = lineView(line);
                o.remove("id");
                o.addProperty("order_id", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                        + (1000 + random.nextInt(9000)));
                o.addProperty("seller", c == null ? 0 : num(c, "uid"));
                o.addProperty("money", money(price(str(line, "money")) * count));
                o.addProperty("status", 0);
                o.addProperty("name", name);
                o.addProperty("address", address);
                o.addProperty("phone", phone);
                o.addProperty("monicker", "");
                o.addProperty("tel", "");
                o.addProperty("created_at", now());
                add("orders", o);
                all("cart").remove(line);
                made.add(o.deepCopy());
            }
            return made;
        });
        call("getOrder", r -> {
            int uid = r.uid();
            if (!r.s("id").isEmpty()) return one(orderFor(r, uid).deepCopy());
            int sort = r.i("sort", 0);
            List<JsonObject> mine = where("orders", o -> num(o, "uid") == uid && (sort == 0 || num(o, "status") == sort - 1));
            Collections.reverse(mine);
            return page(mine, r, JsonObject::deepCopy);
        });
        call("orderManage", r -> {
            int uid = r.uid();
            int sort = r.i("sort", 0);
            List<JsonObject> sold = where("orders", o -> num(o, "seller") == uid
                    && (sort == 0 || (sort == 1 ? num(o, "status") == 0 : num(o, "status") > 0)));
            Collections.reverse(sold);
            return page(sold, r, JsonObject::deepCopy);
        });
        call("getOneOrder", r -> one(orderFor(r, r.uid()).deepCopy()));
        call("editOrder", r -> {
            int uid = r.uid();
            int status = r.i("status", 0);
            if (status == 0) {
                JsonObject line = need("cart", r.i("id", 0), "购物车商品");
                if (num(line, "uid") != uid) throw new Fail(403, "不是你的购物车");
                line.addProperty("count", Math.max(1, r.i("count", 1)));
                if (!r.s("money").isEmpty()) line.addProperty("money", r.s("money"));
            } else if (status == 1) {
                JsonObject o = need("orders", r.i("id", 0), "订单");
                if (num(o, "seller") != uid) throw new Fail(403, "不是你的订单");
                if (num(o, "status") != 0) throw new Fail(400, "订单已发货");
                o.addProperty("monicker", required(r, "monicker", "物流联系人"));
                o.addProperty("tel", required(r, "tel", "物流电话"));
                o.addProperty("status", 1);
            } else if (status == 2) {
                JsonObject o = need("orders", r.i("id", 0), "订单");
                if (num(o, "uid") != uid) throw new Fail(403, "不是你的订单");
                if (num(o, "status") != 1) throw new Fail(400, "订单还未发货");
                o.addProperty("status", 2);
            } else {
                throw new Fail(400, "状态不正确");
            }
            return new JsonArray();
        });
        call("delOrder", r -> {
            int uid = r.uid(), id = r.i("id", 0);
            if (remove("orders", o -> num(o, "id") == id && num(o, "uid") == uid) == 0) throw new Fail(404, "订单不存在");
            return new JsonArray();
        });

        // addresses
        call("getAdd", r -> {
            int uid = r.uid();
            return page(where("addresses", a -> num(a, "uid") == uid), r, JsonObject::deepCopy);
        });
        call("addAdd", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("uid", r.uid());
            fillAddress(a, r);
            return one(add("addresses", a).deepCopy());
        });
        call("editAdd", r -> {
            JsonObject a = need("addresses", r.i("id", 0), "地址");
            if (num(a, "uid") != r.uid()) throw new Fail(403, "不是你的地址");
            fillAddress(a, r);
            return one(a.deepCopy());
        });

        // seller
        call("getWhether", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", num(r.user(), "status"));
            return answer;
        });
        call("attestation", r -> {
            JsonObject u = r.user();
            if (num(u, "status") == 1) throw new Fail(400, "已通过认证");
            JsonObject a = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) a.addProperty(e.getKey(), e.getValue());
            a.addProperty("uid", num(u, "id"));
            a.addProperty("created_at", now());
            add("attestations", a);
            u.addProperty("status", 2);
            return new JsonArray();
        });
        call("uploadChanPin", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("cid", num(ownCompany(r), "id"));
            p.addProperty("count", 0);
            fillProduct(p, r.body);
            add("products", p);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", num(p, "id"));
            return answer;
        });
        call("editGood", r -> {
            JsonObject p = need("products", num(r.body, "good_id"), "产品");
            if (num(p, "cid") != num(ownCompany(r), "id")) throw new Fail(403, "不是你的产品");
            fillProduct(p, r.body);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", num(p, "id"));
            return answer;
        });
        call("delGood", r -> {
            int cid = num(ownCompany(r), "id");
            Set<Integer> gone = ids(required(r, "good_id", "产品"));
            remove("products", p -> num(p, "cid") == cid && gone.contains(num(p, "id")));
            return new JsonArray();
        });
        call("uploadFile", r -> {
            r.user();
            if (r.file == null || !"picture".equals(r.partName)) throw new Fail(400, "没有收到图片");
            String safe = r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
            String name = "u" + (++uploads) + "-" + (safe.isEmpty() ? "file" : safe);
            try {
                Files.write(uploadDir.resolve(name), r.file);
            } catch (IOException e) {
                throw new Fail(500, "保存文件失败");
            }
            JsonObject img = new JsonObject();
            img.addProperty("url", name);
            return one(img);
        });
    }

    private static JsonObject spec(JsonObject p, String size) {
        for (JsonElement e : arr(p, "scope"))
            if (size.equals(str(e.getAsJsonObject(), "size"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject orderFor(Req r, int uid) {
        JsonObject o = need("orders", r.i("id", 0), "订单");
        if (num(o, "uid") != uid && num(o, "seller") != uid) throw new Fail(403, "不是你的订单");
        return o;
    }

    private static void fillAddress(JsonObject a, Req r) {
        a.addProperty("name", required(r, "name", "收货人"));
        a.addProperty("phone", required(r, "phone", "联系电话"));
        a.addProperty("address", required(r, "address", "收货地址"));
    }

    private void fillProduct(JsonObject p, JsonObject body) {
        p.addProperty("name", required(body, "name", "产品名称"));
        need("categories", num(body, "p_id"), "产品分类");
        p.addProperty("p_id", num(body, "p_id"));
        p.addProperty("info", str(body, "info"));
        p.addProperty("detail", str(body, "detail"));
        if (arr(body, "image").size() == 0 || arr(body, "path").size() == 0) throw new Fail(400, "图片不能为空");
        p.add("image", arr(body, "image").deepCopy());
        p.add("path", arr(body, "path").deepCopy());
        JsonArray scope = new JsonArray();
        for (JsonElement e : arr(body, "scope")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject clean = new JsonObject();
            clean.addProperty("size", required(s, "size", "规格"));
            clean.addProperty("price", money(price(str(s, "price"))));
            clean.addProperty("repertory", Math.max(0, num(s, "repertory")));
            scope.add(clean);
        }
        if (scope.size() == 0) throw new Fail(400, "规格不能为空");
        p.add("scope", scope);
        p.addProperty("updated_at", now());
    }
}
