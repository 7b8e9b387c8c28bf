package com.jalrerio;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric, the app's host here, set up as Android starts an app: the manifest's content
 * providers are installed before the Application starts (Firebase and the Facebook SDK initialise
 * in theirs), and java.vm.name is "Dalvik", so Retrofit and OkHttp take their Android platform
 * (Retrofit then delivers callbacks on the main thread). Each test starts the app afresh, as a new
 * process would: the Branch SDK keeps no session of an earlier test.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        // Set when the runner class loads, before any test sandbox loads the app or its libraries.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Loaded through the sandbox's class loader, which holds the Branch class and statics the
        // app uses; the runner's own loader has a separate copy.
        Method shutDown = sandbox.getRobolectricClassLoader().loadClass("io.branch.referral.Branch").getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        // The reset comes first, so the app that the parent then starts finds no earlier session.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
