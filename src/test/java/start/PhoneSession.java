package start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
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
 * type ID TEXT, click ID|TEXT, longclick ID|TEXT, back, screen, shot NAME, wait MS, scroll LIST-ID POSITION, restart (closes every screen and starts the
 * launcher again, keeping what the app stored). Started by {@link Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = PhoneSession.HostContext.class)
public class PhoneSession {

    private static PhoneSession host;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;
    /** The app's running services by class name, those started (not only bound), their binders and clients. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> lastStartIds = new HashMap<>();
    private final Map<String, IBinder> binders = new HashMap<>();
    private final Map<String, Intent> bindIntents = new HashMap<>();
    private final Set<String> rebinds = new HashSet<>();
    private final Map<ServiceConnection, String> bindings = new HashMap<>();

    public PhoneSession() {
        host = this;
    }

    @Test
    public void run() throws Exception {
        TestBackend.startIfPresent();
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
            out("> " + line);
            try {
                act(line);
            } catch (Throwable t) {
                out("! " + t);
            }
            settle();
        }
    }

    public void act(String line) throws Exception {
        String[] p = line.split(" ", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "type": {
                String[] q = arg.split(" ", 2);
                View v = byId(q[0]);
                if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field " + q[0]);
                ((TextView) v).setText(q.length > 1 ? q[1] : "");
                break;
            }
            case "click": {
                View v = byId(arg);
                if (v == null) v = byText(arg);
                if (v != null) {
                    View c = v;
                    while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
                    (c != null && c.isClickable() ? c : v).performClick();
                } else if (!clickMenu(arg)) {
                    throw new IllegalArgumentException("nothing to click: " + arg);
                }
                break;
            }
            case "longclick": {
                View v = byId(arg);
                if (v == null) v = byText(arg);
                while (v != null && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) throw new IllegalArgumentException("nothing to long-press: " + arg);
                v.performLongClick();
                break;
            }
            case "back":
                Dialog d = topDialog();
                if (d != null) d.dismiss();
                else current().onBackPressed();
                break;
            case "screen":
                screen();
                break;
            case "scroll": {
                String[] q = arg.split(" ", 2);
                View list = byId(q[0]);
                if (!(list instanceof androidx.recyclerview.widget.RecyclerView)) throw new IllegalArgumentException("no list " + q[0]);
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
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(arg.trim());
                while (System.currentTimeMillis() < end) settle();
                break;
            default:
                throw new IllegalArgumentException("unknown action " + p[0]);
        }
    }

    public Activity current() {
        return stack.peek() == null ? null : stack.peek().get();
    }

    public void start(Intent intent) {
        ComponentName c = intent.getComponent();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    try {
                        stack.pop().pause().stop().destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }
            if (current() != null) stack.peek().pause().stop();
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, intent);
            stack.push(ac);
            ac.setup();
        } catch (Throwable t) {
            out("! cannot start " + c + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    /** Lets the main looper and background work settle, then follows started and finished activities. */
    public void settle() throws InterruptedException {
        for (int round = 0; round < 60; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            View r = root();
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
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current() != null) next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            while (current() != null && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                try {
                    done.pause().stop().destroy();
                } catch (Throwable ignored) {
                }
                if (current() != null) stack.peek().restart().resume();
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                out("toast: " + toast);
            }
            Thread.sleep(round < 10 ? 20 : 50);
        }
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

    private View root() {
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        return current() == null ? null : current().getWindow().getDecorView();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private View byId(String name) {
        Activity a = current();
        if (a == null) return null;
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) return null;
        View root = root();
        View v = root == null ? null : root.findViewById(id);
        return v != null ? v : a.findViewById(id);
    }

    private View byText(String text) {
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) return v;
        }
        for (View v : all) {
            CharSequence cd = v.getContentDescription();
            if (cd != null && text.equalsIgnoreCase(cd.toString())) return v;
        }
        return null;
    }

    private boolean clickMenu(String title) {
        Activity a = current();
        if (a == null) return false;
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
                if (item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString().trim())) {
                    own.performIdentifierAction(item.getItemId(), 0);
                    return true;
                }
            }
        }
        Menu menu = shadowOf(a).getOptionsMenu();
        if (menu == null) return false;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString())) {
                a.onOptionsItemSelected(item);
                return true;
            }
        }
        return false;
    }

    private void collect(View v, List<View> into) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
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
