package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Process-wide holder of the shared gson instance, with adapters for the date types and for
 * polymorphic notifications.
 */
public final class JsonConfig {

    private static final JsonConfig INSTANCE = new JsonConfig();

    public eie gson;

    private JsonConfig() {
        // Instance field initializers run before this body, so the adapter fields declared further
        // down are already set here.
        eif fireBuilder = new eif()
                .a(Date.class, utilDateAdapter)
                .a(java.sql.Date.class, sqlDateAdapter)
                .a(fzi.class, dateTimeAdapter)
                .a(fze.class, localDateAdapter);

        // The "objectType" field of each notification picks its class. The JSON value must match
        // one of these ObjectType strings exactly.
        PolymorphicTypeAdapter messageTypeAdapter = new PolymorphicTypeAdapter("objectType");
        messageTypeAdapter.registerType(AccountVerificationNotification.class, BaseNotification.ObjectType.ACCOUNT_VERIFICATION_NOTIFICATION_DTO.toString());
        messageTypeAdapter.registerType(ActivatePaymentDto.class, BaseNotification.ObjectType.ACTIVATE_PAYMENT_DTO.toString());
        messageTypeAdapter.registerType(AddPaymentUserDto.class, BaseNotification.ObjectType.ADD_PAYMENT_USER_DTO.toString());
		messageTypeAdapter.registerType(BankVerificationNotification.class, BaseNotification.ObjectType.BANK_VERIFICATION_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BatteryNotification.class, BaseNotification.ObjectType.BATTERY_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BookingRequestNotification.class, BaseNotification.ObjectType.BOOKING_REQUEST_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(CurrentDriverBookingDto.class, BaseNotification.ObjectType.CURRENT_DRIVER_BOOKING_DTO.toString());
		messageTypeAdapter.registerType(FuelNotificationDTO.class, BaseNotification.ObjectType.FUEL_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(PaymentReservedDTO.class, BaseNotification.ObjectType.PAYMENT_RESERVED_DTO.toString());
		// The map is keyed by name, so registering the same name twice keeps only the last class.
		messageTypeAdapter.registerType(BaseDto.class, BaseNotification.ObjectType.SERVICES_ACTIVATION_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BaseDtoExtension.class, BaseNotification.ObjectType.ALL_SERVICES_ACTIVATION_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BookingDTO.class, BaseNotification.ObjectType.UPCOMING_RENTAL_DTO.toString());
        messageTypeAdapter.registerType(VehiclePermissionRequestsDto.class, BaseNotification.ObjectType.VEHICLE_PERMISSION_REQUESTS_DTO.toString());

        gson = fireBuilder.a(BaseNotification.class, messageTypeAdapter)
                .a();
    }

    public static JsonConfig getInstance() {
        return INSTANCE;
    }

    public final eie getGson() {
        return gson;
    }

    private UtilDateAdapter utilDateAdapter = new UtilDateAdapter();
    private SqlDateAdapter sqlDateAdapter = new SqlDateAdapter();
    private DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
    private LocalDateAdapter localDateAdapter = new LocalDateAdapter();

    /**
     * dateFormat is never assigned in this class, so it stays null and the ekb path is always
     * used.
     */
    public static final class UtilDateAdapter extends eit {
        private DateFormat dateFormat;
        @Override
        public void a(JsonWriter out, Object value) throws IOException {
            Date date = (Date) value;
            if (date == null) {
                out.nullValue();
            } else {
                DateFormat dateFormat = this.dateFormat;
                String dateFormatAsString = (dateFormat != null) ? dateFormat.format(date) : ekb.a(date);
                out.value(dateFormatAsString);
            }
        }
        @Override
        public Object a(JsonReader in) throws IOException {
            return readUtilDate(in);
        }
        /**
         * A JSON null gives null. Parse errors and IllegalArgumentException are rethrown as ein,
         * so callers handle one exception type.
         */
        private Date readUtilDate(JsonReader in) throws IOException {
            try {
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        String date = in.nextString();
                        try {
                            return (dateFormat != null) ? dateFormat.parse(date) : ekb.a(date, new ParsePosition(0));
                        } catch (ParseException exception) {
                            throw new ein(exception);
                        }
                }
            } catch (IllegalArgumentException exception) {
                throw new ein(exception);
            }
        }
    }

    public static final class SqlDateAdapter extends eit {
        private DateFormat dateFormat;
        @Override
        public void a(JsonWriter out, Object value) throws IOException {
            java.sql.Date date = (java.sql.Date) value;
            if (date == null) {
                out.nullValue();
            } else {
                DateFormat dateFormat = this.dateFormat;
                // With no format set, java.sql.Date.toString() writes yyyy-mm-dd.
                String dateFormatAsString = (dateFormat != null) ? dateFormat.format(date) : date.toString();
                out.value(dateFormatAsString);
            }
        }
        @Override
        public Object a(JsonReader in) throws IOException {
            return readSqlDate(in);
        }
        /**
         * Parses like the util-date reader, then wraps the result in java.sql.Date through its
         * epoch milliseconds.
         */
        private java.sql.Date readSqlDate(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    try {
                        return (dateFormat != null) ? new java.sql.Date(dateFormat.parse(date).getTime()) : new java.sql.Date(ekb.a(date, new ParsePosition(0)).getTime());
                    } catch (ParseException exception) {
                        throw new ein(exception);
                    }
            }
        }
    }

    public static final class DateTimeAdapter extends eit {
        private gaa formatter;

        public DateTimeAdapter() {
            this(gaa.h);
        }

        private DateTimeAdapter(gaa formatter) {
            this.formatter = formatter;
        }

        @Override
        public void a(JsonWriter out, Object value) throws IOException {
            fzi dateTime = (fzi) value;
            if (dateTime == null) {
                out.nullValue();
            } else {
                out.value(formatter.a(dateTime));
            }
        }

        @Override
        public Object a(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String formatted = in.nextString();
                    // special handling of GMT
                    // 2017-06-19T08:13:43.971+0000 -> 2017-06-19T08:13:43.971Z
                    if (formatted.endsWith("+0000")) {
                        formatted = formatted.substring(0, formatted.length() - 5) + "Z";
                    }
                    // Only the exact "+0000" suffix is rewritten; other offsets such as "+0200"
                    // reach the formatter unchanged.
                    return fzi.a(formatted, formatter);
            }
        }
    }

    /**
     * Unlike the other adapters this is a non-static inner class, so each instance holds a
     * reference to its JsonConfig.
     */
    public final class LocalDateAdapter extends eit {
        private gaa formatter;

        public LocalDateAdapter() {
            this(gaa.a);
        }

        private LocalDateAdapter(gaa formatter) {
            this.formatter = formatter;
        }

        @Override
        public void a(JsonWriter out, Object value) throws IOException {
            fze localDate = (fze) value;
            if (localDate == null) {
                out.nullValue();
            } else {
                out.value(formatter.a(localDate));
            }
        }

        @Override
        public Object a(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String formatted = in.nextString();
                    return fze.a(formatted, formatter);
            }
        }
    }
}
