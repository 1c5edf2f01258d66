package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An error body of the backend: message, code and per-field details.
 */
public class ApiError {
    @SerializedName("message")
    public String message;

    @SerializedName("code")
    public String code;

    @SerializedName("details")
    public List<ErrorDetail> details = new ArrayList<>();
}
