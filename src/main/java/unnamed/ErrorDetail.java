/*
 * Gson model for one error entry: a code mapped from fixed JSON strings, three text fields and a
 * proposition object. The nested enum carries its own adapter, so the JSON spelling is read and
 * written rather than the constant name. Equality, hashing and toString use only code and message.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.obvetix.rest.api.model.error.Proposition;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class ErrorDetail   {
  
  
  /**
   * Each constant stores its exact JSON string; for example "ValidationError" maps to
   * VALIDATIONERROR, and the constant name itself never appears in the JSON.
   */
  @JsonAdapter(value = ErrorCode.ErrorCodeAdapter.class)
  public enum ErrorCode {
    INTERNALSERVERERROR("InternalServerError"),
    VALIDATIONERROR("ValidationError"),
    SYNTAXERROR("SyntaxError");

    private String value;

    ErrorCode(String value) {
      this.value = value;
    }

    public final String getValue() {
      return value;
    }

    @Override
    public final String toString() {
      return String.valueOf(value);
    }

    public static final class ErrorCodeAdapter extends TypeAdapter<Object>{

      @Override
      public final void write(JsonWriter out, Object obj) throws IOException {
        // Writes the stored string, not name(), so VALIDATIONERROR is emitted as
        // "ValidationError".
        out.value(((ErrorCode) obj).getValue());
      }

      @Override
      public final Object read(JsonReader in) throws IOException {
        // An unrecognised string becomes null here instead of raising an error, so an unknown
        // server code leaves code null.
        return ErrorCode.fromValue(String.valueOf(in.nextString()));
      }
      
    }
    
    /**
     * Linear, case-sensitive scan over the three constants; "validationerror" finds no match and
     * returns null.
     */
    public static ErrorCode fromValue(String v) {
      for (ErrorCode b : ErrorCode.values()) {
        if (String.valueOf(b.value).equals(v)) {
          return b;
        }
      }
      return null;
    }
  }
  @SerializedName(value = "code")

  public ErrorCode code = null;
  @SerializedName(value = "message")

  public String message = null;
  @SerializedName(value = "messageId")

  public String messageId = null;
  @SerializedName(value = "field")

  public String field = null;
  @SerializedName(value = "proposition")

  public Proposition proposition = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorDetail errorDetail = (ErrorDetail) o;
    // messageId, field and proposition take no part in equality or hashing, so two entries that
    // differ only there compare equal.
    return Objects.equals(code, errorDetail.code)
        &&Objects.equals(message, errorDetail.message);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(code, message);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse400Errors {\n");
    
    sb.append("    code: ").append(formatValue(code)).append("\n");
    sb.append("    message: ").append(formatValue(message)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
  * Convert the given object to string with each line indented by 4 spaces
  * (except the first line).
  */
  private static String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
