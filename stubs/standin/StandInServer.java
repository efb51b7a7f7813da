// Stand-in for the app's backend server (not the real one): a small HTTP server on 127.0.0.1 with its state in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.http.security.DES3;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Answers every path the app calls. A request is a form whose field "param" holds DES3(JSON of the
 * params plus "token"); the answer body is DES3(JSON {code, result, msg}). Drivers' offers, which
 * come from the drivers' app, arrive through POST /standin/offer (plain form fields) or addOffer.
 * Area data is read from stubs/standin/areas.json relative to the working directory (the project root).
 */
public class StandInServer {

    static final int OK = 10000;
    static final int KICK = -10000;
    static final int REFUSED = 10001;
    static final String AREAS_FILE = "stubs/standin/areas.json";
    private static final long OFFER_WINDOW_MS = 10 * 60 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Map<String, String> CAR_TYPES = table("-1", "不限", "1", "面包车", "2", "金杯", "3", "小型平板",
            "4", "中型平板", "5", "小型厢货", "6", "大型厢货", "7", "敞车", "8", "厢式货车", "9", "高栏车", "10", "平板车",
            "11", "集装箱", "12", "保温车", "13", "冷藏车", "14", "活鲜水车", "16", "依维柯");
    private static final Map<String, String> GOODS_TYPES = table("101", "蔬菜水果", "102", "干调粮油", "103", "活鲜水产",
            "104", "食品饮料", "105", "冷冻商品", "106", "化肥种子", "107", "农资农具", "108", "日用品", "109", "建材设备",
            "110", "其他商品");
    private static final Map<String, String> SEND_TYPES = table("1", "不限", "2", "整车", "3", "零担");
    private static final Map<String, String> GOODS_STATUS = table("1", "已指派", "2", "待确认", "3", "已发布", "4", "已接单",
            "5", "已过期");
    /** Card number prefixes (issuer identification numbers) and their banks. */
    private static final Map<String, String> BANKS = table("622202", "中国工商银行", "621226", "中国工商银行",
            "622848", "中国农业银行", "622845", "中国农业银行", "621700", "中国建设银行", "436742", "中国建设银行",
            "621661", "中国银行", "601382", "中国银行", "622262", "交通银行", "622588", "招商银行", "621483", "招商银行",
            "621799", "中国邮政储蓄银行", "622188", "中国邮政储蓄银行");
    private static final String[] OFFER_KEYS = {"orderBeforeId", "driverMemberId", "driverName", "driverMobile",
            "driverIconUrl", "driverAuth", "driverCarNumber", "driverCarType", "driverCarTypeName", "driverCarLength",
            "driverLoad", "driverAcceptDate"};
    private static final String[][] PAGES = {
            {"app/pay/index.html", "支付服务协议", "绑定银行卡用于收付运费。平台仅按订单金额代收代付，不另收取手续费。"},
            {"app/agreement/softwareLicenseAgreement.html", "软件许可协议", "本软件仅供货主发布货源、确认订单和支付运费使用。"},
            {"app/agreement/userServiceAgreement.html", "用户服务协议", "注册即表示您同意如实填写货源信息，并遵守平台的交易规则。"},
            {"app/about/legalDeclaration.html", "法律声明", "平台展示的货源与车辆信息由用户提供，用户对其真实性负责。"},
            {"app/about/agreement.html", "平台协议", "货主与司机在平台上达成的运输约定，以订单记录为准。"},
            {"app/about/aboutDriver.html", "关于我们", "我们为货主和司机提供货源发布、报价确认和订单管理服务。"},
            {"app/contact/index.html", "联系我们", "如有问题，请在“设置”中联系客服。"},
            {"app/help/huo_zhu/help-huozhu.html", "帮助中心", "发布货源：首页点击“我要发货”；司机报价后在“我的发货-待确认”中接受或拒绝；"
                    + "司机送达后在“订单”中确认收货并支付运费。"}};

    private final HttpServer http;
    private final String base;
    private final Random random = new Random();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, JsonObject> certs = new HashMap<>();
    private final Map<String, List<JsonObject>> cards = new HashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> offers = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> payRequests = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> appStarts = new ArrayList<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private final JsonArray topAreas;
    private final Map<String, JsonObject> areaById = new HashMap<>();
    private final JsonObject latestApp = new JsonObject();
    private final Map<String, Integer> bannerCounts = new HashMap<>();
    private int nextMemberId = 10001;
    private int nextFile = 1;

    private StandInServer(int port) throws IOException {
        Path areas = Paths.get(AREAS_FILE);
        if (!Files.exists(areas)) {
            throw new IOException(AREAS_FILE + " not found: start the stand-in from the project root");
        }
        topAreas = new JsonParser().parse(new String(Files.readAllBytes(areas), StandardCharsets.UTF_8)).getAsJsonArray();
        indexAreas(topAreas, null, 1);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        files.put("banner1.png", StandInIo.png(360, 150, 0x2e8b57));
        files.put("banner2.png", StandInIo.png(360, 150, 0xff6c00));
        setLatestVersion("9.9.9", false);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server (not the real backend) at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    // ------------------------------------------------------------------ API for tests and tries

    /** The last SMS code issued for the mobile (any type), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Registers a member directly; passwordHash is stored as the app would send it. Returns the memberId. */
    public synchronized String registerMember(String mobile, String passwordHash) {
        if (members.containsKey(mobile)) {
            throw new IllegalStateException("该手机号已注册");
        }
        return s(newMember(mobile, passwordHash), "memberId");
    }

    /** A copy of the member (memberId, mobile, password, payPassword, token, userName, realName, iconUrl, cerStatus), or null. */
    public synchronized JsonObject member(String mobile) {
        JsonObject m = members.get(mobile);
        return m == null ? null : copy(m);
    }

    /** Copies of the member's goods, newest first, as the shipper's lists show them. */
    public synchronized List<JsonObject> goodsOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (memberId.equals(s(g, "memberId"))) {
                list.add(0, view(g));
            }
        }
        return list;
    }

    /** Copies of the orders where the member is the shipper (deleted ones included, flagged "deleted"). */
    public synchronized List<JsonObject> ordersOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (memberId.equals(s(o, "shipperMemberId"))) {
                list.add(0, copy(o));
            }
        }
        return list;
    }

    /** Copies of the calls logged through saveCall, oldest first (without the token). */
    public synchronized List<JsonObject> calls() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : calls) {
            list.add(copy(c));
        }
        return list;
    }

    /**
     * A driver's offer on published goods, as the drivers' app would send it: carType is a car type
     * code ("1".."14", "16"), carLength in metres, carLoad in tons. Returns the orderBeforeId.
     */
    public synchronized String addOffer(String goodsId, String driverName, String driverMobile, String plateNumber,
                                        String carType, String carLength, String carLoad) {
        JsonObject g = goods.get(goodsId);
        if (g == null) {
            throw new IllegalArgumentException("货源不存在");
        }
        touch(g);
        if (!"3".equals(s(g, "goodsStatusCode"))) {
            throw new IllegalStateException("该货源当前不能报价");
        }
        if (isEmpty(driverName) || driverMobile == null || !driverMobile.matches("1\\d{10}") || plateNumber == null
                || plateNumber.length() < 2 || isEmpty(carLength) || isEmpty(carLoad)) {
            throw new IllegalArgumentException("请填写司机姓名、手机号、车牌号、车长和载重");
        }
        if (carType == null || !CAR_TYPES.containsKey(carType) || "-1".equals(carType)) {
            throw new IllegalArgumentException("车型错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderBeforeId", uuid());
        o.addProperty("goodsId", goodsId);
        o.addProperty("driverMemberId", "D" + driverMobile);
        o.addProperty("driverName", driverName);
        o.addProperty("driverMobile", driverMobile);
        o.addProperty("driverIconUrl", "");
        o.addProperty("driverAuth", true);
        o.addProperty("driverCarNumber", plateNumber);
        o.addProperty("driverCarType", carType);
        o.addProperty("driverCarTypeName", CAR_TYPES.get(carType));
        o.addProperty("driverCarLength", carLength);
        o.addProperty("driverLoad", carLoad);
        o.addProperty("driverAcceptDate", now());
        o.addProperty("acceptMillis", System.currentTimeMillis());
        offers.put(s(o, "orderBeforeId"), o);
        for (String k : OFFER_KEYS) {
            g.add(k, o.get(k));
        }
        goodsStatus(g, "2");
        return s(o, "orderBeforeId");
    }

    /** The certification's audit, done by the platform's staff: passed or failed with an opinion. */
    public synchronized void auditCertification(String mobile, boolean passed, String opinion) {
        JsonObject m = members.get(mobile);
        JsonObject c = m == null ? null : certs.get(s(m, "memberId"));
        if (c == null) {
            throw new IllegalStateException("没有待审核的认证信息");
        }
        c.addProperty("cerStatus", passed ? 1 : 2);
        c.addProperty("auditOpinion", opinion == null ? "" : opinion);
        m.addProperty("cerStatus", passed ? 2 : 3);
    }

    /** Copies of the app-start reports (v1/app/appStart: the device's data), oldest first. */
    public synchronized List<JsonObject> appStarts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : appStarts) {
            list.add(copy(o));
        }
        return list;
    }

    /** How many of the two banners queryNewAd names for the city (both unless set; 0 for none). */
    public synchronized void setBannerCount(String city, int count) {
        bannerCounts.put(city, count);
    }

    /** The version checkAppVesion offers (default "9.9.9", not forced), with its APK served under files/. */
    public synchronized void setLatestVersion(String num, boolean forced) {
        try {
            files.put("shipper-" + num + ".apk", StandInIo.apk(num));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        latestApp.addProperty("num", num);
        latestApp.addProperty("remark", "1. 修复已知问题\n2. 提升运行稳定性");
        latestApp.addProperty("needEnforce", forced ? "1" : "0");
        latestApp.addProperty("apkAddress", base + "files/shipper-" + num + ".apk");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = StandInIo.readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Map<String, String> form = StandInIo.parseForm(ex.getRequestHeaders().getFirst("Content-Type"), body);
            if ("standin/offer".equals(path)) {
                send(ex, 200, "application/json; charset=utf-8", offerFromForm(form).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String answer;
            synchronized (this) {
                answer = api(path, form);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/plain; charset=utf-8", DES3.encode(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] file;
        String html = null;
        synchronized (this) {
            file = path.startsWith("files/") ? files.get(path.substring(6)) : null;
            if (path.startsWith("pay/") && path.endsWith(".html")) {
                html = payPage(payRequests.get(path.substring(4, path.length() - 5)));
            }
        }
        for (String[] page : PAGES) {
            if (page[0].equals(path)) {
                html = html(page[1], "<p>" + page[2] + "</p>");
            }
        }
        if (file != null) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                    : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            send(ex, 200, type, file);
        } else if (html != null) {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String offerFromForm(Map<String, String> f) {
        JsonObject env = new JsonObject();
        try {
            JsonObject r = new JsonObject();
            r.addProperty("orderBeforeId", addOffer(f.get("goodsId"), f.get("driverName"), f.get("driverMobile"),
                    f.get("plateNumber"), f.get("carType"), f.get("carLength"), f.get("carLoad")));
            env.addProperty("code", OK);
            env.add("result", r);
            env.addProperty("msg", "报价成功");
        } catch (RuntimeException e) {
            env.addProperty("code", REFUSED);
            env.addProperty("result", "");
            env.addProperty("msg", e.getMessage());
        }
        return GSON.toJson(env);
    }

    /** The answer JSON for an API path, or null when the path is unknown. */
    private String api(String path, Map<String, String> form) {
        JsonElement result;
        int code = OK;
        String msg = "成功";
        try {
            JsonObject p;
            try {
                p = new JsonParser().parse(DES3.decode(form.get("param"))).getAsJsonObject();
            } catch (Exception e) {
                throw refuse("请求参数错误");
            }
            result = call(path, p, form);
            if (result == null) {
                return null;
            }
        } catch (Refused r) {
            code = r.code;
            msg = r.getMessage();
            result = new JsonPrimitive("");
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.add("result", result);
        env.addProperty("msg", msg);
        return GSON.toJson(env);
    }

    private JsonElement call(String path, JsonObject p, Map<String, String> form) {
        switch (path) {
            case "v1/member/getVerifyCode":
                return verifyCode(p);
            case "v1/member/registerNext":
                return checkCode(p, "register");
            case "v1/member/findPasswordOrResetPasswordNext":
                return checkCode(p, "reset");
            case "v1/member/registerOrUpdatePassword":
            case "v30/member/setPwd":
                return setPassword(p);
            case "v1/member/login":
                return login(p);
            case "v1/member/memberInfo":
                return userJson(me(p), false);
            case "v1/member/logout": {
                JsonObject m = me(p);
                m.addProperty("token", "");
                m.addProperty("earlierToken", "");
                return new JsonObject();
            }
            case "v1/member/updateUserName": {
                JsonObject m = me(p);
                require(p, "请输入联系人姓名", "realName");
                m.addProperty("userName", s(p, "realName"));
                return new JsonObject();
            }
            case "v1/member/updateMember": {
                JsonObject m = me(p);
                require(p, "请先上传头像", "iconUrl");
                m.addProperty("iconUrl", s(p, "iconUrl"));
                return new JsonPrimitive(1);
            }
            case "v1/memberCerApi/memberCerInfo": {
                JsonObject c = certs.get(s(me(p), "memberId"));
                return c == null ? new JsonPrimitive("") : copy(c);
            }
            case "v1/memberCerApi/saveCerInfo":
                return saveCer(me(p), p);
            case "v1/upload/img":
                return upload(me(p), form);
            case "v1/member/bankCard/getInfo":
                return GSON.toJsonTree(cardsOf(me(p)));
            case "v1/member/bankCard/getType": {
                JsonObject r = new JsonObject();
                r.addProperty("bankCardNo", s(p, "bankCardNo"));
                r.addProperty("bankType", bankType(s(p, "bankCardNo")));
                return r;
            }
            case "v1/member/bankCard/save": {
                JsonObject m = me(p);
                if (!cardsOf(m).isEmpty()) {
                    throw refuse("已绑定银行卡，请勿重复绑定");
                }
                JsonObject c = fillCard(new JsonObject(), p);
                c.addProperty("infoId", uuid());
                c.addProperty("memberId", s(m, "memberId"));
                cardsOf(m).add(c);
                return new JsonObject();
            }
            case "v1/member/bankCard/update": {
                for (JsonObject c : cardsOf(me(p))) {
                    if (s(c, "infoId").equals(s(p, "infoId"))) {
                        fillCard(c, p);
                        return new JsonObject();
                    }
                }
                throw refuse("银行卡信息不存在");
            }
            case "v1/area/listTopArea":
                return topAreas();
            case "v1/area/listChildArea":
                return childAreas(s(p, "parentId"));
            case "v1/goodsUpdate/insertForShipper":
                return publish(me(p), p);
            case "v1/goodsQuery/queryMyPublishedForShipper":
                return goodsPage(me(p), p, status -> !"2".equals(status));
            case "v1/goodsQuery/queryMyUnconfirmedForShipper":
                return goodsPage(me(p), p, "2"::equals);
            case "v1/goodsQuery/queryMyAllForShipper":
                return goodsPage(me(p), p, status -> true);
            case "v1/goodsQuery/queryGoodsDetailForShipper":
                return view(ownGoods(me(p), s(p, "id")));
            case "v1/goodsUpdate/deleteById":
                return deleteGoods(me(p), p);
            case "v1/orderInfo/createOrderInfo":
                return acceptOffer(me(p), p);
            case "v1/orderBefore/rejectOrderBefore":
                return rejectOffer(me(p), p);
            case "v1/orderInfo/queryOrderInfoPage":
                return orderPage(me(p), p);
            case "v1/orderInfo/queryOrderInfo":
                return copy(ownOrder(me(p), s(p, "sourceId")));
            case "v1/orderInfo/confirmOrderInfo": {
                JsonObject o = ownOrder(me(p), s(p, "sourceId"));
                if (!"1".equals(s(o, "orderInfoStatus"))) {
                    throw refuse("该订单已确认收货");
                }
                orderStatus(o, "2");
                o.addProperty("confirmGoodsInfoTime", now());
                return new JsonObject();
            }
            case "v1/pay/confirmPay":
                return confirmPay(ownOrder(me(p), s(p, "sourceId")), p);
            case "memberPublic/delete":
                return deleteOrder(me(p), s(p, "businessId"));
            case "v1/ad/queryNewAd":
                return ads(s(p, "cityName"));
            case "v1/app/checkAppVesion":
                if (compareVersions(s(latestApp, "num"), s(p, "num")) <= 0) {
                    throw refuse("当前已是最新版本");
                }
                return copy(latestApp);
            case "v1/app/appStart":
                appStarts.add(record(p));
                return new JsonObject();
            case "v1/ad/saveCall":
                calls.add(record(p));
                return new JsonObject();
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ members

    private JsonObject newMember(String mobile, String password) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", String.valueOf(nextMemberId++));
        m.addProperty("mobile", mobile);
        m.addProperty("password", password);
        m.addProperty("payPassword", "");
        m.addProperty("token", "");
        m.addProperty("userName", "");
        m.addProperty("realName", "");
        m.addProperty("iconUrl", "");
        m.addProperty("cerStatus", 0);
        members.put(mobile, m);
        return m;
    }

    /** The member whose current token was sent; -10000 otherwise. Ids sent for the member must be its own. */
    private JsonObject me(JsonObject p) {
        String token = s(p, "token");
        for (JsonObject m : members.values()) {
            if (!token.isEmpty() && (token.equals(s(m, "token")) || token.equals(s(m, "earlierToken")))) {
                for (String key : new String[]{"memberId", "shipperMemberId", "updateUserId"}) {
                    if (!s(p, key).isEmpty() && !s(p, key).equals(s(m, "memberId"))) {
                        throw refuse("无权操作其他用户的数据");
                    }
                }
                return m;
            }
        }
        throw new Refused(KICK, "登录已失效，请重新登录");
    }

    private boolean loggedIn(JsonObject p) {
        String token = s(p, "token");
        return !token.isEmpty() && members.values().stream().anyMatch(m -> token.equals(s(m, "token")));
    }

    private static JsonObject userJson(JsonObject m, boolean withToken) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"memberId", "mobile", "userName", "realName", "iconUrl"}) {
            u.addProperty(k, s(m, k));
        }
        u.addProperty("account", s(m, "mobile"));
        u.addProperty("cerStatus", m.get("cerStatus").getAsInt());
        u.addProperty("userType", 1);
        if (withToken) {
            u.addProperty("token", s(m, "token"));
        }
        return u;
    }

    private static String group(String smsType) {
        return "0".equals(smsType) || "2".equals(smsType) ? "register"
                : "1".equals(smsType) || "3".equals(smsType) ? "reset" : null;
    }

    private JsonElement verifyCode(JsonObject p) {
        String mobile = s(p, "mobile");
        String type = s(p, "type");
        if (!mobile.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        if (!StandInIo.md5Upper(mobile + Constants.MD5_KEY).equalsIgnoreCase(s(p, "encryptStr"))) {
            throw refuse("请求校验失败");
        }
        String group = group(type);
        if (group == null) {
            throw refuse("验证码类型错误");
        }
        // Type "1" also binds a new, unregistered phone to the logged-in member (GetConfirmCodeParams: 1 = bind).
        boolean binding = "1".equals(type) && !members.containsKey(mobile) && loggedIn(p);
        if (!binding && "register".equals(group) == members.containsKey(mobile)) {
            throw refuse("register".equals(group) ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + " (type " + type + "): " + code);
        return new JsonObject();
    }

    /** registerNext / findPasswordOrResetPasswordNext: a code of the group, issued in the last 10 minutes. */
    private JsonElement checkCode(JsonObject p, String group) {
        String mobile = s(p, "account");
        String code = s(p, "verifyCode");
        if (code.isEmpty()) {
            throw refuse("请输入验证码");
        }
        for (String type : "register".equals(group) ? new String[]{"0", "2"} : new String[]{"1", "3"}) {
            String[] issued = smsCodes.get(mobile + "|" + type);
            if (issued != null && issued[0].equals(code)
                    && System.currentTimeMillis() - Long.parseLong(issued[1]) < 10 * 60 * 1000) {
                smsCodes.remove(mobile + "|" + type);
                verified.put(mobile, group);
                return new JsonObject();
            }
        }
        throw refuse("验证码错误或已过期");
    }

    /** type "0" registers, "1" sets a new login password, "3" a new pay password; each after its SMS step. */
    private JsonElement setPassword(JsonObject p) {
        String mobile = s(p, "account");
        String type = s(p, "type");
        require(p, "请输入密码", "password");
        String group = group(type);
        if (group == null || "2".equals(type)) {
            throw refuse("设置类型错误");
        }
        if (!group.equals(verified.get(mobile))) {
            throw refuse("请先完成短信验证");
        }
        verified.remove(mobile);
        if ("0".equals(type)) {
            if (members.containsKey(mobile)) {
                throw refuse("该手机号已注册");
            }
            newMember(mobile, s(p, "password"));
        } else if (!members.containsKey(mobile)) {
            throw refuse("该手机号未注册");
        } else {
            members.get(mobile).addProperty("3".equals(type) ? "payPassword" : "password", s(p, "password"));
        }
        return new JsonObject();
    }

    private JsonElement login(JsonObject p) {
        require(p, "请输入手机号和密码", "account", "password");
        JsonObject m = members.get(s(p, "account"));
        if (m == null) {
            throw refuse("该手机号未注册");
        }
        // Hex hashes: the letter case is not part of the value.
        if (!s(m, "password").equalsIgnoreCase(s(p, "password"))) {
            throw refuse("手机号或密码错误");
        }
        // A login on another device ends the earlier token (-10000); one on the same device keeps it
        // valid too, so that requests it still has in flight (HomeActivity's auto-login) are not kicked out.
        String device = s(p, "device_tokens");
        m.addProperty("earlierToken", device.equals(s(m, "device")) ? s(m, "token") : "");
        m.addProperty("device", device);
        m.addProperty("token", uuid());
        return userJson(m, true);
    }

    private JsonElement saveCer(JsonObject m, JsonObject p) {
        require(p, "请完善认证信息", "realName", "idCard", "idCardUrl_z", "idCardUrl_f");
        JsonObject old = certs.get(s(m, "memberId"));
        if (old != null && old.get("cerStatus").getAsInt() == 1) {
            throw refuse("已通过认证，无需重复提交");
        }
        JsonObject c = new JsonObject();
        c.addProperty("cerId", old == null ? uuid() : s(old, "cerId"));
        for (String k : new String[]{"realName", "idCard", "idCardUrl_z", "idCardUrl_f", "doorUrl", "visitingCardUrl",
                "bzlUrl", "groupCardUrl"}) {
            c.addProperty(k, s(p, k));
        }
        c.addProperty("cerStatus", 0);
        c.addProperty("auditOpinion", "");
        certs.put(s(m, "memberId"), c);
        m.addProperty("realName", s(p, "realName"));
        m.addProperty("cerStatus", 1);
        if (!s(p, "iconUrl").isEmpty()) {
            m.addProperty("iconUrl", s(p, "iconUrl"));
        }
        return new JsonPrimitive(1);
    }

    /** v1/upload/img: "file" is the image as Base64 text (or, in a multipart file part, its bytes). */
    private JsonElement upload(JsonObject m, Map<String, String> form) {
        String bin = form.get("file#bytes");
        byte[] image = bin == null ? null : bin.getBytes(StandardCharsets.ISO_8859_1);
        if (image == null || !(isPng(image) || (image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8))) {
            try {
                image = Base64.getMimeDecoder().decode(form.getOrDefault("file", ""));
            } catch (IllegalArgumentException e) {
                throw refuse("图片格式错误");
            }
        }
        if (image.length == 0) {
            throw refuse("请选择图片");
        }
        String name = "img" + (nextFile++) + "-" + s(m, "memberId") + (isPng(image) ? ".png" : ".jpg");
        files.put(name, image);
        return new JsonPrimitive(base + "files/" + name);
    }

    private static boolean isPng(byte[] b) {
        return b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    // ------------------------------------------------------------------ bank cards and areas

    private List<JsonObject> cardsOf(JsonObject m) {
        return cards.computeIfAbsent(s(m, "memberId"), k -> new ArrayList<>());
    }

    /** "Bank·card kind" for a card number, from the prefix table. */
    private static String bankType(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            throw refuse("请输入正确的银行卡号");
        }
        String bank = BANKS.get(cardNo.substring(0, 6));
        if (bank == null) {
            throw refuse("暂不支持该银行的银行卡");
        }
        return bank + "·借记卡";
    }

    private JsonObject fillCard(JsonObject c, JsonObject p) {
        require(p, "请完善银行卡信息", "realName", "idCard", "bankCardNo", "mobile", "subBankName", "cityId", "areaId");
        JsonObject city = areaById.get(s(p, "cityId"));
        JsonObject province = areaById.get(s(p, "provinceId"));
        if (city == null || !areaById.containsKey(s(p, "areaId"))) {
            throw refuse("开户地区不存在");
        }
        if (province == null) {
            province = areaById.get(s(city, "father"));
        }
        for (String k : new String[]{"realName", "idCard", "bankCardNo", "mobile", "subBankName", "cityId", "areaId"}) {
            c.addProperty(k, s(p, k));
        }
        c.addProperty("depositBankName", bankType(s(p, "bankCardNo")));
        c.addProperty("bankType", s(c, "depositBankName"));
        c.addProperty("provinceId", s(province, "id"));
        c.addProperty("provinceName", s(province, "name"));
        c.addProperty("cityName", s(city, "name"));
        c.addProperty("auditStatus", "0");
        return c;
    }

    private void indexAreas(JsonArray list, JsonObject parent, int level) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("father", parent == null ? "0" : s(parent, "id"));
            a.addProperty("level", level);
            a.addProperty("provinceName", parent == null ? s(a, "name") : s(parent, "provinceName"));
            if (!a.has("lat") && parent != null) {
                a.addProperty("lat", s(parent, "lat"));
                a.addProperty("lng", s(parent, "lng"));
            }
            areaById.put(s(a, "id"), a);
            if (a.has("children")) {
                indexAreas(a.getAsJsonArray("children"), a, level + 1);
            }
        }
    }

    /** An area as the app's CityEntity reads it. */
    private static JsonObject cityEntity(JsonObject a) {
        JsonObject e = new JsonObject();
        e.addProperty("area", s(a, "name"));
        e.addProperty("areaID", s(a, "id"));
        e.addProperty("id", s(a, "id"));
        e.addProperty("father", s(a, "father"));
        e.addProperty("areaType", s(a, "level"));
        e.addProperty("isParent", a.has("children"));
        e.addProperty("lat", s(a, "lat"));
        e.addProperty("lng", s(a, "lng"));
        e.addProperty("province", s(a, "provinceName"));
        return e;
    }

    /** ProvinceInfoEntity: every top area in "province", the municipalities again in "directlyCity". */
    private JsonElement topAreas() {
        JsonArray province = new JsonArray();
        JsonArray direct = new JsonArray();
        for (JsonElement e : topAreas) {
            province.add(cityEntity(e.getAsJsonObject()));
            if (s(e.getAsJsonObject(), "name").endsWith("市")) {
                direct.add(cityEntity(e.getAsJsonObject()));
            }
        }
        JsonObject r = new JsonObject();
        r.add("region", new JsonArray());
        r.add("province", province);
        r.add("directlyCity", direct);
        return r;
    }

    private JsonElement childAreas(String parentId) {
        JsonObject parent = areaById.get(parentId);
        if (parent == null) {
            throw refuse("地区不存在");
        }
        JsonArray list = new JsonArray();
        if (parent.has("children")) {
            for (JsonElement e : parent.getAsJsonArray("children")) {
                list.add(cityEntity(e.getAsJsonObject()));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ goods and offers

    private JsonElement publish(JsonObject m, JsonObject p) {
        require(p, "请选择发货地和收货地", "sDetail", "eDetail");
        if (s(p, "totalWeight").isEmpty() && s(p, "totalSize").isEmpty()) {
            throw refuse("请填写货物重量或体积");
        }
        JsonObject g = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!"token".equals(e.getKey())) {
                g.add(e.getKey(), e.getValue());
            }
        }
        g.addProperty("id", uuid());
        g.addProperty("memberId", s(m, "memberId"));
        g.addProperty("createTime", now());
        g.addProperty("sendDate", normalizeDate(s(p, "sendDate")));
        g.addProperty("s_detail", s(p, "sDetail"));
        g.addProperty("s_detailed_address", s(p, "sDetailedAddress"));
        g.addProperty("e_detail", s(p, "eDetail"));
        g.addProperty("e_detailed_address", s(p, "eDetailedAddress"));
        g.addProperty("srcFullAddr", s(p, "sDetail").replace("/", "") + s(p, "sDetailedAddress"));
        g.addProperty("desFullAddr", s(p, "eDetail").replace("/", "") + s(p, "eDetailedAddress"));
        g.addProperty("goodsTypeName", GOODS_TYPES.getOrDefault(s(p, "goodsType"), ""));
        g.addProperty("carTypeName", CAR_TYPES.getOrDefault(s(p, "carType"), "不限"));
        String length = s(p, "carLength");
        g.addProperty("carLengthName", length.isEmpty() || "-1".equals(length) ? "不限" : length + "米");
        g.addProperty("sendGoodsTypeName", SEND_TYPES.getOrDefault(s(p, "sendGoodsType"), "不限"));
        String freight = s(p, "freight");
        g.addProperty("freightName", freight.isEmpty() || "0".equals(freight) || "-1".equals(freight) ? "面议" : freight + "元");
        g.addProperty("mileage", mileage(p));
        boolean sameCity = !s(p, "sCityName").isEmpty() && s(p, "sCityName").equals(s(p, "eCityName"));
        g.addProperty("sourceType", sameCity ? 2 : 1);
        goodsStatus(g, "3");
        goods.put(s(g, "id"), g);
        return view(g);
    }

    private void goodsStatus(JsonObject g, String code) {
        g.addProperty("goodsStatusCode", code);
        g.addProperty("goodsStatusName", GOODS_STATUS.get(code));
        g.addProperty("isCanDispose", !"4".equals(code));
        g.addProperty("goodsAcceptOrderName", "2".equals(code) ? "司机" + s(g, "driverName") + "已报价，请在10分钟内确认"
                : "4".equals(code) ? "已生成订单" : "暂无司机报价");
        g.addProperty("version", String.valueOf(Integer.parseInt(s(g, "version").isEmpty() ? "0" : s(g, "version")) + 1));
    }

    /** An offer not accepted within 10 minutes lapses and the goods are published again. */
    private void touch(JsonObject g) {
        if ("2".equals(s(g, "goodsStatusCode"))) {
            JsonObject o = offers.get(s(g, "orderBeforeId"));
            if (o == null || o.get("acceptMillis").getAsLong() + OFFER_WINDOW_MS < System.currentTimeMillis()) {
                offers.remove(s(g, "orderBeforeId"));
                clearOffer(g);
                goodsStatus(g, "3");
            }
        }
    }

    private static void clearOffer(JsonObject g) {
        for (String k : OFFER_KEYS) {
            g.remove(k);
        }
    }

    private JsonObject view(JsonObject g) {
        touch(g);
        JsonObject v = copy(g);
        v.addProperty("currentDate", now());
        return v;
    }

    private JsonObject ownGoods(JsonObject m, String id) {
        JsonObject g = goods.get(id);
        if (g == null || !s(g, "memberId").equals(s(m, "memberId"))) {
            throw refuse("货源不存在");
        }
        touch(g);
        return g;
    }

    private static void checkVersion(JsonObject g, JsonObject p) {
        if (!s(p, "version").isEmpty() && !s(p, "version").equals(s(g, "version"))) {
            throw refuse("货源信息已更新，请刷新后重试");
        }
    }

    private JsonElement goodsPage(JsonObject m, JsonObject p, Predicate<String> status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (s(g, "memberId").equals(s(m, "memberId"))) {
                JsonObject v = view(g);
                if (status.test(s(v, "goodsStatusCode"))) {
                    list.add(0, v);
                }
            }
        }
        return page(list, p);
    }

    private JsonElement deleteGoods(JsonObject m, JsonObject p) {
        JsonObject g = ownGoods(m, s(p, "id"));
        checkVersion(g, p);
        if ("4".equals(s(g, "goodsStatusCode"))) {
            throw refuse("该货源已生成订单，不能删除");
        }
        offers.remove(s(g, "orderBeforeId"));
        goods.remove(s(g, "id"));
        return new JsonObject();
    }

    private JsonElement rejectOffer(JsonObject m, JsonObject p) {
        JsonObject g = ownGoods(m, s(p, "sourceShipperId"));
        checkVersion(g, p);
        if (!"2".equals(s(g, "goodsStatusCode")) || !s(g, "orderBeforeId").equals(s(p, "orderBeforeId"))) {
            throw refuse("司机报价已失效");
        }
        offers.remove(s(g, "orderBeforeId"));
        clearOffer(g);
        goodsStatus(g, "3");
        return new JsonObject();
    }

    private JsonElement acceptOffer(JsonObject m, JsonObject p) {
        JsonObject g = ownGoods(m, s(p, "sourceId"));
        if (!"2".equals(s(g, "goodsStatusCode")) || !s(g, "orderBeforeId").equals(s(p, "orderBeforeId"))) {
            throw refuse("司机报价已失效");
        }
        JsonObject offer = offers.remove(s(g, "orderBeforeId"));
        JsonObject o = new JsonObject();
        String id = uuid();
        String no = "NST" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", random.nextInt(10000));
        o.addProperty("id", id);
        o.addProperty("orderInfoId", id);
        o.addProperty("orderNo", no);
        o.addProperty("orderInfoNo", no);
        o.addProperty("sourceId", s(g, "id"));
        o.addProperty("orderBeforeId", s(offer, "orderBeforeId"));
        for (String k : new String[]{"s_detail", "s_detailed_address", "e_detail", "e_detailed_address", "srcFullAddr",
                "desFullAddr", "sendDate", "goodsType", "goodsName", "totalWeight", "totalSize", "carType", "carLength",
                "sendGoodsType", "freight", "remark", "mileage", "sourceType"}) {
            if (g.has(k)) {
                o.add(k, g.get(k));
            }
        }
        o.addProperty("goodsTypeStr", s(g, "goodsTypeName"));
        for (String k : new String[]{"driverMemberId", "driverName", "driverMobile", "driverIconUrl", "driverCarNumber",
                "driverCarType", "driverCarLength"}) {
            o.addProperty(k, s(offer, k));
        }
        o.addProperty("driverRealName", s(offer, "driverName"));
        o.addProperty("driverCerStatus", offer.get("driverAuth").getAsBoolean() ? "1" : "0");
        o.addProperty("driverCarLoad", s(offer, "driverLoad"));
        o.addProperty("shipperMemberId", s(m, "memberId"));
        o.addProperty("shipperName", s(m, "userName").isEmpty() ? s(m, "realName") : s(m, "userName"));
        o.addProperty("shipperMobile", s(m, "mobile"));
        o.addProperty("shipperIconUrl", s(m, "iconUrl"));
        o.addProperty("shipperCerStatus", s(m, "cerStatus"));
        o.addProperty("confirmOrderTime", now());
        o.addProperty("confirmOrderInfoTime", now());
        o.addProperty("confirmGoodsInfoTime", "");
        o.addProperty("payStatus", "1");
        o.addProperty("orderInfoPayStatus", "1");
        o.addProperty("orderInfoPayStatusStr", "未支付");
        orderStatus(o, "1");
        orders.put(id, o);
        goodsStatus(g, "4");
        return new JsonObject();
    }

    // ------------------------------------------------------------------ orders

    private static void orderStatus(JsonObject o, String code) {
        o.addProperty("orderStatus", code);
        o.addProperty("orderInfoStatus", code);
        o.addProperty("orderInfoStatusStr", "1".equals(code) ? "待收货" : "已完成");
    }

    /** The shipper's order for goods sourceId. */
    private JsonObject ownOrder(JsonObject m, String sourceId) {
        for (JsonObject o : orders.values()) {
            if (s(o, "sourceId").equals(sourceId) && s(o, "shipperMemberId").equals(s(m, "memberId"))
                    && !o.has("deleted")) {
                return o;
            }
        }
        throw refuse("订单不存在");
    }

    private JsonElement orderPage(JsonObject m, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        String status = s(p, "orderStatus");
        for (JsonObject o : orders.values()) {
            if (s(o, "shipperMemberId").equals(s(m, "memberId")) && !o.has("deleted")
                    && (status.isEmpty() || status.equals(s(o, "orderInfoStatus")))) {
                list.add(0, copy(o));
            }
        }
        return page(list, p);
    }

    /** Records the payment request and answers the URL of its pay page; the order stays unpaid. */
    private JsonElement confirmPay(JsonObject o, JsonObject p) {
        if ("2".equals(s(o, "orderInfoPayStatus"))) {
            throw refuse("该订单已支付");
        }
        if (!"2".equals(s(o, "orderInfoStatus"))) {
            throw refuse("请先确认收货再支付运费");
        }
        double amount;
        try {
            amount = Double.parseDouble(s(p, "payAmt"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            throw refuse("请输入正确的支付金额");
        }
        JsonObject pay = record(p);
        pay.addProperty("orderInfoNo", s(o, "orderInfoNo"));
        pay.addProperty("driverName", s(o, "driverName"));
        String payId = uuid();
        payRequests.put(payId, pay);
        return new JsonPrimitive(base + "pay/" + payId + ".html");
    }

    private JsonElement deleteOrder(JsonObject m, String orderInfoId) {
        JsonObject o = orders.get(orderInfoId);
        if (o == null || !s(o, "shipperMemberId").equals(s(m, "memberId")) || o.has("deleted")) {
            throw refuse("订单不存在");
        }
        if (!"2".equals(s(o, "orderInfoStatus"))) {
            throw refuse("未完成的订单不能删除");
        }
        o.addProperty("deleted", true);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ the rest

    private JsonElement ads(String city) {
        JsonObject r = new JsonObject();
        r.addProperty("notice", (city.isEmpty() ? "" : city + "：") + "发布货源请如实填写货物信息，司机报价后请在10分钟内确认。");
        JsonArray banners = new JsonArray();
        for (int i = 1; i <= Math.min(2, bannerCounts.getOrDefault(city, 2)); i++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", String.valueOf(i));
            b.addProperty("name", i == 1 ? "货源直达司机" : "运费线上结算");
            b.addProperty("imgUrl", base + "files/banner" + i + ".png");
            banners.add(b);
        }
        r.add("adBannerDtos", banners);
        return r;
    }

    private String payPage(JsonObject pay) {
        if (pay == null) {
            return null;
        }
        return html("运费支付", "<p>订单号：" + esc(s(pay, "orderInfoNo")) + "</p><p>支付金额：" + esc(s(pay, "payAmt"))
                + " 元</p><p>收款司机：" + esc(s(pay, "driverName")) + "</p>"
                + "<p>在线支付由支付平台完成，本机的替身服务器不提供支付，订单仍为未支付。</p>"
                + "<button onclick=\"if(window.JsBridge)JsBridge.openOrderDetails('" + esc(s(pay, "sourceId"))
                + "')\">查看订单</button> <button onclick=\"if(window.JsBridge)JsBridge.finish()\">返回</button>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    private static JsonObject record(JsonObject p) {
        JsonObject r = copy(p);
        r.remove("token");
        r.addProperty("time", now());
        return r;
    }

    /** BasePageEntity: currentPage, pageCount, hasNextPage, recordList. */
    private static JsonElement page(List<JsonObject> list, JsonObject p) {
        int num = Math.max(1, toInt(s(p, "pageNum"), 1));
        int size = Math.max(1, toInt(s(p, "pageSize"), 10));
        int pageCount = (list.size() + size - 1) / size;
        JsonArray records = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) {
            records.add(list.get(i));
        }
        JsonObject r = new JsonObject();
        r.addProperty("currentPage", num);
        r.addProperty("pageCount", pageCount);
        r.addProperty("hasNextPage", num < pageCount);
        r.add("recordList", records);
        return r;
    }

    /** Straight-line distance in km between the send and receive points, "0" when unknown. */
    private static String mileage(JsonObject p) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(s(p, "sLat")));
            double lat2 = Math.toRadians(Double.parseDouble(s(p, "eLat")));
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(Double.parseDouble(s(p, "eLng")) - Double.parseDouble(s(p, "sLng")));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return String.valueOf(Math.round(2 * 6371 * Math.asin(Math.sqrt(h))));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** A send date as "yyyy-MM-dd HH:mm:ss"; "" (no time limit) when it is not a date. */
    private static String normalizeDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH时:mm分:ss"}) {
            try {
                return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(pattern)).format(TIME);
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        try {
            return LocalDate.parse(text).atStartOfDay().format(TIME);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i].replaceAll("\\D", "") : "", 0) - toInt(i < y.length ? y[i].replaceAll("\\D", "") : "", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static void require(JsonObject p, String msg, String... keys) {
        for (String k : keys) {
            if (s(p, k).trim().isEmpty()) {
                throw refuse(msg);
            }
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, String> table(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Refused refuse(String msg) {
        return new Refused(REFUSED, msg);
    }

    /** A refused request: its code and message go to the app. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
