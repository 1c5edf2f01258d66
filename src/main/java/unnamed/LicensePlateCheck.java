package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import android.content.Context;
import android.text.TextUtils;

import com.obvetix.readyto.models.Customer;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/obvetix/readyto/commons/LicensePlateCheck;", "", "()V", "PLATE_PATTERN_1", "Lkotlin/text/Regex;", "PLATE_PATTERN_2", "isValidLicensePlate", "", "context", "Landroid/content/Context;", "plate", "", "app_prodRelease"})
public final class LicensePlateCheck {
    public static final LicensePlateCheck instance = new LicensePlateCheck();
    private static final Regex PLATE_PATTERN_1 = new Regex("[A-Za-z0-9]+-[A-Za-z0-9]+-[A-Za-z0-9]+");
    private static final Regex PLATE_PATTERN_2 = new Regex("[A-Za-z0-9]+-[A-Za-z0-9]+");

    private LicensePlateCheck() {
    }

    public static boolean isValidLicensePlate(Context context, String plate) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Customer customer = SessionManager.getInstance(context).getCustomer();
        PreferencesManager restApiPreferences = PreferencesManager.getInstance(context);
        CountryConfig configCountryItem = null;
        AppConfig config = restApiPreferences.getConfig();
        List<CountryConfig> allowedCountriesAndLanguages = config != null ? config.getAllowedCountriesAndLanguages() : null;
        if (allowedCountriesAndLanguages == null) {
            Intrinsics.throwNpe();
        }
        for (CountryConfig item : allowedCountriesAndLanguages) {
            Intrinsics.checkExpressionValueIsNotNull(customer, "customer");
            if (TextUtils.equals(customer.country, item.getCountry())) {
                configCountryItem = item;
                break;
            }
        }
        if (configCountryItem == null || plate == null) {
            return false;
        }
        // Countries without a configured format accept any plate
        if (configCountryItem.getLicensePlateFormat() != null) {
            CharSequence charSequence = (CharSequence) plate;
            String licensePlateFormat = configCountryItem.getLicensePlateFormat();
            Intrinsics.checkExpressionValueIsNotNull(licensePlateFormat, "configCountryItem.licensePlateFormat");
            return new Regex(licensePlateFormat).matches(charSequence);
        }
        return true;
    }
}
