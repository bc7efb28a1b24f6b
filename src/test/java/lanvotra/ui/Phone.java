package lanvotra.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.SpearOnDatabase;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.UserSession;
import backend.Backend;
import common.cdb.SpearProvider;
import common.db.tables.UserT;
import common.roomdb.CommonRoomDBManager;
import start.PhoneSession;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the sign-in and dashboard jobs: a fresh app state and backend, waiting, signing in. */
public final class Phone {
    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the app's singletons, which would otherwise carry one test's databases into the next. */
    public static void forget() {
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null);
        SpearOnDatabase.instance = null;
        ContentDataStore.instance = null;
        CommonRoomDBManager.instance = null;
        UserSession.instance = null;
        ApiClient.instance = null;
        ServerRequestTask.instance = null;
        app.util.Preferences.instance = null;
        // and those that keep the first Context they were given (the previous test's application and its files)
        app.copy.DataRepository.instance = null;
        com.norrorex.lanvotra.DatabaseService.instance = null;
        app.util.NotificationHelper.instance = null;
        app.util.DeviceInfo.instance = null;
        app.util.DateHelper.instance = null;
        common.services.UCService.running = false; // a sync service the previous test left running keeps this one's from starting
        try { // and the Firestore stand-in's store, so each test starts from its seed
            java.lang.reflect.Field store = com.google.firebase.firestore.FirebaseFirestore.class.getDeclaredField("instance");
            store.setAccessible(true);
            store.set(null, null);
            // and the view models' factory, which keeps the first test's application (and so its Room file)
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the singletons of an earlier test and reseeds the backend stand-in. */
    public static Backend fresh() throws Exception {
        forget();
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        // a phone installs the app signed (the SMS code screen hashes the signing certificate)
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        Backend backend = Backend.start();
        backend.reload();
        return backend;
    }

    /** A busy phone: each database read on Room's disk executor starts a second late (forget() puts the executor back). */
    public static void slowReads() {
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable read) {
                super.executeOnDiskIO(() -> {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                    read.run();
                });
            }
        });
    }

    /** A rotation: the top screen is recreated as the phone recreates it, then the app settles. */
    public static void rotate(PhoneSession phone) throws Exception {
        java.lang.reflect.Field stack = PhoneSession.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((org.robolectric.android.controller.ActivityController<?>) ((java.util.Deque<?>) stack.get(phone)).peek()).recreate();
        phone.settle();
    }

    /** Runs the main looper (its clock too) and lets background work go on until cond holds. */
    public static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app run on, as between the player's actions, until cond holds or 30 s pass: a test's bounded wait for what it checks next. */
    public static void until(PhoneSession phone, BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; phone.settle()) {
            try {
                if (cond.getAsBoolean()) return;
            } catch (RuntimeException notYet) { // what it reads is not on the screen yet
            }
        }
    }

    /** Today's date (yyyy-MM-dd) for a job that schedules something at 23:59 today and finds it among today's: the time must
     * still be ahead when the job submits it and the day the same when the list shows it, so in the last ten minutes before
     * 23:59 (too short a day for a slow machine) this waits for the next day first. */
    public static String today() throws InterruptedException {
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 49))) Thread.sleep(1000);
        return java.time.LocalDate.now().toString();
    }

    /** The next screen the app started (from an activity or the application context); system requests skipped. */
    static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("an activity start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next[0] == null) next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The state the sign-in leaves behind: the server's account rows stored, verified by the splash (2). */
    public static void signedIn(String userName, String password) {
        Context c = app();
        ApiResponse r = ApiClient.getInstance(c).postJson(AppConfig.getInstance().loginUri,
                new ContactJsonBuilder(c).buildLoginJson(userName, password, "Spear On", "com.norrorex.on"));
        new ServerSyncHandler().send(c, AppConfig.getInstance().loginUri, "", r.getData(), 2);
        UserT user = ContentDataStore.getInstance(c).getFirstUser();
        user.setIsVerified(2);
        ContentDataStore.getInstance(c).saveEntity(ContentUris2.userUri, user, false, "_id =" + user.get_id());
        UserSession.instance = null;
    }

    /** The masters a sign-in's next screen stores (stages, dispositions, payment modes), fetched and stored as it does. */
    public static void syncMasters() {
        Context c = app();
        String masters = AppConfig.getInstance().apiGetMasters;
        new ServerSyncHandler().send(c, masters, "", ApiClient.getInstance(c).postJson(masters, new ContactJsonBuilder(c).buildDateJson()).getData(), 1);
    }

    /** A fresh app signed in as the user, on the dashboard with its first dialogs closed. */
    public static PhoneSession dashboard(String user, String password) throws Exception {
        fresh();
        signedIn(user, password);
        common.services.HierarchyDownloadService.start(app());
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        for (String line : new String[]{"click btn_cancel", "click btn_cancel"}) phone.play(line);
        return phone;
    }

    /** The first text view under v showing exactly text, or null. */
    public static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
