package host;

import java.lang.reflect.Field;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import androidx.core.content.FileProvider;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy;

/**
 * Each test's app start as Android's process start: the app's manifest providers (its own and
 * those its libraries' manifests add) are created between the application's attachBaseContext and
 * onCreate, which Robolectric leaves out unless told. Robolectric keeps one JVM for the tests of a
 * class while each test's app has a new data directory, so FileProvider's static path cache, which
 * a new process starts without, is emptied first. Robolectric finds this through META-INF/services.
 */
public class DeviceProcess extends AndroidTestEnvironment {

    @Inject
    public DeviceProcess(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
            ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
        super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        setInstallContentProviders(true);
    }

    @Override
    public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration configuration,
            AndroidManifest appManifest) {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.setUpApplicationState(tmpDirName, configuration, appManifest);
    }

    public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
        @Inject
        public Spec() {
            super(DeviceProcess.class);
        }
    }
}
