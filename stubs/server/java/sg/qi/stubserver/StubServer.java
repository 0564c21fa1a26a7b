/*
 * Stub server: stands in for the app's own server (ApiInterface) in runs and tests. A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver), started once per JVM by start(), which also
 * points the app's discovery URL (system property discovery_service_url) at it. Its answers are
 * computed from each request and from the sample places in stub-places.json:
 * - GET tt/licenses without a uuid header: the service list, all URLs pointing back here;
 *   with a uuid header: the licence server, which always refuses (SERVICE_EXPIRY).
 * - places/: queryautocomplete and search match the query against the places, details by id,
 *   search_google_map_location resolves a shared map link to the place it names; photos/ serves
 *   the photos as plain PNGs.
 * - push/: pushtocar and push_to_multiple_car check and record the request (no car is reached).
 * - renewal: plans, customer, card, payment authentication, payment status, FCM (de)registration.
 *   Billing answers unpaid/declined; only setPaymentMade(true), a test's own call, makes payments
 *   go through. The payment status comes from what was recorded for the vehicle: a payment sent
 *   to the 3-D Secure page is in progress until that page's confirm link is requested (its cancel
 *   link drops it), a direct payment is paid at once, and none is declined.
 */
package sg.qi.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    /** One request as it reached the server; header names in lower case. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + headers + " " + body;
        }
    }

    private static final int WEEK_MINUTES = 7 * 24 * 60;
    private static final String[][] PLANS = {
            // id, name, description, amount, currency, recurring_period, recurring_period_uom
            {"1", "1 Year", "Place search and push to car for one year", "49.00", "USD", "1", "years"},
            {"2", "6 Months", "Place search and push to car for six months", "29.00", "USD", "6", "months"},
            {"3", "30 Days", "Place search and push to car for thirty days", "7.00", "USD", "30", "days"},
    };

    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    /** Expiry (epoch seconds) of the payments that went through, by vehicle uuid. */
    private static final Map<String, Long> PAID_UNTIL = new ConcurrentHashMap<>();
    /** Expiry (epoch seconds) of the payments waiting on the 3-D Secure page, by vehicle uuid. */
    private static final Map<String, Long> PENDING_UNTIL = new ConcurrentHashMap<>();
    /** Customers created, id to e-mail. */
    private static final Map<String, String> CUSTOMERS = new ConcurrentHashMap<>();
    /** Vehicle uuids registered for push messages, to the device token. */
    private static final Map<String, String> REGISTRATIONS = new ConcurrentHashMap<>();
    private static volatile boolean paymentMade;
    private static HttpServer server;
    private static String baseUrl;
    private static JsonArray places;

    private StubServer() {
    }

    /** Starts the server once per JVM, points discovery_service_url at it and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stub-places.json")) {
                places = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("places");
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes the daemon flag of the thread that starts the server,
                // so starting it from a daemon thread lets the JVM end when the run is over.
                Thread starter = new Thread(s::start, "stub-server-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty("discovery_service_url", baseUrl);
        return baseUrl;
    }

    /** The requests received so far, oldest first. */
    public static List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Whether billing lets payments through (a test's own call; unpaid otherwise). */
    public static void setPaymentMade(boolean made) {
        paymentMade = made;
    }

    /** Forgets recorded requests, payments, customers and registrations. */
    public static void reset() {
        REQUESTS.clear();
        PAID_UNTIL.clear();
        PENDING_UNTIL.clear();
        CUSTOMERS.clear();
        REGISTRATIONS.clear();
        paymentMade = false;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            // Base URLs end in '/', and a client may add another: "//" counts as one.
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(Locale.ROOT), String.join(",", e.getValue()));
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            REQUESTS.add(new Request(method, path, query, Collections.unmodifiableMap(headers), body));

            if (path.startsWith("/photos/") && method.equals("GET")) {
                send(exchange, 200, "image/png", photo(path.substring("/photos/".length())));
                return;
            }
            if (path.startsWith("/renew/secure") || path.startsWith("/renew/payment/")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path, query).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(method, path, query, headers, body);
            if (answer == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        status("INVALID_REQUEST", "No such endpoint: " + method + " " + path).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 200, "application/json; charset=utf-8",
                    status("INTERNAL_EXCEPTION", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject answer(String method, String path, String query, Map<String, String> headers, String body) {
        JsonObject in = null;
        if (method.equals("POST")) {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (!parsed.isJsonObject()) {
                    return status("INVALID_REQUEST", "The body is not a JSON object");
                }
                in = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                return status("INVALID_REQUEST", "The body is not JSON");
            }
        }
        switch (method + " " + path) {
            case "GET /tt/licenses":
                if (headers.get("version-number") == null) {
                    return status("INVALID_REQUEST", "version-number header missing");
                }
                return headers.containsKey("uuid") ? licence(headers.get("uuid")) : serviceList();
            case "POST /places/queryautocomplete":
                return autocomplete(in);
            case "POST /places/search":
                return search(in);
            case "POST /places/details":
                return details(in);
            case "POST /places/search_google_map_location":
                return sharedLink(in);
            case "POST /push/pushtocar":
                return push(in, headers, false);
            case "POST /push/push_to_multiple_car":
                return push(in, headers, true);
            case "POST /renew/authenticate":
                return payment(in, true);
            case "POST /api/v1/payment":
                return payment(in, false);
            case "POST /api/v1/create_customer":
                return createCustomer(in);
            case "POST /api/v1/attach_card":
                return attachCard(in);
            case "POST /renew/fcm/register":
                return register(in);
            case "POST /renew/fcm/deregister":
                return deregister(in);
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/renew/subscriptions/")) {
            return plans(path.substring("/renew/subscriptions/".length()), queryParam(query, "uuid"));
        }
        if (method.equals("GET") && path.startsWith("/renew/payment_status/")) {
            return paymentStatus(path.substring("/renew/payment_status/".length()));
        }
        return null;
    }

    // ---- discovery and licences ----

    private static JsonObject serviceList() {
        JsonArray services = new JsonArray();
        services.add(service("PLACES", baseUrl + "places/"));
        services.add(service("PUSHTOCAR", baseUrl + "push/"));
        JsonObject data = new JsonObject();
        data.add("services", services);
        data.add("renew_services", renewServices());
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    /** The renewal URLs that discovery hands out; tests store the same list as a finished discovery does. */
    public static JsonObject renewServices() {
        JsonObject renew = new JsonObject();
        renew.addProperty("authenticate_url", baseUrl + "renew/authenticate");
        renew.addProperty("get_status_url", baseUrl + "renew/payment_status/{uuid}");
        renew.addProperty("subscription_list_url", baseUrl + "renew/subscriptions/{type}");
        renew.addProperty("register_url", baseUrl + "renew/fcm/register");
        renew.addProperty("deregister_url", baseUrl + "renew/fcm/deregister");
        renew.addProperty("payment_url", baseUrl + "api/v1/payment");
        renew.addProperty("payment_success_url", baseUrl + "renew/payment/success");
        renew.addProperty("payment_failure_url", baseUrl + "renew/payment/failure");
        return renew;
    }

    private static JsonObject service(String name, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("url", url);
        return o;
    }

    /** The licence server refuses every vehicle. */
    private static JsonObject licence(String uuid) {
        return status("SERVICE_EXPIRY", "No valid licence for vehicle " + uuid);
    }

    // ---- places ----

    private static JsonObject autocomplete(JsonObject in) {
        JsonArray data = new JsonArray();
        for (JsonObject p : page(in, matching(text(in, "query"), text(in, "location")))) {
            JsonObject o = new JsonObject();
            String name = p.get("name").getAsString();
            String address = p.get("address").getAsString();
            o.addProperty("description", name + ", " + address);
            o.addProperty("place_id", p.get("id").getAsString());
            JsonArray terms = new JsonArray();
            terms.add(term(name));
            for (String part : address.split(",\\s*")) {
                terms.add(term(part));
            }
            o.add("terms", terms);
            o.add("types", p.get("types"));
            data.add(o);
        }
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    private static JsonObject term(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject search(JsonObject in) {
        JsonArray data = new JsonArray();
        for (JsonObject p : page(in, matching(text(in, "query"), text(in, "location")))) {
            data.add(summary(p));
        }
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    private static JsonObject details(JsonObject in) {
        JsonObject p = byId(text(in, "id"));
        if (p == null) {
            return status("INVALID_REQUEST", "Unknown place id");
        }
        JsonObject place = withPhotoUrls(p);
        place.remove("share_url");
        place.remove("types");
        long now = System.currentTimeMillis() / 1000L;
        place.addProperty("current_utc", now);
        openingNow(place.getAsJsonObject("opening_hours"), now, place.get("utc_offset").getAsInt());
        JsonObject out = status("ok", null);
        out.add("data", place);
        return out;
    }

    /** A shared map link names its place by short-link code or id, by name, or by coordinates. */
    private static JsonObject sharedLink(JsonObject in) {
        String link = text(in, "shorturl");
        if (link.isEmpty()) {
            return status("INVALID_REQUEST", "shorturl missing");
        }
        String decoded = URLDecoder.decode(link, StandardCharsets.UTF_8);
        String lower = decoded.toLowerCase(Locale.ROOT);
        JsonObject found = null;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            String share = p.get("share_url").getAsString();
            String code = share.substring(share.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            if (lower.contains(code) || lower.contains(p.get("id").getAsString())) {
                found = p;
                break;
            }
        }
        if (found == null) {
            Matcher name = Pattern.compile("/place/([^/@?]+)").matcher(decoded);
            Matcher q = Pattern.compile("[?&](?:q|query)=([^&]+)").matcher(decoded);
            Matcher at = Pattern.compile("@(-?\\d+\\.\\d+),(-?\\d+\\.\\d+)").matcher(decoded);
            String text = name.find() ? name.group(1) : q.find() ? q.group(1) : null;
            if (text != null) {
                text = text.replace('+', ' ').trim();
                double[] ll = latLng(text);
                if (ll != null) {
                    found = nearest(ll, 0.5);
                } else {
                    List<JsonObject> hits = matching(text, "");
                    found = hits.isEmpty() ? null : hits.get(0);
                }
            }
            if (found == null && at.find()) {
                found = nearest(new double[]{Double.parseDouble(at.group(1)), Double.parseDouble(at.group(2))}, 0.5);
            }
        }
        JsonArray data = new JsonArray();
        if (found != null) {
            data.add(summary(found));
        }
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    /** Places whose name, address and types hold every word of the query, nearest first. */
    private static List<JsonObject> matching(String query, String location) {
        List<JsonObject> hits = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (query.trim().isEmpty()) {
            return hits;
        }
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            String hay = (p.get("name").getAsString() + " " + p.get("address").getAsString() + " "
                    + p.get("types").toString().replace('_', ' ')).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= hay.contains(w);
            }
            if (all) {
                hits.add(p);
            }
        }
        double[] from = latLng(location);
        if (from != null) {
            hits.sort(Comparator.comparingDouble(p -> km(from, p)));
        }
        return hits;
    }

    private static List<JsonObject> page(JsonObject in, List<JsonObject> hits) {
        int page = Math.max(1, number(in, "page", 1));
        int size = Math.max(1, number(in, "Pagesize", 10));
        int from = Math.min(hits.size(), (page - 1) * size);
        return hits.subList(from, Math.min(hits.size(), from + size));
    }

    private static JsonObject nearest(double[] ll, double maxKm) {
        JsonObject best = null;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            if (km(ll, p) <= maxKm && (best == null || km(ll, p) < km(ll, best))) {
                best = p;
            }
        }
        return best;
    }

    private static double[] latLng(String text) {
        Matcher m = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*$").matcher(text == null ? "" : text);
        return m.matches() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    private static double km(double[] ll, JsonObject p) {
        double lat1 = Math.toRadians(ll[0]), lat2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(p.get("lon").getAsDouble() - ll[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject byId(String id) {
        for (JsonElement e : places) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What a search result carries: no phone, hours or reviews (those come with the details). */
    private static JsonObject summary(JsonObject p) {
        JsonObject s = withPhotoUrls(p);
        for (String key : new String[]{"phone", "opening_hours", "reviews", "share_url", "types"}) {
            s.remove(key);
        }
        return s;
    }

    private static JsonObject withPhotoUrls(JsonObject p) {
        JsonObject copy = p.deepCopy();
        for (JsonElement image : copy.getAsJsonArray("images")) {
            JsonObject o = image.getAsJsonObject();
            o.addProperty("url", baseUrl + o.get("url").getAsString());
        }
        return copy;
    }

    /** Fills open_now and the minutes until closing or opening from the periods, at the place's local time. */
    private static void openingNow(JsonObject hours, long nowSeconds, int utcOffsetMinutes) {
        Calendar local = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        local.setTimeInMillis((nowSeconds + utcOffsetMinutes * 60L) * 1000L);
        int now = (local.get(Calendar.DAY_OF_WEEK) - 1) * 1440 + local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE);
        boolean open = false;
        int untilClosed = 0;
        int untilOpen = Integer.MAX_VALUE;
        for (JsonElement e : hours.getAsJsonArray("periods")) {
            JsonObject period = e.getAsJsonObject();
            if (!period.has("close")) {
                open = true; // open around the clock: no closing time
                untilClosed = 0;
                break;
            }
            int start = weekMinute(period.getAsJsonObject("open"));
            int end = weekMinute(period.getAsJsonObject("close"));
            if (end <= start) {
                end += WEEK_MINUTES;
            }
            for (int t : new int[]{now, now + WEEK_MINUTES}) {
                if (t >= start && t < end) {
                    open = true;
                    untilClosed = end - t;
                }
            }
            untilOpen = Math.min(untilOpen, Math.floorMod(start - now, WEEK_MINUTES));
        }
        hours.addProperty("open_now", open);
        hours.addProperty("minutes_until_closed", open ? untilClosed : 0);
        hours.addProperty("minutes_until_open", open || untilOpen == Integer.MAX_VALUE ? 0 : untilOpen);
    }

    private static int weekMinute(JsonObject dayTime) {
        String time = dayTime.get("time").getAsString();
        return dayTime.get("day").getAsInt() * 1440 + Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(2));
    }

    // ---- push to car ----

    private static JsonObject push(JsonObject in, Map<String, String> headers, boolean many) {
        String vehicles = text(in, "deviceid");
        List<String> ids = new ArrayList<>();
        for (String id : vehicles.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (headers.get("provider") == null || headers.get("x-api-key") == null) {
            return status("AUTHENTICATION_FAILED", "provider or x-api-key header missing");
        }
        if (ids.isEmpty() || (!many && ids.size() != 1)) {
            return status("INVALID_REQUEST", many ? "deviceid must list the vehicles" : "deviceid must name one vehicle");
        }
        if (text(in, "text").isEmpty() || number(in, "transaction_id", 0L) <= 0) {
            return status("INVALID_REQUEST", "text and transaction_id are required");
        }
        return status("ok", "Sent to " + ids.size() + " vehicle(s)");
    }

    // ---- renewal ----

    private static JsonObject plans(String type, String uuid) {
        if (uuid == null || uuid.isEmpty()) {
            JsonObject out = status("INVALID_REQUEST", "uuid missing");
            out.addProperty("is_valid", false);
            return out;
        }
        JsonArray data = new JsonArray();
        if (type.equals("avn")) {
            for (String[] plan : PLANS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", plan[0]);
                o.addProperty("name", plan[1]);
                o.addProperty("description", plan[2]);
                o.addProperty("amount", plan[3]);
                o.addProperty("currency", plan[4]);
                o.addProperty("recurring_period", Integer.parseInt(plan[5]));
                o.addProperty("recurring_period_uom", plan[6]);
                data.add(o);
            }
        }
        JsonObject out = status("ok", null);
        out.addProperty("is_valid", true);
        out.add("data", data);
        return out;
    }

    private static JsonObject createCustomer(JsonObject in) {
        String email = text(in, "email");
        String uuid = text(in, "uuid");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || uuid.isEmpty()) {
            return status("INVALID_REQUEST", "email and uuid are required");
        }
        String id = "cus_" + Integer.toHexString((email + "|" + uuid).hashCode());
        CUSTOMERS.put(id, email);
        JsonObject customer = new JsonObject();
        customer.addProperty("customer_id", id);
        JsonArray data = new JsonArray();
        data.add(customer);
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    private static JsonObject attachCard(JsonObject in) {
        String customer = text(in, "customer_id");
        String token = text(in, "token");
        if (!CUSTOMERS.containsKey(customer) || token.isEmpty()) {
            return status("INVALID_REQUEST", "unknown customer or no card token");
        }
        JsonObject card = new JsonObject();
        card.addProperty("card_token", "card_" + Integer.toHexString((customer + "|" + token).hashCode()));
        JsonObject out = status("ok", null);
        out.add("data", card);
        return out;
    }

    /**
     * Payment (and its authentication, which asks for the 3-D Secure page): declined unless a test
     * set the payment as made; then the vehicle is paid (after authentication: pending until the
     * page is confirmed) until its current expiry (or now, if later) plus the plan's period.
     */
    private static JsonObject payment(JsonObject in, boolean secure) {
        String uuid = text(in, "uuid");
        String[] plan = null;
        for (String[] p : PLANS) {
            if (p[0].equals(String.valueOf(number(in, "subscription_id", -1)))) {
                plan = p;
            }
        }
        if (uuid.isEmpty() || text(in, "token").isEmpty() || plan == null
                || !plan[4].equalsIgnoreCase(text(in, "currency"))
                || Math.abs(Double.parseDouble(plan[3]) - (in.has("amount") ? in.get("amount").getAsDouble() : -1)) > 0.005) {
            return status("INVALID_REQUEST", "uuid, token and a listed plan with its amount and currency are required");
        }
        if (!paymentMade) {
            return status("Declined", "The payment was declined");
        }
        long now = System.currentTimeMillis() / 1000L;
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.setTimeInMillis(Math.max(now, number(in, "subscription_starting_at", 0L)) * 1000L);
        int amount = Integer.parseInt(plan[5]);
        end.add(plan[6].equals("years") ? Calendar.YEAR : plan[6].equals("months") ? Calendar.MONTH : Calendar.DAY_OF_YEAR, amount);
        (secure ? PENDING_UNTIL : PAID_UNTIL).put(uuid, end.getTimeInMillis() / 1000L);
        JsonObject data = new JsonObject();
        data.addProperty("url", secure ? baseUrl + "renew/secure?uuid=" + uuid : "");
        data.addProperty("payment_status", secure ? "requires_action" : "succeeded");
        JsonObject out = status("ok", null);
        out.add("data", data);
        return out;
    }

    private static JsonObject paymentStatus(String uuid) {
        if (uuid.isEmpty() || uuid.contains("{")) {
            return status("INVALID_REQUEST", "uuid missing");
        }
        if (PENDING_UNTIL.containsKey(uuid)) {
            return status("IN_PROGRESS", "The payment waits for its 3-D Secure confirmation");
        }
        Long until = PAID_UNTIL.get(uuid);
        if (until == null) {
            return status("Declined", "No payment has been made for this vehicle");
        }
        JsonObject data = new JsonObject();
        data.addProperty("expires_on", until);
        JsonObject out = status("OK", null);
        out.add("data", data);
        return out;
    }

    private static JsonObject register(JsonObject in) {
        String uuid = text(in, "uuid");
        String device = text(in, "device_id");
        if (uuid.isEmpty() || device.isEmpty()) {
            return status("INVALID_REQUEST", "uuid and device_id are required");
        }
        REGISTRATIONS.put(uuid, device);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject out = status("ok", null);
        out.addProperty("registration_date", iso.format(new Date()));
        return out;
    }

    private static JsonObject deregister(JsonObject in) {
        String uuids = text(in, "uuid");
        if (uuids.isEmpty() || text(in, "device_id").isEmpty()) {
            return status("INVALID_REQUEST", "uuid and device_id are required");
        }
        for (String uuid : uuids.split(",")) {
            REGISTRATIONS.remove(uuid.trim());
        }
        return status("ok", null);
    }

    /** The 3-D Secure page and the pages it ends on, which confirm or drop the pending payment. */
    private static String page(String path, String query) {
        query = query == null ? "" : query;
        String uuid = queryParam(query, "uuid");
        if (uuid != null && path.equals("/renew/payment/success")) {
            Long pending = PENDING_UNTIL.remove(uuid);
            if (pending != null) {
                PAID_UNTIL.put(uuid, pending);
            }
        } else if (uuid != null && path.equals("/renew/payment/failure")) {
            PENDING_UNTIL.remove(uuid);
        }
        if (path.startsWith("/renew/secure")) {
            return "<html><body><h1>Confirm payment</h1>"
                    + "<p><a id=\"confirm\" href=\"" + baseUrl + "renew/payment/success?" + query + "\">Confirm</a></p>"
                    + "<p><a id=\"cancel\" href=\"" + baseUrl + "renew/payment/failure?" + query + "\">Cancel</a></p>"
                    + "</body></html>";
        }
        return "<html><body><p>" + (path.endsWith("success") ? "Payment confirmed" : "Payment not confirmed") + "</p></body></html>";
    }

    // ---- helpers ----

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) {
            o.addProperty("message", message);
        }
        return o;
    }

    private static String text(JsonObject in, String key) {
        return in == null || !in.has(key) || in.get(key).isJsonNull() ? "" : in.get(key).getAsString();
    }

    private static long number(JsonObject in, String key, long fallback) {
        try {
            return in == null || !in.has(key) || in.get(key).isJsonNull() ? fallback : in.get(key).getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int number(JsonObject in, String key, int fallback) {
        return (int) number(in, key, (long) fallback);
    }

    private static String queryParam(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** A plain PNG for a photo name, its colour taken from the name so that photos differ. */
    private static byte[] photo(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        float hue = (name.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.75f);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
