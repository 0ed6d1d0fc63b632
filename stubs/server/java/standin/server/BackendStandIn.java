// Stand-in for the laundry cash register's backend (not available here): a JDK HttpServer on
// 127.0.0.1 at a free port that answers the app's form POSTs with {httpCode, msg, data}, computed
// from in-memory State loaded from a seed file. It checks each request's sign by the app's rule
// (SignTool) with the appSecret it issued to that machine, and the accessToken it issued at login.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class BackendStandIn {

    /** One endpoint: gets the decoded call, returns the envelope. */
    interface Handler {
        Reply handle(Call c);
    }

    /** OPEN: no common fields checked; SIGNED: sign checked; AUTH: sign and accessToken checked. */
    enum Guard { OPEN, SIGNED, AUTH }

    private static class Route {
        final Guard guard;
        final Handler handler;

        Route(Guard guard, Handler handler) {
            this.guard = guard;
            this.handler = handler;
        }
    }

    /** A request: its form fields and, on AUTH routes, the caller's session. */
    static class Call {
        final Map<String, String> params;
        State.Session session;

        Call(Map<String, String> params) {
            this.params = params;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** The envelope every answer has. */
    static class Reply {
        final int httpCode;
        final String msg;
        final Object data;

        Reply(int httpCode, String msg, Object data) {
            this.httpCode = httpCode;
            this.msg = msg;
            this.data = data;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final String seed;
    State state;
    private HttpServer server;

    public BackendStandIn() {
        this("standin-seed.json");
    }

    /** @param seed class path resource of the seed JSON */
    public BackendStandIn(String seed) {
        this.seed = seed;
        route(Guard.OPEN, "mac/cashier/sign", this::sign);
        route(Guard.OPEN, "mac/cashierMachine/setup/serialNum", this::setupSerialNum);
        route(Guard.SIGNED, "mac/cashier/login", this::login);
        route(Guard.SIGNED, "mac/cashier/refid/login", this::refidLogin);
        route(Guard.AUTH, "mac/cashier/logout", this::logout);
        route(Guard.AUTH, "mac/wkMenu/queryAllByWorkId", this::queryMenus);
        // each domain's endpoints live in a file of their own
        Members.register(this);
        Orders.register(this);
        Payments.register(this);
        AfterSales.register(this);
        Garments.register(this);
        Logistics.register(this);
        Station.register(this);
        Reports.register(this);
        Printing.register(this);
    }

    void route(Guard guard, String path, Handler handler) {
        routes.put(path, new Route(guard, handler));
    }

    /** Loads the seed, starts serving and returns the base URL. */
    public String start() throws IOException {
        state = State.load(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return url();
    }

    /** Base URL, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends every session, as the backend does when its tokens expire. */
    public void expireSessions() {
        state.sessions.clear();
    }

    /** Settles the pending QR and pay-code trades now, as if each payer had confirmed on the phone. */
    public void settleTrades() {
        Payments.settleAll(state);
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Call call = new Call(form(readAll(ex.getRequestBody())));
            Route route = routes.get(path);
            reply = route == null ? fail(404, "接口不存在: " + path) : dispatch(route, call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误: " + e);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(Route route, Call call) {
        if (route.guard != Guard.OPEN && !signOk(call.params)) {
            return fail(401, "签名错误");
        }
        if (route.guard == Guard.AUTH) {
            call.session = state.sessions.get(call.p("accessToken"));
            if (call.session == null) {
                return fail(401, "登录已失效，请重新登录");
            }
        }
        return route.handler.handle(call);
    }

    /** SignTool's rule, with the appSecret issued to the sending machine ("" before any). */
    private boolean signOk(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        String sign = sorted.remove("sign");
        sorted.put("appSecret", appSecret(params.get("serialNum")));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString()).equals(sign);
    }

    private String appSecret(String serialNum) {
        State.Machine machine = state.machine(serialNum);
        return machine == null || machine.appSecret == null ? "" : machine.appSecret;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    static Reply ok(Object data, String msg) {
        return new Reply(200, msg, data);
    }

    static Reply fail(int httpCode, String msg) {
        return new Reply(httpCode, msg, null);
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- machine, cashier, session ----

    private Reply sign(Call c) {
        String serialNum = c.p("serialNum");
        if (!md5(md5(serialNum) + c.p("timestamp")).equals(c.p("token"))) {
            return fail(401, "签名错误");
        }
        State.Machine machine = state.machine(serialNum);
        if (machine == null || !machine.activated) {
            return fail(400, "收银机未激活");
        }
        machine.appSecret = newSecret();
        return ok(obj("appSecret", machine.appSecret));
    }

    /** The activation (licence) check: this stand-in grants none, and nothing in its state changes. */
    private Reply setupSerialNum(Call c) {
        // The argument is ignored and the answer is always this failure, whereas a real licence
        // check accepts a valid code.
        return fail(400, "激活码无效");
    }

    private Reply login(Call c) {
        State.Worker worker = state.workerByAccount(c.p("account"));
        if (worker == null || !md5(worker.md5pwd + appSecret(c.p("serialNum"))).equals(c.p("password"))) {
            return fail(400, "账号或密码错误");
        }
        return startSession(worker);
    }

    private Reply refidLogin(Call c) {
        State.Worker worker = state.workerByCard(c.p("rfidSecret"));
        if (worker == null) {
            return fail(400, "无效的员工卡");
        }
        return startSession(worker);
    }

    /** Issues an accessToken; data has AccountLoginBean's fields. */
    private Reply startSession(State.Worker worker) {
        String token = newSecret();
        state.sessions.put(token, new State.Session(token, worker));
        State.Store store = state.store(worker.storeId);
        State.Merchant merc = state.merchant;
        return ok(obj("accessToken", token,
                "storeId", store.id,
                "workerInfo", obj("name", worker.name, "phone", worker.phone, "imgPath", worker.imgPath),
                "storeInfo", obj("name", store.name, "createTime", store.createTime,
                        "regionalDesc", store.regionalDesc, "addrDesc", store.addrDesc),
                "mercInfo", obj("name", merc.name, "logoPath", merc.logoPath, "mainInfo", merc.mainInfo)), "登录成功");
    }

    private Reply logout(Call c) {
        state.sessions.remove(c.session.token);
        return ok(null, "退出成功");
    }

    private Reply queryMenus(Call c) {
        State.Worker worker = c.session.worker;
        return ok(obj("workId", worker.id, "menuCodes", worker.menus));
    }
}
