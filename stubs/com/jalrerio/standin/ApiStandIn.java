/*
 * Stands in for the app's backend REST API: an HTTP server on 127.0.0.1 serving the paths of
 * ApiInterface and ApiInterfaceKT under the three bases the clients use (/api/, /new/webservice/,
 * /webroot/paytm/). Its state lives in memory, seeded from seed.json, and every answer is
 * computed from that state and the request, in the JSON shapes the app parses.
 */
package com.jalrerio.standin;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import io.branch.referral.Branch;

public final class ApiStandIn {

    /** Order statuses the app sends and shows: 1 awaiting the supplier, 2 accepted, 3 shipped,
     *  4 cancelled by the reseller, 5 cancelled by the supplier, 6 delivered, 8 returned,
     *  11 rejected by the supplier. */
    private static final Set<Integer> ACTIVE = Set.of(1, 2, 3), REFUNDED = Set.of(4, 5, 8, 11);
    private static ApiStandIn instance;

    private final HttpServer server;
    /** Branch's service: the SDK only talks HTTPS, with this server's own certificate (see tls). */
    private final HttpsServer branch;
    private final SSLContext tls = tls();
    private final Gson gson = new Gson();
    private final JsonObject seed, settings;
    private final List<JsonObject> catalogs;
    /** Where the answers point images; this server serves them (see image). */
    private final String IMG;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), catalogOf = new HashMap<>();
    private State state;

    private ApiStandIn() throws IOException {
        try (Reader r = new InputStreamReader(ApiStandIn.class.getResourceAsStream("seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        settings = seed.getAsJsonObject("settings"); catalogs = list(seed, "catalogs");
        for (JsonObject c : catalogs)
            for (JsonObject p : list(c, "products")) {
                products.put(s(p, "id"), p);
                catalogOf.put(s(p, "id"), c);
            }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        branch = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        branch.setHttpsConfigurator(new HttpsConfigurator(tls));
        branch.createContext("/", this::branchSession);
        IMG = host() + "/img/";
        reset();
    }

    /** Starts the server once per JVM, points the app's clients at it (system property
     *  api.host) and the Branch SDK at its Branch service, and returns it. */
    public static synchronized ApiStandIn start() {
        if (instance == null) {
            try {
                instance = new ApiStandIn();
            } catch (IOException e) { throw new UncheckedIOException(e); }
            // started from a daemon thread so that the server's threads are daemons as well
            Thread t = new Thread(() -> {
                instance.server.start();
                instance.branch.start();
            });
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            System.setProperty("api.host", instance.host());
            HttpsURLConnection.setDefaultSSLSocketFactory(instance.tls.getSocketFactory());
        }
        Branch.setAPIUrl("https://127.0.0.1:" + instance.branch.getAddress().getPort() + "/");
        return instance;
    }

    public static ApiStandIn get() { return instance; }

    /** A self-signed certificate for 127.0.0.1 made by the JDK's keytool. It is the only one the
     *  JVM's HTTPS connections trust, so they reach this server and nothing else. */
    private static SSLContext tls() throws IOException {
        try {
            Path store = Files.createTempDirectory("standin").resolve("tls.p12");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-keystore", store.toString(), "-storepass", "standin", "-alias", "standin", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=ip:127.0.0.1", "-validity", "30").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            keytool.waitFor();
            KeyStore keys = KeyStore.getInstance(store.toFile(), "standin".toCharArray());
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, "standin".toCharArray());
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) { throw new IOException(e); }
    }

    public String host() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** Back to the seed state: no users, carts, addresses, orders or shares. */
    public synchronized void reset() { state = new State(); }

    public synchronized State state() { return state; }

    // ---- state ---------------------------------------------------------------------------------

    /** What the server holds; tests read it (and may move an order on, e.g. to delivered). */
    public static final class State {
        public final Map<String, User> users = new LinkedHashMap<>();
        public final Map<String, Cart> carts = new HashMap<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Share> shares = new ArrayList<>();
        public final Set<String> tambola = new HashSet<>();
        /** Each file a user uploaded, under its address's path. */
        public final Map<String, byte[]> uploads = new HashMap<>();
        /** ORDER_ID of each Paytm checksum issued and not yet paid for, with the checksum. */
        public final Map<String, String> checksums = new HashMap<>();
        /** OTP issued by sendOTPToMobile under "userId/mobile", until checkOTP accepts it. */
        public final Map<String, String> otps = new HashMap<>();
        private int nextUser = 101, nextId = 1;

        public User user(String id) { return users.get(id); }

        public Cart cart(String customer) { return carts.get(customer); }

        public String otp(String user, String mobile) { return otps.get(user + "/" + mobile); }

        public List<Order> orders(String customer) {
            return orders.stream().filter(o -> o.customer.equals(customer)).collect(Collectors.toList());
        }

        public List<Address> addresses(String customer) {
            return addresses.stream().filter(a -> a.customer.equals(customer)).collect(Collectors.toList());
        }

        public List<Share> shares(String customer) {
            return shares.stream().filter(s -> s.customer.equals(customer)).collect(Collectors.toList());
        }
    }

    public static final class User {
        public final String id;
        public final boolean supplier;
        /** Login and profile fields under the keys the app sends and reads. */
        public final Map<String, String> f = new LinkedHashMap<>();

        User(String id, boolean supplier) {
            this.id = id; this.supplier = supplier;
        }

        public String get(String key) { return f.getOrDefault(key, ""); }
    }

    public static final class Address {
        public int id;
        public String customer, name, contact, address, address2, landmark, state, city, zipcode;
    }

    public static final class Cart {
        public int quoteId, paymentMethod, addressId;
        public String fromName = "", fromMobile = "";
        public final List<Item> items = new ArrayList<>();
    }

    /** A cart line; earning is the reseller's margin on the whole line. */
    public static final class Item {
        public int id, qty, earning;
        public String productId, sizeId;
    }

    public static final class Order {
        public int orderId, itemId, status = 1, qty, price, shipping, earning, discount, walletUse, paymentMethod, rating;
        public String customer, supplier, productId, sizeId, coupon = "", walletType = "", reason = "", comment = "",
                feedback = "", awb = "", fromName = "", fromMobile = "", returnImages = "", returnVideo = "";
        /** The courier's tracking page, when it has one (none until a test sets it). */
        public String trackUrl = "";
        /** 1 once the courier has returned the parcel to its origin (as trackUrl, a test sets it). */
        public int rto;
        public Address address;
        public long created;
        /** Each status change: {status, epoch seconds, comment}. */
        public final List<Object[]> history = new ArrayList<>();
    }

    public static final class Share {
        public String customer, catalogId, increase, finalAmount;
        public long time;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private static final class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        /** The bytes of the first file of each part. */
        final Map<String, byte[]> bytes = new HashMap<>();
        String[] args = {};

        /** A field, trimmed; absent and the text "null" both read as "". */
        String s(String k) {
            String v = f.get(k);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Math.round(Double.parseDouble(s(k)));
            } catch (NumberFormatException e) { return def; }
        }

        int arg(int n, int def) {
            try {
                return Integer.parseInt(args[n]);
            } catch (RuntimeException e) { return def; }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object body;
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                image(ex, path);
                return;
            }
            String base = "";
            for (String b : new String[]{"/api/", "/new/webservice/", "/webroot/paytm/"})
                if (path.startsWith(b)) base = b;
            if (base.isEmpty()) {
                byte[] page;
                synchronized (this) { page = page(path); }
                if (page != null) {
                    send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : path.startsWith("/uploads/")
                            ? "application/octet-stream" : "text/html; charset=utf-8", page);
                    return;
                }
            }
            Req q = parse(ex);
            String[] seg = path.substring(base.length()).split("/");
            int named = path.startsWith("/api/v1/api/") ? 3 : 1;
            String name = String.join("/", Arrays.copyOf(seg, Math.min(named, seg.length)));
            q.args = Arrays.copyOfRange(seg, Math.min(named, seg.length), seg.length);
            synchronized (this) { body = base.isEmpty() ? null : route(base, name, q); }
            if (body == null) {
                code = 404; body = m("status", false, "msg", "Unknown path " + path);
            }
        } catch (RuntimeException e) {
            code = 500; body = m("status", false, "msg", String.valueOf(e));
        }
        reply(ex, code, body);
    }

    private void reply(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length > 0 ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** What the other addresses in the answers lead to: an FAQ entry's or a home banner's page,
     *  an order's invoice and shipping label and a manifest as PDFs, a file a user uploaded;
     *  null for an address of nothing. */
    private byte[] page(String path) {
        String[] seg = path.substring(1).split("/");
        if (seg[0].equals("uploads")) return state.uploads.get(path);
        String id = seg.length > 1 ? seg[1].replaceAll("\\.pdf$", "") : "";
        Order o = order(id);
        JsonObject manifest = list(seed, "manifests").stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null);
        String title = switch (seg[0]) {
            case "help" -> list(seed, "faq").stream().flatMap(h -> StreamSupport.stream(h.getAsJsonArray("sub").spliterator(), false))
                    .filter(e -> e.getAsJsonArray().get(1).getAsString().equals(path)).map(e -> e.getAsJsonArray().get(0).getAsString())
                    .findFirst().orElse(null);
            case "offers", "tambola" -> list(seed, "home").stream().filter(h -> s(h, "link").startsWith(path + "?"))
                    .map(h -> s(h, "name")).findFirst().orElse(null);
            case "invoice" -> o == null || o.awb.isEmpty() ? null : "Invoice " + o.itemId + ": " + s(products.get(o.productId), "name")
                    + " x " + o.qty + ", Rs " + buyerPays(o);
            case "label" -> o == null || o.awb.isEmpty() ? null : "Ship " + o.awb + " to " + o.address.name + ", " + o.address.city + " " + o.address.zipcode;
            case "manifest" -> manifest == null ? null : "Manifest " + id + ": " + s(manifest, "carrier") + ", " + n(manifest, "shipment") + " shipments";
            default -> null;
        };
        if (title == null) return null;
        return path.endsWith(".pdf") ? pdf(title) : ("<html><body><h1>" + title + "</h1></body></html>").getBytes(UTF_8);
    }

    /** A one-page PDF with one line of text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(ISO_8859_1);
    }

    /** The Branch service's answer to the SDK's open and install requests: the parameters of the
     *  link that opened the app (its query string) as the link's data; no link, no data. */
    private void branchSession(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().matches("/v1/(open|install)")) {
            // the SDK's close of a session (the app left the screen) needs no answer
            reply(ex, ex.getRequestURI().getPath().equals("/v1/close") ? 200 : 404, Map.of());
            return;
        }
        JsonObject q = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
        String link = s(q, "android_app_link_url").isEmpty() ? s(q, "external_intent_uri") : s(q, "android_app_link_url");
        Map<String, String> params = new LinkedHashMap<>();
        form(link.isEmpty() ? null : java.net.URI.create(link).getRawQuery(), params);
        Map<String, Object> data = new LinkedHashMap<>(params);
        data.put("+clicked_branch_link", !link.isEmpty());
        data.put("+is_first_session", ex.getRequestURI().getPath().endsWith("install"));
        int session;
        synchronized (this) { session = state.nextId++; }
        reply(ex, 200, m("session_id", String.valueOf(session), "identity_id", s(q, "hardware_id"),
                "device_fingerprint_id", s(q, "hardware_id"), "link", link, "data", link.isEmpty() ? "{}" : gson.toJson(data)));
    }

    /** A plain placeholder for each picture the answers point at (/img/<kind>/<name>.jpg or
     *  .png): a product's in its own colour, a catalog's in that of its first product, any other
     *  in grey; 404 for a picture of nothing. */
    private void image(HttpExchange ex, String path) throws IOException {
        Matcher m = Pattern.compile("/img/(?:(\\w+)/)?(\\w+)\\.(jpg|png)").matcher(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean shown = m.matches();
        String kind = shown ? Objects.toString(m.group(1), "") : "";
        synchronized (this) { shown = shown && names(kind).anyMatch(m.group(2)::equals); }
        if (shown) {
            JsonObject p = kind.equals("product") ? products.get(m.group(2))
                    : kind.equals("catalog") ? list(catalog(m.group(2)), "products").get(0) : null;
            BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[60 * 80];
            Arrays.fill(pixels, p == null ? 0xbdbdbd : colour(p));
            img.setRGB(0, 0, 60, 80, pixels, 0, 60);
            ImageIO.write(img, m.group(3).equals("png") ? "png" : "jpg", out);
        }
        send(ex, shown ? 200 : 404, shown && m.group(3).equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
    }

    /** The names of the pictures of each kind that the answers point at. */
    private Stream<String> names(String kind) {
        return switch (kind) {
            case "catalog" -> catalogs.stream().map(c -> s(c, "id"));
            case "product" -> products.keySet().stream();
            case "profile" -> state.users.keySet().stream();
            case "faq" -> list(seed, "faq").stream().map(h -> s(h, "heading").toLowerCase());
            case "home" -> list(seed, "home").stream().map(h -> s(h, "id"));
            case "category" -> list(seed, "categories").stream().map(x -> s(x, "id"));
            case "offer" -> list(seed, "offers").stream().flatMap(o -> Stream.of(s(o, "id"), s(o, "id") + "_wide"));
            case "promo" -> list(seed, "promos").stream().map(x -> s(x, "coupon_code").toLowerCase());
            case "notification" -> IntStream.rangeClosed(1, list(seed, "notifications").size()).mapToObj(String::valueOf);
            case "" -> Stream.of("cod");
            default -> Stream.empty();
        };
    }

    private static int colour(JsonObject product) { return Integer.parseInt(s(product, "colour").substring(1), 16); }

    /** Red, green or blue (0, 1, 2) of an RGB colour. */
    private static int channel(int rgb, int i) { return rgb >> (16 - 8 * i) & 0xff; }

    /** Catalogs whose products' colour is near the picture's average colour, nearest first. */
    private List<JsonObject> byColour(byte[] picture) {
        BufferedImage img;
        try {
            img = ImageIO.read(new java.io.ByteArrayInputStream(picture));
        } catch (IOException e) { return List.of(); }
        if (img == null) return List.of();
        int size = img.getWidth() * img.getHeight();
        long[] sum = new long[3];
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                for (int c = 0; c < 3; c++) sum[c] += channel(img.getRGB(x, y), c);
        double[] avg = Arrays.stream(sum).mapToDouble(v -> (double) v / size).toArray();
        Map<JsonObject, Double> distance = new HashMap<>();
        for (JsonObject c : catalogs)
            distance.put(c, list(c, "products").stream().mapToDouble(p -> Math.sqrt(IntStream.range(0, 3)
                    .mapToDouble(i -> Math.pow(channel(colour(p), i) - avg[i], 2)).sum())).min().orElseThrow());
        return catalogs.stream().filter(c -> distance.get(c) < NEAR).sorted(Comparator.comparingDouble(distance::get)).toList();
    }

    /** How far apart (in RGB) a picture's colour and a product's may be to match. */
    private static final double NEAR = 60;

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        form(ex.getRequestURI().getRawQuery(), q.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (!type.startsWith("multipart/")) {
            form(new String(body, UTF_8), q.f);
            return q;
        }
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String value = part.substring(h + 4).replaceAll("\r\n$", "");
            if (file.find()) {
                q.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(file.group(1));
                q.bytes.putIfAbsent(name.group(1), value.getBytes(ISO_8859_1));
            }
            else q.f.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
        return q;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8),
                    URLDecoder.decode(e < 0 ? "" : kv.substring(e + 1), UTF_8));
        }
    }

    private Object route(String base, String name, Req q) {
        if (base.equals("/webroot/paytm/")) return name.equals("generateChecksum.php") ? checksum(q) : null;
        if (base.equals("/new/webservice/")) return switch (name) {
            case "getAppSetting" -> appSetting(q);
            case "isPhoneAuthAllowed" -> phoneAuth(q);
            case "sociallogin" -> socialLogin(q);
            case "saveMobileByUserId" -> saveMobile(q);
            case "sendOTPToMobile" -> sendOtp(q);
            case "checkOTP" -> checkOtp(q);
            case "updateprofile" -> updateProfile(q, "Profile updated");
            default -> null;
        };
        return switch (name) {
            case "login" -> login(q);
            case "lifetime" -> lifetime(q);
            case "wallet_balance", "get_refund_wallethistory" -> wallet(q);
            case "get_wallethistory" -> walletHistory(q);
            case "states" -> m("states", list(seed, "states").stream().map(st -> m("id", s(st, "id"), "name", s(st, "name"))).toList());
            case "city" -> cities(q);
            case "getCustomerAddress" -> addresses(q);
            case "addCustomerAddress", "editCustomerAddress" -> saveAddress(q);
            case "getDeliveryAddress" -> selectedAddress(q);
            case "update_delivery" -> updateDelivery(q);
            case "homeapiv1" -> home(q);
            case "collectionlist" -> m("status", true, "data", offers(o -> true), "offer", offers(o -> bool(o, "top")));
            case "v1/api/categorydetail" -> categoryDetail(q);
            case "categoryproducts" -> categoryProducts(q);
            case "topsellingcatelog" -> m("status", 1, "data", catalogs(page(topSelling(), q.arg(0, 1), q.arg(1, 30)), q.s("customer_id")));
            case "searchproduct", "searchoffers" -> m("success", true, "data", catalogs(page(search(q), q.i("page", 1), q.arg(0, 30)), q.s("cus_id")));
            case "imageVisualSearch" -> q.files.containsKey("image")
                    ? m("status", true, "msg", "", "data", catalogs(byColour(q.bytes.get("image")), ""))
                    : fail("Please choose an image");
            case "getCatelogDetail" -> catalogDetail(q);
            case "productdetail" -> productDetail(q);
            case "sharedlist" -> sharedList(q);
            case "addtosharelist" -> addShare(q);
            case "addtocartwithshare" -> addToCartShare(q);
            case "checkavilablity" -> availability(q);
            case "addToCart" -> addToCart(q);
            case "getCart", "getAllDeatils" -> cart(q, name.equals("getAllDeatils"));
            case "deleteCartItem" -> deleteCartItem(q);
            case "update_earning" -> updateEarning(q);
            case "cartcheckout" -> checkout(q);
            case "promolist" -> m("status", true, "data", list(seed, "promos").stream().map(this::promo).toList());
            case "applypromo" -> applyPromo(q);
            case "placeorder" -> placeOrder(q, false);
            case "paytmplaceorder" -> placeOrder(q, true);
            case "v1/api/orderlist" -> orderList(q);
            case "orderdetail" -> orderDetail(q);
            case "changeorderstatus" -> changeStatus(q);
            case "v1/api/returnImages" -> returnOrder(q);
            case "productfeedback" -> feedback(q);
            case "trackDetail" -> track(q);
            case "earningReport" -> sales(q);
            case "v1/api/txnList" -> transactions(q);
            case "v1/api/txnDetail" -> transactionDetail(q);
            case "notificationlist" -> notifications(q);
            case "howTo" -> m("status", true, "msg", "", "data", list(seed, "faq").stream().map(h -> m("heading", s(h, "heading"),
                    "image", IMG + "faq/" + s(h, "heading").toLowerCase() + ".png", "support_line", s(h, "support_line"),
                    "sub_heading", StreamSupport.stream(h.getAsJsonArray("sub").spliterator(), false).map(e -> m(
                            "sub_heading", e.getAsJsonArray().get(0).getAsString(), "link", host() + e.getAsJsonArray().get(1).getAsString())).toList())).toList());
            case "mainfest" -> m("status", true, "data", list(seed, "manifests").stream().filter(x -> s(x, "supplier").equals(q.s("user_id")))
                    .map(x -> m("mainfest_pdf", host() + "/manifest/" + s(x, "id") + ".pdf", "manifestID", s(x, "id"),
                            "carrierName", s(x, "carrier"), "add_utc", s(x, "date"), "shipment", n(x, "shipment"))).toList());
            case "updateprofileAccount" -> q.s("account_number").isEmpty() || q.s("ifsc_code").isEmpty()
                    ? fail("Please enter your bank details") : updateProfile(q, "Bank details updated");
            case "updateprofileAccounttwo" -> updateProfile(q, "Business details submitted");
            case "updateprofileBusiness" -> q.s("brand_name").isEmpty() ? fail("Please enter your brand name") : updateProfile(q, "Application received");
            case "updateprofileAddress" -> q.s("address").isEmpty() || q.s("pincode").length() != 6
                    ? fail("Please enter a complete address") : updateProfile(q, "Address saved");
            case "checkTambola" -> state.tambola.contains(q.s("user_id")) ? m("status", true, "msg", "Tambola ticket active")
                    : m("status", false, "msg", "No tambola ticket yet");
            case "accept_payment" -> acceptPayment(q);
            default -> null;
        };
    }

    // ---- users ---------------------------------------------------------------------------------

    private User user(Req q) {
        String id = q.s("customer_id");
        return state.users.get(id.isEmpty() ? q.s("user_id") : id);
    }

    private static String mobile(String raw) {
        String d = raw.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private User byField(String key, String value) {
        if (value.isEmpty()) return null;
        return state.users.values().stream().filter(u -> u.get(key).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private User newUser(String mobile) {
        JsonObject sup = list(seed, "suppliers").stream().filter(x -> !mobile.isEmpty() && s(x, "mobile").equals(mobile)).findFirst().orElse(null);
        User u = new User(sup != null ? s(sup, "id") : String.valueOf(state.nextUser++), sup != null);
        u.f.put("mobile", mobile);
        u.f.put("role", sup != null ? "3" : "2");
        u.f.put("created", date(now()));
        if (sup != null) u.f.put("display_name", s(sup, "name"));
        state.users.put(u.id, u);
        return u;
    }

    private Object login(Req q) {
        String mobile = mobile(q.s("mobile"));
        if (mobile.length() != 10) return m("status", false, "msg", "Please enter a valid mobile number");
        User u = byField("mobile", mobile);
        boolean created = u == null;
        if (created) u = newUser(mobile);
        for (String k : new String[]{"firebase_id", "device_id", "device"})
            if (!q.s(k).isEmpty()) u.f.put(k, q.s(k));
        return loginAnswer(u, created);
    }

    private Object socialLogin(Req q) {
        User u = byField("firebase_id", q.s("firebase_id"));
        if (u == null) u = byField("google_id", q.s("google_id"));
        if (u == null) u = byField("facebook_id", q.s("facebook_id"));
        if (u == null) u = byField("email", q.s("email"));
        boolean created = u == null;
        if (created && q.s("firebase_id").isEmpty()) return m("status", false, "msg", "Login failed, please try again");
        if (created) u = newUser("");
        for (String k : new String[]{"firebase_id", "google_id", "facebook_id", "email", "device"})
            if (!q.s(k).isEmpty()) u.f.put(k, q.s(k));
        if (!q.s("fcm_id").isEmpty()) u.f.put("device_id", q.s("fcm_id"));
        for (String k : new String[]{"fullname", "display_name"})
            if (u.get(k).isEmpty()) u.f.put(k, q.s("name"));
        return loginAnswer(u, created);
    }

    private Map<String, Object> loginAnswer(User u, boolean created) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : ("usercode store_image username name display_name password pass created modified dob device_id player_id "
                + "fullname mobile email gender city state otp_code latitude longitute business occupation pincode firebase_id "
                + "google_id facebook_id referrral_code manual_ship rto_penalty last_payment_date delivery_mode created_date request_utc").split(" "))
            data.put(k, u.get(k));
        Money mo = money(u);
        data.putAll(m("id", u.id, "refer_id", 0, "name", name(u), "display_name", name(u), "username", u.get("mobile"), "usercode", "U" + u.id,
                "profile", m("id", num(u.id), "name", name(u), "email", u.get("email"), "mobile", u.get("mobile"), "city", u.get("city")),
                "wallet_balance", mo.wallet, "on_the_way_bal", mo.onTheWay, "refund_balance", mo.refund, "role", num(u.get("role")),
                "status", "1", "per_value", 0, "is_suplier", u.supplier, "accept_time", 0, "user_rating", 0, "delay_penalty", 0,
                "carry_forword_balance", 0, "created_date", u.get("created"), "created_utc", 0, "update_status", "0"));
        return m("first_time_login_status", created ? "1" : "0", "status", true, "msg", created ? "Account created" : "Login successful",
                "id", num(u.id), "name", name(u), "otp", "", "newuser", created, "is_supplier", u.supplier ? "y" : "n",
                "user_role_status", "1", "user_block_status", "0", "user_role", u.get("role"), "data", data);
    }

    private Object phoneAuth(Req q) {
        String mobile = mobile(q.s("mobile_number"));
        if (mobile.length() != 10) return m("status", false, "isExistingUser", 0, "email", "");
        User u = byField("mobile", mobile);
        boolean known = u != null || list(seed, "suppliers").stream().anyMatch(x -> s(x, "mobile").equals(mobile));
        return m("status", true, "isExistingUser", known ? 1 : 0, "email", u == null ? "" : u.get("email"));
    }

    private Object appSetting(Req q) {
        User u = user(q);
        return u == null ? m("status", false, "mobile", "", "code", 0)
                : m("status", true, "mobile", u.get("mobile"), "code", n(settings, "app_version_code"));
    }

    /** Whether another user, or a seed supplier who isn't this user, has the number. */
    private boolean taken(String mobile, User u) {
        User other = byField("mobile", mobile);
        return other != null && other != u
                || list(seed, "suppliers").stream().anyMatch(x -> s(x, "mobile").equals(mobile) && !s(x, "id").equals(u.id));
    }

    private Object saveMobile(Req q) {
        User u = user(q);
        String mobile = mobile(q.s(q.f.containsKey("mobile") ? "mobile" : "mobile_number"));
        String err = u == null ? "Please login again" : mobile.length() != 10 ? "Please enter a valid mobile number"
                : taken(mobile, u) ? "This mobile number is already registered" : null;
        if (err != null) return m("status", false, "message", err);
        u.f.put("mobile", mobile);
        return m("status", true, "message", "Mobile number saved");
    }

    /** A new six-digit code for the user and mobile_number, on the same terms as saveMobile. */
    private Object sendOtp(Req q) {
        User u = user(q);
        String mobile = mobile(q.s("mobile_number"));
        String err = u == null ? "Please login again" : mobile.length() != 10 ? "Please enter a valid mobile number"
                : taken(mobile, u) ? "This mobile number is already registered" : null;
        if (err != null) return m("status", false, "message", err);
        // The code is only stored here, and tests read it through State.otp; nothing is sent to
        // the phone, although the answer says "OTP sent", where a real OTP service would deliver
        // it by SMS.
        state.otps.put(u.id + "/" + mobile, String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return m("status", true, "message", "OTP sent to " + mobile);
    }

    private Object checkOtp(Req q) {
        User u = user(q);
        String mobile = mobile(q.s("mobile_number"));
        String code = u == null ? null : state.otp(u.id, mobile);
        if (code == null) return m("status", false, "message", "Please request an OTP first");
        if (!code.equals(q.s("otp"))) return m("status", false, "message", "Invalid OTP");
        state.otps.remove(u.id + "/" + mobile);
        return m("status", true, "message", "Mobile number verified");
    }

    /** Keys of the upload forms that the profile answer reads under another name. */
    private static final Map<String, String> ALIAS = Map.of("pancard_number", "pancard", "accountType", "account_type",
            "bank_prof", "bank_profile", "brand_name", "ac_name", "profileImg", "profile");

    private Object updateProfile(Req q, String msg) {
        User u = user(q);
        if (u == null) return fail("Please login again");
        q.f.forEach((k, v) -> {
            if (!k.equals("customer_id") && !k.equals("user_id")) {
                u.f.put(k, v.trim());
                u.f.put(ALIAS.getOrDefault(k, k), v.trim());
            }
        });
        q.files.forEach((k, v) -> {
            String path = "/uploads/" + u.id + "/" + k + "/" + v.get(0).replaceAll("[^\\w.-]", "_"), url = host() + path;
            state.uploads.put(path, q.bytes.get(k));
            u.f.put(k, url);
            u.f.put(ALIAS.getOrDefault(k, k), url);
        });
        if (q.f.containsKey("brand_name")) u.f.put("role", "4");
        return m("status", true, "msg", msg);
    }

    private Object lifetime(Req q) {
        User u = user(q);
        if (u == null) return m("success", false, "msg", "User not found");
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : ("fullname email mobile gender display_name occupation pincode city state role ac_name product contact_name "
                + "contact_number address address2 account_number ifsc_code bank_profile account_holder_name gst_number pancard "
                + "reg_firm_name aadhar_number account_type").split(" "))
            b.put(k, u.get(k));
        b.putAll(u.f);
        Money mo = money(u);
        b.putAll(m("id", u.id, "display_name", name(u), "profile", u.get("profile").isEmpty() ? IMG + "profile/" + u.id + ".png" : u.get("profile"),
                "account_type", u.get("account_type").isEmpty() ? (u.supplier ? "Supplier" : "Reseller") : u.get("account_type"),
                "total_order", mo.count, "total_earning", String.valueOf(mo.delivered), "total_cashback", mo.cashback,
                "payment_done", mo.delivered, "pending_amount", mo.onTheWay));
        return m("success", true, "data", m("id", num(u.id)), "basic", b);
    }

    private static String name(User u) {
        return !u.get("display_name").isEmpty() ? u.get("display_name") : u.get("fullname");
    }

    // ---- money ---------------------------------------------------------------------------------

    private record Money(int onTheWay, int delivered, int wallet, int refund, int cashback, int count) {
    }

    private static boolean mine(Order o, User u) { return u.supplier ? o.supplier.equals(u.id) : o.customer.equals(u.id); }

    /** What an order brings the user: a reseller's margin, or a supplier's product price. */
    private static int gain(Order o, User u) { return u.supplier ? o.price * o.qty : o.earning; }

    private static int refund(Order o) {
        return o.paymentMethod == 2 && REFUNDED.contains(o.status) ? o.price * o.qty + o.shipping - o.discount : 0;
    }

    private Money money(User u) {
        int way = 0, done = 0, usedWallet = 0, refund = 0, usedRefund = 0, cashback = 0, count = 0;
        for (Order o : state.orders) {
            if (!mine(o, u)) continue;
            count++;
            if (ACTIVE.contains(o.status)) way += gain(o, u);
            if (o.status == 6) done += gain(o, u);
            if (u.supplier) continue;
            refund += refund(o); cashback += o.discount;
            if (!REFUNDED.contains(o.status) && o.walletType.equals("refund")) usedRefund += o.walletUse;
            if (!REFUNDED.contains(o.status) && o.walletType.equals("wallet")) usedWallet += o.walletUse;
        }
        return new Money(way, done, done - usedWallet, refund - usedRefund, cashback, count);
    }

    private Object wallet(Req q) {
        User u = user(q);
        Money mo = u == null ? new Money(0, 0, 0, 0, 0, 0) : money(u);
        return m("id", u == null ? 0 : num(u.id), "wallet_balance", mo.wallet, "refund_balance", mo.refund, "on_the_way_bal", mo.onTheWay,
                "user_type", u != null && u.supplier ? 2 : 1, "percentage", n(settings, "wallet_percentage"),
                "payment_done", mo.delivered, "pending_amount", mo.onTheWay);
    }

    private Object walletHistory(Req q) {
        User u = user(q);
        if (u == null) return m("success", false, "msg", "User not found");
        Money mo = money(u);
        String type = q.s("wallet_type");
        List<Object> history = new ArrayList<>();
        for (Order o : newest(o -> mine(o, u))) {
            if (type.equals("on_the_way") && ACTIVE.contains(o.status))
                history.add(m("amount", String.valueOf(gain(o, u)), "order_id", String.valueOf(o.itemId), "reason", "Earning on the way (" + statusText(o.status) + ")"));
            if (type.equals("in_balance") && o.status == 6)
                history.add(m("amount", String.valueOf(gain(o, u)), "order_id", String.valueOf(o.itemId), "reason", "Earning credited on delivery"));
            if (type.equals("refund") && refund(o) > 0)
                history.add(m("amount", String.valueOf(refund(o)), "order_id", String.valueOf(o.itemId), "reason", "Refund: " + statusText(o.status)));
            if (o.walletUse > 0 && !REFUNDED.contains(o.status) && o.walletType.equals(type.equals("refund") ? "refund" : "wallet") && !type.equals("on_the_way"))
                history.add(m("amount", "-" + o.walletUse, "order_id", String.valueOf(o.itemId), "reason", "Used for order"));
        }
        return m("success", true, "balance", m("on_the_way_bal", String.valueOf(mo.onTheWay), "wallet_balance", String.valueOf(mo.wallet),
                "refund_balance", String.valueOf(mo.refund)), "history", history);
    }

    private Object checksum(Req q) {
        String hash = sha256(new TreeMap<>(q.f).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("|")));
        boolean ok = !q.s("ORDER_ID").isEmpty();
        if (ok) state.checksums.put(q.s("ORDER_ID"), hash);
        return m("CHECKSUMHASH", hash, "ORDER_ID", q.s("ORDER_ID"), "payt_STATUS", ok ? 1 : 0);
    }

    private Object acceptPayment(Req q) {
        User u = user(q);
        if (u == null) return fail("Please login again");
        // a checksum generateChecksum issued, once
        if (!state.checksums.values().remove(q.s("checksum"))) return fail("Payment could not be verified");
        state.tambola.add(u.id);
        return m("status", true, "msg", "Payment received");
    }

    // ---- catalogs ------------------------------------------------------------------------------

    private JsonObject catalog(String id) { return catalogs.stream().filter(c -> s(c, "id").equals(id)).findFirst().orElse(null); }

    private JsonObject supplier(JsonObject c) {
        return list(seed, "suppliers").stream().filter(x -> s(x, "id").equals(s(c, "supplier"))).findFirst().orElseThrow();
    }

    private static JsonObject cheapest(JsonObject c) {
        return list(c, "products").stream().min(Comparator.comparingInt(p -> n(p, "price"))).orElseThrow();
    }

    private static int off(JsonObject p) { return (n(p, "mrp") - n(p, "price")) * 100 / n(p, "mrp"); }

    private static String shareText(JsonObject c) { return "*" + s(c, "title") + "*\n" + s(c, "subtitle"); }

    private String codText(JsonObject c) { return bool(c, "cod") ? s(settings, "cod_rule") : "Prepaid only"; }

    /** The margin the customer last shared the catalog with, else 0. */
    private String lastMargin(JsonObject c, String customer) {
        return state.shares.stream().filter(x -> x.customer.equals(customer) && x.catalogId.equals(s(c, "id")))
                .reduce((a, b) -> b).map(x -> x.increase).orElse("0");
    }

    private int shared(JsonObject c, String customer) {
        return state.shares.stream().anyMatch(x -> x.customer.equals(customer) && x.catalogId.equals(s(c, "id"))) ? 1 : 0;
    }

    private Map<String, Object> catalogJson(JsonObject c, String customer) {
        JsonObject p = cheapest(c);
        return m("id", s(c, "id"), "title", s(c, "title"), "name", s(c, "title"), "subtitle", s(c, "subtitle"), "type", "catalog",
                "image", IMG + "catalog/" + s(c, "id") + ".jpg", "selling_price", s(p, "price"), "amount", s(p, "mrp"),
                "market_price", "", "market_string", "", "off", String.valueOf(off(p)), "offer", off(p) + "% off",
                "min_range", s(p, "price"), "max_range", s(p, "mrp"), "my_earning", lastMargin(c, customer), "share_text", shareText(c),
                "is_shared", shared(c, customer), "product_count", list(c, "products").size(), "extra_text", "", "cod_text", codText(c),
                "date", date(now()), "slider", list(c, "products").stream().map(x -> m("image", IMG + "product/" + s(x, "id") + ".jpg",
                        "product_code", s(x, "code"))).toList(), "search_keyword_1", "", "search_keyword_2", "", "offer_image", "",
                "c_ratting", s(c, "rating"), "h_message", "");
    }

    private List<Object> catalogs(List<JsonObject> cs, String customer) {
        return cs.stream().map(c -> (Object) catalogJson(c, customer)).toList();
    }

    private List<Map<String, Object>> options(JsonObject c) {
        return StreamSupport.stream(c.getAsJsonArray("options").spliterator(), false).map(e -> m(
                "attribute_name", e.getAsJsonArray().get(0).getAsString(), "attribute_value", e.getAsJsonArray().get(1).getAsString())).toList();
    }

    private Map<String, Object> productJson(JsonObject p, String customer) {
        JsonObject c = catalogOf.get(s(p, "id")), sup = supplier(c);
        return m("product_id", s(p, "id"), "name_en", s(p, "name"), "name_hn", s(p, "name"), "thumbnail", IMG + "product/" + s(p, "id") + ".jpg",
                "amount", s(p, "price"), "primary_price", s(p, "mrp"), "selling_price", s(p, "price"), "off", String.valueOf(off(p)),
                "offer", off(p) + "% off", "market_price", "", "market_string", "", "cod_text", codText(c), "extra_text", "",
                "img_guarantee", "", "img_height", 0.0, "img_width", 0.0, "img_type", "image", "catelog_id", s(c, "id"),
                "sub_title", s(c, "subtitle"), "product_code", s(p, "code"), "checked", true,
                "size", StreamSupport.stream(p.getAsJsonArray("sizes").spliterator(), false).map(e -> m("id", e.getAsJsonArray().get(0).getAsString(),
                        "name", e.getAsJsonArray().get(1).getAsString())).toList(),
                "description", s(p, "name") + " from " + s(c, "title") + ". " + s(c, "subtitle") + ".", "shipping_charges", s(settings, "shipping"),
                "cod", bool(c, "cod") ? "1" : "0", "rating", c.get("rating").getAsDouble(), "share_text", shareText(c),
                "product_option", options(c), "cod_rule", s(settings, "cod_rule"), "return_rule", s(settings, "return_rule"),
                "youtube_link", "", "video_id", "", "suplier_name", s(sup, "name"), "suplier_rating", sup.get("rating").getAsDouble(),
                "slider", List.of(m("image", IMG + "product/" + s(p, "id") + ".jpg")), "cod_image", IMG + "cod.png",
                "min_range", s(p, "price"), "my_earning", lastMargin(c, customer), "is_shared", shared(c, customer), "max_range", s(p, "mrp"));
    }

    private Object catalogDetail(Req q) {
        JsonObject c = catalog(q.s("id"));
        if (c == null) return fail("Catalog not found");
        JsonObject p = cheapest(c), sup = supplier(c);
        return m("status", true, "data", m("catelog_id", s(c, "id"), "img_guarantee", "", "name_en", s(c, "title"), "name_hn", s(c, "title"),
                "description", s(c, "title") + ": " + s(c, "subtitle") + ".", "primary_price", s(p, "mrp"), "selling_price", s(p, "price"),
                "shipping_charges", s(settings, "shipping"), "img_height", 0.0, "img_width", 0.0, "img_type", "image",
                "cod", bool(c, "cod") ? "1" : "0", "rating", c.get("rating").getAsDouble(), "share_text", shareText(c), "return_image", "",
                "product_option", options(c), "cod_rule", s(settings, "cod_rule"), "return_rule", s(settings, "return_rule"),
                "suplier_name", s(sup, "name"), "suplier_rating", sup.get("rating").getAsDouble(), "amount", s(p, "price"),
                "min_range", s(p, "price"), "max_range", n(p, "mrp"), "product_count", list(c, "products").size(),
                "my_earning", lastMargin(c, q.s("customer_id")), "slider", list(c, "products").stream().map(x -> m("image",
                        IMG + "product/" + s(x, "id") + ".jpg")).toList(),
                "product", list(c, "products").stream().map(x -> productJson(x, q.s("customer_id"))).toList(), "youtube_link", "", "video_id", ""));
    }

    private Object productDetail(Req q) {
        JsonObject p = products.get(q.s("product_id"));
        return p == null ? fail("Product not found") : m("status", true, "data", productJson(p, q.s("customer_id")));
    }

    /** Catalogs by units ordered, most first; the seed order breaks ties. */
    private List<JsonObject> topSelling() {
        Map<String, Integer> sold = new HashMap<>();
        for (Order o : state.orders) sold.merge(s(catalogOf.get(o.productId), "id"), o.qty, Integer::sum);
        return catalogs.stream().sorted(Comparator.comparingInt(c -> -sold.getOrDefault(s(c, "id"), 0))).toList();
    }

    /** Catalogs whose title, subtitle, keywords or category name hold either keyword. */
    private List<JsonObject> search(Req q) {
        List<String> words = Stream.of(q.s("keyword"), q.s("keywordExtra"), q.s("search_keyword")).filter(w -> !w.isEmpty())
                .map(w -> w.toLowerCase(Locale.ROOT)).toList();
        return catalogs.stream().filter(c -> {
            String text = (s(c, "title") + " " + s(c, "subtitle") + " " + s(c, "keywords") + " " + categoryName(s(c, "category"))).toLowerCase(Locale.ROOT);
            return words.isEmpty() || words.stream().anyMatch(text::contains);
        }).toList();
    }

    private String categoryName(String id) {
        return list(seed, "categories").stream().filter(x -> s(x, "id").equals(id)).map(x -> s(x, "name")).findFirst().orElse("");
    }

    private Object categoryProducts(Req q) {
        String id = q.args.length > 0 ? q.args[0] : "";
        if (categoryName(id).isEmpty()) return m("status", 0, "msg", "Category not found", "data", List.of());
        return m("status", 1, "data", catalogs(page(catalogs.stream().filter(c -> s(c, "category").equals(id)).toList(),
                q.arg(1, 1), q.arg(2, 30)), ""));
    }

    private List<Object> categoryItems(boolean withShare) {
        return list(seed, "categories").stream().filter(x -> withShare || s(x, "type").equals("category")).map(x -> (Object) m(
                "id", s(x, "id"), "name", s(x, "name"), "title", s(x, "name"), "type", s(x, "type"),
                "image", IMG + "category/" + s(x, "id") + ".jpg")).toList();
    }

    /** record: the asked category's section, with its catalogs by units ordered. */
    private Object categoryDetail(Req q) {
        String id = q.s("category_id");
        if (categoryName(id).isEmpty()) return fail("Category not found");
        List<JsonObject> own = topSelling().stream().filter(c -> s(c, "category").equals(id)).toList();
        return m("status", true, "data", m("id", id,
                "category", list(seed, "categories").stream().filter(x -> s(x, "type").equals("category"))
                        .map(x -> m("id", s(x, "id"), "name", s(x, "name"))).toList(),
                "record", List.of(m("id", id, "name", categoryName(id), "data", catalogs(own, q.s("customer_id")))),
                "top", catalogs(own, q.s("customer_id")),
                "offer", list(seed, "offers").stream().map(o -> m("image", IMG + "offer/" + s(o, "id") + ".jpg")).toList()));
    }

    private List<Object> offers(Predicate<JsonObject> which) {
        return list(seed, "offers").stream().filter(which).map(o -> (Object) m("id", s(o, "id"), "title", s(o, "title"), "name", s(o, "title"),
                "subtitle", s(o, "subtitle"), "type", "offer", "image", IMG + "offer/" + s(o, "id") + ".jpg",
                "offer_image", IMG + "offer/" + s(o, "id") + "_wide.jpg", "search_keyword_1", s(o, "keyword1"),
                "search_keyword_2", s(o, "keyword2"))).toList();
    }

    private Object home(Req q) {
        List<Object> record = new ArrayList<>();
        for (JsonObject h : list(seed, "home")) {
            List<Object> data = switch (s(h, "source")) {
                case "categories" -> categoryItems(s(h, "view_type").equals("Categories"));
                case "offers" -> offers(o -> bool(o, "top"));
                case "catalogs" -> catalogs(page(topSelling(), 1, 10), q.s("customer_id"));
                default -> List.of();
            };
            record.add(m("id", s(h, "id"), "view_type", s(h, "view_type"), "type", n(h, "type"), "name", s(h, "name"),
                    "image", IMG + "home/" + s(h, "id") + ".jpg", "link", s(h, "link").isEmpty() ? "" : host() + s(h, "link"), "data", data));
        }
        return m("status", true, "contact_no", s(settings, "contact_no"), "contact_email", s(settings, "contact_email"),
                "contact_msg", s(settings, "contact_msg"), "data", m("record", record));
    }

    private Object addShare(Req q) {
        User u = user(q);
        JsonObject c = catalog(q.s("catelog_id"));
        if (u == null || c == null) return fail(u == null ? "Please login again" : "Catalog not found");
        Share x = new Share();
        x.customer = u.id; x.catalogId = s(c, "id");
        x.increase = String.valueOf(Math.max(0, q.i("increase_amount", 0))); x.finalAmount = q.s("final_amount");
        x.time = now();
        state.shares.add(x);
        return m("status", true, "msg", "Catalog added to your shared list");
    }

    /** Paged (page and limit sent): the shared catalogs, latest share first. Unpaged: the shares
     *  grouped by day, each day with its catalogs. */
    private Object sharedList(Req q) {
        String cus = q.s("customer_id");
        List<Share> mine = new ArrayList<>(state.shares(cus));
        Collections.reverse(mine);
        if (q.f.containsKey("page")) {
            List<JsonObject> cs = mine.stream().map(x -> x.catalogId).distinct().map(this::catalog).toList();
            List<JsonObject> pageOf = page(cs, q.i("page", 1), q.i("limit", 30));
            return m("status", !pageOf.isEmpty() || q.i("page", 1) > 1, "msg", pageOf.isEmpty() ? "Nothing shared yet" : "",
                    "data", m("record", catalogs(pageOf, cus)));
        }
        if (mine.isEmpty()) return fail("Nothing shared yet");
        Map<String, List<Share>> byDay = mine.stream().collect(Collectors.groupingBy(x -> new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(x.time * 1000)), LinkedHashMap::new, Collectors.toList()));
        return m("status", true, "data", m("record", byDay.values().stream().map(day -> m("date", date(day.get(0).time),
                "data", catalogs(day.stream().map(x -> x.catalogId).distinct().map(this::catalog).toList(), cus))).toList()));
    }

    // ---- cart ----------------------------------------------------------------------------------

    private Cart cartOf(User u) {
        return state.carts.computeIfAbsent(u.id, k -> {
            Cart c = new Cart();
            c.quoteId = state.nextId++;
            return c;
        });
    }

    private static String sizeName(JsonObject p, String sizeId) {
        for (JsonElement e : p.getAsJsonArray("sizes"))
            if (e.getAsJsonArray().get(0).getAsString().equals(sizeId)) return e.getAsJsonArray().get(1).getAsString();
        return null;
    }

    /** What the line costs: supplier price times quantity plus shipping, plus the margin unless
     *  the reseller pays online (the same sums as the cart and invoice screens). */
    private int lineTotal(Cart c, Item it) {
        return n(products.get(it.productId), "price") * it.qty + n(settings, "shipping") + (c.paymentMethod == 2 ? 0 : it.earning);
    }

    private int total(Cart c) { return c.items.stream().mapToInt(it -> lineTotal(c, it)).sum(); }

    private Address address(String customer, int id) {
        return state.addresses.stream().filter(a -> a.id == id && a.customer.equals(customer)).findFirst().orElse(null);
    }

    private Map<String, Object> addressJson(Address a, boolean selected) {
        return m("entity_id", a.id, "name", a.name, "contact", a.contact, "address", a.address, "address2", a.address2, "state", a.state,
                "city", a.city, "zipcode", a.zipcode, "landmark", a.landmark, "is_active", 1, "customer_id", a.customer, "is_selected", selected);
    }

    private Map<String, Object> cartItem(Cart c, Item it, String customer) {
        JsonObject p = products.get(it.productId), cat = catalogOf.get(it.productId);
        Address a = address(customer, c.addressId);
        return m("premium_status", "0", "cod_status", bool(cat, "cod") ? "yes" : "no", "item_id", it.id, "seller_id", n(cat, "supplier"),
                "product_id", n(p, "id"), "name", s(p, "name"), "thumbnail", IMG + "product/" + s(p, "id") + ".jpg",
                "primary_price", n(p, "mrp"), "base_price", n(p, "price"), "selling_price", n(p, "price"), "amount", lineTotal(c, it),
                "size", Objects.toString(sizeName(p, it.sizeId), ""), "off", off(p), "extra_text", "", "cod_text", codText(cat),
                "share_text", shareText(cat), "market_price", n(p, "mrp"), "my_earning", it.earning, "market_string", "MRP",
                "delivery_from_name", c.fromName, "delivery_from_mobile", c.fromMobile,
                "expected_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date((now() + 86400L * n(settings, "delivery_days")) * 1000)),
                "min_range", n(p, "price"), "max_range", n(p, "mrp"), "shipping_charges", n(settings, "shipping"), "qty", it.qty,
                "payment_method", c.paymentMethod, "delivery_address", a == null ? null : addressJson(a, true));
    }

    /** The cart with the given line first (the screens show cart_item[0]). */
    private Map<String, Object> cartData(Cart c, String customer, Item first) {
        List<Item> items = new ArrayList<>(c.items);
        if (first != null && items.remove(first)) items.add(0, first);
        return m("quote_id", c.quoteId, "items_count", c.items.size(), "grand_total", total(c), "customer_id", num(customer),
                "cart_item", items.stream().map(it -> cartItem(c, it, customer)).toList());
    }

    private Object addToCartShare(Req q) {
        User u = user(q);
        JsonObject p = products.get(q.s("product_id"));
        String err = u == null ? "Please login again" : p == null ? "Product not found" : sizeName(p, q.s("size_id")) == null ? "Please select a size"
                : n(p, "price") + q.i("increase_amount", 0) > n(p, "mrp") ? "Customer price can not be more than the MRP" : null;
        if (err != null) return fail(err);
        if (u.get("mobile").isEmpty()) return m("status", true, "isMobile", false, "msg", "Please verify your mobile number");
        Cart c = cartOf(u);
        // one product at a time: the app asks before it replaces what the cart holds
        c.items.clear();
        c.paymentMethod = 0;
        Item it = new Item();
        it.id = state.nextId++; it.productId = s(p, "id");
        it.sizeId = q.s("size_id"); it.qty = Math.max(1, q.i("quantity", 1));
        it.earning = Math.max(0, q.i("increase_amount", 0)) * it.qty;
        c.items.add(it);
        if (c.fromName.isEmpty()) {
            c.fromName = name(u); c.fromMobile = u.get("mobile");
        }
        return m("status", true, "isMobile", true, "msg", "Added to cart", "data", m("quote_id", c.quoteId, "customer_id", num(u.id),
                "items_count", c.items.size(), "grand_total", total(c), "reseller_name", name(u), "reseller_phone", u.get("mobile"),
                "product_name", s(p, "name")));
    }

    private Object availability(Req q) {
        User u = user(q);
        if (!products.containsKey(q.s("product_id"))) return fail("Product not found");
        if (!q.s("pin_code").matches("[1-9][0-9]{5}")) return fail("Delivery is not available at " + q.s("pin_code"));
        Cart c = u == null ? null : state.carts.get(u.id);
        return m("status", true, "msg", "Delivery available", "cart_item", String.valueOf(c == null ? 0 : c.items.size()));
    }

    private Object addToCart(Req q) {
        User u = user(q);
        JsonObject p = products.get(q.s("product_id"));
        int step = q.i("quantity", 0);
        if (u == null || p == null) return fail(u == null ? "Please login again" : "Product not found");
        Cart c = cartOf(u);
        Item it = c.items.stream().filter(x -> x.productId.equals(s(p, "id"))).findFirst().orElse(null);
        if (it == null) {
            if (step < 1 || sizeName(p, q.s("size_id")) == null) return fail("Please add the product with a size first");
            it = new Item(); it.id = state.nextId++;
            it.productId = s(p, "id"); it.sizeId = q.s("size_id");
            c.items.add(it);
        } else if (it.qty + step < 1) {
            return fail("Quantity can not be less than 1");
        } else {
            // the margin per unit stays, so the line's margin follows the quantity
            it.earning = it.earning * (it.qty + step) / it.qty;
        }
        it.qty += step;
        Map<String, Object> data = cartData(c, u.id, it);
        return m("status", true, "msg", "Cart updated", "data", m("quote_id", c.quoteId, "customer_id", num(u.id), "items_count", c.items.size(),
                "grand_total", total(c), "reseller_name", name(u), "reseller_phone", u.get("mobile")), "product_list", data);
    }

    private Object cart(Req q, boolean invoice) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        if (c == null || c.items.isEmpty()) return m("status", "error", "msg", "Your cart is empty");
        if (invoice && address(u.id, c.addressId) == null) return m("status", "error", "msg", "Please select a delivery address");
        return m("status", "ok", "msg", "", "data", cartData(c, u.id, null));
    }

    private Object deleteCartItem(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        boolean removed = c != null && c.items.removeIf(it -> String.valueOf(it.id).equals(q.s("item_id")));
        if (!removed) return m("status", "error", "msg", "Item not found in your cart");
        return m("status", "ok", "msg", "Item removed from cart", "data", m("grand_total", total(c), "items_count", c.items.size()),
                "product_list", "");
    }

    private Object updateEarning(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        Item it = c == null ? null : c.items.stream().filter(x -> x.productId.equals(q.s("product_id"))).findFirst().orElse(null);
        int earning = q.i("earning", -1);
        if (it == null) return fail("Product is not in your cart");
        if (earning < 0) return fail("Please enter a valid amount");
        it.earning = earning;
        return m("status", true, "msg", "Earning updated");
    }

    private Object checkout(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        int method = q.i("payment_method", 0);
        String err = c == null || c.items.isEmpty() ? "Your cart is empty" : method != 1 && method != 2 ? "Please select payment method"
                : method == 1 && c.items.stream().anyMatch(it -> !bool(catalogOf.get(it.productId), "cod")) ? "Cash on delivery is not available for this product"
                : null;
        if (err != null) return m("status", false, "data", "", "msg", err);
        c.paymentMethod = method;
        return m("status", true, "data", String.valueOf(c.quoteId), "msg", "");
    }

    private Object selectedAddress(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        Address a = c == null ? null : address(u.id, c.addressId);
        if (a == null) return fail("No delivery address selected yet");
        Map<String, Object> data = addressJson(a, true);
        data.putAll(m("customer_id", num(u.id), "delivery_from_name", c.fromName, "delivery_from_mobile", c.fromMobile));
        return m("status", true, "msg", "", "address", data);
    }

    private Object updateDelivery(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        Address a = u == null ? null : address(u.id, q.i("address_id", 0));
        String err = c == null || c.items.isEmpty() ? "Your cart is empty" : a == null ? "Please select a delivery address"
                : q.s("delivery_from_name").isEmpty() || mobile(q.s("delivery_from_mobile")).length() != 10 ? "Please enter the sender's name and mobile"
                : null;
        if (err != null) return fail(err);
        c.addressId = a.id; c.fromName = q.s("delivery_from_name");
        c.fromMobile = q.s("delivery_from_mobile");
        return m("status", true, "msg", "Delivery details saved");
    }

    private Object addresses(Req q) {
        User u = user(q);
        if (u == null) return fail("Please login again");
        Cart c = state.carts.get(u.id);
        return m("status", true, "msg", "", "data", state.addresses(u.id).stream().map(a -> addressJson(a, c != null && c.addressId == a.id)).toList());
    }

    private Object saveAddress(Req q) {
        User u = user(q);
        boolean edit = q.f.containsKey("address_id");
        Address a = edit && u != null ? address(u.id, q.i("address_id", 0)) : new Address();
        String err = u == null ? "Please login again" : a == null ? "Address not found"
                : q.s("name").isEmpty() || q.s("address").isEmpty() || q.s("city").isEmpty() || q.s("state").isEmpty() ? "Please fill in the address"
                : mobile(q.s("contact")).length() != 10 ? "Please enter a valid mobile number"
                : !q.s("zipcode").matches("[1-9][0-9]{5}") ? "Please enter a valid pincode" : null;
        if (err != null) return fail(err);
        if (!edit) {
            a.id = state.nextId++; a.customer = u.id;
            state.addresses.add(a);
        }
        a.name = q.s("name"); a.contact = q.s("contact");
        a.address = q.s("address");
        a.address2 = q.s("address2");
        a.landmark = q.s("landmark"); a.state = q.s("state");
        a.city = q.s("city"); a.zipcode = q.s("zipcode");
        return m("status", true, "msg", edit ? "Address updated" : "Address added", "address_id", a.id);
    }

    private Object cities(Req q) {
        JsonObject st = list(seed, "states").stream().filter(x -> s(x, "id").equals(q.s("state_id"))).findFirst().orElse(null);
        List<Object> cities = new ArrayList<>();
        if (st != null)
            for (JsonElement e : st.getAsJsonArray("cities"))
                cities.add(m("id", s(st, "id") + cities.size(), "name", e.getAsString(), "state_id", s(st, "id")));
        return m("status", st != null, "cities", cities);
    }

    // ---- promo codes and orders ----------------------------------------------------------------

    private Map<String, Object> promo(JsonObject p) {
        return m("coupon_code", s(p, "coupon_code"), "pic", IMG + "promo/" + s(p, "coupon_code").toLowerCase() + ".png",
                "discount", n(p, "discount"), "msg", s(p, "msg"));
    }

    /** Why the code can not be used on this total, or null. */
    private String promoError(String code, int total) {
        JsonObject p = list(seed, "promos").stream().filter(x -> s(x, "coupon_code").equalsIgnoreCase(code)).findFirst().orElse(null);
        return p == null ? "Invalid promo code" : total < n(p, "min_amount") ? "This code needs an order of at least ₹ " + n(p, "min_amount") : null;
    }

    private JsonObject promoOf(String code) {
        return list(seed, "promos").stream().filter(x -> s(x, "coupon_code").equalsIgnoreCase(code)).findFirst().orElseThrow();
    }

    private Object applyPromo(Req q) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        int total = q.i("total_amount", c == null ? 0 : total(c));
        String err = u == null ? "Please login again" : promoError(q.s("coupon_code"), total);
        return err != null ? fail(err) : m("status", true, "msg", "Promo code applied", "data", promo(promoOf(q.s("coupon_code"))));
    }

    private static Map<String, Object> orderFail(String msg) {
        return m("total_price", 0, "status", false, "msg", msg,
                "data", m("order_id", 0, "total_price", 0, "total_count", 0, "offer_discount", 0, "product_name", ""));
    }

    private Object placeOrder(Req q, boolean paytm) {
        User u = user(q);
        Cart c = u == null ? null : state.carts.get(u.id);
        if (c == null || c.items.isEmpty()) return orderFail("Your cart is empty");
        int method = paytm ? 2 : q.i("payment_method", c.paymentMethod);
        Address a = address(u.id, q.i("address_id", c.addressId));
        int saved = c.paymentMethod;
        c.paymentMethod = method;
        int total = total(c);
        c.paymentMethod = saved;
        String code = q.s("coupon_code"), walletType = paytm ? q.s("wallet_type") : "";
        int walletUse = walletType.isEmpty() ? 0 : q.i("wallet_use", 0);
        Money mo = money(u);
        int walletHas = walletType.equals("refund") ? mo.refund : mo.wallet * n(settings, "wallet_percentage") / 100;
        String err = method != 1 && method != 2 ? "Please select payment method" : a == null ? "Please select a delivery address"
                : method == 1 && c.items.stream().anyMatch(it -> !bool(catalogOf.get(it.productId), "cod")) ? "Cash on delivery is not available for this product"
                : paytm && (!state.checksums.containsKey(q.s("order_id")) || q.s("tras_id").isEmpty()) ? "Payment could not be verified"
                : null;
        if (err == null && !code.isEmpty()) err = promoError(code, total);
        if (err == null && (walletUse < 0 || walletUse > walletHas || !walletType.isEmpty() && !Set.of("wallet", "refund").contains(walletType)))
            err = "Not enough wallet balance";
        if (err != null) return orderFail(err);
        if (paytm) state.checksums.remove(q.s("order_id"));
        int discount = code.isEmpty() ? 0 : n(promoOf(code), "discount"), orderId = state.nextId++;
        for (Item it : c.items) {
            JsonObject p = products.get(it.productId);
            boolean first = it == c.items.get(0);
            Order o = new Order();
            o.orderId = orderId; o.itemId = it.id;
            o.customer = u.id; o.supplier = s(catalogOf.get(it.productId), "supplier");
            o.productId = it.productId; o.sizeId = it.sizeId;
            o.qty = it.qty; o.price = n(p, "price");
            o.shipping = n(settings, "shipping"); o.earning = it.earning;
            o.paymentMethod = method; o.discount = first ? discount : 0;
            o.coupon = first ? code.toUpperCase(Locale.ROOT) : ""; o.walletUse = first ? walletUse : 0;
            o.walletType = first ? walletType : ""; o.address = a;
            o.fromName = c.fromName; o.fromMobile = c.fromMobile;
            o.created = now();
            o.history.add(new Object[]{1, o.created, "Order placed"});
            state.orders.add(o);
        }
        String product = s(products.get(c.items.get(0).productId), "name");
        int count = c.items.size();
        c.items.clear();
        c.paymentMethod = 0;
        int pays = method == 1 ? total : total - discount - walletUse;
        return m("total_price", pays, "status", true, "msg", "Order placed", "data", m("order_id", orderId,
                "total_price", pays, "total_count", count, "offer_discount", discount, "product_name", product));
    }

    private Order order(String itemId) {
        return state.orders.stream().filter(o -> String.valueOf(o.itemId).equals(itemId)).findFirst().orElse(null);
    }

    private List<Order> newest(Predicate<Order> which) {
        List<Order> list = new ArrayList<>(state.orders.stream().filter(which).toList());
        Collections.reverse(list);
        return list;
    }

    private static String statusText(int status) {
        return switch (status) {
            case 1 -> "Pending approval";
            case 2 -> "Accepted";
            case 3 -> "Shipped";
            case 4 -> "Cancelled";
            case 5 -> "Cancelled by supplier";
            case 6 -> "Delivered";
            case 8 -> "Returned";
            case 11 -> "Rejected";
            default -> "Processing";
        };
    }

    private static String payType(Order o) { return o.paymentMethod == 1 ? "COD" : "Prepaid"; }

    private long statusTime(Order o) {
        return o.history.stream().filter(h -> (int) h[0] == o.status).mapToLong(h -> (long) h[1]).reduce((x, y) -> y).orElse(o.created);
    }

    private Map<String, Object> orderJson(Order o) {
        JsonObject p = products.get(o.productId);
        return m("order_id", o.orderId, "item_id", o.itemId, "order_status", o.status, "image", IMG + "product/" + o.productId + ".jpg",
                "product_name", s(p, "name"), "market_price", o.price * o.qty + o.earning, "my_earning", String.valueOf(o.earning),
                "size", Objects.toString(sizeName(p, o.sizeId), ""), "qty", o.qty, "track_url", o.trackUrl, "rto_status", String.valueOf(o.rto),
                "product_amount", String.valueOf(o.price * o.qty), "awbNo", o.awb, "rc_reason", o.reason, "date_text", "",
                "show_msg", statusText(o.status), "show_msg2", o.status == 8 ? "Return: " + o.reason : "", "order_type", payType(o),
                "time_left", "", "pan", 0, "return_video", bool(catalogOf.get(o.productId), "return_video") ? 1 : 0, "order_date", date(o.created), "share_text", shareText(catalogOf.get(o.productId)),
                "order_utc", String.valueOf(o.created + 86400), "off", String.valueOf(off(p)),
                "amount", String.valueOf(buyerPays(o)), "selling_price", String.valueOf(o.price), "invoice_pdf", pdf(o, "invoice"), "shipment_pdf", pdf(o, "label"),
                "base_price", o.price);
    }

    /** The invoice and shipping label exist once the order has its AWB (the supplier accepted it). */
    private String pdf(Order o, String kind) {
        return o.awb.isEmpty() ? "" : host() + "/" + kind + "/" + o.itemId + ".pdf";
    }

    /** COD: the customer pays product, shipping and margin (a promo is the reseller's cashback, as
     *  the invoice shows it); prepaid: the reseller pays product and shipping, less promo and wallet. */
    private static int buyerPays(Order o) {
        return o.price * o.qty + o.shipping + (o.paymentMethod == 1 ? o.earning : -o.discount - o.walletUse);
    }

    private Object orderList(Req q) {
        boolean supplierSide = q.s("user_type").equals("2");
        String cus = q.s("customer_id"), type = q.s("order_type");
        List<Order> all = newest(o -> (supplierSide ? o.supplier : o.customer).equals(cus)
                && (type.isEmpty() || type.equalsIgnoreCase(payType(o)) || type.equals(String.valueOf(o.status))));
        List<Order> pageOf = page(all, q.arg(0, q.i("page", 1)), q.arg(1, q.i("limit", 30)));
        return m("status", !pageOf.isEmpty(), "msg", pageOf.isEmpty() ? "No orders found" : "", "data", pageOf.stream().map(this::orderJson).toList());
    }

    private Object orderDetail(Req q) {
        Order o = order(q.s("item_id"));
        if (o == null || !(q.s("user_type").equals("2") ? o.supplier : o.customer).equals(q.s("customer_id"))) return fail("Order not found");
        JsonObject c = catalogOf.get(o.productId), sup = supplier(c);
        Address a = o.address;
        int product = o.price * o.qty;
        String code = switch (o.status) {
            case 1 -> "A";
            case 2 -> "B";
            case 3 -> "C";
            case 6 -> o.rating > 0 ? "G" : "F";
            case 8 -> "I";
            default -> "H";
        };
        return m("status", true, "data", m("product", orderJson(o),
                "buyer", m("name", a.name, "address", String.join(", ", a.address, a.address2, a.city, a.state, a.zipcode), "mobile", a.contact,
                        "buyer_msg", "Your order " + o.itemId + " of " + s(products.get(o.productId), "name") + " is " + statusText(o.status).toLowerCase()),
                "support_msg", s(settings, "support_msg") + " " + o.itemId, "support_no", s(settings, "support_no"),
                "track_code", code, "track_msg", statusText(o.status), "track_url", o.trackUrl,
                "pay", m("pay_label", o.paymentMethod == 1 ? "Cash on Delivery" : "Prepaid", "shipping", String.valueOf(o.shipping),
                        "cod", String.valueOf(o.paymentMethod == 1 ? buyerPays(o) : 0), "discount_amount", String.valueOf(o.discount),
                        "base_price", String.valueOf(product), "product_price", String.valueOf(product + o.earning),
                        "my_earning", String.valueOf(o.earning), "earning", String.valueOf(o.earning), "tcs", "0", "comission", "0", "gst", "0",
                        "pently", "0", "refund", String.valueOf(refund(o)),
                        "payment_message", o.paymentMethod == 1 ? "Customer pays on delivery" : "Paid online", "supplier_get", String.valueOf(product),
                        "settlement_amount", String.valueOf(product), "wallet_type", o.walletType, "wallet_use", o.walletUse,
                        "coupon_code", o.coupon, "buyer_pay", buyerPays(o), "message", "", "rc_reason", o.reason),
                "supplier", m("supplier_name", s(sup, "name"), "supplier_rating", sup.get("rating").getAsDouble()),
                "address", List.of(), "address_count", 0,
                "is_return_applicable", o.status == 6 ? "y" : o.status == 8 ? "applied" : "n", "retrun_text", s(settings, "return_rule"),
                "awbNo", o.awb, "order_type", payType(o), "rating", o.rating > 0 ? String.valueOf(o.rating) : "", "comment", o.feedback));
    }

    private void moveTo(Order o, int status, String comment) {
        o.status = status;
        o.history.add(new Object[]{status, now(), comment});
    }

    /** 4 (reseller cancels) and 8 (reseller returns) for the buyer; 2 (accept), 11 (reject) and 5
     *  (cancel) for the supplier; each only from the statuses where the app offers it. */
    private Object changeStatus(Req q) {
        Order o = order(q.s("item_id"));
        int to = q.i("status_id", 0);
        String cus = q.s("customer_id");
        boolean buyer = o != null && o.customer.equals(cus), seller = o != null && o.supplier.equals(cus) && state.users.containsKey(cus);
        Set<Integer> from = switch (to) {
            case 4 -> buyer ? Set.of(1, 2) : Set.of();
            case 8 -> buyer ? Set.of(6) : Set.of();
            case 2, 11 -> seller ? Set.of(1) : Set.of();
            case 5 -> seller ? Set.of(1, 2) : Set.of();
            default -> Set.of();
        };
        if (o == null || !(buyer || seller)) return fail("Order not found");
        if (!from.contains(o.status)) return fail("This order can not be changed to " + statusText(to).toLowerCase() + " now");
        if (!q.s("reason").isEmpty() || !q.s("comment").isEmpty()) {
            o.reason = q.s("reason"); o.comment = q.s("comment");
        }
        if (to == 2) o.awb = "AWB" + (100000 + o.itemId);
        moveTo(o, to, q.s("comment").isEmpty() ? statusText(to) : q.s("comment"));
        return m("status", true, "msg", "Order " + statusText(to).toLowerCase(), "detail", orderJson(o));
    }

    private Object returnOrder(Req q) {
        Order o = order(q.s("order_id"));
        if (o == null || !o.customer.equals(q.s("customer_id"))) return fail("Order not found");
        if (o.status != 6) return fail("Only a delivered order can be returned");
        if (q.s("reason").isEmpty()) return fail("Please give a reason");
        o.reason = q.s("reason"); o.comment = q.s("comment");
        o.returnImages = String.join(",", q.files.getOrDefault("images[]", List.of()));
        o.returnVideo = String.join(",", q.files.getOrDefault("video", List.of()));
        moveTo(o, 8, "Return requested: " + o.reason);
        return m("status", true, "msg", "Return request received");
    }

    private Object feedback(Req q) {
        Order o = order(q.s("item_id"));
        int rating = q.i("rating", 0);
        String err = o == null || !o.customer.equals(q.s("customer_id")) ? "Order not found" : o.status != 6 ? "Only a delivered order can be rated"
                : rating < 1 || rating > 5 ? "Please choose a rating" : null;
        if (err != null) return fail(err);
        o.rating = rating; o.feedback = q.s("comment");
        return m("status", true, "msg", "Thank you for your feedback");
    }

    private Object track(Req q) {
        Order o = order(q.s("item_id"));
        if (o == null || !(o.customer.equals(q.s("customer_id")) || o.supplier.equals(q.s("customer_id")))) return fail("Order not found");
        if (o.awb.isEmpty()) return fail("Tracking is not available yet");
        return m("status", true, "data", m("awb", o.awb, "carrier", s(settings, "carrier"), "track", o.history.stream().map(h -> m(
                "lable_name", statusText((int) h[0]), "label_address", (int) h[0] == 6 ? o.address.city : s(supplier(catalogOf.get(o.productId)), "name"),
                "label_date", date((long) h[1]), "comments", h[2])).toList()));
    }

    private Object sales(Req q) {
        User u = user(q);
        if (u == null) return m("status", false, "user_id", 0, "msg", "User not found", "data", List.of());
        boolean supplierSide = q.s("user_type").equals("3");
        List<Order> pageOf = page(newest(o -> (supplierSide ? o.supplier : o.customer).equals(u.id)), q.arg(0, 1), q.arg(1, 30));
        return m("status", !pageOf.isEmpty(), "user_id", num(u.id), "msg", pageOf.isEmpty() ? "No sales yet" : "", "data", pageOf.stream()
                .map(o -> m("show_status", statusText(o.status), "payment_method", payType(o), "item_order_id", o.itemId,
                        "amount", supplierSide ? o.price * o.qty : o.earning, "message", s(products.get(o.productId), "name") + " x " + o.qty)).toList());
    }

    /** One payout a delivered order: the reseller's margin, or the supplier's product price. Its id
     *  is the order's item id, plus SUPPLIER_TXN for the supplier's payout. */
    private Object transactions(Req q) {
        User u = user(q);
        List<Order> done = u == null ? List.of() : newest(o -> mine(o, u) && o.status == 6);
        List<Order> pageOf = page(done, q.arg(0, 1), q.arg(1, 30));
        int base = u != null && u.supplier ? SUPPLIER_TXN : 0;
        return m("status", !pageOf.isEmpty(), "msg", pageOf.isEmpty() ? "No transactions yet" : "",
                "life_time_amount", done.stream().mapToInt(o -> gain(o, u)).sum(), "data", pageOf.stream().map(o -> m("id", base + o.itemId,
                        "txn_id", "TXN" + (base + o.itemId), "user_id", num(u.id), "user_type", u.supplier ? 2 : 1, "order_ids", String.valueOf(o.itemId),
                        "approve_date", date(statusTime(o)), "pay_date", date(statusTime(o)), "amount", gain(o, u), "gst", 0, "commission", 0,
                        "tcs", 0, "penalty", 0, "utr_no", 500000 + o.itemId, "txn_bank_name", u.get("ifsc_code"), "status", "Paid",
                        "updated_date", date(statusTime(o)))).toList());
    }

    private static final int SUPPLIER_TXN = 100000;

    private Object transactionDetail(Req q) {
        boolean supplier = q.i("id", 0) > SUPPLIER_TXN;
        Order o = order(String.valueOf(q.i("id", 0) - (supplier ? SUPPLIER_TXN : 0)));
        if (o == null || o.status != 6) return fail("Transaction not found");
        return m("status", true, "msg", "", "data", List.of(m("id", q.i("id", 0), "user_id", num(supplier ? o.supplier : o.customer),
                "item_order_id", o.itemId, "amount", supplier ? o.price * o.qty : o.earning, "tcs", 0, "commission", 0, "comment", "Earning on " + s(products.get(o.productId), "name"),
                "created_date", date(statusTime(o)), "payment_type", payType(o))));
    }

    private Object notifications(Req q) {
        List<Object> data = new ArrayList<>();
        for (Order o : newest(o -> o.customer.equals(q.s("customer_id"))))
            data.add(m("title", "Order " + o.itemId + ": " + statusText(o.status), "desc", s(products.get(o.productId), "name"),
                    "img", IMG + "product/" + o.productId + ".jpg"));
        int i = 0;
        for (JsonObject x : list(seed, "notifications"))
            data.add(m("title", s(x, "title"), "desc", s(x, "desc"), "img", IMG + "notification/" + ++i + ".jpg"));
        return m("status", true, "data", data);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Map<String, Object> fail(String msg) { return m("status", false, "msg", msg); }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        return StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject).toList();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) { return 0; }
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    /** The server date form the app parses (Constants.SERVER_DATE_FORMAT). */
    private static String date(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date((epochSeconds == 0 ? now() : epochSeconds) * 1000));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
