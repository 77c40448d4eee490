/*
 * Stand-in for the app's loyalty backend, whose servers can't be had: a small local HTTP server on 127.0.0.1
 * (JDK HttpServer + Gson) that answers the app's JSON API (POST {ConsumerID}/v1/json/<operation>), the static GETs
 * (feed, partner list/detail, force-update config), math access codes, the wallet JWT link, placeholder images,
 * captcha images and simple web pages. Seed data: stubs/resources/backend/*.json; state (sessions, coupon activations,
 * member data, secrets, consents, subscriptions) lives for one run. See README.md.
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
    /** Alias types (AliasType) and blocked states of a card alias (AliasBlockedStatusType) as the app reads them. */
    static final int ALIAS_CARD = 1, ALIAS_EMAIL = 2, ALIAS_PHONE = 3, NOT_BLOCKED = 0, BLOCKED = 1, PROTECTED = 2;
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
        private static final long serialVersionUID = 1L;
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

    /**
     * Starts a server with fresh seed state; port 0 picks a free port. The port in use is published as the system
     * property backend.port, the setting the app's environments read, so an in-process app talks to this server.
     */
    public static Backend start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Backend backend = new Backend(port);
        System.setProperty("backend.port", String.valueOf(backend.port()));
        return backend;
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
        m.add("cards", a(card(str(m, "cardNumber"), NOT_BLOCKED)));
        JsonObject states = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("coupons").entrySet()) {
            boolean active = e.getValue().getAsInt() == 2;
            states.add(e.getKey(), o("status", e.getValue(), "view", 1, "activatedAt", active ? iso(start - 2 * DAY) : null));
        }
        m.add("couponStates", states);
        int i = 0;
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            JsonObject tx = t.getAsJsonObject();
            tx.addProperty("at", start - num(tx, "daysAgo") * DAY - (i++ % 9) * 3_600_000L);
            if (tx.has("blockedDays")) {
                tx.addProperty("blockedUntil", start + num(tx, "blockedDays") * DAY);
            }
        }
        return m;
    }

    private static JsonObject card(String number, int status) {
        return o("alias", number, "aliasType", ALIAS_CARD, "aliasBlockedStatus", status);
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
        return o("faultMessage", o("code", code, "message", message));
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
            JsonPrimitive context = new JsonPrimitive(path.substring(path.lastIndexOf('_') + 1, path.length() - 5));
            JsonArray list = new JsonArray();
            for (JsonElement e : feed.getAsJsonArray(structure ? "tiles" : "teasers")) {
                if (e.getAsJsonObject().getAsJsonArray("contexts").contains(context)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("contexts");
                    list.add(item);
                }
            }
            answer = o(structure ? "tileListItem" : "teaserListItem", list);
        } else if (path.equals("/partners/list.json") || path.equals("/partners/featured.json")) {
            boolean featured = path.endsWith("featured.json");
            JsonArray list = new JsonArray();
            for (JsonElement shop : partners.getAsJsonArray("shops")) {
                if (!featured || shop.getAsJsonObject().get("featured").getAsBoolean()) {
                    list.add(shopJson(shop.getAsJsonObject()));
                }
            }
            answer = o(featured ? "featuredPartners" : "allPartners", list);
        } else if (path.matches("/partners/detail/[^/]+\\.json")) {
            String id = path.substring("/partners/detail/".length(), path.length() - 5);
            for (JsonElement shop : partners.getAsJsonArray("shops")) {
                if (id.equals(str(shop.getAsJsonObject(), "partnerShortName"))) {
                    answer = o("partnerDetail", shopJson(shop.getAsJsonObject()));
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
        s.addProperty("dealsCount", arr(s, "detail", "deals").size());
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

    /** Operations without a member token, or with the token outside the usual place; the rest go to memberOperation. */
    private JsonObject operation(String op, JsonObject b) throws Fault {
        JsonObject m;
        switch (op) {
            case "authenticate":
                if (b.has("captchaAnswer")) {
                    checkCaptcha(b);
                }
                return login(authenticate(obj(b, "authentication")));
            case "refreshauthentication":
                m = refreshTokens.remove(str(b, "refreshToken"));
                if (m == null) {
                    throw new Fault("COM-00003", "refresh token unknown or revoked");
                }
                return login(m);
            case "createcaptcha": {
                String id = hex(8);
                captchas.put(id, String.format("%04d", random.nextInt(10000)));
                return o("captcha", o("captchaID", id, "captchaURL", baseUrl() + "captcha/"));
            }
            case "forgotpassword":
                // the captcha is optional in the request (the app's forgot-secret screen sends none)
                if (b.has("captchaAnswer")) {
                    checkCaptcha(b);
                }
                m = byAlias(str(b, "authentication", "identification", "alias"));
                if (m == null) {
                    throw new Fault("LOY-00002", "unknown alias");
                }
                m.addProperty("resetRequests", num(m, "resetRequests") + 1);
                m.addProperty("resetSecretType", b.has("forgottenSecretType") ? str(b, "forgottenSecretType") : "4");
                return new JsonObject();
            case "logout": {
                Session s = sessions.remove(str(b, "token"));
                if (s == null) {
                    throw new Fault("COM-00001", "token unknown");
                }
                refreshTokens.remove(s.refreshToken);
                return new JsonObject();
            }
            case "getentitlementconsents": {
                m = obj(b, "authentication", "identification") != null
                        ? byAlias(str(b, "authentication", "identification", "alias")) : member(b);
                if (m == null) {
                    throw new Fault("LOY-00002", "unknown alias");
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("consents").entrySet()) {
                    list.add(o("entitlementShortName", e.getKey(), "entitlementConsentStatus", e.getValue()));
                }
                return o("entitlementConsentListItem", list);
            }
            case "updateentitlementconsents":
                m = member(b);
                for (JsonElement e : arr(b, "entitlementConsentListItem")) {
                    m.getAsJsonObject("consents").addProperty(str(e.getAsJsonObject(), "entitlementShortName"),
                            num(e.getAsJsonObject(), "entitlementConsentStatus"));
                }
                return new JsonObject();
            case "setpushtoken":
                member(b).add("pushDetails", b.get("devicePushDetails"));
                return new JsonObject();
            case "getcouponcode": {
                String id = str(catalogCoupon(str(b, "couponID")), "couponID");
                String code = String.format("%013d", (id.hashCode() & 0x7fffffffL) * 1009L % 10_000_000_000_000L);
                return o("couponCode", a(o("externalCodeNumber", code)));
            }
            case "getcouponbranches":
                return couponBranches(catalogCoupon(str(b, "couponID")), obj(b, "locationFilter", "position"), obj(b, "pagination"));
            case "getbranch": {
                JsonObject br = branch(str(b, "branch", "branchShortName"));
                if (br == null) {
                    throw new Fault("LOY-00145", "branch unknown");
                }
                return o("branchInfo", branchInfo(br), "branchPosition", position(br));
            }
            case "access_codes": {
                String code = hex(12);
                member(b).addProperty("accessCode", code);
                return o("access_code", code);
            }
            default:
                m = member(b);
                gateConsents(m, op);
                return memberOperation(op, m, b);
        }
    }

    /** Operations that need a member with the mandatory consents; null for an unknown operation. */
    private JsonObject memberOperation(String op, JsonObject m, JsonObject b) throws Fault {
        JsonObject r = new JsonObject();
        switch (op) {
            case "getmember":
                return memberJson(m);
            case "updatemember":
                for (String part : new String[]{"masterInfo", "postalAddress", "contactInfo"}) {
                    if (obj(b, part) != null) {
                        m.getAsJsonObject("member").add(part, b.get(part));
                    }
                }
                return r;
            case "setsecret": {
                String secret = str(b, "newSecret", "secret");
                boolean pin = num(obj(b, "newSecret"), "secretType") == 4;
                if (secret == null || !secret.matches(pin ? "[0-9]{4}" : "^.{5,255}$")) {
                    throw new Fault("VAL-00328", pin ? "a PIN has four digits" : "a password has 5 to 255 characters");
                }
                m.addProperty(pin ? "pin" : "password", secret);
                sessions.values().removeIf(s -> s.member == m);
                refreshTokens.values().removeIf(member -> member == m);
                return login(m);
            }
            case "getmemberaliases":
                return o("aliasListItem", filter(aliases(m), "aliasType", arr(b, "aliasFilter", "aliasTypeListItem")));
            case "releaseprotectedalias": {
                JsonObject c = cardOf(m, str(b, "alias", "alias"));
                if (num(c, "aliasBlockedStatus") != PROTECTED) {
                    throw new Fault("LOY-00047", "alias is not protected");
                }
                // the control number printed on a replacement card: the last four digits of its number
                if (!str(c, "alias").substring(str(c, "alias").length() - 4).equals(str(b, "securityCode"))) {
                    throw new Fault("LOY-00002", "control number wrong");
                }
                c.addProperty("aliasBlockedStatus", NOT_BLOCKED);
                return r;
            }
            case "replacecard": {
                cardOf(m, str(b, "generatedAlias", "alias")).addProperty("aliasBlockedStatus", BLOCKED);
                String number = str(config, "cardPrefix") + String.format("%010d", (long) (random.nextDouble() * 1e10));
                m.getAsJsonArray("cards").add(card(number, num(b, "protectAliasForShipment") == 1 ? PROTECTED : NOT_BLOCKED));
                m.addProperty("cardNumber", number);
                return o("newGeneratedAlias", o("alias", number, "generatedAliasType", 1));
            }
            case "getaliasbarcodecode": {
                String cardNumber = str(m, "cardNumber");
                String code = num(b, "aliasBarcodeCodeType") == 1 ? ean13(cardNumber) : cardNumber;
                return o("aliasCode", o("aliasBarcodeCode", code), "encodedAlias", o("alias", cardNumber, "aliasType", ALIAS_CARD));
            }
            case "getexternalmemberreferences":
                return o("externalMemberReferences", filter(m.getAsJsonArray("externalReferences"), "externalReferenceType",
                        arr(b, "externalMemberReferenceFilter", "externalReferenceType")));
            case "getcontentsubscriptions":
                return o("contentSubscriptionListItem", m.getAsJsonArray("subscriptions").deepCopy());
            case "updatecontentsubscriptions":
                for (JsonElement e : arr(b, "contentSubscriptionListItem")) {
                    JsonObject subscription = keyedItem(m.getAsJsonArray("subscriptions"), "contentShortName", e.getAsJsonObject().get("contentShortName"));
                    for (JsonElement ch : arr(e.getAsJsonObject(), "channelSubscriptionListItem")) {
                        keyedItem(subscription.getAsJsonArray("channelSubscriptionListItem"), "contentChannel", ch.getAsJsonObject().get("contentChannel"))
                                .add("subscriptionStatus", ch.getAsJsonObject().get("subscriptionStatus"));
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
                            items.add(o("description", text));
                        }
                        return o("collectEvent", o("receiptNumber", receipt, "eventItemListItem", items));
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
                return o("state", str(b, "state"), "authorizationCode", code);
            }
            case "createshoppingcontext": {
                String partner = str(b, "shoppingContext", "partner", "partnerShortName");
                String reference = "SC-" + str(m, "memberId") + "-" + (arr(m, "shoppingContexts").size() + 1) + "-" + partner;
                append(m, "shoppingContexts", new JsonPrimitive(reference));
                return o("shoppingContextReference", reference);
            }
            case "getbranches":
                return branchesNear(m, b);
            case "loyaltyobjects_jwt": {
                String alias = str(b, "displayAlias", "alias");
                if (num(cardOf(m, alias), "aliasBlockedStatus") == BLOCKED) {
                    throw new Fault("LOY-00013", "card is blocked");
                }
                Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
                String claims = o("card", alias, "member", str(m, "memberId")).toString();
                String jwt = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + enc.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
                return o("jwt_link", baseUrl() + "web/wallet?jwt=" + jwt);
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
        return o("token", token, "refreshToken", refresh);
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

    /**
     * EWE09 missing: the app shows the consent screen; APP_USAGE missing: the app grants it and retries. The app
     * can grant APP_USAGE only with a stored user, so the two calls a login makes before storing it don't ask for it.
     */
    private static void gateConsents(JsonObject m, String op) throws Fault {
        if (num(m.getAsJsonObject("consents"), "EWE09") != 1) {
            throw new Fault("CDM-00010", "consent EWE09 missing");
        }
        if (num(m.getAsJsonObject("consents"), "APP_USAGE") != 1
                && !op.equals("getexternalmemberreferences") && !op.equals("getaliasbarcodecode")) {
            throw new Fault("CDM-00054", "consent APP_USAGE missing");
        }
    }

    private JsonObject byAlias(String alias) {
        for (JsonObject m : members) {
            for (JsonElement a : aliases(m)) {
                JsonObject item = a.getAsJsonObject();
                String value = str(item, "alias");
                if (alias != null && num(item, "aliasBlockedStatus") != BLOCKED && (value.equalsIgnoreCase(alias)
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
        if (email != null) {
            list.add(o("alias", email, "aliasType", ALIAS_EMAIL, "aliasBlockedStatus", NOT_BLOCKED));
        }
        if (phone != null) {
            list.add(o("alias", phone, "aliasType", ALIAS_PHONE, "aliasBlockedStatus", NOT_BLOCKED));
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
                assigned.add(o("alias", a.getAsJsonObject().get("alias"), "assignedAliasType", a.getAsJsonObject().get("aliasType")));
            }
        }
        r.add("assignedAlias", assigned);
        JsonArray secrets = new JsonArray();
        if (m.has("pin")) {
            secrets.add(o("assignedSecretType", 4));
        }
        if (m.has("password")) {
            secrets.add(o("assignedSecretType", 3));
        }
        r.add("assignedSecretInfo", secrets);
        return r;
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

    /** Computed from the transactions: total, blocked (blockedUntil ahead), collected, spent; one PBP sub-balance. */
    private JsonObject balance(JsonObject m) {
        long now = System.currentTimeMillis();
        long total = 0, blocked = 0, collected = 0, spent = 0;
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            JsonObject tx = t.getAsJsonObject();
            long amount = num(tx, "amount");
            total += amount;
            collected += Math.max(amount, 0);
            spent += Math.max(-amount, 0);
            blocked += num(tx, "blockedUntil") > now ? amount : 0;
        }
        JsonObject d = o("loyaltyCurrency", "PBP", "totalPointsAmount", total, "availablePointsAmount", total - blocked,
                "blockedPointsAmount", blocked, "totalCollectedPointsAmount", collected, "totalSpendPointsAmount", spent,
                "expiryAnnouncement", o("pointsToExpireAmount", Math.min(num(m, "pointsToExpire"), Math.max(total - blocked, 0)),
                        "dateOfExpiry", iso(start + 30 * DAY).substring(0, 10)),
                "expiryStatistics", o("expiredPointsAmount", 0));
        JsonObject top = d.deepCopy();
        top.add("accountSubBalanceDetails", a(d));
        return o("accountBalanceDetails", a(top));
    }

    /** Newest first, paged by pagination.offset (item offset) and pagination.pageSize. */
    private JsonObject transactions(JsonObject m, JsonObject pagination) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : m.getAsJsonArray("transactions")) {
            all.add(t.getAsJsonObject());
        }
        all.sort(Comparator.comparingLong((JsonObject t) -> num(t, "at")).reversed());
        JsonArray events = new JsonArray();
        for (JsonObject tx : page(all, pagination)) {
            JsonObject branch = branch(str(tx, "branch"));
            JsonObject partner = o("partnerShortName", str(tx, "partner"), "partnerDisplayName", partnerName(str(tx, "partner")),
                    "branchShortName", str(tx, "branch"), "branchDisplayName", branch == null ? null : str(branch, "name"));
            JsonObject detail = o("description", str(tx, "text"),
                    "value", o("loyaltyAmount", num(tx, "amount"), "loyaltyCurrency", "PBP"),
                    "blockedUntil", tx.has("blockedUntil") ? iso(num(tx, "blockedUntil")) : null);
            events.add(o("effectiveDate", iso(num(tx, "at")), "eventCategory", num(tx, "category"), "receiptNumber", str(tx, "receipt"),
                    "eventDetailsSupported", tx.has("items") ? 1 : 0, "partner", partner, "accountTransactionDetails", a(detail)));
        }
        return o("accountTransactionEvent", events, "totalResultSize", all.size());
    }

    private static <T> List<T> page(List<T> all, JsonObject pagination) {
        int offset = (int) Math.min(Math.max(num(pagination, "offset"), 0), all.size());
        long size = pagination != null && pagination.has("pageSize") ? Math.max(num(pagination, "pageSize"), 0) : all.size();
        return all.subList(offset, (int) Math.min(offset + size, all.size()));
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
            long classification = num(c, "classification");
            if (m.getAsJsonObject("couponStates").has(id)
                    && counts.merge(classification, 1L, Long::sum) <= limits.getOrDefault(classification, Long.MAX_VALUE)) {
                list.add(couponJson(c, couponState(m, id)));
            }
        }
        return o("couponListItem", list);
    }

    private JsonObject couponJson(JsonObject c, JsonObject state) {
        long from = start + num(c, "validFromDays") * DAY;
        long to = start + num(c, "validToDays") * DAY;
        JsonObject incentive = c.getAsJsonObject("incentive");
        JsonArray partnerList = new JsonArray();
        for (JsonElement p : c.getAsJsonArray("partners")) {
            partnerList.add(o("partnerShortName", p, "partnerDisplayName", partnerName(p.getAsString())));
        }
        JsonArray branchList = new JsonArray();
        for (JsonElement id : arr(c, "branches")) {
            branchList.add(branchContext(branch(id.getAsString())));
        }
        JsonObject coupon = o("couponID", str(c, "couponID"), "offerID", str(c, "offerID"),
                "acceptanceType", num(c, "acceptanceType"), "branchSpecific", num(c, "branchSpecific"),
                "couponStatus", num(state, "status"), "couponViewStatus", num(state, "view"),
                "couponDisplayClassification", num(c, "classification"), "couponUsageCondition", num(c, "usageCondition"),
                "validity", o("validFrom", String.valueOf(from), "validTo", String.valueOf(to)),
                "visibility", o("visibleFrom", iso(Math.min(from, start) - 7 * DAY), "visibleTo", iso(to)),
                "incentivations", a(o("incentiveInformation", a(o("incentiveType", num(incentive, "type"), "incentiveValue", num(incentive, "value"))),
                        "thresholds", new JsonArray())),
                "partner", partnerList, "branch", branchList,
                "couponContentSet", o("textItem", keyed(c.getAsJsonObject("texts"), "textKey", "textValue"),
                        "imageItem", keyed(c.getAsJsonObject("images"), "imageKey", "imageURL")));
        JsonArray history = new JsonArray();
        if (state.has("activatedAt")) {
            history.add(o("couponStatus", 2, "statusDate", state.get("activatedAt")));
        }
        return o("coupon", coupon, "couponStatusHistoryItem", history);
    }

    /** {"1": "x", ...} as [{keyName: 1, valueName: "x"}, ...]. */
    private static JsonArray keyed(JsonObject map, String keyName, String valueName) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            list.add(o(keyName, Integer.parseInt(e.getKey()), valueName, e.getValue()));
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
        return o("branchShortName", str(br, "branchShortName"), "businessUnitShortName", str(br, "partner"),
                "partnerShortName", str(br, "partner"), "partnerDisplayName", partnerName(str(br, "partner")));
    }

    private static JsonObject address(JsonObject br) {
        return o("street", str(br, "street"), "houseNumber", str(br, "houseNumber"), "zipCode", str(br, "zipCode"),
                "city", str(br, "city"), "countryCode", "DE");
    }

    private static JsonObject position(JsonObject br) {
        return o("latitude", br.get("lat"), "longitude", br.get("lon"));
    }

    private JsonObject branchInfo(JsonObject br) {
        JsonObject features = new JsonObject();
        JsonArray values = br.getAsJsonArray("features");
        for (int i = 0; i < values.size(); i++) {
            features.add(String.valueOf(i + 1), values.get(i));
        }
        return o("branchContext", branchContext(br), "partnerDisplayName", partnerName(str(br, "partner")),
                "branchDisplayName", str(br, "name"), "branchPostalAddress", address(br), "branchHours", str(br, "hours"),
                "branchFeatureContentSet", o("featureItem", keyed(features, "textKey", "textValue")));
    }

    /** Great-circle distance in metres. */
    private static double distance(JsonObject position, JsonObject br) {
        if (position == null) {
            return 0;
        }
        double lat1 = Math.toRadians(position.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(br.get("lat").getAsDouble());
        double dLon = Math.toRadians(br.get("lon").getAsDouble() - position.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Branches of the given partners (all when empty), nearest first. */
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
        JsonArray list = new JsonArray();
        for (JsonObject br : page(all, pagination)) {
            list.add(o("postalAddress", address(br), "position", position(br), "name", branchContext(br)));
        }
        return o("branchListItem", list, "totalResultSize", all.size());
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
            list.add(o("branchInfo", branchInfo(br), "branchPosition", position(br), "branchDistance", Math.round(d),
                    "redeemableCouponCount", redeemable, "matchesExceededLimit", false));
        }
        JsonArray exceededList = new JsonArray();
        for (String p : exceeded) {
            exceededList.add(o("partnerShortName", p));
        }
        return o("branchList", list, "limitExceeded", !exceeded.isEmpty(), "limitExceededForPartner", exceededList);
    }

    // endregion

    // region JSON helpers

    /** A JSON object from key/value pairs; a value is a JsonElement, String, Number or Boolean, and null leaves the key out. */
    static JsonObject o(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) {
                o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                        ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    static JsonArray a(JsonElement... items) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            list.add(item);
        }
        return list;
    }

    /** The items whose key is one of values (all items when values is empty). */
    private static JsonArray filter(JsonArray items, String key, JsonArray values) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            if (values.size() == 0 || values.contains(e.getAsJsonObject().get(key))) {
                list.add(e);
            }
        }
        return list;
    }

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
        JsonElement e = at(o, key);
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
        JsonObject item = o(key, value, "channelSubscriptionListItem", key.equals("contentShortName") ? new JsonArray() : null);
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
