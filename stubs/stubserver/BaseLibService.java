/*
 * Stand-in for the base library's servers (com.jalbedor.baselibrary), which can't be had: the
 * legal-links lookup (CommonPrivacyPolicyDialog), the event log (ApiUtils.reportprivacyopup,
 * te/tk/report), the id map (ApiUtils.relevanceReport, ad/idmap), the remote switches
 * (getAppSwtichMusic, getOpenADRequest), the pay service (getprices, wxvippay,
 * UpdatePayTransStatus) and the legal pages (CommonWebViewActivity, rai/pa: a plain page naming the
 * document and package that its q, Base64 of "type=..&pkg=..", asks for). It keeps what it is sent. What no app sends (links, switches, prices) is
 * set by whoever runs the server (links, switchConfig, musicSwitch, price); until set, the answer
 * carries no data, so the app keeps its own defaults. Pay orders are kept but never paid: no pay
 * service stands in, so UpdatePayTransStatus always answers unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BaseLibService {

    private static final Map<StubServer, BaseLibService> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Gson gson = new Gson();
    /** Event-log requests as sent (aid, ver, pkg, brand, model, msg), and ad/idmap's q values. */
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<String> idMaps = new ArrayList<>();
    /** Switch requests as sent (WebRequest bodies). */
    private final List<JsonObject> switchRequests = new ArrayList<>();
    /** Set by the operator: links by package, switches by "package|SwitchType", prices by package. */
    private final Map<String, Map<String, String>> links = new LinkedHashMap<>();
    private final Map<String, JsonObject> switchConfigs = new LinkedHashMap<>();
    private final Map<String, JsonObject> musicSwitches = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> prices = new LinkedHashMap<>();
    /** Pay orders by trade number. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    static void register(StubServer s) {
        final BaseLibService b = new BaseLibService();
        BY_SERVER.put(s, b);
        s.route("/api/wifiTask/getAppPrivacyUrl", b::privacyUrl);
        s.route("/te/tk/report", b::report);
        s.route("/ad/idmap", b::idMap);
        s.route("/getAppSwtichMusic", r -> b.switchAnswer(r, b.musicSwitches));
        s.route("/getOpenADRequest", r -> b.switchAnswer(r, b.switchConfigs));
        s.route("/getprices", b::getPrices);
        s.route("/wxvippay", b::wxVipPay);
        s.route("/UpdatePayTransStatus", b::updatePayTransStatus);
        s.route("/rai/pa", BaseLibService::legalPage);
    }

    /** This service of a running server. */
    public static BaseLibService of(StubServer s) {
        return BY_SERVER.get(s);
    }

    public synchronized void links(String pkg, String userUrl, String privacyUrl) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("AppUserUrl", userUrl);
        m.put("AppPrivacyUrl", privacyUrl);
        links.put(pkg, m);
    }

    public synchronized void switchConfig(String pkg, String switchType, boolean openAd, int showOrder) {
        JsonObject o = new JsonObject();
        o.addProperty("isOpenAD", openAd);
        o.addProperty("isShowOrder", showOrder);
        switchConfigs.put(pkg + "|" + switchType, o);
    }

    public synchronized void musicSwitch(String pkg, String switchType, boolean open) {
        JsonObject o = new JsonObject();
        o.addProperty("isOpen", open);
        musicSwitches.put(pkg + "|" + switchType, o);
    }

    public synchronized void price(String pkg, String goodsId, String goodsName, int price, int vipDays) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", goodsId);
        o.addProperty("goodsName", goodsName);
        o.addProperty("price", price);
        o.addProperty("priceNow", price);
        o.addProperty("vipDays", vipDays);
        prices.computeIfAbsent(pkg, k -> new ArrayList<>()).add(o);
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<JsonObject> switchRequests() {
        return new ArrayList<>(switchRequests);
    }

    private synchronized String privacyUrl(StubServer.Request r) {
        JsonObject out = new JsonObject();
        out.add("data", gson.toJsonTree(links.get(String.valueOf(r.param("PackageName")))));
        return out.toString();
    }

    private synchronized String report(StubServer.Request r) {
        reports.add(new LinkedHashMap<>(r.params));
        return reply(200, "ok", null);
    }

    private synchronized String idMap(StubServer.Request r) {
        idMaps.add(r.param("q"));
        return reply(200, "ok", null);
    }

    private synchronized String switchAnswer(StubServer.Request r, Map<String, JsonObject> set) {
        JsonObject req = gson.fromJson(r.body, JsonObject.class);
        switchRequests.add(req);
        JsonObject out = new JsonObject();
        out.add("data", set.get(text(req, "PackageName") + "|" + text(req, "SwitchType")));
        return out.toString();
    }

    private synchronized String getPrices(StubServer.Request r) {
        JsonObject req = gson.fromJson(r.body, JsonObject.class);
        List<JsonObject> list = prices.get(text(req, "pkgname"));
        return reply(200, "ok", list == null ? new ArrayList<JsonObject>() : list);
    }

    private synchronized String wxVipPay(StubServer.Request r) {
        JsonObject order = gson.fromJson(r.body, JsonObject.class);
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        order.addProperty("outTradeNo", tradeNo);
        orders.put(tradeNo, order);
        JsonObject out = new JsonObject();
        out.addProperty("Code", 200);
        out.addProperty("Msg", "ok");
        out.addProperty("Detail", order.toString());
        out.addProperty("TradeNo", tradeNo);
        return out.toString();
    }

    private synchronized String updatePayTransStatus(StubServer.Request r) {
        return reply(0, orders.containsKey(String.valueOf(r.param("outTradeNo"))) ? "unpaid" : "no such order", null);
    }

    private static String legalPage(StubServer.Request r) {
        // The form parsing read the query's '+' as a space.
        String query = new String(Base64.getDecoder().decode(r.param("q").replace(' ', '+')), StandardCharsets.UTF_8);
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            q.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        String type = String.valueOf(q.get("type"));
        String title = "privacy".equals(type) ? "Privacy Policy" : "service".equals(type) ? "User Agreement"
                : "vip".equals(type) ? "Membership Agreement" : type;
        String pkg = String.valueOf(q.get("pkg")).replace("&", "&amp;").replace("<", "&lt;");
        title = title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>The " + title + " of " + pkg + ".</p></body></html>";
    }

    private String reply(int code, String msg, Object detail) {
        JsonObject out = new JsonObject();
        out.addProperty("Code", code);
        out.addProperty("Msg", msg);
        if (detail != null) {
            out.add("Detail", gson.toJsonTree(detail));
        }
        return out.toString();
    }

    private static String text(JsonObject o, String name) {
        return o == null || o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }
}
