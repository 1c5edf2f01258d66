package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/obvetix/readyto/commons/utils/ContactsUtils;", "", "()V", "Companion", "app_prodRelease"})
public final class ContactsUtils {
    public static final Companion Companion = new Companion((byte) 0);

    @Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\"\u0010\u0003\u001a\u0014\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u00042\u0006\u0010\b\u001a\u00020\tH\u0007J\"\u0010\n\u001a\u0014\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u00042\u0006\u0010\b\u001a\u00020\tH\u0007\u00a8\u0006\u000b", d2 = {"Lcom/obvetix/readyto/commons/utils/ContactsUtils$Companion;", "", "()V", "getNameEmailDetails", "Lcom/obvetix/readyto/commons/extensions/HashMapIterable;", "", "", "Lcom/obvetix/readyto/models/share/ContactInfo;", "context", "Landroid/content/Context;", "getNamePhoneDetails", "app_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        // Collects the phone numbers of every contact under its display name, skipping duplicates.
        @SuppressLint({"Recycle"})
        public static OrderedMap<String, List<ContactInfo>> getNamePhoneDetails(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            OrderedMap<String, List<ContactInfo>> arrayList = new OrderedMap<>();
            ContentResolver contentResolver = context.getContentResolver();
            Cursor query = contentResolver != null ? contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC") : null;
            if (query == null) {
                Intrinsics.throwNpe();
            }
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    String str = query.getString(query.getColumnIndex("_id"));
                    Cursor query2 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{str}, null);
                    while (true) {
                        if (query2 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (!query2.moveToNext()) {
                            query2.close();
                            break;
                        }
                        String string = query2.getString(query2.getColumnIndex("display_name"));
                        String number = query2.getString(query2.getColumnIndex("data1"));
                        if (number != null) {
                            Intrinsics.checkExpressionValueIsNotNull(string, "name");
                            if (!arrayList.containsKey(string)) {
                                arrayList.put(string, new ArrayList<>());
                            }
                            Object obj = arrayList.get(string);
                            if (obj == null) {
                                Intrinsics.throwNpe();
                            }
                            Iterable<ContactInfo> iterable = (Iterable) obj;
                            boolean found = false;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                for (ContactInfo contactInfo : iterable) {
                                    if (Intrinsics.areEqual(contactInfo.phoneNumber, number)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (!found) {
                                List<ContactInfo> list = (List) arrayList.get(string);
                                if (list != null) {
                                    list.add(new ContactInfo(number, (byte) 0));
                                }
                            }
                        }
                    }
                }
            }
            query.close();
            return arrayList;
        }
    }
}
