/*
 * Single callback that receives a Context through onRefreshFailed.
 */
package unnamed;

import android.content.Context;

public interface TokenRefresher {

    void onRefreshFailed(Context context);
}
