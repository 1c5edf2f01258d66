/*
 * Fragment base that checks and requests the permissions a subclass returns from getPermissions,
 * and shows the subclass's rationale first when the platform asks for one. A check either moves on
 * at once when the permission is already held or waits for onRequestPermissionsResult. Both paths
 * go through advancePermissionCheck, which checks again until the getMaxRetries limit is reached.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionFragment extends BaseFragment {
    private int retryCount;

    public PermissionFragment() {
    }

    public final void startPermissionCheck() {
        this.retryCount = 0;
        this.onLoaderCancelled();
    }

    private final void onLoaderCancelled() {
        if(this.getActivity() != null) {
            String[] permissions = this.getPermissions();
            if(permissions != null) {
                // Only the first permission in the array is checked, though the whole array is
                // requested; 0 is PackageManager.PERMISSION_GRANTED.
                if(ContextCompat.checkSelfPermission(this.getActivity(), permissions[0]) == 0) {
                    this.advancePermissionCheck();
                } else if(ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), permissions[0])) {
                    this.showRationale((PermissionFragment.RationaleListener)(new PermissionFragment.RationaleListener() {
                        public final void onRationaleConfirmed() {
                            PermissionFragment.this.requestPermissionsIfAttached(permissions);
                        }
                    }));
                } else {
                    this.requestPermissions(permissions, 101);
                }
            }
        }

    }

    private final void requestPermissionsIfAttached(String[] permissions) {
        // The rationale may be confirmed after the fragment has left its activity, and in that
        // case the request is skipped.
        if(this.isAdded() && !this.isDetached()) {
            this.requestPermissions(permissions, 101);
        }

    }

    protected abstract void showRationale(PermissionFragment.RationaleListener listener);

    protected abstract String[] getPermissions();

    public final boolean isPermissionGranted(String permission) {
        return this.getActivity() != null && ContextCompat.checkSelfPermission(this.getActivity(), permission) == 0;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 101) {
            this.advancePermissionCheck();
        }

    }

    private final void advancePermissionCheck() {
        // Example with getMaxRetries() returning 3: checks run with retryCount 0, 1 and 2, and the
        // third advance calls onPermissionsDenied.
        if(this.retryCount >= this.getMaxRetries() - 1) {
            this.onPermissionsDenied();
        } else {
            ++this.retryCount;
            this.onLoaderCancelled();
        }

    }

    protected abstract int getMaxRetries();

    protected abstract void onPermissionsDenied();

    public interface RationaleListener {
        void onRationaleConfirmed();
    }
}
