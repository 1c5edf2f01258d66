/*
 * Reads and writes text in the app's bundled assets and in its private internal storage. Both
 * readers follow the same pattern: open a stream, decode it as UTF-8 and join its lines. On any
 * failure they log the error and return whatever was read so far, so callers receive a string and
 * not an exception. writeFile reports success as a boolean. fileExists checks a name against the
 * private file list, which lets a caller choose between a stored file and a bundled asset of the
 * same name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtils {
    private static final String TAG = "bhv";

    private FileUtils() {
    }

    public static String readAssetFile(Context context, String assetFileName) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        InputStream content = null;
        try {
            content = context.getAssets().open(assetFileName);
            reader = new BufferedReader(new InputStreamReader(content, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and none are added back, so "a\nb" is returned
                // as "ab". Content like JSON, which does not depend on line breaks, is unaffected.
                text.append(line);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: ", e);
        } finally {
            // Closing the reader is attempted first. The separate close of content handles the
            // case where the stream opened but the reader was never built.
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException exception: ", e);
                }
            }
            if (null != content) {
                try {
                    content.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException exception: ", e);
                }
            }
        }

        // On a missing asset or a read error this is an empty or partial string, never null.
        return text.toString();
    }

    public static String readFile(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        InputStream content = null;
        try {
            // openFileInput looks only in the app's private files directory. A missing file or a
            // name containing a path separator throws here, and the catch turns that into an empty
            // result.
            content = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(content, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, which matches readAssetFile.
            Log.e(TAG, "Exception exception: ", e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException exception: ", e);
                }
            }
            if (null != content) {
                try {
                    content.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException exception: ", e);
                }
            }
        }

        return text.toString();
    }

    public static boolean writeFile(Context context, String fileName, String content) {
        OutputStreamWriter outputStreamWriter = null;
        boolean successful = false;
        try {
            // MODE_PRIVATE replaces any existing file with this name. The writer uses the platform
            // default charset, which is UTF-8 on Android, matching the UTF-8 decoding in readFile.
            outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(content);
            // This is set only after write returns without throwing.
            successful = true;
        } catch (IOException e) {
            Log.e(TAG, "IOException exception: ", e);
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "IOException exception: ", e);
            }
        }
        return successful;
    }

    public static boolean fileExists(Context context, String fileName) {
        // fileList names only the files in the private files directory, which is the same place
        // readFile and writeFile use. Matching is exact and case-sensitive.
        String[] files = context.fileList();
        if (files != null) {
            for (String file : files) {
                if (TextUtils.equals(file, fileName)) {
                    return true;
                }
            }
        }

        return false;
    }
}
