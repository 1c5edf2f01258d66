/*
 * Loads a remote image into an ImageView on a shared background pool, picking among the high, mid
 * and low resolution URIs of an ImageSource2 by screen density. load orders the candidates and
 * loadFirstAvailable takes the first non-null one. loadInto tags the view with that URI, fetches
 * the bytes through the inherited execute, decodes them and posts the bitmap back to the view. The
 * view's tag lets a late download be dropped once the view has been given another URI.
 */
package atd.net;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import atd.model.ImageSource2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ImageLoader extends ImageLoaderBase {
	public static final ImageLoader INSTANCE = new ImageLoader();
	/**
	 * Two worker threads are shared by every load, so at most two downloads run at once and the
	 * rest queue.
	 */
	private static final Executor executor = Executors.newFixedThreadPool(2);

	private ImageLoader() {
	}

	// Prefers the resolution matching the screen density, falling back to the others
	public final void load(ImageView imageView, ImageSource2 imageSource) {
		if (imageView != null && imageSource != null) {
			DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
			int density = metrics.densityDpi;
			// For example, 480 dpi tries high, then mid, then low. 320 dpi falls to the next
			// branch and tries mid first, and 160 dpi tries low first.
			if (density > 320) {
				this.loadFirstAvailable(imageView, imageSource.getHighRes(), imageSource.getMidRes(), imageSource.getLowRes());
			} else if (density > 240) {
				this.loadFirstAvailable(imageView, imageSource.getMidRes(), imageSource.getLowRes(), imageSource.getHighRes());
			} else {
				this.loadFirstAvailable(imageView, imageSource.getLowRes(), imageSource.getMidRes(), imageSource.getHighRes());
			}

		}
	}

	@Override
	protected final int getPlaceholderId() {
		return ImageLoaderBase.PLACEHOLDER_ID;
	}

	@Override
	protected final int getErrorId() {
		return ImageLoaderBase.ERROR_ID;
	}

	private void loadFirstAvailable(ImageView imageView, Uri... uris) {
		Uri[] candidates = uris;
		int count = uris.length;

		for (int index = 0; index < count; ++index) {
			Uri uri = candidates[index];
			if (uri != null) {
				this.loadInto(new WeakReference<ImageView>(imageView), uri);
				break;
			}
		}
	}

	private void loadInto(WeakReference<ImageView> imageRef, Uri uri) {
		try {
			// If the view reference is already cleared, get returns null, and the
			// NullPointerException ends the load before any request is queued.
			imageRef.get().setTag(uri);
		} catch (NullPointerException e) {
			return;
		}

		executor.execute(new Runnable() {
			public void run() {
				try {
					HttpRequest request = (new HttpRequest.RequestBuilder()).setUrl(uri.toString()).useGet().build();
					// execute may throw IOException, which the empty catch below swallows, so a
					// failed download leaves the view unchanged.
					byte[] imageBytes = ImageLoader.this.execute(request).getBody();
					final ImageView imageView = imageRef.get();
					// Skip if the view was reused for another image meanwhile
					if (imageView != null && imageView.getTag().equals(uri)) {
						final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
						// Decoding runs on the worker thread; only setImageBitmap is posted,
						// because views must be changed on their UI thread.
						imageView.post(new Runnable() {
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (IOException e) {
				}

			}
		});
	}
}
