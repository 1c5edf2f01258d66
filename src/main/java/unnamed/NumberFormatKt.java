package unnamed;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u000e\n\u0002\u0010\u0007\n\u0002\b\u0002\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0004", d2 = {"toOneDecimalsAsString", "", "", "toTwoDecimalsAsString", "app_prodRelease"})
public final class NumberFormatKt {
    public static final String toTwoDecimalsAsString(float $this$toTwoDecimalsAsString) {
        String format = new DecimalFormat("0.00").format($this$toTwoDecimalsAsString);
        Intrinsics.checkExpressionValueIsNotNull(format, "dec.format(this)");
        return StringsKt.replace(format, ",", ".", false);
    }

    public static final String toOneDecimalsAsString(float $this$toOneDecimalsAsString) {
        if (((double) $this$toOneDecimalsAsString) % 1.0d == 0.0d) {
            return String.valueOf((int) $this$toOneDecimalsAsString);
        }
        String format = new DecimalFormat("0.0").format($this$toOneDecimalsAsString);
        Intrinsics.checkExpressionValueIsNotNull(format, "dec.format(this)");
        return StringsKt.replace(format, ",", ".", false);
    }
}
