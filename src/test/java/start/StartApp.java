package start;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.CarActivityService;
import com.google.android.apps.auto.sdk.SearchController;
import com.google.android.apps.auto.sdk.SearchItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The start command (README): starts the backend stand-in, starts the app from its launcher and
 * follows the steps file given as -Dsteps (one step a line: "tap <view id name or visible text>",
 * "type <view id name> <text>", "back", "wait <ms>", "allow", "location <lat> <lon> [speed]", "scan <key>=<value>|...", "car <service>", "car", "phone");
 * -Dseed names another seed data file. After the launch and each step it prints the texts on the screen and writes
 * target/screens/NN.png. Like the device, it runs the services the app starts, serves the app's binds
 * of its own services with their onBind binder, and opens the activities it starts. A -Dlauncher that
 * names a service of the app is the car host's start: the phone goes into car mode and the host binds
 * that service, which opens its car activity. The car screen has a display of its own: the phone's
 * screens neither pause it nor are paused by it; "phone" and "car" turn the steps to either display.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    private Activity current;
    /** The activities on the task, oldest first (the last is current), with the intents that started them. */
    private final List<org.robolectric.android.controller.ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** How each activity on the task was started: the intent and its request code (-1: no result asked for). */
    private final List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
    /** The services started here, by class name. */
    private final Map<String, Service> started = new HashMap<>();
    /** Every activity opened so far (an alarm set from a closed screen still goes off). */
    private final List<Activity> opened = new ArrayList<>();
    /** The permission prompts already answered. */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
        // the app's binds of its own services get the service's onBind binder, as on a device
        System.setProperty("robolectric.bindRealServices", "true");
    }
    private int screen;
    private Backend backend;
    /** Whether the user has left the app for the home screen ("home"), until "phone" brings it back. */
    private boolean away;
    /** The notifications the screens shown so far have listed. */
    private final java.util.Set<Notification> notificationsShown = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** How many of the backend's requests the screens shown so far have listed. */
    private int requestsShown;
    /** How many of the app's toasts the screens shown so far have listed. */
    private int toastsShown;

    @Test
    public void run() throws Exception {
        String seed = System.getProperty("seed", "");
        backend = seed.isEmpty() ? Backend.start() : Backend.start(seed);
        try {
            // the device's own apps take the app's calls, links and mails
            deviceApp("com.android.dialer", Intent.ACTION_DIAL, null, "tel");
            deviceApp("com.android.browser", Intent.ACTION_VIEW, null, "http", "https");
            deviceApp("com.android.email", Intent.ACTION_SEND, "message/rfc822");
            // the app's own launcher (the services module's LoginActivity is a second one: -Dlauncher=its class)
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            String launcher = System.getProperty("launcher", pkg + ".IntroActivity");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            for (android.content.pm.ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
                if (info.activityInfo.name.equals(launcher)) {
                    launch.setClassName(pkg, info.activityInfo.name);
                }
            }
            if (launch.getComponent() == null && RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveService(new Intent().setClassName(pkg, launcher), 0) != null) {
                car(launcher);
            } else {
                open(new ShadowActivity.IntentForResult(launch, -1));
            }
            settle(3000);
            show("launch");
            String steps = System.getProperty("steps", "");
            List<String> lines = steps.isEmpty() ? Collections.emptyList()
                    : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
            for (String line : lines) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                step(line.trim());
                settle(1500);
                show(line.trim());
            }
        } finally {
            backend.stop();
        }
    }

    private void step(String line) throws InterruptedException, java.io.IOException {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                String key = line.substring(4).trim();
                View target = find(key);
                if (target == null && !tapOffViews(key)) {
                    throw new IllegalStateException("nothing to tap: " + line);
                }
                if (target == null) {
                    break;
                }
                // a finger: down and up at the view's centre on its window, whose own dispatch gives the touch to the
                // deepest view there that takes it (a label's row or tab, a list's row), pressed while its click runs
                // (a view not wholly on the screen is scrolled into it first, as the user does)
                Rect seen = new Rect();
                if (!target.getGlobalVisibleRect(seen) || seen.width() < target.getWidth() || seen.height() < target.getHeight()) {
                    target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                    if (!target.getGlobalVisibleRect(seen)) {
                        throw new IllegalStateException("not on the screen: " + line);
                    }
                }
                long now = SystemClock.uptimeMillis();
                target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
                target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
                break;
            case "type":
                View field = find(parts[1]);
                if (field == null && parts[1].equals("search") && current instanceof CarActivity
                        && ((CarActivity) current).getCarUiController().getSearchController().getSearchCallback() != null) {
                    // the car host's search box: the driver's text goes to the app's search callback
                    ((CarActivity) current).getCarUiController().getSearchController().getSearchCallback().onSearchTextChanged(parts[2]);
                    break;
                }
                if (field instanceof android.widget.TimePicker) {
                    // the user turns a time picker to hh:mm (hour first, as the picker's own order)
                    String[] time = parts[2].split(":");
                    ((android.widget.TimePicker) field).setHour(Integer.parseInt(time[0]));
                    ((android.widget.TimePicker) field).setMinute(Integer.parseInt(time[1]));
                    break;
                }
                if (!(field instanceof EditText)) {
                    throw new IllegalStateException("no text field: " + line);
                }
                ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                current.onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(parts[1]));
                break;
            case "car":
                // the car connects (a car service named), or the user turns back to the car's screen
                if (topOf(true) != null) {
                    turnTo(true);
                } else {
                    car(parts[1]);
                }
                break;
            case "home":
                // the user leaves the app for the home screen: its top screen pauses and stops
                stack.get(stack.size() - 1).pause().stop();
                away = true;
                break;
            case "phone":
                // the user turns to the phone: the app's top screen there (back from the home screen), or the app opened from its launcher
                if (topOf(false) != null) {
                    turnTo(false);
                    if (away) {
                        stack.get(stack.size() - 1).restart().resume();
                        away = false;
                    }
                } else {
                    String pkg = RuntimeEnvironment.getApplication().getPackageName();
                    open(new ShadowActivity.IntentForResult(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setClassName(pkg, pkg + ".IntroActivity"), -1));
                }
                break;
            case "push": {
                // the push host hands a message (key=value|key=value...) to the app's messaging service
                String pkg = RuntimeEnvironment.getApplication().getPackageName();
                Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg);
                push.setClassName(pkg, RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(push, 0).get(0).serviceInfo.name);
                for (String pair : line.substring(5).split("\\|")) {
                    String[] entry = pair.split("=", 2);
                    push.putExtra(entry[0].trim(), entry[1].trim());
                }
                RuntimeEnvironment.getApplication().startService(push);
                break;
            }
            case "scan": {
                // the document the user holds to the camera: the identity scan reads these fields (key=value|...)
                Map<String, String> document = new HashMap<>();
                for (String pair : line.substring(5).split("\\|")) {
                    String[] entry = pair.split("=", 2);
                    document.put(entry[0].trim(), entry[1].trim());
                }
                com.ixrerex.nv.NetverifyActivity.document = document;
                break;
            }
            case "allow":
                // the system prompt grants what the app asked; the activity pauses under it and gets the answer
                ShadowActivity.PermissionsRequest prompt = prompt();
                if (prompt == null) {
                    throw new IllegalStateException("no permission prompt: " + line);
                }
                answered.add(prompt);
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
                int[] grants = new int[prompt.requestedPermissions.length];
                java.util.Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
                stack.get(stack.size() - 1).pause();
                current.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, grants);
                stack.get(stack.size() - 1).resume();
                break;
            case "location":
                // the device's position fix (with the car's speed in m/s, if given) reaches every LocationManager of the app (one per context here)
                String[] position = line.split("\\s+");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(position[1]));
                fix.setLongitude(Double.parseDouble(position[2]));
                if (position.length > 3) {
                    fix.setSpeed(Float.parseFloat(position[3]));
                }
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                List<LocationManager> managers = new ArrayList<>();
                for (Context context : contexts()) {
                    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    if (managers.stream().noneMatch(known -> known == manager)) {
                        managers.add(manager);
                        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                        Shadows.shadowOf(manager).simulateLocation(fix);
                    }
                }
                break;
            default:
                throw new IllegalStateException("unknown step: " + line);
        }
    }

    /** Runs the main looper while background work (network, tasks) finishes, and follows started activities. */
    private void settle(long millis) throws InterruptedException, java.io.IOException {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            // the clock moves with real time, so animations, delays and short-lived messages run as on a device
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
            // the device's alarm service: an alarm the app set goes off when its time comes
            for (Context context : contexts()) {
                ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
                ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
                if (alarm != null && alarm.getTriggerAtMs() <= (alarm.getType() <= AlarmManager.RTC ? now : SystemClock.elapsedRealtime())) {
                    alarms.fireAlarm(alarm);
                }
            }
            ShadowApplication device = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            Intent service = device.getNextStartedService();
            if (service != null && service.getComponent() != null) {
                // one instance of a service: a running one (started here or bound) takes the new start
                String name = service.getComponent().getClassName();
                Service running = started.get(name);
                for (Service boundService : bound()) {
                    if (boundService.getClass().getName().equals(name)) {
                        running = boundService;
                    }
                }
                try {
                    if (running == null) {
                        started.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service)
                                .create().startCommand(0, 1).get());
                    } else {
                        running.onStartCommand(service, 0, 1);
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("(service not started, class missing: " + name + ")");
                }
            }
            // the same start is in both lists of started activities; the one for results has its request code
            ShadowActivity.IntentForResult next = device.getNextStartedActivityForResult();
            if (next != null) {
                device.getNextStartedActivity();
                if (activityOfTheApp(next.intent) != null && (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // a start that clears its task: the task's other screens (the phone's) are gone
                    for (int i = stack.size() - 1; i >= 0; i--) {
                        if (!(stack.get(i).get() instanceof CarActivity)) {
                            stack.get(i).get().finish();
                            (stack.get(i) == topOf(false) ? stack.get(i).pause().stop() : stack.get(i)).destroy();
                            stack.remove(i);
                            starts.remove(i);
                        }
                    }
                    open(next);
                } else if (activityOfTheApp(next.intent) != null) {
                    // the screen it covers: the phone's top, or the car's for a car screen (the car has its own display)
                    org.robolectric.android.controller.ActivityController<? extends Activity> covered = topOf(carScreen(next.intent));
                    if (covered != null) {
                        covered.pause().stop();
                    }
                    open(next);
                } else if (next.requestCode >= 0 && picksAnImage(next.intent)) {
                    // the device's gallery: the user picks its picture (a PNG in the media store), handed back to the screen that asked
                    android.content.ContentValues entry = new android.content.ContentValues();
                    entry.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "picture.png");
                    entry.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
                    Uri picture = RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
                    Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(android.graphics.Color.rgb(70, 130, 180));
                    try (java.io.OutputStream png = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(picture)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    }
                    System.out.println("(picked in the device's gallery: " + picture + ")");
                    Shadows.shadowOf(current).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(picture));
                } else {
                    System.out.println("(started outside the app: " + next.intent.toUri(0) + ")");
                }
            }
            closeFinished();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** The app's contexts, each with its own system services here: the application, its screens (also closed ones), its services. */
    private List<Context> contexts() {
        List<Context> contexts = new ArrayList<>();
        contexts.add(RuntimeEnvironment.getApplication());
        contexts.addAll(opened);
        contexts.addAll(started.values());
        contexts.addAll(bound());
        return contexts;
    }

    /** The app's activity an intent starts: the one it names, or the one whose intent filter takes it (a link of the app). */
    private static String activityOfTheApp(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())
                ? info.activityInfo.name : null;
    }

    private void open(ShadowActivity.IntentForResult start) {
        String name = activityOfTheApp(start.intent);
        try {
            // a copy: the started intent stays as it was, the key its result is handed back under
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), new Intent(start.intent).setClassName(RuntimeEnvironment.getApplication(), name));
            stack.add(controller);
            starts.add(start);
            current = controller.setup().get();
            opened.add(current);
        } catch (ClassNotFoundException e) {
            System.out.println("(not started, class missing: " + name + ")");
        }
    }

    /** Whether an intent asks the device for a picture from its gallery (directly or through the chooser). */
    private static boolean picksAnImage(Intent intent) {
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        return asked != null && (Intent.ACTION_GET_CONTENT.equals(asked.getAction()) || Intent.ACTION_PICK.equals(asked.getAction()))
                && asked.getType() != null && asked.getType().startsWith("image/");
    }

    /** An app of the device (not of this app) that takes the intents of the given action, type and schemes. */
    private static void deviceApp(String pkg, String action, String type, String... schemes) throws IntentFilter.MalformedMimeTypeException {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** The topmost activity on the car's display (car screens) or on the phone's (all others). */
    private org.robolectric.android.controller.ActivityController<? extends Activity> topOf(boolean car) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get() instanceof CarActivity == car) {
                return stack.get(i);
            }
        }
        return null;
    }

    /** Whether an intent opens a car screen (a CarActivity, which the car host shows on the car's display). */
    private static boolean carScreen(Intent intent) {
        try {
            return CarActivity.class.isAssignableFrom(Class.forName(activityOfTheApp(intent)));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The user turns to a display: the steps then act on its top screen (the other display's screens stay as they are). */
    private void turnTo(boolean car) {
        List<org.robolectric.android.controller.ActivityController<? extends Activity>> others = new ArrayList<>();
        List<ShadowActivity.IntentForResult> othersStarts = new ArrayList<>();
        for (int i = 0; i < stack.size(); ) {
            if (stack.get(i).get() instanceof CarActivity != car) {
                others.add(stack.remove(i));
                othersStarts.add(starts.remove(i));
            } else {
                i++;
            }
        }
        stack.addAll(0, others);
        starts.addAll(0, othersStarts);
        current = stack.get(stack.size() - 1).get();
    }

    /** The phone connects to the car: it goes into car mode, and the car host binds the app's car service, which opens its car activity. */
    private static void car(String service) {
        ((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).enableCarMode(0);
        RuntimeEnvironment.getApplication().bindService(new Intent().setClassName(RuntimeEnvironment.getApplication(), service),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, Context.BIND_AUTO_CREATE);
    }

    /** The services that the app's binds created (Robolectric's real binding keeps them in its records). */
    private static List<Service> bound() {
        List<Service> services = new ArrayList<>();
        try {
            Field real = ShadowInstrumentation.class.getDeclaredField("realBoundServices");
            real.setAccessible(true);
            Object bindings = real.get(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
            Field records = bindings.getClass().getDeclaredField("records");
            records.setAccessible(true);
            for (Object record : ((Map<?, ?>) records.get(bindings)).values()) {
                Field service = record.getClass().getDeclaredField("service");
                service.setAccessible(true);
                if (service.get(record) != null) {
                    services.add((Service) service.get(record));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return services;
    }

    /** The permission prompt showing over the current activity: its last request, if not answered yet. */
    private ShadowActivity.PermissionsRequest prompt() {
        ShadowActivity.PermissionsRequest request = current == null ? null : Shadows.shadowOf(current).getLastRequestedPermission();
        return request == null || answered.contains(request) ? null : request;
    }

    /** Takes finished activities off the task; the one below gets the result if it asked for one, and comes back, as on a device. */
    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            // the top of its display (the phone's or the car's) is the one showing
            boolean top = stack.get(i) == topOf(activity instanceof CarActivity);
            (top ? stack.get(i).pause().stop() : stack.get(i)).destroy();
            stack.remove(i);
            ShadowActivity.IntentForResult start = starts.remove(i);
            org.robolectric.android.controller.ActivityController<? extends Activity> under = topOf(activity instanceof CarActivity);
            if (top && under != null) {
                Activity below = under.get();
                if (start.requestCode >= 0) {
                    Shadows.shadowOf(below).receiveResult(start.intent, Shadows.shadowOf(activity).getResultCode(),
                            Shadows.shadowOf(activity).getResultIntent());
                }
                if (!below.isFinishing()) {
                    under.restart().resume();
                }
            }
        }
        if (!stack.isEmpty()) {
            current = stack.get(stack.size() - 1).get();
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        if (current instanceof FragmentActivity) {
            for (Fragment fragment : allFragments(((FragmentActivity) current).getSupportFragmentManager().getFragments())) {
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        roots.add(dialog.getWindow().getDecorView());
                    }
                }
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing() && !roots.contains(latest.getWindow().getDecorView()) && shownOver(latest.getContext())) {
            roots.add(latest.getWindow().getDecorView());
        }
        return roots;
    }

    /** Whether a dialog of this context shows over the current screen (not over the other display's). */
    private boolean shownOver(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current;
    }

    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : fragments) {
            all.add(fragment);
            if (fragment.isAdded()) {
                all.addAll(allFragments(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return all;
    }

    /** A view by its id name, else a shown text view whose text equals the given text. */
    private View find(String key) {
        // the app's ids, then the platform's own (e.g. a dialog's button1/button2)
        int[] ids = {current.getResources().getIdentifier(key, "id", current.getPackageName()),
                current.getResources().getIdentifier(key, "id", "android")};
        List<View> roots = roots();
        Collections.reverse(roots);
        for (View root : roots) {
            for (int id : ids) {
                View byId = id == 0 ? null : shownById(root, id);
                if (byId != null) {
                    return byId;
                }
            }
            View byText = findText(root, key);
            if (byText != null) {
                return byText;
            }
            if (root != current.getWindow().getDecorView()) {
                break; // a dialog takes every touch: the screen below it is not reached
            }
        }
        return null;
    }

    /** Taps what is not a view: an options-menu item (the overflow's list on a device), a row of the car host's search list, a map pin ("pin N"). */
    private boolean tapOffViews(String key) {
        for (Menu menu : menus()) {
            MenuItem item = menuItem(menu, key);
            if (item != null) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return true;
            }
        }
        if (current instanceof CarActivity) {
            SearchController search = ((CarActivity) current).getCarUiController().getSearchController();
            for (SearchItem row : search.getSearchItems()) {
                if (key.equalsIgnoreCase(String.valueOf(row.getTitle()))) {
                    search.getSearchCallback().onSearchItemSelected(row);
                    return true;
                }
            }
        }
        // a car notification on the car's display: the host runs its action, which names the app's car service (the host opens its car screen)
        for (Notification notification : Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            android.os.Bundle car = notification.extras.getBundle("android.car.EXTENSIONS");
            if (car != null && key.equalsIgnoreCase(car.getString("title"))) {
                String service = ((Intent) car.getParcelable("action_intent")).getComponent().getClassName();
                for (Service running : bound()) {
                    if (running.getClass().getName().equals(service) && topOf(true) == null) {
                        running.startActivity(new Intent(running, ((CarActivityService) running).getCarActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                if (topOf(true) != null) {
                    turnTo(true);
                }
                return true;
            }
        }
        List<Map.Entry<Marker, GoogleMap>> pins = new ArrayList<>(pins().entrySet());
        for (int i = 0; i < pins.size(); i++) {
            if (key.equalsIgnoreCase("pin " + (i + 1))) {
                pins.get(i).getValue().clickMarker(pins.get(i).getKey());
                return true;
            }
        }
        return false;
    }

    /** The shown pins of the maps on the screen, numbered in this order, with their map. */
    private Map<Marker, GoogleMap> pins() {
        Map<Marker, GoogleMap> pins = new java.util.LinkedHashMap<>();
        for (GoogleMap map : maps()) {
            for (Object shape : map.getShapes()) {
                if (shape instanceof Marker && ((Marker) shape).isVisible()) {
                    pins.put((Marker) shape, map);
                }
            }
        }
        return pins;
    }

    /** The maps shown on the screen. */
    private List<GoogleMap> maps() {
        List<GoogleMap> maps = new ArrayList<>();
        for (View root : roots()) {
            findMaps(root, maps);
        }
        ShadowLooper.idleMainLooper();
        return maps;
    }

    private static void findMaps(View view, List<GoogleMap> maps) {
        if (view instanceof MapView && view.isShown()) {
            ((MapView) view).getMapAsync(maps::add);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findMaps(((ViewGroup) view).getChildAt(i), maps);
            }
        }
    }

    /** The menus on the screen: the activity's options menu and each shown toolbar's (an action bar made from a toolbar holds the options there). */
    private List<Menu> menus() {
        List<Menu> menus = new ArrayList<>();
        if (Shadows.shadowOf(current).getOptionsMenu() != null) {
            menus.add(Shadows.shadowOf(current).getOptionsMenu());
        }
        for (View root : roots()) {
            findToolbars(root, menus);
        }
        return menus;
    }

    private static void findToolbars(View view, List<Menu> menus) {
        if (view instanceof androidx.appcompat.widget.Toolbar && view.isShown()
                && menus.stream().noneMatch(known -> known == ((androidx.appcompat.widget.Toolbar) view).getMenu())) {
            menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findToolbars(((ViewGroup) view).getChildAt(i), menus);
            }
        }
    }

    /** A shown item of a menu, by its id name or title. */
    private MenuItem menuItem(Menu menu, String key) {
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getItemId() == id || key.equalsIgnoreCase(String.valueOf(item.getTitle())))) {
                return item;
            }
        }
        return null;
    }

    /** The first shown view with the id (a list's rows repeat their ids, and some rows are off the screen). */
    private static View shownById(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownById(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (text.equalsIgnoreCase(((TextView) view).getText().toString().trim())
                || text.equalsIgnoreCase(label(view).trim()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String title) throws Exception {
        screen++;
        System.out.println("=== " + screen + " after: " + title + " (" + current.getClass().getSimpleName() + ")");
        List<View> roots = roots();
        for (View root : roots) {
            printTexts(root);
        }
        for (Menu menu : menus()) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    System.out.println("  [menu" + idName(menu.getItem(i).getItemId()) + "] " + menu.getItem(i).getTitle());
                }
            }
        }
        for (GoogleMap map : maps()) {
            System.out.println("  [camera] " + map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude
                    + " zoom " + map.getCameraPosition().zoom);
        }
        int number = 0;
        for (Marker pin : pins().keySet()) {
            System.out.println("  [pin " + ++number + "] " + (pin.getTitle() != null ? pin.getTitle() + " " : "")
                    + (pin.getSnippet() != null ? pin.getSnippet() + " " : "") + pin.getPosition().latitude + "," + pin.getPosition().longitude);
        }
        if (current instanceof CarActivity) {
            for (SearchItem row : ((CarActivity) current).getCarUiController().getSearchController().getSearchItems()) {
                System.out.println("  [search] " + row.getTitle());
            }
        }
        List<String> requests = backend.requests();
        for (String request : requests.subList(requestsShown, requests.size())) {
            System.out.println("  [backend] " + request);
        }
        requestsShown = requests.size();
        // the toasts the app showed since the last screen
        List<android.widget.Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (android.widget.Toast toast : toasts.subList(toastsShown, toasts.size())) {
            System.out.println("  [toast] " + org.robolectric.util.ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        toastsShown = toasts.size();
        // notifications posted since the last screen (the car host shows those with car extensions on the car's display)
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : Shadows.shadowOf(notifications).getAllNotifications()) {
            android.os.Bundle car = notification.extras.getBundle("android.car.EXTENSIONS");
            if (notificationsShown.add(notification) && notification.extras.getCharSequence(Notification.EXTRA_TITLE) != null) {
                System.out.println("  [" + (car != null ? "car notification" : "notification") + "] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        if (prompt() != null) {
            System.out.println("  [permission prompt] " + String.join(", ", prompt().requestedPermissions));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        if (screen == 1) {
            // a new run's screens replace the last run's
            for (File old : dir.listFiles()) {
                old.delete();
            }
        }
        View top = roots.get(roots.size() - 1);
        int width = Math.max(1, top.getWidth());
        int height = Math.max(1, top.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // drawables show their state as a device does a moment later (a radio's or switch's change animation ended)
        top.jumpDrawablesToCurrentState();
        top.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", screen)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = label(view);
            String id = view.getId() > 0 ? idName(view.getId()) : "";
            if (text.length() > 0) {
                System.out.println("  " + (view instanceof EditText ? "[field" + id + "] " : id.isEmpty() ? "" : "[" + id.trim() + "] ") + text);
            } else if (view instanceof EditText) {
                System.out.println("  [field" + id + "] ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A text view's text as printed: a switch or check box with its state first ("(off)" alone for one with no word). */
    private static String label(View view) {
        String text = ((TextView) view).getText().toString();
        return view instanceof android.widget.CompoundButton
                ? (((android.widget.CompoundButton) view).isChecked() ? "(on) " : "(off) ") + text : text;
    }

    private static String idName(int id) {
        try {
            return " " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
