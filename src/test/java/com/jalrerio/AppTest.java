package com.jalrerio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.network.ApiClient;
import com.jalrerio.network.ApiClientKT;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.utils.StaticDataHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import io.reactivex.subjects.Subject;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the job tests: the real Application under Robolectric, the API stand-in server with its
 * seed state, and helpers to wait for answers and find what the user sees.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * The Facebook SDK, on each start of the app, waits for Play Services' advertising-id service,
     * which never answers here; it waits on these threads, not in AsyncTask's pool that the
     * app's share and download tasks need.
     */
    private static final Executor FACEBOOK = Executors.newCachedThreadPool();

    protected ApiStandIn server;
    protected Context context;
    /** The server of apiAnswers, if a test started one. */
    private static HttpServer fixedAnswers;

    @Before
    public void startServer() {
        // This is set before any activity of the test is built, so the SDK's waits land on
        // FACEBOOK.
        FacebookSdk.setExecutor(FACEBOOK);
        server = ApiStandIn.start();
        // Resetting to the seed state means no test sees the users or orders another test left.
        server.reset();
        context = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots (an earlier test's temp directories) in a static cache
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // set by a share in an earlier test; HomeActivity would reload on resume
        StaticDataHelper.APIRefresh = false;
        // fixedAnswers is static, so a server started in an earlier test would otherwise keep
        // answering.
        stopFixedAnswers();
        // Clients built in an earlier test may still point at another host, so they are rebuilt
        // here.
        useApiHost(server.host());
    }

    private static void stopFixedAnswers() {
        if (fixedAnswers != null) {
            fixedAnswers.stop(0);
            fixedAnswers = null;
        }
    }

    /** Points the app's API clients at the host: they are built afresh from api.host. */
    private static void useApiHost(String host) {
        // api.host is read only when a client is built. Nulling the cached instances forces a
        // rebuild on next use. These field names must match ApiClient and ApiClientKT, or
        // setStaticField throws.
        System.setProperty("api.host", host);
        ReflectionHelpers.setStaticField(ApiClient.class, "apiInterface", null);
        for (String client : new String[]{"retrofit", "retrofitCI", "retrofitPaytm"}) {
            ReflectionHelpers.setStaticField(ApiClientKT.class, client, null);
        }
    }

    /** From now until the test ends, no API call of the app reaches a server. */
    protected static void apiDown() throws IOException {
        stopFixedAnswers();
        // The port is bound and then closed, so nothing listens on it. Calls are refused at once
        // instead of waiting for a timeout.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            useApiHost("http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /**
     * From now until the test ends, the app's API call of that name (every call, for null) gets
     * this HTTP status and body, as from a backend in trouble; the others reach the stand-in.
     */
    protected static void apiAnswers(String call, int status, String body) throws IOException {
        stopFixedAnswers();
        String standIn = ApiStandIn.get().host();
        // Port 0 picks a free port, and backlog 0 leaves the system default.
        fixedAnswers = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // With no executor set, HttpServer runs this handler on its own thread, one exchange at a
        // time.
        fixedAnswers.createContext("/", exchange -> {
            // The request body is read in full first, so it can be forwarded before any response
            // is sent.
            byte[] in = exchange.getRequestBody().readAllBytes();
            int code = status;
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // This is a substring match. Call "login" also catches any path containing "/login",
            // such as "/api/login_otp".
            if (call != null && !exchange.getRequestURI().getPath().contains("/" + call)) {
                // getRequestURI keeps the query string, so the forwarded request matches the app's
                // own.
                HttpURLConnection forward = (HttpURLConnection) new URL(standIn + exchange.getRequestURI()).openConnection();
                forward.setRequestMethod(exchange.getRequestMethod());
                // The Content-Type is copied so that form bodies are parsed as the app sent them.
                forward.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                if (in.length > 0) {
                    forward.setDoOutput(true);
                    forward.getOutputStream().write(in);
                }
                code = forward.getResponseCode();
                // getInputStream throws for a status of 400 or more, so error bodies come from
                // getErrorStream.
                out = (code < 400 ? forward.getInputStream() : forward.getErrorStream()).readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // -1 tells HttpServer there is no body, whereas 0 would start a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        fixedAnswers.start();
        useApiHost("http://127.0.0.1:" + fixedAnswers.getAddress().getPort());
    }

    /** The running threads of java.util.Timer (each names its thread "Timer-n"). */
    protected static Set<Thread> timerThreads() {
        // This is a snapshot: threads started after the call are not in the set.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** The thread pool a list's view model loads its pages on. */
    protected static ExecutorService pagePool(ViewModel model) {
        // "executor" is the view model's field name; renaming it breaks this lookup.
        return ReflectionHelpers.getField(model, "executor");
    }

    /** Whether anything still listens on the app's event bus. */
    protected static boolean busHasListeners() {
        // This holds only while toObservable returns the Subject itself. A wrapped observable
        // fails the cast.
        return ((Subject<?>) MyUIApplication.getInstance().bus().toObservable()).hasObservers();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds of real time. Each round moves the main looper 10 ms and
        // sleeps 10 ms, so OkHttp's threads can deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // idleFor advances Robolectric's clock, so posted and delayed main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
    }

    /** Lets pending answers arrive for a short while. */
    protected static void settle() {
        // 30 rounds give about 300 ms, both on the looper's clock and in real time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being lost.
            throw new AssertionError(e);
        }
    }

    /**
     * The state the phone login leaves (LoginActivity's own test covers the screens): the user
     * the server creates on login, stored as LoginActivity stores it, and the Firebase session.
     */
    protected String loginAs(String mobile) throws Exception {
        // The fields are given as name, value pairs; the device fields are sent empty.
        JsonObject body = post("login", "mobile", mobile, "device_id", "", "other", "", "device", "android",
                "refer_id", "", "firebase_id", "");
        JsonObject data = body.getAsJsonObject("data");
        StaticDataHelper.setBooleanInPreferences(context, StaticDataHelper.isUserLogin, true);
        StaticDataHelper.setStringInPreferences(context, StaticDataHelper.USERRDATA, data.toString());
        // Only is_supplier "y" marks a supplier; any other value is false.
        StaticDataHelper.setBooleanInPreferences(context, StaticDataHelper.IS_SUPPLIER,
                "y".equals(body.get("is_supplier").getAsString()));
        // Firebase phone auth takes international numbers, hence the +91 country code.
        signInFirebase("+91" + mobile);
        // The return value is the user id the server created, for the calls that follow.
        return data.get("id").getAsString();
    }

    /**
     * A COD order placed over the API as the cart and checkout screens place it: each product
     * (one of size "1") added once with the given margin, sent to a new delivery address.
     */
    protected void placeOrder(String userId, int earning, String... productIds) throws Exception {
        String address = post("addCustomerAddress", "customer_id", userId, "name", "Asha Rao", "contact", "9123456780",
                "address", "12 MG Road", "city", "Pune", "state", "Maharashtra", "zipcode", "411001").get("address_id").getAsString();
        for (String product : productIds) {
            // Each product is added as size "1", quantity 1.
            post("addToCart", "customer_id", userId, "product_id", product, "size_id", "1", "quantity", "1");
            post("update_earning", "customer_id", userId, "product_id", product, "earning", String.valueOf(earning));
        }
        // A false status fails the test here rather than in a later screen.
        assertTrue(post("placeorder", "customer_id", userId, "address_id", address, "payment_method", "1").get("status").getAsBoolean());
    }

    /** Moves an order on to delivered in the server's state, as its supplier and courier would. */
    protected static void deliver(ApiStandIn.Order order) {
        // For example, itemId 25 gives AWB100025.
        order.awb = "AWB" + (100000 + order.itemId);
        String[] comments = {"Accepted", "Shipped", "Delivered"};
        int[] statuses = {2, 3, 6};
        // The statuses are paired by index with the comments and added in order, so the order ends
        // at status 6. The timestamps are in seconds.
        for (int i = 0; i < 3; i++) {
            order.status = statuses[i];
            order.history.add(new Object[]{statuses[i], System.currentTimeMillis() / 1000, comments[i]});
        }
    }

    /** What "Next" on the size sheet leaves: the product alone in the cart with the margin. */
    protected void addToCart(String userId, String productId, String sizeId, int earning) throws Exception {
        post("addtocartwithshare", "customer_id", userId, "product_id", productId, "size_id", sizeId, "quantity", "1",
                "increase_amount", String.valueOf(earning));
        StaticDataHelper.setStringInPreferences(context, "SIZE_ID", sizeId);
    }

    protected JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // The fields alternate name and value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // This goes straight to server.host(), even while apiDown or apiAnswers redirect the app's
        // own calls.
        Request request = new Request.Builder().url(server.host() + "/api/" + path).post(form.build()).build();
        // This uses a fresh client, unrelated to the app's. The try closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    private static void signInFirebase(String phone) {
        // One-element arrays give the callbacks somewhere to write.
        String[] verification = new String[1];
        // only created: the activity is an argument here, never shown, so Branch starts no session for it
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phone).setTimeout(60L, TimeUnit.SECONDS).setActivity(host.get())
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verification[0] = id;
                    }
                }).build());
        // Only onCodeSent ends this wait. If verification fails instead, waitFor times out after
        // 10 seconds.
        waitFor(() -> verification[0] != null);
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verification[0],
                PhoneAuthProvider.lastIssuedCodeForTest());
        boolean[] done = new boolean[1];
        // This waits for completion either way; whether sign-in succeeded is not checked here.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(t -> done[0] = true);
        waitFor(() -> done[0]);
        // The host activity is destroyed once sign-in has finished.
        host.destroy();
    }

    /** The activity that was started from this one, built and shown as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, with the controller that moves the activity through its lifecycle. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                expected.getName().equals(intent.getComponent().getClassName()));
        // setup runs create, start, postCreate and resume, then makes the activity visible.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The text of the screen's TextView (or EditText) with that id. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first shown TextView whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        // Subtrees that are INVISIBLE or GONE are skipped, but root's own parents are not checked.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This is a contains match, searched depth first in child order. "Save" also finds "Save
        // address".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a user would: the nearest view around it that handles clicks. */
    protected static void tap(View root, String text) {
        View view = findText(root, text);
        assertTrue("\"" + text + "\" not shown", view != null);
        // Some ancestor must handle clicks, or the climb fails on a parent that is not a View.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row of the list that shows the text (scrolled to). */
    protected static View rowOf(RecyclerView list, String text) {
        View view = scrollTo(list, text);
        assertTrue("\"" + text + "\" not in the list", view != null);
        // The climb stops at the list's direct child, which is the row itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list item by item until the text is shown; returns it, or null. */
    protected static TextView scrollTo(RecyclerView list, String text) {
        // The list is scrolled one item at a time and is never scrolled back.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Waiting 20 ms lets the layout after scrollToPosition run before the search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (findText(list, text) != null) {
                return findText(list, text);
            }
        }
        return null;
    }
}
