package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.obvetix.readyto.R;
import com.obvetix.readyto.models.Damage;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/obvetix/readyto/commons/ShareRegistrationUtils;", "", "()V", "Companion", "app_prodRelease"})
public final class ShareRegistrationUtils {
    public static final Companion companion = new Companion((byte)0);

    @Metadata(mv = {1, 1, 15}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u0018\u0010\r\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u0018\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010\u00a8\u0006\u0011", d2 = {"Lcom/obvetix/readyto/commons/ShareRegistrationUtils$Companion;", "", "()V", "getDamageDescriptionText", "", "context", "Landroid/content/Context;", "damage", "Lcom/obvetix/readyto/models/Damage;", "getDamageLocationImage", "", "locationEnum", "Lcom/obvetix/readyto/models/Damage$LocationEnum;", "getDamageLocationName", "getDamageTypeName", "type", "Lcom/obvetix/readyto/models/Damage$TypeEnum;", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static String getDamageTypeName(Context context, Damage.DamageType type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (type == null) {
                return "";
            }
            switch (type) {
                case DAMAGE_SCRATCH:
                    String translateResource = LanguageUtils.translateResource(context, R.string.damage_scratch);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource, "LanguageUtil.getTranslat… R.string.damage_scratch)");
                    return translateResource;
                case DAMAGE_CRACK:
                    String translateResource2 = LanguageUtils.translateResource(context, R.string.damage_crack);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource2, "LanguageUtil.getTranslat…t, R.string.damage_crack)");
                    return translateResource2;
                case DAMAGE_DENT:
                    String translateResource3 = LanguageUtils.translateResource(context, R.string.damage_dent);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource3, "LanguageUtil.getTranslat…xt, R.string.damage_dent)");
                    return translateResource3;
                case DAMAGE_BROKEN:
                    String translateResource4 = LanguageUtils.translateResource(context, R.string.damage_broken);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource4, "LanguageUtil.getTranslat…, R.string.damage_broken)");
                    return translateResource4;
                case DAMAGE_MISSING:
                    String translateResource5 = LanguageUtils.translateResource(context, R.string.damage_missing);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource5, "LanguageUtil.getTranslat… R.string.damage_missing)");
                    return translateResource5;
                case DAMAGE_NOT_WORKING:
                    String translateResource6 = LanguageUtils.translateResource(context, R.string.damage_not_working);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource6, "LanguageUtil.getTranslat…tring.damage_not_working)");
                    return translateResource6;
                default:
                    return "";
            }
        }

        public static String getDamageLocationName(Context context, Damage.DamageSide locationEnum) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (locationEnum == null) {
                return "";
            }
            switch (locationEnum) {
                case FRONT:
                    String translateResource = LanguageUtils.translateResource(context, R.string.damage_front);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource, "LanguageUtil.getTranslat…t, R.string.damage_front)");
                    return translateResource;
                case REAR:
                    String translateResource2 = LanguageUtils.translateResource(context, R.string.damage_back);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource2, "LanguageUtil.getTranslat…xt, R.string.damage_back)");
                    return translateResource2;
                case ROOF:
                    String translateResource3 = LanguageUtils.translateResource(context, R.string.damage_roof);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource3, "LanguageUtil.getTranslat…xt, R.string.damage_roof)");
                    return translateResource3;
                case LEFT_SIDE:
                    String translateResource4 = LanguageUtils.translateResource(context, R.string.damage_left);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource4, "LanguageUtil.getTranslat…xt, R.string.damage_left)");
                    return translateResource4;
                case RIGHT_SIDE:
                    String translateResource5 = LanguageUtils.translateResource(context, R.string.damage_right);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource5, "LanguageUtil.getTranslat…t, R.string.damage_right)");
                    return translateResource5;
                case INTERIOR:
                    String translateResource6 = LanguageUtils.translateResource(context, R.string.damage_inside);
                    Intrinsics.checkExpressionValueIsNotNull((Object) translateResource6, "LanguageUtil.getTranslat…, R.string.damage_inside)");
                    return translateResource6;
                default:
                    return "";
            }
        }
    }
}
