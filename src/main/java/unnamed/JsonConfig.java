/*
 * Builds one Gson instance, shared through getInstance, that reads and writes java.util.Date,
 * java.sql.Date, OffsetDateTime and LocalDate as text. The same Gson turns any value declared as
 * BaseNotification into a concrete subclass chosen from its "objectType" field. The singleton is
 * created eagerly when the class loads, and the error parser and preferences store both fetch this
 * Gson from it.
 */
package unnamed;

import com.google.gson.internal.bind.util.ISO8601Utils;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import com.google.gson.JsonParseException;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public final class JsonConfig {

    /**
     * Eager creation gives a single instance without locking, and the whole Gson setup runs only
     * once, when the class is first used.
     */
    private static final JsonConfig INSTANCE = new JsonConfig();

    public Gson gson;

    private JsonConfig() {
        // registerTypeAdapter binds each adapter to that exact class, which is why java.sql.Date
        // needs its own entry instead of inheriting the java.util.Date one.
        GsonBuilder fireBuilder = new GsonBuilder()
                .registerTypeAdapter(Date.class, utilDateAdapter)
                .registerTypeAdapter(java.sql.Date.class, sqlDateAdapter)
                .registerTypeAdapter(OffsetDateTime.class, dateTimeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateAdapter);

        // Each registerType call ties one objectType string, taken from a
        // BaseNotification.ObjectType constant's toString, to the class the payload is read as. A
        // string not registered here has no class to map to.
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
		messageTypeAdapter.registerType(BaseDto.class, BaseNotification.ObjectType.SERVICES_ACTIVATION_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BaseDtoExtension.class, BaseNotification.ObjectType.ALL_SERVICES_ACTIVATION_NOTIFICATION_DTO.toString());
		messageTypeAdapter.registerType(BookingDTO.class, BaseNotification.ObjectType.UPCOMING_RENTAL_DTO.toString());
        messageTypeAdapter.registerType(VehiclePermissionRequestsDto.class, BaseNotification.ObjectType.VEHICLE_PERMISSION_REQUESTS_DTO.toString());

        // The polymorphic deserializer is attached only for the declared type BaseNotification, so
        // a field typed as a concrete subclass is read by Gson's ordinary reflection instead.
        gson = fireBuilder.registerTypeAdapter(BaseNotification.class, messageTypeAdapter)
                .create();
    }

    public static JsonConfig getInstance() {
        return INSTANCE;
    }

    public final Gson getGson() {
        return gson;
    }

    /**
     * These initializers run before the constructor body even though they are declared after it,
     * so the builder above receives non-null adapters.
     */
    private UtilDateAdapter utilDateAdapter = new UtilDateAdapter();
    private SqlDateAdapter sqlDateAdapter = new SqlDateAdapter();
    private DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
    private LocalDateAdapter localDateAdapter = new LocalDateAdapter();

    public static final class UtilDateAdapter extends TypeAdapter<Object> {
        private DateFormat dateFormat;
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            Date date = (Date) value;
            if (date == null) {
                out.nullValue();
            } else {
                // With dateFormat unset, this writes the ISO 8601 form from Gson's ISO8601Utils,
                // which the read side parses back.
                String dateFormatAsString = (this.dateFormat != null) ? this.dateFormat.format(date) : ISO8601Utils.format(date);
                out.value(dateFormatAsString);
            }
        }
        @Override
        public Object read(JsonReader in) throws IOException {
            return readUtilDate(in);
        }
        /**
         * A JSON null gives null. Parse errors and IllegalArgumentException are rethrown as JsonParseException,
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
                            // ISO8601Utils.parse starts at position 0 and reads the ISO 8601 text
                            // written by the write method.
                            return (dateFormat != null) ? dateFormat.parse(date) : ISO8601Utils.parse(date, new ParsePosition(0));
                        } catch (ParseException exception) {
                            throw new JsonParseException(exception);
                        }
                }
            } catch (IllegalArgumentException exception) {
                throw new JsonParseException(exception);
            }
        }
    }

    public static final class SqlDateAdapter extends TypeAdapter<Object> {
        private DateFormat dateFormat;
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            java.sql.Date date = (java.sql.Date) value;
            if (date == null) {
                out.nullValue();
            } else {
                // java.sql.Date.toString gives yyyy-mm-dd, a date-only ISO form that the read path
                // parses back through ISO8601Utils.
                String dateFormatAsString = (this.dateFormat != null) ? this.dateFormat.format(date) : date.toString();
                out.value(dateFormatAsString);
            }
        }
        @Override
        public Object read(JsonReader in) throws IOException {
            return readSqlDate(in);
        }
        private java.sql.Date readSqlDate(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    try {
                        // Both branches go through getTime, which keeps the millisecond instant
                        // and rewraps it as a java.sql.Date.
                        return (dateFormat != null) ? new java.sql.Date(dateFormat.parse(date).getTime()) : new java.sql.Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                    } catch (ParseException exception) {
                        throw new JsonParseException(exception);
                    }
            }
        }
    }

    public static final class DateTimeAdapter extends TypeAdapter<Object> {
        private DateTimeFormatter formatter;

        public DateTimeAdapter() {
            // Defaults to ISO_OFFSET_DATE_TIME, which writes the offset either with a colon, as in
            // +02:00, or as Z.
            this(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }

        private DateTimeAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            OffsetDateTime dateTime = (OffsetDateTime) value;
            if (dateTime == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(dateTime));
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String formatted = in.nextString();
                    // special handling of GMT
                    // 2017-06-19T08:13:43.971+0000 -> 2017-06-19T08:13:43.971Z
                    if (formatted.endsWith("+0000")) {
                        // The rewrite is needed because ISO_OFFSET_DATE_TIME reads offsets as
                        // +HH:MM or Z, not in the colonless +HHMM form.
                        formatted = formatted.substring(0, formatted.length() - 5) + "Z";
                    }
                    return OffsetDateTime.parse(formatted, formatter);
            }
        }
    }

    /**
     * A non-static inner class, so it can be created only through a JsonConfig instance, as the
     * field above does. It writes and reads plain yyyy-MM-dd text.
     */
    public final class LocalDateAdapter extends TypeAdapter<Object> {
        private DateTimeFormatter formatter;

        public LocalDateAdapter() {
            this(DateTimeFormatter.ISO_LOCAL_DATE);
        }

        private LocalDateAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            LocalDate localDate = (LocalDate) value;
            if (localDate == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(localDate));
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String formatted = in.nextString();
                    // LocalDate.parse reports malformed text with DateTimeParseException.
                    return LocalDate.parse(formatted, formatter);
            }
        }
    }
}
