package start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: runs the app from its LAUNCHER activity under Robolectric and plays the phone's
 * part. Actions, one a line, come from the file named by -Dactions=FILE or from standard input:
 * type ID TEXT, click ID|TEXT|ID in TEXT, longclick ID|TEXT, pick ID VALUE, back, screen, shot NAME, wait MS, scroll LIST-ID POSITION, restart (closes every screen and starts the
 * launcher again, keeping what the app stored), allow (grants what the app asked for), push KEY=VALUE ... (an FCM data message).
 * It also runs and binds services, returns activity results, answers pickers and cameras, hands over location fixes
 * (gps.fix) and geocodes (gps.address), as the README says. Started by {@link Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class, PhoneSession.HostMicrophone.class})
public class PhoneSession {

    private static PhoneSession host;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;
    private long lastFix;
    private final Set<Object> shownNotifications = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The app's running services by class name, those started (not only bound), their binders and clients. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> lastStartIds = new HashMap<>();
    private final Map<String, IBinder> binders = new HashMap<>();
    private final Map<String, Intent> bindIntents = new HashMap<>();
    private final Set<String> rebinds = new HashSet<>();
    private final Map<ServiceConnection, String> bindings = new HashMap<>();
    private static final String PERMISSIONS_ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** The permission requests the phone's dialog shows, first one first, until allow or back answers it: {screen, names, request code}. */
    private final Deque<Object[]> permissionRequests = new ArrayDeque<>();
    /** Screens and requests the app started, oldest first, with their request codes (-1 for none). */
    private final Deque<Object[]> startedActivities = new ArrayDeque<>();
    private final Set<Object> asked = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The phone's own screen the app started for a result (the screen-capture consent), until allow or back answers it: its request code. */
    private Integer consent;
    /** The request code of each screen started for a result. */
    private final Map<Activity, Integer> requestCodes = new java.util.IdentityHashMap<>();

    public PhoneSession() {
        host = this;
        for (Uri tone : new Uri[]{android.provider.Settings.System.DEFAULT_ALARM_ALERT_URI, android.provider.Settings.System.DEFAULT_NOTIFICATION_URI,
                android.provider.Settings.System.DEFAULT_RINGTONE_URI}) // the phone's default tones play (3 s)
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // and the app's own sounds (assets/*.mp3, opened as AssetFileDescriptors): each opening is a new FileDescriptor, so one is known by its file's size (1 s)
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> {
            try { return new java.io.FileInputStream(fd).getChannel().size() + "@" + offset; } catch (java.io.IOException e) { return fd + "@" + offset; } });
        try {
            for (String sound : RuntimeEnvironment.getApplication().getAssets().list(""))
                if (sound.endsWith(".mp3")) try (android.content.res.AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(sound)) {
                    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
                }
        } catch (java.io.IOException e) { throw new RuntimeException(e); }
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        for (int stream : new int[]{android.media.AudioManager.STREAM_RING, android.media.AudioManager.STREAM_ALARM, android.media.AudioManager.STREAM_NOTIFICATION})
            audio.setStreamVolume(stream, 5, 0); // at a phone's usual volume
        if (System.getProperty("phone.contacts") != null)
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, new HostContacts());
    }

    /** The phone's contacts provider: the people the setting "phone.contacts" names (`Name|number;...`, '+' for a space), in a table of
     *  their own, queried as the app asks (selection, order, a number looked up); refuses an app not allowed to read contacts. */
    public static class HostContacts extends android.content.ContentProvider {
        private android.database.sqlite.SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                throw new SecurityException("Permission Denial: reading contacts requires android.permission.READ_CONTACTS");
            if (db == null) {
                db = android.database.sqlite.SQLiteDatabase.create(null);
                db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT, photo_uri TEXT, has_phone_number TEXT DEFAULT '1', contact_id INTEGER)");
                for (String person : System.getProperty("phone.contacts", "").split(";")) {
                    String[] p = person.replace('+', ' ').split("\\|");
                    if (p.length == 2) db.execSQL("INSERT INTO people (display_name, data1) VALUES (?, ?)", new Object[]{p[0].trim(), p[1].trim()});
                }
                db.execSQL("UPDATE people SET contact_id = _id");
            }
            if (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("contacts")) // one contact, as the picker hands it back
                return db.query("people", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
            if (uri.getPathSegments().size() > 1 && uri.getPathSegments().get(0).equals("phone_lookup"))
                return db.query("people", projection, "replace(replace(data1, ' ', ''), '-', '') = ?", new String[]{uri.getLastPathSegment().replaceAll("[ ()-]", "")}, null, null, null);
            return db.query("people", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void run() throws Exception {
        TestBackend.startIfPresent();
        // Fresco's native memory library belongs to a device; this host hands the image pipeline Java memory instead.
        com.facebook.drawee.backends.pipeline.Fresco.shutDown();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication(),
                com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
                        .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).build());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("30820122")};
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        settle();
        String file = System.getProperty("actions");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            play(line);
        }
    }

    /** Plays one action as the user would, then lets the app settle. */
    public void play(String line) throws InterruptedException {
        out("> " + line);
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try {
                act(line);
            } catch (NotThere e) { // what the action needs is not on the screen yet: the user waits for it, up to a bound
                if (System.currentTimeMillis() < end) {
                    settle();
                    continue;
                }
                out("! " + e);
            } catch (Throwable t) {
                out("! " + t);
            }
            break;
        }
        settle();
    }

    /** An action whose view, text, menu item or permission request is not (yet) on the screen; nothing was done. */
    static class NotThere extends IllegalArgumentException {
        NotThere(String what) {
            super(what);
        }
    }

    public void act(String line) throws Exception {
        String[] p = line.split(" ", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "type": {
                String[] q = arg.split(" ", 2);
                View v = byId(q[0]);
                if (v == null && WebPages.type(root(), q[0], q.length > 1 ? q[1] : "")) break;
                // only a field the keyboard writes into: enabled, editable and taking focus (not a label, nor a field that opens a picker)
                if (!(v instanceof TextView) || !v.isEnabled() || !v.onCheckIsTextEditor() || !v.isFocusableInTouchMode()) throw new NotThere("nothing to type: " + q[0]);
                ((TextView) v).setText(q.length > 1 ? q[1] : "");
                break;
            }
            case "click": {
                View v = byId(arg);
                if (v == null) v = byText(arg);
                if (v == null) v = inRow(arg);
                if (v == null) v = inPopup(arg);
                if (v != null) {
                    View c = v;
                    while (c != null && !c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof android.widget.AdapterView)) c = (View) c.getParent();
                    if (!c.isClickable() && c.getParent() instanceof android.widget.AdapterView) {
                        // a row of a list (a dialog's items): the list hands the click to its listener
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                        int pos = list.getPositionForView(c);
                        list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    } else (c.isClickable() ? c : v).performClick();
                } else if (!WebPages.click(root(), arg) && !clickMenu(arg) && !tapShade(arg)) {
                    throw new NotThere("nothing to click: " + arg);
                }
                break;
            }
            case "longclick": {
                View v = byId(arg);
                if (v == null) v = byText(arg);
                while (v != null && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) throw new NotThere("nothing to long-press: " + arg);
                v.performLongClick();
                break;
            }
            case "pick": {
                String[] q = arg.split(" ", 2);
                pick(byId(q[0]), q.length > 1 ? q[1].trim() : "");
                break;
            }
            case "allow":
                if (consent != null) {
                    answerConsent(Activity.RESULT_OK);
                    break;
                }
                if (permissionRequests.isEmpty()) throw new NotThere("the app asks for no permission");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions((String[]) permissionRequests.peek()[1]);
                answerPermissions();
                break;
            case "push":
                push(arg);
                break;
            case "tap": // the user taps a posted notification, by its title, or a button of it (tap BUTTON in TITLE): the phone sends its intent
                for (android.app.Notification n : shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    if (arg.trim().equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))) {
                        n.contentIntent.send();
                        return;
                    }
                    String[] q = arg.split(" in ", 2);
                    if (q.length == 2 && n.actions != null && q[1].trim().equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))))
                        for (android.app.Notification.Action b : n.actions) if (q[0].trim().equalsIgnoreCase(String.valueOf(b.title))) {
                            b.actionIntent.send();
                            return;
                        }
                }
                throw new NotThere("no notification " + arg);
            case "back":
                if (consent != null) {
                    answerConsent(Activity.RESULT_CANCELED);
                    break;
                }
                if (!permissionRequests.isEmpty()) {
                    answerPermissions();
                    break;
                }
                Dialog d = topDialog();
                if (d != null) d.dismiss();
                else if (current() == null) out("! back: no screen is open");
                else current().onBackPressed();
                break;
            case "screen":
                screen();
                break;
            case "scroll": {
                String[] q = arg.split(" ", 2);
                View list = byId(q[0]);
                if (!(list instanceof androidx.recyclerview.widget.RecyclerView)) throw new NotThere("no list " + q[0]);
                ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(Integer.parseInt(q[1].trim()));
                break;
            }
            case "restart":
                while (!stack.isEmpty()) {
                    try {
                        stack.pop().pause().stop().destroy();
                    } catch (Throwable ignored) {
                    }
                }
                start(RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "shot":
                shot(arg.isEmpty() ? "screen" : arg);
                break;
            case "scan":   // a code held in front of the camera: a running code-scanner preview reads it
                System.setProperty("codescanner.code", arg.trim());
                break;
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(arg.trim());
                while (System.currentTimeMillis() < end) settle(false);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + p[0]);
        }
    }

    public Activity current() {
        return stack.peek() == null ? null : stack.peek().get();
    }

    public void start(Intent intent) {
        start(intent, -1);
    }

    /** Starts a screen; one started for a result knows its caller, and its result goes back to it. */
    private void start(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            // CLEAR_TASK works only with NEW_TASK; alone, a phone ignores it
            if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)) == (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)) {
                while (!stack.isEmpty()) {
                    try {
                        stack.pop().pause().stop().destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }
            Activity caller = current();
            if (caller != null) stack.peek().pause().stop();
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, intent);
            if (requestCode >= 0 && caller != null) {
                shadowOf(ac.get()).setCallingActivity(caller.getComponentName());
                requestCodes.put(ac.get(), requestCode);
            }
            stack.push(ac);
            ac.setup();
        } catch (Throwable t) {
            out("! cannot start " + c + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    /** Lets the main looper and background work settle, then follows started and finished activities. */
    public void settle() throws InterruptedException {
        settle(true);
    }

    /** early: ends as soon as the app is quiet (the rest of the settle's clock is then run at once, with nothing due in it). */
    private void settle(boolean early) throws InterruptedException {
        int quiet = 0;
        for (int round = 0; round < 60; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            try {
                WebPages.settle(root());
            } catch (Exception e) {
                out("! page: " + e);
            }
            View r = topDialog() != null || current() == null ? root() : current().getWindow().getDecorView(); // the whole screen, a drawer's layout too
            if (r != null && r.getWidth() > 0) r.draw(new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888)));
            Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (svc != null) startService(svc);
            Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            if (stop != null && component(stop) != null) stopService(component(stop).getClassName());
            for (String name : new ArrayList<>(services.keySet())) {
                org.robolectric.shadows.ShadowService s = shadowOf(services.get(name).get());
                if (!s.isStoppedBySelf()) continue;
                org.robolectric.util.ReflectionHelpers.setField(s, "selfStopped", false);
                int id = org.robolectric.util.ReflectionHelpers.getField(s, "stopSelfId");
                if (id <= 0 || id == lastStartIds.getOrDefault(name, 0)) stopService(name);
            }
            // Robolectric hands out the newest start first; the phone opens them in the order the app asked
            Deque<Object[]> fresh = new ArrayDeque<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                org.robolectric.shadows.ShadowActivity.IntentForResult f = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
                fresh.addFirst(new Object[]{i, f == null ? -1 : f.requestCode});
            }
            startedActivities.addAll(fresh);
            Object[] started = startedActivities.poll();
            Intent next = started == null ? null : (Intent) started[0];
            int requestCode = started == null ? -1 : (Integer) started[1];
            if (next != null && next.getComponent() != null) {
                if (requestCode >= 0 && !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    consent = requestCode; // the phone's own screen asks the user
                    stack.peek().pause().stop();
                    out("host: " + next.getComponent().getClassName() + " asks the user (allow | back)");
                } else start(next, requestCode);
                quiet = 0;
                continue;
            }
            if (next != null && requestCode >= 0) {
                try {
                    if (PERMISSIONS_ACTION.equals(next.getAction())) askPermissions(next, requestCode);
                    else answer(next, requestCode);
                } catch (Exception e) {
                    out("! host cannot answer " + next + ": " + e);
                }
            }
            else if (next != null) out("host: " + next.getAction() + " " + (next.getData() == null ? "" : next.getData()));
            Object[] shown = permissionRequests.peek();
            permissionRequests.removeIf(q -> !stack.contains(q[0]));
            if (shown != null && !permissionRequests.isEmpty() && permissionRequests.peek() != shown) showPermissions();
            while (current() != null && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Integer code = requestCodes.remove(done.get());
                int resultCode = shadowOf(done.get()).getResultCode();
                Intent data = shadowOf(done.get()).getResultIntent();
                try {
                    done.pause().stop().destroy();
                } catch (Throwable ignored) {
                }
                if (current() != null) returnTo(code, resultCode, data);
            }
            if (System.getProperty("gps.fix") != null && System.currentTimeMillis() - lastFix > 1000) handFix(System.getProperty("gps.fix"));
            android.app.NotificationManager notifications = (android.app.NotificationManager)
                    RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            fireAlarms();
            List<android.app.Notification> posted = shadowOf(notifications).getAllNotifications();
            for (android.app.Notification n : posted) {
                if (shownNotifications.add(n)) out("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
            for (java.util.Iterator<Object> i = shownNotifications.iterator(); i.hasNext(); ) { // cancelled, not replaced by one of the same title
                Object gone = i.next();
                String title = String.valueOf(((android.app.Notification) gone).extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
                if (posted.contains(gone)) continue;
                i.remove();
                if (posted.stream().noneMatch(n -> title.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))))) out("notification gone: " + title);
            }
            List<android.widget.Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shownToasts.size(); toasts++) { // each toast as it appears
                Object toast = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(shownToasts.get(toasts)), "text");
                if (toast != null) out("toast: " + toast);
            }
            Thread.sleep(round < 10 ? 20 : 50);
            quiet = early && quiet(16L * (59 - round)) && startedActivities.isEmpty() ? quiet + 1 : 0;
            if (quiet >= 4) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16L * (59 - round)));
                return;
            }
        }
    }

    /** The phone's alarm clock: an alarm whose time has come (RTC by the wall clock, the others by the phone's uptime) sends its PendingIntent. */
    private static void fireAlarms() {
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean rtc = a.type == android.app.AlarmManager.RTC || a.type == android.app.AlarmManager.RTC_WAKEUP;
            if (a.triggerAtTime <= (rtc ? new java.util.Date().getTime() : android.os.SystemClock.elapsedRealtime())) alarms.fireAlarm(a);
        }
    }

    /** Nothing due on the main looper within the next ms of its clock, and no other thread at work (or sleeping in the app's code). */
    private static boolean quiet(long ms) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long next = main.getNextScheduledTaskTime().toMillis();
        if (!main.isIdle() || (next > 0 && next - android.os.SystemClock.uptimeMillis() <= ms)) return false;
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] at = t.getValue();
            String top = at.length == 0 ? "" : at[0].getClassName() + "." + at[0].getMethodName();
            if (t.getKey() == Thread.currentThread() || at.length == 0) continue;
            if (t.getKey().getState() == Thread.State.RUNNABLE && !top.equals("sun.nio.ch.EPoll.wait")
                    && !top.equals("java.io.FileInputStream.readBytes") && !top.startsWith("java.lang.ref.Reference.")) return false;
            if (t.getKey().getState() == Thread.State.TIMED_WAITING && top.equals("java.lang.Thread.sleep")) return false;
        }
        return true;
    }

    /**
     * FCM delivers a data message ("key=value ...", a value may hold spaces) to the app's FirebaseMessagingService:
     * the service is started if it is not running, gets onMessageReceived on a worker thread, and stops when done.
     */
    private void push(String pairs) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName c = component(event);
        if (c == null) throw new IllegalStateException("the app has no messaging service");
        android.os.Bundle message = new android.os.Bundle();
        message.putString("from", "fcm");
        message.putString("google.message_id", "0:" + System.currentTimeMillis());
        for (String pair : pairs.trim().split("\\s+(?=[\\w.]+=)")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) message.putString(kv[0], kv[1]);
        }
        Service s = running(c.getClassName(), event.setComponent(c));
        lastStartIds.merge(c.getClassName(), 1, Integer::sum);
        Thread worker = new Thread(() -> {
            try {
                ((com.google.firebase.messaging.FirebaseMessagingService) s).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));
            } catch (Throwable t) {
                out("! push: " + t);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            worker.join(20);
        }
        stopService(c.getClassName());
    }

    /** The phone's GPS and network providers are on and report the fix "lat,lon" about once a second. */
    private void handFix(String latLon) {
        lastFix = System.currentTimeMillis();
        String[] p = latLon.split(",");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(p[0].trim()));
            fix.setLongitude(Double.parseDouble(p[1].trim()));
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** The screen below comes back: onRestart, onStart, the result of the screen it started (if it asked for one), onResume. */
    private void returnTo(Integer requestCode, int resultCode, Intent data) {
        stack.peek().restart();
        if (requestCode != null) shadowOf(current()).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
        stack.peek().resume();
    }

    /** The phone's own screen answers as the user chose: allow (RESULT_OK) or back (RESULT_CANCELED); the app's screen comes back. */
    private void answerConsent(int resultCode) {
        int requestCode = consent;
        consent = null;
        out("host: " + (resultCode == Activity.RESULT_OK ? "allowed" : "refused"));
        returnTo(requestCode, resultCode, resultCode == Activity.RESULT_OK ? new Intent() : null);
    }

    /** The phone's permission dialog, for the screen that asked: what is granted already is answered at once, else it waits for allow or back. */
    private void askPermissions(Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra(PERMISSIONS_NAMES);
        ActivityController<? extends Activity> owner = stack.peek();
        for (ActivityController<? extends Activity> ac : stack) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(ac.get()).getLastRequestedPermission();
            if (r != null && r.requestCode == requestCode && java.util.Arrays.equals(r.requestedPermissions, names) && asked.add(r)) {
                owner = ac;
                break;
            }
        }
        permissionRequests.add(new Object[]{owner, names, requestCode});
        if (permissionRequests.size() == 1) showPermissions();
    }

    private void showPermissions() {
        String[] names = (String[]) permissionRequests.peek()[1];
        for (String name : names) {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                out("host: the app asks for " + String.join(", ", names) + " (allow | back)");
                return;
            }
        }
        answerPermissions();
    }

    /** Hands the permission dialog's answer (what is granted now) to the screen that asked; the next request shows. */
    private void answerPermissions() {
        Object[] request = permissionRequests.poll();
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> owner = (ActivityController<? extends Activity>) request[0];
        String[] names = (String[]) request[1];
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) results[i] = RuntimeEnvironment.getApplication().checkSelfPermission(names[i]);
        Intent data = new Intent().putExtra(PERMISSIONS_NAMES, names).putExtra(PERMISSIONS_RESULTS, results);
        boolean top = owner == stack.peek() && !owner.get().isFinishing();
        if (top) owner.pause();
        shadowOf(owner.get()).internalCallDispatchActivityResult("@android:requestPermissions:", (Integer) request[2], Activity.RESULT_OK, data);
        if (top) owner.resume();
        if (!permissionRequests.isEmpty()) showPermissions();
    }

    /**
     * The phone's own screens answer a request with no component: a file picker (ACTION_GET_CONTENT, ACTION_PICK,
     * ACTION_OPEN_DOCUMENT, from the phone's Download folder) and a camera (image or video capture) hand back the file named by "multipicker.file";
     * the contacts picker (ACTION_PICK of contacts) hands back the first of the "phone.contacts" people;
     * without them, or for anything else, the user backs out (RESULT_CANCELED).
     */
    private void answer(Intent request, int requestCode) throws Exception {
        String action = String.valueOf(request.getAction());
        String path = System.getProperty("multipicker.file");
        File file = path == null ? null : new File(path);
        int resultCode = Activity.RESULT_CANCELED;
        Intent data = null;
        if (file != null && file.isFile()) {
            if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
                Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (java.io.OutputStream o = current().getContentResolver().openOutputStream(output)) {
                        java.nio.file.Files.copy(file.toPath(), o);
                    }
                }
                data = output != null ? new Intent().setData(output)
                        : new Intent().setData(Uri.fromFile(file)).putExtra("data", BitmapFactory.decodeFile(path));
                resultCode = Activity.RESULT_OK;
            } else if (action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_OPEN_DOCUMENT)) {
                // a phone's picker offers files on the phone: the picked file lies in its shared Download folder
                File shared = new File(new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOWNLOADS), file.getName());
                shared.getParentFile().mkdirs();
                java.nio.file.Files.copy(file.toPath(), shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                data = new Intent().setData(Uri.fromFile(shared));
                resultCode = Activity.RESULT_OK;
            }
        }
        if (action.equals(Intent.ACTION_PICK) && request.getData() != null && android.provider.ContactsContract.AUTHORITY.equals(request.getData().getAuthority())) {
            // the contacts picker: the user picks the first of the phone's contacts
            resultCode = System.getProperty("phone.contacts") == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            data = resultCode == Activity.RESULT_OK ? new Intent().setData(android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, 1)) : null;
            path = data == null ? null : data.getData().toString();
        }
        if (action.equals("com.google.android.gms.location.places.ui.PICK_PLACE") && System.getProperty("placepicker.place") != null) {
            // the place picker: the user picks the place named by "placepicker.place" (the stand-in reads it)
            path = System.getProperty("placepicker.place");
            data = new Intent();
            resultCode = Activity.RESULT_OK;
        }
        if (action.equals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) && Boolean.getBoolean("overlay.allow")) {
            // the phone's "Display over other apps" page: the user switches it on and comes back
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            path = "allowed";
        }
        out("host: " + action + (resultCode == Activity.RESULT_OK || "allowed".equals(path) ? " -> " + path : " -> cancelled"));
        stack.peek().pause().stop();
        returnTo(requestCode, resultCode, data);
    }

    /** The phone creates a started service if it is not running and hands it the intent; an IntentService works on its own thread. */
    private void startService(Intent intent) {
        ComponentName c = component(intent);
        if (c == null) return;
        try {
            Service s = running(c.getClassName(), intent);
            int id = lastStartIds.merge(c.getClassName(), 1, Integer::sum);
            s.onStartCommand(intent, 0, id);
        } catch (Throwable t) {
            out("! cannot run service " + c + ": " + t);
        }
    }

    /** A started service is destroyed once it is stopped and no client is bound to it. */
    private void stopService(String name) {
        lastStartIds.remove(name);
        if (bindings.containsValue(name) || !services.containsKey(name)) return;
        ServiceController<? extends Service> s = services.remove(name);
        binders.remove(name);
        rebinds.remove(name);
        try {
            s.destroy();
        } catch (Throwable t) {
            out("! service " + name + " on destroy: " + t);
        }
    }

    private Service running(String name, Intent intent) throws ClassNotFoundException {
        ServiceController<? extends Service> s = services.get(name);
        if (s == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            s = Robolectric.buildService(cls, intent).create();
            services.put(name, s);
        }
        return s.get();
    }

    /** The app's own service an intent names, or null when none of the app's services answers it. */
    private static ComponentName component(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent();
        android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        return r == null || r.serviceInfo == null ? null : new ComponentName(r.serviceInfo.packageName, r.serviceInfo.name);
    }

    /** bindService as the phone does it: creates the service (BIND_AUTO_CREATE), calls onBind once and hands every client its binder. */
    private boolean bind(Intent intent, ServiceConnection connection, int flags) {
        ComponentName c = component(intent);
        if (c == null) return false;
        String name = c.getClassName();
        bindings.put(connection, name);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (!name.equals(bindings.get(connection))) return;
                if (!services.containsKey(name) && (flags & Context.BIND_AUTO_CREATE) == 0) return;
                Service s = running(name, intent);
                if (rebinds.remove(name)) s.onRebind(intent);
                if (!binders.containsKey(name)) {
                    binders.put(name, s.onBind(intent));
                    bindIntents.put(name, intent);
                }
                IBinder b = binders.get(name);
                if (b != null) connection.onServiceConnected(c, b);
                else connection.onNullBinding(c);
            } catch (Throwable t) {
                out("! cannot bind service " + c + ": " + t);
            }
        });
        return true;
    }

    /** The last client's unbind calls onUnbind, and destroys a service that was not started. */
    private void unbind(ServiceConnection connection) {
        String name = bindings.remove(connection);
        if (name == null || bindings.containsValue(name) || !services.containsKey(name)) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bindings.containsValue(name) || !services.containsKey(name)) return;
            if (services.get(name).get().onUnbind(bindIntents.get(name))) rebinds.add(name);
            if (!lastStartIds.containsKey(name)) stopService(name);
        });
    }

    /** The phone's geocoder: any place lies at the address the setting "gps.address" names (lines split by '|', '+' for a space; parts locality=, postalCode=, country= set those); without it, none is found. */
    @Implements(android.location.Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<android.location.Address> found = new ArrayList<>();
            String lines = System.getProperty("gps.address");
            if (lines == null || maxResults < 1) return found;
            android.location.Address address = new android.location.Address(java.util.Locale.getDefault());
            int n = 0;
            for (String part : lines.split("\\|")) {
                String v = part.replace('+', ' ').trim();
                if (v.startsWith("locality=")) address.setLocality(v.substring(9));
                else if (v.startsWith("postalCode=")) address.setPostalCode(v.substring(11));
                else if (v.startsWith("country=")) address.setCountryName(v.substring(8));
                else address.setAddressLine(n++, v);
            }
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            found.add(address);
            return found;
        }
    }

    /** The phone's microphone: a recording stopped holds the sound file the setting "microphone.file" names; without it, nothing is heard (no file). */
    @Implements(android.media.MediaRecorder.class)
    public static class HostMicrophone extends org.robolectric.shadows.ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            String heard = System.getProperty("microphone.file");
            if (heard == null || getOutputPath() == null) return;
            try {
                java.nio.file.Files.copy(java.nio.file.Paths.get(heard), java.nio.file.Paths.get(getOutputPath()),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The phone's side of bindService and unbindService, handed to the player. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class HostContext extends ShadowContextImpl {
        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            return host != null && host.bind(intent, connection, flags);
        }

        @Implementation
        protected void unbindService(ServiceConnection connection) {
            if (host != null) host.unbind(connection);
        }
    }

    /** What the user's touch reaches: the top dialog alone, else an open drawer alone (it covers the screen), else the screen. */
    private View root() {
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        if (current() == null) return null;
        View drawer = covered ? null : openDrawer(current().getWindow().getDecorView());
        return drawer != null ? drawer : current().getWindow().getDecorView();
    }

    /** While set, lookups see the screen under an open drawer (what a tap beside the drawer lands on). */
    private boolean covered;

    /** A tap on what an open drawer covers lands on the drawer's shade, which closes the drawer (the view is not clicked). */
    private boolean tapShade(String arg) {
        View drawer = topDialog() == null && current() != null ? openDrawer(current().getWindow().getDecorView()) : null;
        if (drawer == null) return false;
        covered = true;
        try {
            if (byId(arg) == null && byText(arg) == null && inRow(arg) == null) return false;
        } finally {
            covered = false;
        }
        ((androidx.drawerlayout.widget.DrawerLayout) drawer.getParent()).closeDrawers();
        out("host: the open drawer covers " + arg + ": the tap closes the drawer");
        return true;
    }

    private static View openDrawer(View v) {
        if (!(v instanceof ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            try {
                if (g instanceof androidx.drawerlayout.widget.DrawerLayout && ((androidx.drawerlayout.widget.DrawerLayout) g).isDrawerOpen(c)) return c;
            } catch (IllegalArgumentException notADrawer) { // the layout's content
            }
            View d = openDrawer(c);
            if (d != null) return d;
        }
        return null;
    }

    /** The current screen's top shown dialog (a finished screen's dialogs are gone with it). */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && owner(shown.get(i)) == current()) return shown.get(i);
        }
        return null;
    }

    private static Activity owner(Dialog d) {
        if (d.getOwnerActivity() != null) return d.getOwnerActivity();
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private View byId(String name) {
        Activity a = current();
        if (a == null) return null;
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) return null;
        View root = root();
        View v = null;
        // only a view the user sees; where pages share ids (a ViewPager's tabs), the one on the screen
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View w : all) {
            if (w.getId() != id || !w.isShown()) continue;
            if (w.getGlobalVisibleRect(new android.graphics.Rect())) return w;
            if (v == null) v = w;
        }
        return v;
    }

    /** Shown to the user: the view and its parents VISIBLE and attached, each on the page its pager shows. */
    static boolean seen(View v) {
        if (v == null || !v.isShown()) return false;
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) if (offPage(c)) return false;
        return true;
    }

    /** A page of a ViewPager or ViewPager2 other than the one it shows. */
    private static boolean offPage(View page) {
        Object p = page.getParent();
        if (p instanceof androidx.viewpager.widget.ViewPager && !((androidx.viewpager.widget.ViewPager.LayoutParams) page.getLayoutParams()).isDecor) {
            Object info = org.robolectric.util.ReflectionHelpers.callInstanceMethod(p, "infoForChild",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(View.class, page));
            return info == null || (int) org.robolectric.util.ReflectionHelpers.getField(info, "position") != ((androidx.viewpager.widget.ViewPager) p).getCurrentItem();
        }
        return p instanceof androidx.recyclerview.widget.RecyclerView && ((View) p).getParent() instanceof androidx.viewpager2.widget.ViewPager2
                && ((androidx.recyclerview.widget.RecyclerView) p).getChildAdapterPosition(page) != ((androidx.viewpager2.widget.ViewPager2) ((View) p).getParent()).getCurrentItem();
    }

    /** "ID in TEXT": the view with that id in the row showing the text (a row's checkbox, named by the row's text). */
    private View inRow(String arg) {
        String[] q = arg.split(" in ", 2);
        Activity a = current();
        if (q.length < 2 || a == null) return null;
        int id = a.getResources().getIdentifier(q[0].trim(), "id", a.getPackageName());
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View t : all) {
            if (id == 0 || !(t instanceof TextView) || !q[1].trim().equalsIgnoreCase(String.valueOf(((TextView) t).getText()).trim())) continue;
            for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                View f = p.findViewById(id);
                if (f != null && seen(f)) return f;
                if (f != null) break;
                // a list's row ends the search: a view of another row (or another page's list) is not this row's
                if (p.getParent() instanceof androidx.recyclerview.widget.RecyclerView || p.getParent() instanceof android.widget.AdapterView) break;
            }
        }
        return null;
    }

    /** A view (by id or text) of a shown PopupWindow, such as a conference member's quick actions, which the user taps. */
    private View inPopup(String arg) {
        Activity a = current();
        if (a == null) return null;
        int id = a.getResources().getIdentifier(arg, "id", a.getPackageName());
        for (View w : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews()) {
            if (!w.getClass().getName().startsWith(android.widget.PopupWindow.class.getName()) || !w.isShown()) continue;
            List<View> all = new ArrayList<>();
            collect(w, all);
            for (View v : all) {
                if (v.isShown() && (id != 0 && v.getId() == id || v instanceof TextView && arg.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim()))) return v;
            }
        }
        return null;
    }

    private View byText(String text) {
        List<View> all = new ArrayList<>();
        collect(root(), all);
        View first = null;
        for (View v : all) {
            if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
                // where a text shows twice (a bar's title and a tab), the one a tap reaches
                for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                    if (c.isClickable() || c.getParent() instanceof android.widget.AdapterView) return v;
                }
                if (first == null) first = v;
            }
        }
        if (first != null) return first;
        for (View v : all) {
            // an empty field by the hint it shows
            if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null
                    && text.equalsIgnoreCase(((EditText) v).getHint().toString().trim())) return v;
        }
        for (View v : all) {
            CharSequence cd = v.getContentDescription();
            if (cd != null && text.equalsIgnoreCase(cd.toString())) return v;
        }
        return null;
    }

    /**
     * Sets a picker as the user would: a DatePicker to yyyy-MM-dd, a TimePicker to HH:mm, a spinner to the row showing
     * the text, or picks the suggestion showing the text from an AutoCompleteTextView's dropdown.
     */
    private void pick(View v, String value) {
        if (v instanceof android.widget.DatePicker) {
            String[] d = value.split("-");
            ((android.widget.DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            return;
        }
        if (v instanceof android.widget.TimePicker) {
            String[] t = value.split(":");
            ((android.widget.TimePicker) v).setHour(Integer.parseInt(t[0]));
            ((android.widget.TimePicker) v).setMinute(Integer.parseInt(t[1]));
            return;
        }
        android.widget.Adapter adapter = v instanceof android.widget.AutoCompleteTextView ? ((android.widget.AutoCompleteTextView) v).getAdapter()
                : v instanceof android.widget.AbsSpinner ? ((android.widget.AbsSpinner) v).getAdapter() : null;
        if (adapter == null) throw new NotThere("nothing to pick from");
        for (int i = 0; i < adapter.getCount(); i++) {
            List<View> row = new ArrayList<>();
            collect(adapter.getView(i, null, (ViewGroup) v.getParent()), row);
            boolean shown = value.equalsIgnoreCase(String.valueOf(adapter.getItem(i)).trim());
            for (View w : row) shown |= w instanceof TextView && value.equalsIgnoreCase(String.valueOf(((TextView) w).getText()).trim());
            if (!shown) continue;
            if (v instanceof android.widget.AbsSpinner) {
                ((android.widget.AbsSpinner) v).setSelection(i);
            } else {
                // the dropdown opens and the user taps the row
                android.widget.AutoCompleteTextView a = (android.widget.AutoCompleteTextView) v;
                a.showDropDown();
                android.widget.ListView list = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(a, "mPopup")).getListView();
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
            return;
        }
        throw new IllegalArgumentException("no choice " + value);
    }

    private boolean clickMenu(String title) {
        Activity a = current();
        if (a == null) return false;
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) { // a row's popup menu: the user taps its item
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (item.isVisible() && title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    return true;
                }
            }
        }
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            // a drawer's or toolbar's menu, whose rows past the screen are not laid out
            Menu own = null;
            try {
                Object m = v.getClass().getMethod("getMenu").invoke(v);
                if (m instanceof Menu) own = (Menu) m;
            } catch (Exception ignored) {
            }
            if (own == null) continue;
            for (int i = 0; i < own.size(); i++) {
                MenuItem item = own.getItem(i);
                if (item.isVisible() && item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString().trim())) {
                    own.performIdentifierAction(item.getItemId(), 0);
                    return true;
                }
            }
        }
        Menu menu = shadowOf(a).getOptionsMenu();
        if (menu == null || root() != a.getWindow().getDecorView()) return false; // a dialog or an open drawer covers the bar
        int id = a.getResources().getIdentifier(title, "id", a.getPackageName());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString()) || id != 0 && item.getItemId() == id)) {
                a.onOptionsItemSelected(item);
                return true;
            }
        }
        return false;
    }

    private void collect(View v, List<View> into) {
        if (v == null || v.getVisibility() != View.VISIBLE || offPage(v)) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    private void screen() {
        Activity a = current();
        out("activity: " + (a == null ? "none" : a.getClass().getName()));
        if (topDialog() != null) out("dialog: shown");
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < popup.getMenu().size(); i++) if (popup.getMenu().getItem(i).isVisible()) items.add(String.valueOf(popup.getMenu().getItem(i).getTitle()));
            out("popup menu: " + String.join(" | ", items));
        }
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            if (!(v instanceof TextView)) continue;
            TextView t = (TextView) v;
            String text = String.valueOf(t.getText()).trim();
            String id = "";
            if (v.getId() > 0) {
                try {
                    id = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
                } catch (Exception ignored) {
                }
            }
            if (text.isEmpty() && t instanceof EditText && t.getHint() != null) text = "(" + t.getHint() + ")";
            if (!text.isEmpty() || !id.isEmpty()) out("  " + id + text);
        }
        WebPages.screen(root(), PhoneSession::out);
    }

    private void shot(String name) throws Exception {
        View v = root();
        if (v == null) return;
        int w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out("shot: " + f.getPath());
    }

    private static void out(String s) {
        System.out.println(s);
        System.out.flush();
    }
}
