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

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrerio.standin.ApiStandIn;
import com.jalrerio.utils.StaticDataHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
    protected ApiStandIn server;
    protected Context context;

    @Before
    public void startServer() {
        server = ApiStandIn.start();
        server.reset();
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
    }

    /** Lets pending answers arrive for a short while. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The state the phone login leaves (LoginActivity's own test covers the screens): the user
     * the server creates on login, stored as LoginActivity stores it, and the Firebase session.
     */
    protected String loginAs(String mobile) throws Exception {
        OkHttpClient http = new OkHttpClient();
        Request request = new Request.Builder().url(server.host() + "/api/login")
                .post(new FormBody.Builder().add("mobile", mobile).add("device_id", "")
                        .add("other", "").add("device", "android").add("refer_id", "")
                        .add("firebase_id", "").build()).build();
        JsonObject body;
        try (Response response = http.newCall(request).execute()) {
            body = new Gson().fromJson(response.body().string(), JsonObject.class);
        }
        JsonObject data = body.getAsJsonObject("data");
        StaticDataHelper.setBooleanInPreferences(context, StaticDataHelper.isUserLogin, true);
        StaticDataHelper.setStringInPreferences(context, StaticDataHelper.USERRDATA, data.toString());
        StaticDataHelper.setBooleanInPreferences(context, StaticDataHelper.IS_SUPPLIER,
                "y".equals(body.get("is_supplier").getAsString()));
        signInFirebase("+91" + mobile);
        return data.get("id").getAsString();
    }

    private static void signInFirebase(String phone) {
        String[] verification = new String[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phone).setTimeout(60L, TimeUnit.SECONDS).setActivity(host)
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
        waitFor(() -> verification[0] != null);
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verification[0],
                PhoneAuthProvider.lastIssuedCodeForTest());
        boolean[] done = new boolean[1];
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(t -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** The activity that was started from this one, built and shown as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first shown TextView whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
}
