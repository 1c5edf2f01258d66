package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.obvetix.readyto.commons.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.List;

/**
 * Process-wide singleton created when the class loads, so getInstance never returns null.
 */
public class ImageLoader {

	private static final String TAG = ImageLoader.class.getSimpleName();

	private static final ImageLoader instance = new ImageLoader();

		private ImageLoader() {}

		public static ImageLoader getInstance() {
			return instance;
		}

	/**
	 * Loads imageUrl into imageView with the caller's options; the attached listener always
	 * returns false.
	 */
	@SuppressLint("CheckResult")
	public final void load(final Context context, final ImageView imageView, final String imageUrl, apz requestOptions) {
		final WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(null);
		requestOptions.a(aol.b, Boolean.TRUE);
		ahs requestBuilder = ahl.b(context).a(imageUrl).a(requestOptions);
		apy<Drawable> listener = new apy<Drawable>() {
			@Override
			public final boolean a() {
				imageViewWeakReference.get();
				return false;
			}

		};
		requestBuilder.b = null;
		requestBuilder.a(listener).a(imageView);
	}


	/**
	 * Loads imageUrl with one extra request header. headerKey is matched against User-Agent
	 * ignoring case, so "user-agent" also replaces the default.
	 */
	public static void loadWithHeader(Context context, final ImageView imageView, final String imageUrl, final String headerKey, String headerValue) {
			alt.a builder = new alt.a();
			alt.b headerFactory = new alt.b(headerValue);
			// the default User-Agent header is replaced instead of appended to
			if (builder.b && "User-Agent".equalsIgnoreCase(headerKey)) {
				builder.a();
				List<als> factories = builder.a(headerKey);
				factories.clear();
				factories.add(headerFactory);
				if (builder.b && "User-Agent".equalsIgnoreCase(headerKey)) {
					builder.b = false;
				}
			} else {
				builder.a();
				builder.a(headerKey).add(headerFactory);
			}
			alt headerMap = builder.b();
			alq glideUrl = new alq(imageUrl, headerMap);

			ahl.b(context).a(glideUrl)
		.a(imageView);
	}


	/**
	 * The byte, file and URI loaders each build a fresh, identical options object per call.
	 */
	public static void loadBytes(Context context, ImageView imageView, byte[] bytes) {
		ahl.b(context).a(bytes).a(apz.h().a(ajt.b).c()).a(imageView);
	}

	public static void loadFile(Context context, ImageView imageView, File file) {
		ahl.b(context).a(file).a(apz.h().a(ajt.b).c()).a(imageView);
	}

	public static void loadUri(Context context, ImageView imageView, Uri uri) {
		ahl.b(context).a(uri).a(apz.h().a(ajt.b).c()).a(imageView);
	}

	/**
	 * Crops transparent borders from the loaded bitmap before display, then goes through load so
	 * the same extra options apply.
	 */
	@SuppressLint("CheckResult")
	public final void loadTransformed(Context context, final ImageView imageView, final String imageUrl) {
		apz requestOptions = new apz();
		requestOptions.a(new amw() {
			@Override
			public final Bitmap a(ako bitmapPool, Bitmap source, int outWidth, int outHeight) {
				final long startTime = System.currentTimeMillis();
				Bitmap result = Utils.cropTransparentBorders(source);
				new StringBuilder("transform duration: ").append(System.currentTimeMillis() - startTime);
				return result;
			}

			@Override
			public final void a(MessageDigest messageDigest) {
			}
		}, true);
		this.load(context, imageView, imageUrl, requestOptions);
	}

}
