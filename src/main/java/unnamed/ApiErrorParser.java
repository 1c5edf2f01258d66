package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns a Retrofit error response into an error object. Every method here returns a non-null
 * result, falling back to a default or empty instance when the body is missing or cannot be read
 * or parsed.
 */
public class ApiErrorParser {

	private static final String TAG = ApiErrorParser.class.getSimpleName();

	/**
	 * Parses errorBody of retrofit Response into ApiException or creates "default" ApiException which has message from given
	 * defaultMessage string.
	 *
	 * @param response that will be parsed
	 * @param defaultMessage message that will be used in case of parse error or null instance of errorBody
	 * @param context used to translate the error key into a message
	 * @return parsed or default error carrying the response code
	 */
	public static ApiException parseErrorOrDefault(Response<?> response, String defaultMessage, Context context) {
		ApiException error = null;
		try {
			ResponseBody errorBody = response.errorBody();
			if (errorBody != null) {
				// errorBody.string() consumes the body, so each response can be read only once.
				error = JsonConfig.getInstance().gson.fromJson(errorBody.string(), ApiException.class);
				if (error != null) {
					// The key is looked up with a "key." prefix, so a null key becomes "key.null".
					error.message = LanguageUtils.translateKey(context, "key." + error.key);
				}
			}
		} catch (JsonSyntaxException | IOException e) {
			Log.e(TAG, "Error: ", e);
		} finally {
			// The fallback sits in finally, so the object is never null when the response code is
			// set below.
			if (error == null) {
				error = new ApiException(defaultMessage);
			}
		}
		error.responseCode = response.code();

		return error;
	}

	public static ApiError parseErrorBody(Response<?> response) {
		ApiError error = null;
		try {
			ResponseBody errorBody = response.errorBody();
			if (errorBody != null) {
				Gson gson = JsonConfig.getInstance().gson;
				error = gson.fromJson(errorBody.string(), ApiError.class);
			}
		} catch (JsonSyntaxException | IOException e) {
			Log.e(TAG, "Error: ", e);
		} finally {
			if (error == null) {
				error = new ApiError();
			}
		}
		return error;
	}

	public static IxrerexError parseErrorDetails(Response<?> response) {
		IxrerexError error = null;
		try {
			ResponseBody errorBody = response.errorBody();
			if (errorBody != null) {
				error = JsonConfig.getInstance().gson.fromJson(errorBody.string(), IxrerexError.class);
			}
		} catch (JsonSyntaxException | IOException e) {
			Log.e(TAG, "Error: ", e);
		} finally {
			if (error == null) {
				error = new IxrerexError();
			}
		}
		return error;
	}

}
