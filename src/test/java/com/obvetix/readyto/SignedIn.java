package com.obvetix.readyto;

import android.content.Context;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.TokenResponse;

/** Test setup: the app's config and a login against the backend stand-in, through RemoteApi. */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String email, String password) {
        clicksEnabled();
        Context app = RuntimeEnvironment.getApplication();
        // an onboarding that an earlier test showed is finished (its busy flag is static and outlives tests)
        ReadyToApp.getFrameworkInstance().framework.OnOnboardingFinished();
        AtomicReference<Object> config = new AtomicReference<>();
        RemoteApi.fetchConfig(app, "test", callback(config));
        await(() -> config.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) config.get());
        AtomicReference<Object> token = new AtomicReference<>();
        RemoteApi.login(app, email, password, "test", callback(token));
        await(() -> token.get() instanceof TokenResponse);
    }

    /** Undoes what a signed-in test leaves in the app's singletons: the login, the config, an unfinished onboarding. */
    public static void out() {
        Context app = RuntimeEnvironment.getApplication();
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
        SessionManager.getInstance(app).setReference(null);
        ReadyToApp.getFrameworkInstance().framework.OnOnboardingFinished();
    }

    public static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value == null ? Boolean.TRUE : value);
            }

            @Override
            public void onFailure(Throwable throwable) {
                result.set(throwable);
            }
        };
    }

    /** Butterknife's click debounce is static: an earlier test's click whose re-arm never ran would swallow the first click. */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
