/*
 * Wraps Glide to load images into an ImageView from URLs, byte arrays, files and URIs. The
 * instance method load turns off GIF animation on the given options and attaches a listener that
 * returns false for both outcomes, so Glide still shows the result or the error itself.
 * loadTransformed adds a bitmap transformation that crops transparent borders and then goes
 * through load. The static variants either send one extra request header with a URL or skip both
 * the memory and disk caches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obvetix.readyto.commons.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class ImageLoader {

	private static final String TAG = ImageLoader.class.getSimpleName();

	/**
	 * Single shared instance, created eagerly when the class loads.
	 */
	private static final ImageLoader instance = new ImageLoader();

		private ImageLoader() {}

		public static ImageLoader getInstance() {
			return instance;
		}

	/**
	 * Changes the caller's requestOptions in place, so GIF animation stays disabled on that object
	 * after the call.
	 */
	@SuppressLint("CheckResult")
	public final void load(final Context context, final ImageView imageView, final String imageUrl, RequestOptions requestOptions) {
		final WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(null);
		requestOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl).apply(requestOptions);
		// Returning false from each callback means the event is not consumed, so the target still
		// gets the drawable or the failure handling.
		RequestListener<Drawable> listener = new RequestListener<Drawable>() {
			@Override
			public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				imageViewWeakReference.get();
				return false;
			}

			@Override
			public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				return false;
			}

		};
		requestBuilder.listener(null);
		requestBuilder.listener(listener).into(imageView);
	}


	/**
	 * Wraps the URL in a GlideUrl that carries exactly one header built from headerKey and
	 * headerValue; no request options are applied, so Glide's default caching is used.
	 */
	public static void loadWithHeader(Context context, final ImageView imageView, final String imageUrl, final String headerKey, String headerValue) {
			LazyHeaders.Builder builder = new LazyHeaders.Builder();
			builder.addHeader(headerKey, headerValue);
			LazyHeaders headerMap = builder.build();
			GlideUrl glideUrl = new GlideUrl(imageUrl, headerMap);

			Glide.with(context).load(glideUrl)
		.into(imageView);
	}


	/**
	 * Skips both caches, so the data is decoded fresh on each call and nothing is stored; loadFile
	 * and loadUri use the same options, so changed content at the same path or URI is not served
	 * from cache.
	 */
	public static void loadBytes(Context context, ImageView imageView, byte[] bytes) {
		Glide.with(context).load(bytes).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
	}

	public static void loadFile(Context context, ImageView imageView, File file) {
		Glide.with(context).load(file).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
	}

	public static void loadUri(Context context, ImageView imageView, Uri uri) {
		Glide.with(context).load(uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
	}

	@SuppressLint("CheckResult")
	public final void loadTransformed(Context context, final ImageView imageView, final String imageUrl) {
		RequestOptions requestOptions = new RequestOptions();
		// The transformation replaces each decoded bitmap with Utils.cropTransparentBorders of it;
		// the output size arguments are not used.
		requestOptions.transform(new BitmapTransformation() {
			@Override
			protected final Bitmap transform(BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
				final long startTime = System.currentTimeMillis();
				Bitmap result = Utils.cropTransparentBorders(source);
				new StringBuilder("transform duration: ").append(System.currentTimeMillis() - startTime);
				return result;
			}

			// Nothing is written to the digest, so this transformation adds no data of its own to
			// the disk cache key.
			@Override
			public final void updateDiskCacheKey(MessageDigest messageDigest) {
			}
		});
		// Sending the request through load also turns off GIF animation on these options.
		this.load(context, imageView, imageUrl, requestOptions);
	}

}
