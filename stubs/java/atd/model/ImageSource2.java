// Stand-in for the 3-D Secure SDK's issuer image source (one URI per density).
package atd.model;

import android.net.Uri;

public final class ImageSource2 {
	private final Uri lowRes;
	private final Uri midRes;
	private final Uri highRes;

	public ImageSource2(Uri lowRes, Uri midRes, Uri highRes) {
		this.lowRes = lowRes;
		this.midRes = midRes;
		this.highRes = highRes;
	}

	public Uri getLowRes() {
		return this.lowRes;
	}

	public Uri getMidRes() {
		return this.midRes;
	}

	public Uri getHighRes() {
		return this.highRes;
	}
}
