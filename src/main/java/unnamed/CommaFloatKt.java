package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010\u0007\n\u0002\u0010\u000e\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003", d2 = {"toFloatComma", "", "", "app_prodRelease"})
public final class CommaFloatKt {
    public static final float toFloatComma(String $this$toFloatComma) {
        Intrinsics.checkParameterIsNotNull($this$toFloatComma, "$this$toFloatComma");
        try {
            return Float.parseFloat(StringsKt.replace($this$toFloatComma, ",", ".", false));
        } catch (NumberFormatException unused) {
            return 0.0f;
        }
    }
}
