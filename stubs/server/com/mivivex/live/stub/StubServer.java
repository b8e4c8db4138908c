// Stands in for the app's backend, its SMS gateway and the Tencent reverse geocoder (tests, launch example).
package com.mivivex.live.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every reply is HTTP 200 {@code {code, message, data}}; code 200 = success, otherwise a refusal whose message
 * the app shows: 401 "请先登录" (token missing/unknown where one is needed), 422 wrong input. Paged lists take
 * {@code page} (1-based), 10 items a page. {@code client_salt} is ignored. Shapes (data):
 * <pre>
 * GET  api/options             {client_salt, phone_number_country_codes:[String]}
 * GET  api/wechat_mobile_app   {appid, scope}
 * GET  api/cities              [{id:int, name_cn, name_en}]
 * GET  api/banners             [{banner:{id:storeId, title, cover}}]
 * GET  api/hot_tags            [{tag, store_num:int}]   (shops having the tag)
 * GET  ws/geocoder/v1/?location=lat,lng   (no code/data) {status:0, result:{address_component:{ad_level_3}}}:
 *                              name_en of the seed city within 100 km, else ""; status 310 for a bad location
 * GET  api/stores?id&latitude&longitude&page   [Store] whose categories or tags hold id; by distance if coordinates
 * GET  api/stores/search?name&page             [Store] whose name contains name
 * GET  api/stores/near?latitude&longitude      [Store] all, nearest first
 *      Store = {id:int, name, cover, categories:[String], tags:[String], address:{detail, city, latitude, longitude},
 *               rating_statistic:{score:0-10, per_person_price}, distance (km, only when coordinates were given)}
 * GET  api/stores/detail?id&api_token          Store + {favorites:"1"|"0" (the caller's), evaluation_num:int}
 * POST api/favorites (api_token, store_id)         {favorites:"1"}
 * POST api/favorites/delete (api_token, store_id)  {favorites:"0"}
 * GET  api/favorites?api_token&page            [{store:Store}] newest first
 * GET  api/articles?page                       [{id, title, cover, author:{nickname, avatar_url}, created_at}]
 * GET  api/articles/detail?id                  {id, title, cover, author, created_at, content, stores:[Store]}
 * GET  api/evaluations?store_id&page           [Review] newest first
 * GET  api/evaluations/mine?api_token&page     [Review] the caller's, newest first
 * POST api/evaluations multipart (comment, score, store_id, api_token, order_id, files "pictures[]")   Review;
 *                              422 "评价内容不能为空"
 *      Review = {comment, score:int, updated_at, pictures:[url], per_person_price (the shop's),
 *                evaluator:{nickname, avatar_url}}
 * POST api/seat_reservations (store_id, reservation_time, reservation_people, user_name, user_phone, remarks,
 *                              api_token)   {date_time_at, number_of_people}; 422 when time, people, name or phone
 *                              is empty
 * GET  api/users/me?api_token                  Profile = {nick_name, signature, y_birth, m_birth, sex ("1" 男, "2" 女),
 *                                              avatar_url, has_password:0|1}
 * POST api/users/me (nick_name, signature, y_birth, m_birth, sex, api_token)   Profile; 422 "昵称不能为空"
 * POST api/users/avatar multipart (file "avatar", api_token)   {avatar_url}
 * POST api/phone_captcha (phone_number = country code + phone, is_phone)   null; the code goes to System.out
 * POST api/token/phone (wechat_openid, phone_number, code)   known number: Login; unknown: {token:one-time, registered:0};
 *                              422 "验证码错误" / "验证码已过期" (5 minutes)
 * POST api/register (token, phone_number)      Login (account without password); 422 unless the token was issued for it
 * POST api/token (username = full number, password, wechat_openid)   Login; 422 "账号或密码错误"
 * POST api/token/wechat (code)                 Login of the user of openid "openid-"+code, created when new
 *      Login = {token:api_token, registered:1}
 * POST api/password (api_token, new_passwd, confirm_passwd, old_passwd)   null; new 6-16 chars, new == confirm,
 *                              old must match when the account has a password
 * GET  files/NAME              uploaded files (seed pictures "seed-*" are drawn on first request)
 * </pre>
 * Seed account: 86 13800000000 / 123456.
 */
public class StubServer {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final HttpServer http;
    private final String base;
    private final File dir;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // full number (or openid) -> account
    private final Map<String, String> tokens = new HashMap<>();              // api_token -> user key
    private final Map<String, String[]> codes = new HashMap<>();             // number -> {code, expiry millis}
    private final Map<String, String> regTokens = new HashMap<>();           // one-time token -> number
    private final Map<String, List<String>> favorites = new HashMap<>();     // user key -> store ids, newest first
    private final List<JsonObject> reviews = new ArrayList<>();              // newest first

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        dir = Files.createTempDirectory("stub-files").toFile();
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        seed = JsonParser.parseString(new String(read(in), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u, "phone_number"), u.getAsJsonObject());
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the full number and not yet used, or null. */
    public synchronized String smsCode(String number) {
        String[] c = codes.get(number);
        return c == null ? null : c[0];
    }

    /** Calls an endpoint in-process (same logic as over HTTP), e.g. call("POST", "api/token", params). */
    public synchronized JsonObject call(String method, String path, Map<String, String> params) {
        return handle(method, path, params, new ArrayList<String[]>());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<String[]> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, p, files);
            else form(new String(body, StandardCharsets.UTF_8), p);
            JsonObject reply;
            synchronized (this) {
                reply = handle(ex.getRequestMethod(), path, p, files);
            }
            send(ex, reply == null ? 404 : 200, reply == null ? fail(404, "接口不存在") : reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail(500, String.valueOf(e)));
        }
    }

    private JsonObject handle(String method, String path, Map<String, String> p, List<String[]> files) {
        String key = method + " " + path;
        switch (key) {
            case "GET api/options":
                return ok(seed.get("options"));
            case "GET api/wechat_mobile_app":
                return ok(seed.get("wechat"));
            case "GET api/cities": {
                JsonArray a = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("cities")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.remove("latitude"); // the geocoder's, not the app's
                    o.remove("longitude");
                    a.add(o);
                }
                return ok(a);
            }
            case "GET api/banners": {
                JsonArray a = new JsonArray();
                for (JsonElement b : seed.getAsJsonArray("banners")) {
                    JsonObject s = store(str(b, "store_id")), banner = new JsonObject(), o = new JsonObject();
                    banner.add("id", s.get("id"));
                    banner.add("title", b.getAsJsonObject().get("title"));
                    banner.add("cover", s.get("cover"));
                    o.add("banner", banner);
                    a.add(o);
                }
                return ok(a);
            }
            case "GET api/hot_tags": {
                JsonArray a = new JsonArray();
                for (JsonElement t : seed.getAsJsonArray("hot_tags")) {
                    int n = 0;
                    for (JsonElement s : seed.getAsJsonArray("stores")) if (s.getAsJsonObject().getAsJsonArray("tags").contains(t)) n++;
                    JsonObject o = new JsonObject();
                    o.add("tag", t);
                    o.addProperty("store_num", n);
                    a.add(o);
                }
                return ok(a);
            }
            case "GET ws/geocoder/v1":
                return geocode(p.get("location"));
            case "GET api/stores": {
                JsonPrimitive id = new JsonPrimitive(p.getOrDefault("id", ""));
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement s : seed.getAsJsonArray("stores")) {
                    JsonObject o = s.getAsJsonObject();
                    if (o.getAsJsonArray("categories").contains(id) || o.getAsJsonArray("tags").contains(id)) found.add(o);
                }
                return ok(page(byDistance(found, p.get("latitude"), p.get("longitude")), p));
            }
            case "GET api/stores/search": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement s : seed.getAsJsonArray("stores")) {
                    if (str(s, "name").toLowerCase().contains(p.getOrDefault("name", "").toLowerCase())) found.add(s.getAsJsonObject());
                }
                return ok(page(found, p));
            }
            case "GET api/stores/near": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement s : seed.getAsJsonArray("stores")) all.add(s.getAsJsonObject());
                JsonArray a = new JsonArray();
                for (JsonObject s : byDistance(all, p.get("latitude"), p.get("longitude"))) a.add(s);
                return ok(a);
            }
            case "GET api/stores/detail": {
                JsonObject s = store(p.get("id"));
                if (s == null) return fail(422, "店铺不存在");
                s = s.deepCopy();
                String sid = str(s, "id");
                boolean fav = favorites.getOrDefault(tokens.get(p.get("api_token")), Collections.<String>emptyList()).contains(sid);
                int n = 0;
                for (JsonObject r : reviews) if (str(r, "store_id").equals(sid)) n++;
                s.addProperty("favorites", fav ? "1" : "0");
                s.addProperty("evaluation_num", n);
                return ok(s);
            }
            case "GET api/articles": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement a : seed.getAsJsonArray("articles")) {
                    JsonObject o = a.getAsJsonObject().deepCopy();
                    o.remove("content");
                    o.remove("store_ids");
                    list.add(o);
                }
                return ok(page(list, p));
            }
            case "GET api/articles/detail":
                for (JsonElement a : seed.getAsJsonArray("articles")) {
                    if (!str(a, "id").equals(p.get("id"))) continue;
                    JsonObject o = a.getAsJsonObject().deepCopy();
                    JsonArray stores = new JsonArray();
                    for (JsonElement id : o.remove("store_ids").getAsJsonArray()) stores.add(store(id.getAsString()));
                    o.add("stores", stores);
                    return ok(o);
                }
                return fail(422, "文章不存在");
            case "GET api/evaluations": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : reviews) if (str(r, "store_id").equals(p.get("store_id"))) list.add(review(r));
                return ok(page(list, p));
            }
            case "POST api/phone_captcha": {
                String n = p.getOrDefault("phone_number", "");
                if (!n.matches("\\d{6,}")) return fail(422, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(n, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
                System.out.println("[SMS] +" + n + " 验证码 " + code + " (5分钟内有效)");
                return ok(null);
            }
            case "POST api/token/phone": {
                String n = p.getOrDefault("phone_number", "");
                String[] c = codes.get(n);
                if (c == null || !c[0].equals(p.get("code"))) return fail(422, "验证码错误");
                codes.remove(n);
                if (Long.parseLong(c[1]) < System.currentTimeMillis()) return fail(422, "验证码已过期");
                if (users.containsKey(n)) return login(n);
                String t = newToken();
                regTokens.put(t, n);
                JsonObject d = new JsonObject();
                d.addProperty("token", t);
                d.addProperty("registered", 0);
                return ok(d);
            }
            case "POST api/register": {
                String n = p.getOrDefault("phone_number", "");
                if (!n.equals(regTokens.get(p.get("token")))) return fail(422, "注册凭证无效，请重新获取验证码");
                regTokens.remove(p.get("token"));
                if (!users.containsKey(n)) users.put(n, newUser(n, "用户" + n.substring(Math.max(0, n.length() - 4)), ""));
                return login(n);
            }
            case "POST api/token": {
                JsonObject u = users.get(p.get("username"));
                String pw = u == null ? "" : str(u, "password");
                if (pw.isEmpty() || !pw.equals(p.get("password"))) return fail(422, "账号或密码错误");
                return login(p.get("username"));
            }
            case "POST api/token/wechat": {
                String code = p.getOrDefault("code", "");
                if (code.isEmpty()) return fail(422, "微信授权失败");
                String openid = "openid-" + code;
                for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                    if (str(e.getValue(), "wechat_openid").equals(openid)) return login(e.getKey());
                }
                users.put(openid, newUser("", "微信用户" + code.substring(0, Math.min(4, code.length())), openid));
                return login(openid);
            }
            default:
                break;
        }
        // the rest needs a logged-in user
        String uk = tokens.get(p.get("api_token"));
        JsonObject u = users.get(uk);
        if (u == null) return fail(401, "请先登录");
        switch (key) {
            case "POST api/password": {
                String nw = p.getOrDefault("new_passwd", ""), old = str(u, "password");
                if (nw.length() < 6 || nw.length() > 16) return fail(422, "密码长度需为6-16位");
                if (!nw.equals(p.get("confirm_passwd"))) return fail(422, "两次输入的密码不一致");
                if (!old.isEmpty() && !old.equals(p.get("old_passwd"))) return fail(422, "原密码错误");
                u.addProperty("password", nw);
                return ok(null);
            }
            case "POST api/favorites":
            case "POST api/favorites/delete": {
                JsonObject s = store(p.get("store_id"));
                if (s == null) return fail(422, "店铺不存在");
                List<String> list = favorites.computeIfAbsent(uk, k -> new ArrayList<>());
                boolean add = key.equals("POST api/favorites");
                list.remove(str(s, "id"));
                if (add) list.add(0, str(s, "id"));
                JsonObject d = new JsonObject();
                d.addProperty("favorites", add ? "1" : "0");
                return ok(d, add ? "收藏成功" : "已取消收藏");
            }
            case "GET api/favorites": {
                List<JsonObject> list = new ArrayList<>();
                for (String id : favorites.getOrDefault(uk, Collections.<String>emptyList())) {
                    JsonObject o = new JsonObject();
                    o.add("store", store(id));
                    list.add(o);
                }
                return ok(page(list, p));
            }
            case "GET api/evaluations/mine": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : reviews) if (str(r, "user").equals(uk)) list.add(review(r));
                return ok(page(list, p));
            }
            case "POST api/evaluations": {
                String comment = p.getOrDefault("comment", "").trim();
                if (comment.isEmpty()) return fail(422, "评价内容不能为空");
                JsonObject s = store(p.get("store_id"));
                if (s == null) return fail(422, "店铺不存在");
                JsonObject r = new JsonObject();
                r.add("store_id", s.get("id"));
                r.addProperty("user", uk);
                r.addProperty("comment", comment);
                r.addProperty("score", p.getOrDefault("score", "0").matches("\\d+") ? Integer.parseInt(p.get("score")) : 0);
                r.addProperty("updated_at", now());
                JsonArray pics = new JsonArray();
                for (String[] f : files) if (f[0].equals("pictures[]")) pics.add(f[1]);
                r.add("pictures", pics);
                reviews.add(0, r);
                return ok(review(r), "评价成功");
            }
            case "POST api/seat_reservations": {
                JsonObject s = store(p.get("store_id"));
                if (s == null) return fail(422, "店铺不存在");
                if (p.getOrDefault("reservation_time", "").isEmpty()) return fail(422, "请选择预约时间");
                if (p.getOrDefault("reservation_people", "").isEmpty()) return fail(422, "请选择就餐人数");
                if (p.getOrDefault("user_name", "").trim().isEmpty()) return fail(422, "请填写联系人姓名");
                if (p.getOrDefault("user_phone", "").trim().isEmpty()) return fail(422, "请填写联系电话");
                JsonObject b = new JsonObject();
                b.addProperty("date_time_at", p.get("reservation_time"));
                b.addProperty("number_of_people", p.get("reservation_people"));
                return ok(b, "预约成功");
            }
            case "GET api/users/me":
                return ok(profile(u));
            case "POST api/users/me":
                if (p.containsKey("nick_name") && p.get("nick_name").trim().isEmpty()) return fail(422, "昵称不能为空");
                for (String f : new String[]{"nick_name", "signature", "y_birth", "m_birth", "sex"}) {
                    if (p.containsKey(f)) u.addProperty(f, p.get(f));
                }
                return ok(profile(u), "保存成功");
            case "POST api/users/avatar":
                for (String[] f : files) {
                    if (!f[0].equals("avatar")) continue;
                    u.addProperty("avatar_url", f[1]);
                    JsonObject d = new JsonObject();
                    d.addProperty("avatar_url", f[1]);
                    return ok(d);
                }
                return fail(422, "请选择头像图片");
            default:
                return null;
        }
    }

    /**
     * Reads only location and ignores any key parameter, whereas Tencent's service requires a
     * valid key. The city is the last seed city within 100 km, or an empty string, whereas the
     * real service resolves any point from its own map data.
     */
    private JsonObject geocode(String location) {
        JsonObject r = new JsonObject();
        String[] ll = location == null ? new String[0] : location.split(",");
        if (ll.length != 2 || !ll[0].trim().matches("-?[\\d.]+") || !ll[1].trim().matches("-?[\\d.]+")) {
            r.addProperty("status", 310);
            return r;
        }
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        String city = "";
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (km(c.getAsJsonObject(), lat, lng) <= 100) city = str(c, "name_en");
        }
        JsonObject comp = new JsonObject(), result = new JsonObject();
        comp.addProperty("ad_level_3", city);
        result.add("address_component", comp);
        r.addProperty("status", 0);
        r.add("result", result);
        return r;
    }

    /** Copies of the shops, with distance and nearest first when both coordinates are given. */
    private List<JsonObject> byDistance(List<JsonObject> stores, String lat, String lng) {
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) return stores;
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stores) {
            JsonObject o = s.deepCopy();
            o.addProperty("distance", Math.round(km(s.getAsJsonObject("address"), la, lo) * 100) / 100.0);
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return out;
    }

    private static double km(JsonObject at, double lat, double lng) {
        double la = Math.toRadians(at.get("latitude").getAsDouble()), lb = Math.toRadians(lat);
        double h = Math.pow(Math.sin((lb - la) / 2), 2)
                + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(Math.toRadians(lng - at.get("longitude").getAsDouble()) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> p) {
        String s = p.getOrDefault("page", "1");
        int page = s.matches("\\d+") ? Math.max(1, Integer.parseInt(s)) : 1;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(page * 10, all.size()); i++) a.add(all.get(i));
        return a;
    }

    private JsonObject store(String id) {
        for (JsonElement s : seed.getAsJsonArray("stores")) if (str(s, "id").equals(id)) return s.getAsJsonObject();
        return null;
    }

    private JsonObject review(JsonObject r) {
        JsonObject o = r.deepCopy(), ev = new JsonObject();
        JsonObject u = users.get(o.remove("user").getAsString());
        ev.add("nickname", u.get("nick_name"));
        ev.add("avatar_url", u.get("avatar_url"));
        o.add("per_person_price", store(o.remove("store_id").getAsString()).getAsJsonObject("rating_statistic").get("per_person_price"));
        o.add("evaluator", ev);
        return o;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"nick_name", "signature", "y_birth", "m_birth", "sex", "avatar_url"}) o.add(f, u.get(f));
        o.addProperty("has_password", str(u, "password").isEmpty() ? 0 : 1);
        return o;
    }

    private JsonObject newUser(String number, String nick, String openid) {
        JsonObject u = new JsonObject();
        for (String f : new String[]{"password", "signature", "y_birth", "m_birth", "sex", "avatar_url"}) u.addProperty(f, "");
        u.addProperty("phone_number", number);
        u.addProperty("nick_name", nick);
        u.addProperty("wechat_openid", openid);
        return u;
    }

    private JsonObject login(String userKey) {
        String t = newToken();
        tokens.put(t, userKey);
        JsonObject d = new JsonObject();
        d.addProperty("token", t);
        d.addProperty("registered", 1);
        return ok(d, "登录成功");
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String str(JsonElement o, String field) {
        JsonElement e = o.getAsJsonObject().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(JsonElement data) {
        return ok(data, "success");
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", null);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(dir, name);
        if (!f.exists() && name.startsWith("seed-")) { // a plain coloured picture stands in for the seed's photos
            BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 320, 200);
            ImageIO.write(img, "png", f);
        }
        if (!f.exists()) {
            send(ex, 404, fail(404, "文件不存在"));
            return;
        }
        byte[] b = Files.readAllBytes(f.toPath());
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts go to p; file parts are saved and listed as {field, url}. */
    private void multipart(byte[] body, String type, Map<String, String> p, List<String[]> files) throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            if (f.find()) {
                String fn = f.group(1), name = "u" + ids.incrementAndGet() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
                Files.write(new File(dir, name).toPath(), content);
                files.add(new String[]{n.group(1), base + "/files/" + name});
            } else {
                p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }
}
