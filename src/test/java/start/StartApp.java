package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The start command (README): starts the backend stand-in, starts the app from its launcher and
 * follows the steps file given as -Dsteps (one step a line: "tap <view id name or visible text>",
 * "type <view id name> <text>", "back", "wait <ms>"); -Dseed names another seed data file. After
 * the launch and each step it prints the texts on the screen and writes target/screens/NN.png.
 * Like the device, it runs the services the app starts and opens the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    private Activity current;
    /** The activities on the task, oldest first (the last is current), with the intents that started them. */
    private final List<org.robolectric.android.controller.ActivityController<? extends Activity>> stack = new ArrayList<>();

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }
    private int screen;

    @Test
    public void run() throws Exception {
        String seed = System.getProperty("seed", "");
        Backend backend = seed.isEmpty() ? Backend.start() : Backend.start(seed);
        try {
            // the app's own launcher (the services module's LoginActivity is a second one: -Dlauncher=its class)
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            for (android.content.pm.ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
                if (info.activityInfo.name.equals(System.getProperty("launcher", pkg + ".IntroActivity"))) {
                    launch.setClassName(pkg, info.activityInfo.name);
                }
            }
            open(launch);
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

    private void step(String line) throws InterruptedException {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                View target = find(line.substring(4).trim());
                if (target == null) {
                    throw new IllegalStateException("nothing to tap: " + line);
                }
                if (target.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else {
                    target.performClick();
                }
                break;
            case "type":
                View field = find(parts[1]);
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
            default:
                throw new IllegalStateException("unknown step: " + line);
        }
    }

    /** Runs the main looper while background work (network, tasks) finishes, and follows started activities. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // the clock moves with real time, so animations and delays run as on a device
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                try {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    System.out.println("(service not started, class missing: " + service.getComponent().getClassName() + ")");
                }
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                stack.get(stack.size() - 1).pause().stop();
                open(next);
            }
            closeFinished();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    private void open(Intent intent) {
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            stack.add(controller);
            current = controller.setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("(not started, class missing: " + intent.getComponent().getClassName() + ")");
        }
    }

    /** Takes finished activities off the task; the one below gets the result and comes back, as on a device. */
    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean top = i == stack.size() - 1;
            (top ? stack.get(i).pause().stop() : stack.get(i)).destroy();
            stack.remove(i);
            if (top && !stack.isEmpty()) {
                Activity below = stack.get(stack.size() - 1).get();
                try {
                    Shadows.shadowOf(below).receiveResult(activity.getIntent(), Shadows.shadowOf(activity).getResultCode(),
                            Shadows.shadowOf(activity).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: no result to hand back
                }
                if (!below.isFinishing()) {
                    stack.get(stack.size() - 1).restart().resume();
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
        if (latest != null && latest.isShowing() && !roots.contains(latest.getWindow().getDecorView())) {
            roots.add(latest.getWindow().getDecorView());
        }
        return roots;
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
                View byId = id == 0 ? null : root.findViewById(id);
                if (byId != null && byId.isShown()) {
                    return byId;
                }
            }
            View byText = findText(root, key);
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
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
        File dir = new File("target/screens");
        dir.mkdirs();
        View top = roots.get(roots.size() - 1);
        int width = Math.max(1, top.getWidth());
        int height = Math.max(1, top.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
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
            CharSequence text = ((TextView) view).getText();
            String id = view.getId() > 0 ? idName(view) : "";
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

    private static String idName(View view) {
        try {
            return " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
