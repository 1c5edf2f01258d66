/*
 * Wraps a single coupling-state value for Gson, with equals, hashCode and toString treating the
 * wrapper as a value over that one field. The nested enum maps each constant to a camelCase wire
 * string such as "mileageCheckTimedOutError". Its adapter is what lets the uppercase constant
 * names differ from the JSON strings; without it, Gson would expect the constant names themselves.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

public final class CouplingStateDto {

    @JsonAdapter(CouplingState.CouplingStateAdapter.class)
    public enum CouplingState {
        NEW("new"),
        SUCCESS("success"),
        MILEAGECHECKTIMEDOUTERROR("mileageCheckTimedOutError"),
        MILEAGENOTCORRECTERROR("mileageNotCorrectError"),
        DECOUPLINGTIMEDOUTERROR("decouplingTimedOutError"),
        DECOUPLINGERROR("decouplingError"),
        PAIREDNOTCOUPLED("pairedNotCoupled"),
        PAIRINGERROR("pairingError"),
        UNKNOWNERROR("unknownError");

    	private String value;

        CouplingState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact, case-sensitive match against the wire string: "pairingError" gives PAIRINGERROR,
         * while "PAIRINGERROR" or any string not listed gives null.
         */
        public static CouplingState fromValue(String text) {
            for (CouplingState b : CouplingState.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static final class CouplingStateAdapter extends TypeAdapter<Object> {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // Writes the wire string, not name(), so SUCCESS goes out as "success".
                out.value(((CouplingState) value).getValue());
            }
            @Override
            public Object read(JsonReader in) throws IOException {
                String value =  in.nextString();
                // An unknown string becomes a null couplingState instead of a parse error, so
                // callers can see null alongside the listed states.
                return CouplingState.fromValue(String.valueOf(value));
            }
        }
    }
    @SerializedName("couplingState")
    public CouplingState couplingState = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CouplingStateDto carAppClientCouplingStateDto = (CouplingStateDto) o;
        // Equality rests only on couplingState, compared through EqualityUtils.areEqual.
        return EqualityUtils.areEqual(couplingState, carAppClientCouplingStateDto.couplingState);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{couplingState});
    }
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class CouplingStateDto {\n");
        sb.append("    couplingState: ").append(toIndentedString(couplingState)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Renders null as "null" and indents the continuation lines of a multi-line value by four
     * spaces.
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
