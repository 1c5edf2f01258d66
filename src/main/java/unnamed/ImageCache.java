/*
 * Keeps profile and user photos as files in an "images" folder under the app's private files
 * directory, and shows them in ImageViews. Loaders show the cached file when it exists. The
 * profile loader and the cache methods download missing images through RemoteApi and write the
 * bytes to the file the loaders read, so later loads come from disk.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvetix.readyto.commons.Utils;

import java.io.File;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class ImageCache {

    private static final String TAG = "aro";

    private ImageCache() {
    }

    /**
     * The profile picture is one fixed file, profilePicture.jpeg, whatever profileId is passed.
     * The cached file is reused for any profile until deleteProfilePicture removes it.
     */
    public static void loadProfilePicture(final Context context, final ImageView imageView, final String profileId) {
        File imageDir = new File(context.getFilesDir(), "/images/");

        // Work happens only if the folder already exists or mkdir creates it. If creation fails,
        // the call does nothing and the view is left as it was.
        if (imageDir.exists() || imageDir.mkdir()) {
            final File pictureFile = new File(imageDir, "profilePicture.jpeg");

            if (pictureFile.exists()) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadFile(context, imageView, pictureFile);
            } else {
                // On a cache miss the image is downloaded, and the view keeps its current
                // visibility until the bytes arrive. On failure nothing is shown.
                RemoteApi.getProfilePicture(context, profileId, new Callback2<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        // The bytes are written to disk before they are displayed, so the next
                        // call takes the file branch instead of downloading again.
                        Utils.writeBytesToFile(bytes, pictureFile.getAbsolutePath());
                        imageView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadBytes(context, imageView, bytes);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new StringBuilder("onError() called with: t = [").append(t).append("]");
                    }
                });
            }
        }
    }

    public static void deleteProfilePicture(final Context context) {
        File imageDir = new File(context.getFilesDir(), "/images/");
        if (imageDir.exists() || imageDir.mkdir()) {
            File pictureFile = new File(imageDir, "profilePicture.jpeg");
            if (pictureFile.exists())
                pictureFile.delete();
        }
    }

    /**
     * Unlike the profile picture, a missing user photo is not fetched here; the view is hidden
     * instead. The file must be stored first by cacheUserPhoto or cacheUserPhotos, which write the
     * same user-<id>.jpg name.
     */
    public static  void loadUserPhoto(final Context context, final String userId, final ImageView imageView){

        File imageDir = new File(context.getFilesDir(), "/images/");
        if (imageDir.exists() || imageDir.mkdir()){
            File photoFile = new File(imageDir, String.format(Locale.getDefault(), "user-%s.jpg", userId));

            if (photoFile.exists()){
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadFile(context, imageView, photoFile);
            }else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public static void clearImageCache(final Context context) {
        File imagesDir = new File(context.getFilesDir(), "/images/");
        if(imagesDir.exists())
            deleteRecursively(imagesDir);
    }

    /**
     * Files are deleted one by one. Directories are walked but not removed themselves, so the
     * images folder and any subfolders stay in place, empty.
     */
    private static void deleteRecursively(final File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File child : files)
                deleteRecursively(child);
        } else {
            if(!dir.delete())
                new StringBuilder("Could not delete file: ").append(dir.getName());
        }
    }

    public interface OnPhotoCachedListener{
        void newPhotoCached();
    }

    /**
     * Starts one download for each id whose file is missing and skips ids already on disk. The
     * listener fires once per photo written, in whatever order the downloads finish. Each id must
     * be a UUID string, because UUID.fromString throws on anything else.
     */
    public static void cacheUserPhotos(final Context context, final Set<String> userIds, final String tokenType, final OnPhotoCachedListener listener){
        File imagesDir = new File(context.getFilesDir(), "/images/");
        if (imagesDir.exists() || imagesDir.mkdir()){
            for (String id : userIds){
                final File photoFile = new File(imagesDir, String.format(Locale.getDefault(), "user-%s.jpg", id));
                if (!photoFile.exists()){
                    RemoteApi.getUserPhoto(context, UUID.fromString(id), tokenType, new Callback2<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            Utils.writeBytesToFile(bytes, photoFile.getAbsolutePath());
                            listener.newPhotoCached();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            new StringBuilder("onError() called with: t = [").append(t).append("]");
                        }
                    });
                }
            }
        }
    }

    /**
     * Single-id form of cacheUserPhotos. The listener is not called when the photo is already
     * cached or the download fails.
     */
    public static void cacheUserPhoto(final Context context, final String userId, final String tokenType, final OnPhotoCachedListener listener){
        File imagesDir = new File(context.getFilesDir(), "/images/");
        if (imagesDir.exists() || imagesDir.mkdir()){
            final File photoFile = new File(imagesDir, String.format(Locale.getDefault(), "user-%s.jpg", userId));
            if (!photoFile.exists()){
                RemoteApi.getUserPhoto(context, UUID.fromString(userId), tokenType, new Callback2<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        Utils.writeBytesToFile(bytes, photoFile.getAbsolutePath());
                        listener.newPhotoCached();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        new StringBuilder("onError() called with: t = [").append(t).append("]");
                    }
                });
            }
        }
    }
}
