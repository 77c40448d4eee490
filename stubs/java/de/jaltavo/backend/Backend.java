/*
 * Stand-in for the app's loyalty backend, whose servers can't be had: a small local HTTP server on 127.0.0.1
 * (JDK HttpServer + Gson) that answers the app's JSON API (POST {ConsumerID}/v1/json/<operation>), the static GETs
 * (feed, partner list/detail, force-update config), math access codes, the wallet JWT link, placeholder images,
 * captcha images and simple web pages. Seed data: stubs/resources/backend/*.json; state (sessions, coupon activations,
 * member data, secrets, consents, subscriptions) lives for one run. See /work/tools/README-backend.md.
 * Start: main (port as first argument or -Dbackend.port, default 8089) or Backend.start(port) / stop() (port 0 = free).
 */
package de.jaltavo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Backend {

    public static final int DEFAULT_PORT = 8089;
    /** Alias types as the app's AliasType / getmemberaliases filters use them. */
    static final int ALIAS_CARD = 1, ALIAS_EMAIL = 2, ALIAS_PHONE = 3;
    /** Blocked states of a card alias (AliasBlockedStatusType). */
    static final int NOT_BLOCKED = 0, BLOCKED = 1, PROTECTED = 2;
    private static final long DAY = 86_400_000L;
    private static final String SEED_URL = "http://127.0.0.1:8089/";

    private final HttpServer server;
    private final long start = System.currentTimeMillis();
    private final long tokenTtl = Long.getLong("backend.tokenTtlSeconds", 1800L) * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject config = seed("config.json");
    private final JsonObject partners = seed("partners.json");
    private final JsonArray branches = seed("branches.json").getAsJsonArray("branches");
    private final JsonArray coupons = seed("coupons.json").getAsJsonArray("coupons");
    private final JsonObject feed = seed("feed.json");
    private final JsonObject forceUpdate = seed("forceupdate.json");
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();

    private static final class Session {
        final JsonObject member;
        final String refreshToken;
        final long expires;

        Session(JsonObject member, String refreshToken, long expires) {
            this.member = member;
            this.refreshToken = refreshToken;
            this.expires = expires;
        }
    }

    /** A fault the app parses from {"faultMessage":{"code","message"}}. */
    private static final class Fault extends Exception {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Backend(int port) throws IOException {
        for (JsonElement m : seed("members.json").getAsJsonArray("members")) {
            members.add(prepareMember(m.getAsJsonObject()));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh seed state; port 0 picks a free port (see {@link #port()}). */
    public static Backend start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        System.out.println("Backend stand-in listening on " + start(port).baseUrl());
    }

    // region seed and state

    private static JsonObject seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing on the class path: backend/" + name);
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns a seed member into run state: card alias list, coupon states, transactions with absolute times. */
    private JsonObject prepareMember(JsonObject m) {
        JsonArray cards = new JsonArray();
        cards.add(card(str(m, "cardNumber"), NOT_BLOCKED));
        m.add("cards", cards);
        JsonObject states = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("coupons").entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("status", e.getValue().getAsInt());
            s.addProperty("view", 1);
            if (s.get("status").getAsInt() == 2) {
                s.addProperty("activatedAt", iso(start - 2 * DAY));
            }
            states.add(e.getKey(), s);
        }
        m.add("couponStates", states);
        int i = 0;
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            JsonObject tx = t.getAsJsonObject();
            tx.addProperty("at", start - tx.get("daysAgo").getAsLong() * DAY - (i++ % 9) * 3_600_000L);
            if (tx.has("blockedDays")) {
                tx.addProperty("blockedUntil", start + tx.get("blockedDays").getAsLong() * DAY);
            }
        }
        return m;
    }

    private static JsonObject card(String number, int status) {
        JsonObject c = new JsonObject();
        c.addProperty("alias", number);
        c.addProperty("aliasType", ALIAS_CARD);
        c.addProperty("aliasBlockedStatus", status);
        return c;
    }

    // endregion

    // region HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target: "//mobile_us/..." (the wallet URL gets a doubled slash) must not be read as a host.
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                sendText(ex, 405, "text/plain", "method not allowed");
            } else if (!basicAuthOk(ex)) {
                ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"backend\"");
                sendText(ex, 401, "text/plain", "unauthorized");
            } else {
                post(ex, path);
            }
        } catch (RuntimeException e) {
            sendText(ex, 500, "text/plain", "backend stand-in error: " + e);
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String path) throws IOException {
        JsonElement parsed = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String[] seg = path.substring(1).split("/");
        String consumer = seg[0];
        String op;
        if (seg.length == 4 && "v1".equals(seg[1]) && "json".equals(seg[2])) {
            op = seg[3];
        } else if (path.endsWith("/math/v2/access_codes")) {
            op = "access_codes";
        } else if (path.endsWith("/mobile_us/v2/loyaltyobjects/jwt")) {
            op = "loyaltyobjects_jwt";
            consumer = str(body, "consumerIdentification", "consumerAuthentication", "principal");
        } else {
            sendText(ex, 404, "text/plain", "not found: " + path);
            return;
        }
        if (!consumerOk(consumer, body)) {
            sendJson(ex, 403, fault("EXTINT-00002", "unknown consumer or consumer credentials"));
            return;
        }
        JsonObject answer;
        try {
            answer = operation(op, body);
            if (answer == null) {
                sendText(ex, 404, "text/plain", "unknown operation: " + op);
                return;
            }
        } catch (Fault f) {
            answer = fault(f.code, f.getMessage());
        }
        sendJson(ex, 200, answer);
    }

    private boolean basicAuthOk(HttpExchange ex) {
        JsonObject auth = config.getAsJsonObject("basicAuth");
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (str(auth, "username") + ":" + str(auth, "password")).getBytes(StandardCharsets.UTF_8));
        return expected.equals(ex.getRequestHeaders().getFirst("Authorization"));
    }

    /** The path's ConsumerID must be a known consumer; the body carries it as principal with its credential. */
    private boolean consumerOk(String consumer, JsonObject body) {
        JsonElement credential = consumer == null ? null : config.getAsJsonObject("consumers").get(consumer);
        JsonObject auth = obj(body, "consumerIdentification", "consumerAuthentication");
        return credential != null && auth != null && consumer.equals(str(auth, "principal"))
                && credential.getAsString().equals(str(auth, "credential"));
    }

    private static JsonObject fault(String code, String message) {
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("faultMessage", f);
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        sendText(ex, status, "application/json; charset=utf-8", json.toString().replace(SEED_URL, baseUrl()));
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // endregion

    // region GET: static JSON of the environment URLs, images, web pages

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/images/")) {
            send(ex, 200, "image/png", Images.placeholder(path));
            return;
        }
        if (path.startsWith("/captcha/")) {
            String answer = captchas.get(path.split("/")[2]);
            if (answer == null) {
                sendText(ex, 404, "text/plain", "unknown captcha");
            } else {
                send(ex, 200, "image/png", Images.digits(answer));
            }
            return;
        }
        if (path.startsWith("/web/")) {
            sendText(ex, 200, "text/html; charset=utf-8", webPage(path.substring(5)));
            return;
        }
        if (!basicAuthOk(ex)) {
            sendText(ex, 401, "text/plain", "unauthorized");
            return;
        }
        JsonObject answer = null;
        if (path.matches("/feed/feed_(structure|teaser)_[a-z]+\\.json")) {
            boolean structure = path.contains("_structure_");
            String context = path.substring(path.lastIndexOf('_') + 1, path.length() - 5);
            JsonArray list = new JsonArray();
            for (JsonElement e : feed.getAsJsonArray(structure ? "tiles" : "teasers")) {
                if (e.getAsJsonObject().getAsJsonArray("contexts").contains(new JsonPrimitive(context))) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("contexts");
                    list.add(item);
                }
            }
            answer = new JsonObject();
            answer.add(structure ? "tileListItem" : "teaserListItem", list);
        } else if (path.equals("/partners/list.json") || path.equals("/partners/featured.json")) {
            boolean featured = path.endsWith("featured.json");
            JsonArray list = new JsonArray();
            for (JsonElement shop : partners.getAsJsonArray("shops")) {
                if (!featured || shop.getAsJsonObject().get("featured").getAsBoolean()) {
                    list.add(shopJson(shop.getAsJsonObject()));
                }
            }
            answer = new JsonObject();
            answer.add(featured ? "featuredPartners" : "allPartners", list);
        } else if (path.matches("/partners/detail/[^/]+\\.json")) {
            String id = path.substring("/partners/detail/".length(), path.length() - 5);
            for (JsonElement shop : partners.getAsJsonArray("shops")) {
                if (id.equals(str(shop.getAsJsonObject(), "partnerShortName"))) {
                    answer = new JsonObject();
                    answer.add("partnerDetail", shopJson(shop.getAsJsonObject()));
                }
            }
        } else if (path.equals("/config/forceupdate.json")) {
            answer = forceUpdate.deepCopy();
            answer.remove("_about");
        }
        if (answer == null) {
            sendText(ex, 404, "text/plain", "not found: " + path);
        } else {
            sendJson(ex, 200, answer);
        }
    }

    private static JsonObject shopJson(JsonObject shop) {
        JsonObject s = shop.deepCopy();
        JsonObject detail = s.getAsJsonObject("detail");
        s.addProperty("dealsCount", detail == null || !detail.has("deals") ? 0 : detail.getAsJsonArray("deals").size());
        return s;
    }

    /** Plain page for the web URLs; registration pages link back into the app the way the app closes them. */
    private String webPage(String name) {
        String scheme = str(config, "deeplinkScheme");
        String close = name.equals("loginupgrade") ? scheme + "://closeloginupgrade"
                : name.equals("registration") || name.equals("preenrollment") ? scheme + "://closeenrollment" : null;
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1><p>Local backend stand-in page.</p>"
                + (close == null ? "" : "<p><a id=\"done\" href=\"" + close + "\">Done</a></p>") + "</body></html>";
    }

    // endregion

    // region POST operations

    private JsonObject operation(String op, JsonObject b) throws Fault {
        JsonObject r = new JsonObject();
        JsonObject m;
        switch (op) {
            case "authenticate":
                checkCaptchaIfGiven(b);
                return login(authenticate(obj(b, "authentication")));
            case "refreshauthentication": {
                JsonObject member = refreshTokens.remove(str(b, "refreshToken"));
                if (member == null) {
                    throw new Fault("COM-00003", "refresh token unknown or revoked");
                }
                return login(member);
            }
            case "createcaptcha": {
                String id = hex(8);
                captchas.put(id, String.format("%04d", random.nextInt(10000)));
                JsonObject c = new JsonObject();
                c.addProperty("captchaID", id);
                c.addProperty("captchaURL", baseUrl() + "captcha/");
                r.add("captcha", c);
                return r;
            }
            case "forgotpassword": {
                checkCaptcha(b);
                m = byAlias(str(b, "authentication", "identification", "alias"));
                if (m == null) {
                    throw new Fault("LOY-00002", "unknown alias");
                }
                m.addProperty("resetRequests", num(m, "resetRequests") + 1);
                m.addProperty("resetSecretType", b.has("forgottenSecretType") ? b.get("forgottenSecretType").getAsString() : "4");
                return r;
            }
            case "logout": {
                Session s = sessions.remove(str(b, "token"));
                if (s == null) {
                    throw new Fault("COM-00001", "token unknown");
                }
                refreshTokens.remove(s.refreshToken);
                return r;
            }
            case "getentitlementconsents": {
                m = b.has("authentication") && obj(b, "authentication").has("identification")
                        ? byAlias(str(b, "authentication", "identification", "alias")) : member(b);
                if (m == null) {
                    throw new Fault("LOY-00002", "unknown alias");
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("consents").entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("entitlementShortName", e.getKey());
                    c.addProperty("entitlementConsentStatus", e.getValue().getAsInt());
                    list.add(c);
                }
                r.add("entitlementConsentListItem", list);
                return r;
            }
            case "updateentitlementconsents":
                m = member(b);
                for (JsonElement e : arr(b, "entitlementConsentListItem")) {
                    m.getAsJsonObject("consents").addProperty(str(e.getAsJsonObject(), "entitlementShortName"),
                            num(e.getAsJsonObject(), "entitlementConsentStatus"));
                }
                return r;
            case "setpushtoken":
                member(b).add("pushDetails", b.get("devicePushDetails"));
                return r;
            case "getcouponcode": {
                JsonObject code = new JsonObject();
                String id = str(catalogCoupon(str(b, "couponID")), "couponID");
                code.addProperty("externalCodeNumber", String.format("%013d", (id.hashCode() & 0x7fffffffL) * 1009L % 10_000_000_000_000L));
                JsonArray list = new JsonArray();
                list.add(code);
                r.add("couponCode", list);
                return r;
            }
            case "getcouponbranches":
                return couponBranches(catalogCoupon(str(b, "couponID")), obj(b, "locationFilter", "position"), obj(b, "pagination"));
            case "getbranch": {
                JsonObject br = branch(str(b, "branch", "branchShortName"));
                if (br == null) {
                    throw new Fault("LOY-00145", "branch unknown");
                }
                r.add("branchInfo", branchInfo(br));
                r.add("branchPosition", position(br));
                return r;
            }
            case "access_codes": {
                m = member(b);
                String code = hex(12);
                m.addProperty("accessCode", code);
                r.addProperty("access_code", code);
                return r;
            }
            default:
                m = member(b);
                gateConsents(m);
                return memberOperation(op, m, b, r);
        }
    }

    /** Operations that need a member with the mandatory consents; null for an unknown operation. */
    private JsonObject memberOperation(String op, JsonObject m, JsonObject b, JsonObject r) throws Fault {
        switch (op) {
            case "getmember":
                return memberJson(m);
            case "updatemember":
                for (String part : new String[]{"masterInfo", "postalAddress", "contactInfo"}) {
                    if (b.has(part) && b.get(part).isJsonObject()) {
                        m.getAsJsonObject("member").add(part, b.get(part));
                    }
                }
                return r;
            case "setsecret": {
                String secret = str(b, "newSecret", "secret");
                boolean pin = num(obj(b, "newSecret"), "secretType") == 4;
                if (secret == null || !(pin ? secret.matches("[0-9]{4}") : secret.matches("^.{5,255}$"))) {
                    throw new Fault("VAL-00328", pin ? "a PIN has four digits" : "a password has 5 to 255 characters");
                }
                m.addProperty(pin ? "pin" : "password", secret);
                sessions.values().removeIf(s -> s.member == m);
                refreshTokens.values().removeIf(member -> member == m);
                return login(m);
            }
            case "getmemberaliases": {
                JsonArray types = arr(b, "aliasFilter", "aliasTypeListItem");
                JsonArray list = new JsonArray();
                for (JsonElement a : aliases(m)) {
                    if (types.size() == 0 || types.contains(a.getAsJsonObject().get("aliasType"))) {
                        list.add(a);
                    }
                }
                r.add("aliasListItem", list);
                return r;
            }
            case "releaseprotectedalias": {
                JsonObject c = cardOf(m, str(b, "alias", "alias"));
                if (num(c, "aliasBlockedStatus") != PROTECTED) {
                    throw new Fault("LOY-00047", "alias is not protected");
                }
                c.addProperty("aliasBlockedStatus", NOT_BLOCKED);
                return r;
            }
            case "replacecard": {
                JsonObject old = cardOf(m, str(b, "generatedAlias", "alias"));
                old.addProperty("aliasBlockedStatus", BLOCKED);
                String number = str(config, "cardPrefix") + String.format("%010d", (long) (random.nextDouble() * 1e10));
                m.getAsJsonArray("cards").add(card(number, num(b, "protectAliasForShipment") == 2 ? PROTECTED : NOT_BLOCKED));
                m.addProperty("cardNumber", number);
                JsonObject alias = new JsonObject();
                alias.addProperty("alias", number);
                alias.addProperty("generatedAliasType", 1);
                r.add("newGeneratedAlias", alias);
                return r;
            }
            case "getaliasbarcodecode": {
                JsonObject code = new JsonObject();
                code.addProperty("aliasBarcodeCode", num(b, "aliasBarcodeCodeType") == 1 ? ean13(str(m, "cardNumber")) : str(m, "cardNumber"));
                JsonObject alias = new JsonObject();
                alias.addProperty("alias", str(m, "cardNumber"));
                alias.addProperty("aliasType", ALIAS_CARD);
                r.add("aliasCode", code);
                r.add("encodedAlias", alias);
                return r;
            }
            case "getexternalmemberreferences": {
                JsonArray types = arr(b, "externalMemberReferenceFilter", "externalReferenceType");
                JsonArray list = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("externalReferences")) {
                    if (types.size() == 0 || types.contains(e.getAsJsonObject().get("externalReferenceType"))) {
                        list.add(e);
                    }
                }
                r.add("externalMemberReferences", list);
                return r;
            }
            case "getcontentsubscriptions":
                r.add("contentSubscriptionListItem", m.getAsJsonArray("subscriptions").deepCopy());
                return r;
            case "updatecontentsubscriptions":
                for (JsonElement e : arr(b, "contentSubscriptionListItem")) {
                    JsonObject subscription = keyedItem(m.getAsJsonArray("subscriptions"), "contentShortName", e.getAsJsonObject().get("contentShortName"));
                    for (JsonElement ch : arr(e.getAsJsonObject(), "channelSubscriptionListItem")) {
                        JsonObject channel = keyedItem(subscription.getAsJsonArray("channelSubscriptionListItem"), "contentChannel", ch.getAsJsonObject().get("contentChannel"));
                        channel.add("subscriptionStatus", ch.getAsJsonObject().get("subscriptionStatus"));
                    }
                }
                return r;
            case "getaccountbalance":
                return balance(m);
            case "getaccounttransactions":
                return transactions(m, obj(b, "pagination"));
            case "getcollecteventdetails": {
                String receipt = str(b, "collectEventFilter", "receiptNumber");
                String partner = str(b, "collectEventFilter", "partner", "partnerShortName");
                for (JsonElement t : m.getAsJsonArray("transactions")) {
                    JsonObject tx = t.getAsJsonObject();
                    if (tx.has("items") && str(tx, "receipt").equals(receipt) && (partner == null || partner.equals(str(tx, "partner")))) {
                        JsonArray items = new JsonArray();
                        for (JsonElement text : tx.getAsJsonArray("items")) {
                            JsonObject item = new JsonObject();
                            item.add("description", text);
                            items.add(item);
                        }
                        JsonObject event = new JsonObject();
                        event.addProperty("receiptNumber", receipt);
                        event.add("eventItemListItem", items);
                        r.add("collectEvent", event);
                        return r;
                    }
                }
                throw new Fault("LOY-00312", "no details for this collect event");
            }
            case "getcoupons":
                return couponsOf(m, arr(b, "couponDisplayContext", "couponClassificationCriteria"));
            case "activatecoupon":
                activate(m, str(b, "couponID"), b.has("force") && b.get("force").getAsBoolean(), str(b, "activatedAt"));
                return r;
            case "setcouponviewed":
                for (JsonElement id : arr(b, "couponID")) {
                    couponState(m, id.getAsString()).addProperty("view", 2);
                }
                return r;
            case "recordservicerequest":
                append(m, "serviceRequests", b.get("serviceRequest"));
                return r;
            case "registertrackingreference":
                append(m, "trackingReferences", b.get("trackingReference"));
                return r;
            case "createauthorizationcode": {
                String code = hex(16);
                append(m, "authorizationCodes", new JsonPrimitive(code));
                r.addProperty("state", str(b, "state"));
                r.addProperty("authorizationCode", code);
                return r;
            }
            case "createshoppingcontext": {
                String partner = str(b, "shoppingContext", "partner", "partnerShortName");
                String reference = "SC-" + str(m, "memberId") + "-" + (arr(m, "shoppingContexts").size() + 1) + "-" + partner;
                append(m, "shoppingContexts", new JsonPrimitive(reference));
                r.addProperty("shoppingContextReference", reference);
                return r;
            }
            case "getbranches":
                return branchesNear(m, b);
            case "loyaltyobjects_jwt": {
                String alias = str(b, "displayAlias", "alias");
                cardOf(m, alias);
                Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
                String jwt = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + enc.encodeToString(("{\"card\":\"" + alias + "\",\"member\":\"" + str(m, "memberId") + "\"}")
                        .getBytes(StandardCharsets.UTF_8)) + ".";
                r.addProperty("jwt_link", baseUrl() + "web/wallet?jwt=" + jwt);
                return r;
            }
            default:
                return null;
        }
    }

    // endregion

    // region sessions, aliases, consents

    /** Member of an alias authentication: card number (with or without the card prefix), email or mobile number. */
    private JsonObject authenticate(JsonObject auth) throws Fault {
        JsonObject m = byAlias(str(auth, "identification", "alias"));
        String secret = str(auth, "security", "secret");
        long type = num(obj(auth, "security"), "secretType");
        if (m == null || secret == null || !secret.equals(str(m, type == 3 ? "password" : type == 4 ? "pin" : "-"))) {
            throw new Fault("LOY-00002", "alias or secret wrong");
        }
        return m;
    }

    /** A new session: token (valid backend.tokenTtlSeconds) and refresh token (valid until used, logout or a secret change). */
    private JsonObject login(JsonObject m) {
        String token = hex(24);
        String refresh = hex(24);
        sessions.put(token, new Session(m, refresh, System.currentTimeMillis() + tokenTtl));
        refreshTokens.put(refresh, m);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("refreshToken", refresh);
        return r;
    }

    /** Member of the request's token (authentication.token, or token for logout/math/wallet requests). */
    private JsonObject member(JsonObject b) throws Fault {
        String token = b.has("authentication") ? str(b, "authentication", "token") : str(b, "token");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            throw new Fault("COM-00001", "token unknown");
        }
        if (s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            throw new Fault("COM-00002", "token expired");
        }
        return s.member;
    }

    /** EWE09 missing: the app shows the consent screen; APP_USAGE missing: the app grants it and retries. */
    private static void gateConsents(JsonObject m) throws Fault {
        JsonObject consents = m.getAsJsonObject("consents");
        if (num(consents, "EWE09") != 1) {
            throw new Fault("CDM-00010", "consent EWE09 missing");
        }
        if (num(consents, "APP_USAGE") != 1) {
            throw new Fault("CDM-00054", "consent APP_USAGE missing");
        }
    }

    private JsonObject byAlias(String alias) {
        if (alias == null) {
            return null;
        }
        for (JsonObject m : members) {
            for (JsonElement a : aliases(m)) {
                JsonObject item = a.getAsJsonObject();
                String value = str(item, "alias");
                boolean usable = num(item, "aliasBlockedStatus") != BLOCKED;
                if (usable && (value.equalsIgnoreCase(alias)
                        || num(item, "aliasType") == ALIAS_CARD && value.equals(str(config, "cardPrefix") + alias))) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Card aliases from state, email and mobile aliases from the member's contact data. */
    private static JsonArray aliases(JsonObject m) {
        JsonArray list = m.getAsJsonArray("cards").deepCopy();
        String email = str(m, "member", "contactInfo", "emailAddress", "address");
        String phone = str(m, "member", "contactInfo", "mobileNumber", "number");
        for (Object[] a : new Object[][]{{email, ALIAS_EMAIL}, {phone, ALIAS_PHONE}}) {
            if (a[0] != null) {
                JsonObject item = new JsonObject();
                item.addProperty("alias", (String) a[0]);
                item.addProperty("aliasType", (Integer) a[1]);
                item.addProperty("aliasBlockedStatus", NOT_BLOCKED);
                list.add(item);
            }
        }
        return list;
    }

    private static JsonObject cardOf(JsonObject m, String alias) throws Fault {
        for (JsonElement c : m.getAsJsonArray("cards")) {
            if (str(c.getAsJsonObject(), "alias").equals(alias)) {
                return c.getAsJsonObject();
            }
        }
        throw new Fault("LOY-00013", "alias does not belong to the member");
    }

    private static JsonObject memberJson(JsonObject m) {
        JsonObject r = m.getAsJsonObject("member").deepCopy();
        JsonArray assigned = new JsonArray();
        for (JsonElement a : aliases(m)) {
            if (num(a.getAsJsonObject(), "aliasBlockedStatus") != BLOCKED) {
                JsonObject item = new JsonObject();
                item.add("alias", a.getAsJsonObject().get("alias"));
                item.addProperty("assignedAliasType", a.getAsJsonObject().get("aliasType").getAsString());
                assigned.add(item);
            }
        }
        r.add("assignedAlias", assigned);
        JsonArray secrets = new JsonArray();
        for (String[] s : new String[][]{{"pin", "4"}, {"password", "3"}}) {
            if (m.has(s[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("assignedSecretType", Integer.parseInt(s[1]));
                secrets.add(item);
            }
        }
        r.add("assignedSecretInfo", secrets);
        return r;
    }

    private void checkCaptchaIfGiven(JsonObject b) throws Fault {
        if (b.has("captchaAnswer")) {
            checkCaptcha(b);
        }
    }

    /** A captcha answers once; a wrong answer needs a new captcha as well. */
    private void checkCaptcha(JsonObject b) throws Fault {
        String id = str(b, "captchaAnswer", "captchaID");
        String expected = id == null ? null : captchas.remove(id);
        if (id != null && expected == null) {
            throw new Fault("LOY-00040", "captcha unknown or used");
        }
        if (expected == null || !expected.equals(str(b, "captchaAnswer", "captchaAnswer"))) {
            throw new Fault("LOY-00039", "captcha answer wrong");
        }
    }

    // endregion

    // region points

    private JsonObject balance(JsonObject m) {
        long now = System.currentTimeMillis();
        long total = 0, blocked = 0, collected = 0, spent = 0;
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            JsonObject tx = t.getAsJsonObject();
            long amount = num(tx, "amount");
            total += amount;
            collected += Math.max(amount, 0);
            spent += Math.max(-amount, 0);
            blocked += tx.has("blockedUntil") && num(tx, "blockedUntil") > now ? amount : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("loyaltyCurrency", "PBP");
        d.addProperty("totalPointsAmount", total);
        d.addProperty("availablePointsAmount", total - blocked);
        d.addProperty("blockedPointsAmount", blocked);
        d.addProperty("totalCollectedPointsAmount", collected);
        d.addProperty("totalSpendPointsAmount", spent);
        JsonObject expiry = new JsonObject();
        expiry.addProperty("pointsToExpireAmount", Math.min(num(m, "pointsToExpire"), Math.max(total - blocked, 0)));
        expiry.addProperty("dateOfExpiry", iso(start + 30 * DAY).substring(0, 10));
        d.add("expiryAnnouncement", expiry);
        JsonObject expired = new JsonObject();
        expired.addProperty("expiredPointsAmount", 0);
        d.add("expiryStatistics", expired);
        JsonObject top = d.deepCopy();
        JsonArray sub = new JsonArray();
        sub.add(d);
        top.add("accountSubBalanceDetails", sub);
        JsonArray list = new JsonArray();
        list.add(top);
        JsonObject r = new JsonObject();
        r.add("accountBalanceDetails", list);
        return r;
    }

    /** Newest first, paged by pagination.offset (item offset) and pagination.pageSize. */
    private JsonObject transactions(JsonObject m, JsonObject pagination) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            all.add(t.getAsJsonObject());
        }
        all.sort(Comparator.comparingLong((JsonObject t) -> num(t, "at")).reversed());
        int offset = (int) Math.min(Math.max(num(pagination, "offset"), 0), all.size());
        int size = pagination != null && pagination.has("pageSize") ? (int) num(pagination, "pageSize") : all.size();
        JsonArray events = new JsonArray();
        for (JsonObject tx : all.subList(offset, Math.min(offset + Math.max(size, 0), all.size()))) {
            JsonObject branch = branch(str(tx, "branch"));
            JsonObject partner = new JsonObject();
            partner.addProperty("partnerShortName", str(tx, "partner"));
            partner.addProperty("partnerDisplayName", partnerName(str(tx, "partner")));
            partner.addProperty("branchShortName", str(tx, "branch"));
            partner.addProperty("branchDisplayName", branch == null ? null : str(branch, "name"));
            JsonObject value = new JsonObject();
            value.addProperty("loyaltyAmount", num(tx, "amount"));
            value.addProperty("loyaltyCurrency", "PBP");
            JsonObject detail = new JsonObject();
            detail.addProperty("description", str(tx, "text"));
            detail.add("value", value);
            if (tx.has("blockedUntil")) {
                detail.addProperty("blockedUntil", iso(num(tx, "blockedUntil")));
            }
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject event = new JsonObject();
            event.addProperty("effectiveDate", iso(num(tx, "at")));
            event.addProperty("eventCategory", num(tx, "category"));
            event.addProperty("receiptNumber", str(tx, "receipt"));
            event.addProperty("eventDetailsSupported", tx.has("items") ? 1 : 0);
            event.add("partner", partner);
            event.add("accountTransactionDetails", details);
            events.add(event);
        }
        JsonObject r = new JsonObject();
        r.add("accountTransactionEvent", events);
        r.addProperty("totalResultSize", all.size());
        return r;
    }

    // endregion

    // region coupons

    private JsonObject couponState(JsonObject m, String couponID) throws Fault {
        JsonObject states = m.getAsJsonObject("couponStates");
        if (couponID == null || !states.has(couponID)) {
            throw new Fault("CAM-00001", "coupon unknown for this member");
        }
        return states.getAsJsonObject(couponID);
    }

    private JsonObject catalogCoupon(String couponID) throws Fault {
        for (JsonElement c : coupons) {
            if (str(c.getAsJsonObject(), "couponID").equals(couponID)) {
                return c.getAsJsonObject();
            }
        }
        throw new Fault("CAM-00001", "coupon unknown");
    }

    /** Activates once; a second coupon of an offer that is already active needs force (PBD-00012 asks for it). */
    private void activate(JsonObject m, String couponID, boolean force, String activatedAt) throws Fault {
        JsonObject state = couponState(m, couponID);
        long status = num(state, "status");
        if (status == 2) {
            throw new Fault("CAM-00016", "coupon already activated");
        }
        if (status == 3 || status == 4) {
            throw new Fault("CAM-00017", "coupon already redeemed");
        }
        String offer = str(catalogCoupon(couponID), "offerID");
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("couponStates").entrySet()) {
            if (!force && !e.getKey().equals(couponID) && num(e.getValue().getAsJsonObject(), "status") == 2
                    && offer.equals(str(catalogCoupon(e.getKey()), "offerID"))) {
                throw new Fault("PBD-00012", "another coupon of this offer is active; activate with force");
            }
        }
        state.addProperty("status", 2);
        state.addProperty("activatedAt", activatedAt != null ? activatedAt : iso(System.currentTimeMillis()));
    }

    /** The member's coupons; couponClassificationCriteria limit how many of a display classification come back. */
    private JsonObject couponsOf(JsonObject m, JsonArray criteria) throws Fault {
        Map<Long, Long> limits = new HashMap<>();
        for (JsonElement c : criteria) {
            limits.put(num(c.getAsJsonObject(), "couponDisplayClassification"), num(c.getAsJsonObject(), "noOfCoupons"));
        }
        Map<Long, Long> counts = new HashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "couponID");
            if (!m.getAsJsonObject("couponStates").has(id)) {
                continue;
            }
            long classification = num(c, "classification");
            long count = counts.merge(classification, 1L, Long::sum);
            if (limits.containsKey(classification) && count > limits.get(classification)) {
                continue;
            }
            list.add(couponJson(c, couponState(m, id)));
        }
        JsonObject r = new JsonObject();
        r.add("couponListItem", list);
        return r;
    }

    private JsonObject couponJson(JsonObject c, JsonObject state) {
        long from = start + num(c, "validFromDays") * DAY;
        long to = start + num(c, "validToDays") * DAY;
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponID", str(c, "couponID"));
        coupon.addProperty("offerID", str(c, "offerID"));
        coupon.addProperty("acceptanceType", num(c, "acceptanceType"));
        coupon.addProperty("branchSpecific", num(c, "branchSpecific"));
        coupon.addProperty("couponStatus", num(state, "status"));
        coupon.addProperty("couponViewStatus", num(state, "view"));
        coupon.addProperty("couponDisplayClassification", num(c, "classification"));
        coupon.addProperty("couponUsageCondition", num(c, "usageCondition"));
        JsonObject validity = new JsonObject();
        validity.addProperty("validFrom", String.valueOf(from));
        validity.addProperty("validTo", String.valueOf(to));
        coupon.add("validity", validity);
        JsonObject visibility = new JsonObject();
        visibility.addProperty("visibleFrom", iso(Math.min(from, start) - 7 * DAY));
        visibility.addProperty("visibleTo", iso(to));
        coupon.add("visibility", visibility);
        JsonObject info = new JsonObject();
        info.addProperty("incentiveType", num(c.getAsJsonObject("incentive"), "type"));
        info.addProperty("incentiveValue", num(c.getAsJsonObject("incentive"), "value"));
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject incentivation = new JsonObject();
        incentivation.add("incentiveInformation", infos);
        incentivation.add("thresholds", new JsonArray());
        JsonArray incentivations = new JsonArray();
        incentivations.add(incentivation);
        coupon.add("incentivations", incentivations);
        JsonArray partnerList = new JsonArray();
        for (JsonElement p : c.getAsJsonArray("partners")) {
            JsonObject partner = new JsonObject();
            partner.add("partnerShortName", p);
            partner.addProperty("partnerDisplayName", partnerName(p.getAsString()));
            partnerList.add(partner);
        }
        coupon.add("partner", partnerList);
        JsonArray branchList = new JsonArray();
        for (JsonElement id : arr(c, "branches")) {
            branchList.add(branchContext(branch(id.getAsString())));
        }
        coupon.add("branch", branchList);
        JsonObject content = new JsonObject();
        content.add("textItem", keyed(c.getAsJsonObject("texts"), "textKey", "textValue"));
        content.add("imageItem", keyed(c.getAsJsonObject("images"), "imageKey", "imageURL"));
        coupon.add("couponContentSet", content);
        JsonObject item = new JsonObject();
        item.add("coupon", coupon);
        JsonArray history = new JsonArray();
        if (state.has("activatedAt")) {
            JsonObject h = new JsonObject();
            h.addProperty("couponStatus", 2);
            h.add("statusDate", state.get("activatedAt"));
            history.add(h);
        }
        item.add("couponStatusHistoryItem", history);
        return item;
    }

    private static JsonArray keyed(JsonObject map, String keyName, String valueName) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(keyName, Integer.parseInt(e.getKey()));
            item.add(valueName, e.getValue());
            list.add(item);
        }
        return list;
    }

    // endregion

    // region partners and branches

    private String partnerName(String shortName) {
        for (JsonElement p : partners.getAsJsonArray("partners")) {
            if (str(p.getAsJsonObject(), "shortName").equals(shortName)) {
                return str(p.getAsJsonObject(), "displayName");
            }
        }
        return shortName;
    }

    private JsonObject branch(String shortName) {
        for (JsonElement e : branches) {
            if (str(e.getAsJsonObject(), "branchShortName").equals(shortName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject branchContext(JsonObject br) {
        JsonObject c = new JsonObject();
        c.addProperty("branchShortName", str(br, "branchShortName"));
        c.addProperty("businessUnitShortName", str(br, "partner"));
        c.addProperty("partnerShortName", str(br, "partner"));
        c.addProperty("partnerDisplayName", partnerName(str(br, "partner")));
        c.addProperty("branchDisplayName", str(br, "name"));
        return c;
    }

    private static JsonObject address(JsonObject br) {
        JsonObject a = new JsonObject();
        for (String key : new String[]{"street", "houseNumber", "zipCode", "city"}) {
            a.addProperty(key, str(br, key));
        }
        a.addProperty("countryCode", "DE");
        return a;
    }

    private static JsonObject position(JsonObject br) {
        JsonObject p = new JsonObject();
        p.add("latitude", br.get("lat"));
        p.add("longitude", br.get("lon"));
        return p;
    }

    private JsonObject branchInfo(JsonObject br) {
        JsonObject info = new JsonObject();
        info.add("branchContext", branchContext(br));
        info.addProperty("partnerDisplayName", partnerName(str(br, "partner")));
        info.addProperty("branchDisplayName", str(br, "name"));
        info.add("branchPostalAddress", address(br));
        info.addProperty("branchHours", str(br, "hours"));
        JsonObject features = new JsonObject();
        features.add("featureItem", keyed(numbered(br.getAsJsonArray("features")), "textKey", "textValue"));
        info.add("branchFeatureContentSet", features);
        return info;
    }

    private static JsonObject numbered(JsonArray values) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < values.size(); i++) {
            o.add(String.valueOf(i + 1), values.get(i));
        }
        return o;
    }

    /** Great-circle distance in metres. */
    private static double distance(JsonObject position, JsonObject br) {
        if (position == null) {
            return 0;
        }
        double lat1 = Math.toRadians(position.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(br.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(br.get("lon").getAsDouble() - position.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private List<JsonObject> byDistance(JsonObject position, Set<String> partnerFilter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : branches) {
            if (partnerFilter.isEmpty() || partnerFilter.contains(str(e.getAsJsonObject(), "partner"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingDouble(br -> distance(position, br)));
        return list;
    }

    /** The coupon's branches (or all branches of its partners), nearest first, paged by offset/pageSize. */
    private JsonObject couponBranches(JsonObject c, JsonObject position, JsonObject pagination) {
        Set<String> partnerSet = new HashSet<>();
        for (JsonElement p : c.getAsJsonArray("partners")) {
            partnerSet.add(p.getAsString());
        }
        JsonArray own = arr(c, "branches");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject br : byDistance(position, partnerSet)) {
            if (own.size() == 0 || own.contains(br.get("branchShortName"))) {
                all.add(br);
            }
        }
        int offset = (int) Math.min(Math.max(num(pagination, "offset"), 0), all.size());
        int size = pagination != null && pagination.has("pageSize") ? (int) num(pagination, "pageSize") : all.size();
        JsonArray list = new JsonArray();
        for (JsonObject br : all.subList(offset, Math.min(offset + Math.max(size, 0), all.size()))) {
            JsonObject item = new JsonObject();
            item.add("postalAddress", address(br));
            item.add("position", position(br));
            item.add("name", branchContext(br));
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("branchListItem", list);
        r.addProperty("totalResultSize", all.size());
        return r;
    }

    /** Branches around request.position: partner filter, searchDistance (metres), matchLimit(PerPartner). */
    private JsonObject branchesNear(JsonObject m, JsonObject b) throws Fault {
        Set<String> filter = new HashSet<>();
        for (JsonElement p : arr(b, "partner")) {
            filter.add(str(p.getAsJsonObject(), "partnerShortName"));
        }
        JsonObject position = obj(b, "position");
        double maxDistance = b.has("searchDistance") ? b.get("searchDistance").getAsDouble() : Double.MAX_VALUE;
        long limit = b.has("matchLimit") ? num(b, "matchLimit") : Long.MAX_VALUE;
        long perPartner = b.has("matchLimitPerPartner") ? num(b, "matchLimitPerPartner") : Long.MAX_VALUE;
        Map<String, Integer> perPartnerCount = new HashMap<>();
        Set<String> exceeded = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject br : byDistance(position, filter)) {
            double d = distance(position, br);
            String partner = str(br, "partner");
            if (d > maxDistance) {
                continue;
            }
            if (perPartnerCount.merge(partner, 1, Integer::sum) > perPartner || list.size() >= limit) {
                exceeded.add(partner);
                continue;
            }
            int redeemable = 0;
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("couponStates").entrySet()) {
                long status = num(e.getValue().getAsJsonObject(), "status");
                if ((status == 1 || status == 2 || status == 5) && catalogCoupon(e.getKey()).getAsJsonArray("partners").contains(new JsonPrimitive(partner))) {
                    redeemable++;
                }
            }
            JsonObject item = new JsonObject();
            item.add("branchInfo", branchInfo(br));
            item.add("branchPosition", position(br));
            item.addProperty("branchDistance", Math.round(d));
            item.addProperty("redeemableCouponCount", redeemable);
            item.addProperty("matchesExceededLimit", false);
            list.add(item);
        }
        JsonArray exceededList = new JsonArray();
        for (String p : exceeded) {
            JsonObject c = new JsonObject();
            c.addProperty("partnerShortName", p);
            exceededList.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("branchList", list);
        r.addProperty("limitExceeded", !exceeded.isEmpty());
        r.add("limitExceededForPartner", exceededList);
        return r;
    }

    // endregion

    // region JSON helpers

    private static JsonElement at(JsonObject o, String... path) {
        JsonElement e = o;
        for (String key : path) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String... path) {
        JsonElement e = at(o, path);
        return e == null ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String... path) {
        JsonElement e = at(o, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String... path) {
        JsonElement e = at(o, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : at(o, key);
        return e == null ? 0 : e.getAsLong();
    }

    /** The item of list whose key equals value; a new one with that key if none (a new subscription gets an empty channel list). */
    private static JsonObject keyedItem(JsonArray list, String key, JsonElement value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        JsonObject item = new JsonObject();
        item.add(key, value);
        if (key.equals("contentShortName")) {
            item.add("channelSubscriptionListItem", new JsonArray());
        }
        list.add(item);
        return item;
    }

    private static void append(JsonObject m, String key, JsonElement value) {
        if (!m.has(key)) {
            m.add(key, new JsonArray());
        }
        m.getAsJsonArray(key).add(value);
    }

    /** ISO date-time without millis, as the app's DateTime converter and parseTimestamp read it. */
    static String iso(long millis) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
    }

    /** EAN-13 of the card: its last 12 digits and the check digit (type 1; type 2, GS1-128, carries the whole number). */
    static String ean13(String card) {
        String digits = card.substring(card.length() - 12);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return digits + (10 - sum % 10) % 10;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // endregion
}
