/*
 * Writes NextOpeningInformation objects into ObjectBox. Its Factory builds this cursor inside a
 * transaction, and put sends the key and both string properties in one native collect call, then
 * copies the resulting id back onto the object.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class NextOpeningInformationCursor extends Cursor<NextOpeningInformation> {
    static final class Factory implements CursorFactory<NextOpeningInformation> {
        @Override
        public Cursor<NextOpeningInformation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new NextOpeningInformationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final NextOpeningInformation_.NextOpeningInformationIdGetter ID_GETTER = NextOpeningInformation_.__ID_GETTER;

    /**
     * These are ids 2 and 3 from NextOpeningInformation_, read once at class load.
     */
    private final static int __ID_openingDate = NextOpeningInformation_.openingDate.id;
    private final static int __ID_nextOpeningDetails = NextOpeningInformation_.nextOpeningDetails.id;

    public NextOpeningInformationCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, NextOpeningInformation_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(NextOpeningInformation entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity in ObjectBox.
     */
    @Override
    public long put(NextOpeningInformation entity) {
        // The getters return an empty string for null, so both null checks pass and both ids are
        // always set. An unset openingDate is stored as an empty string, not left absent.
        int __id1 = 0;
        String openingDate = entity.getOpeningDate();
        if (openingDate != null) {
            __id1 = __ID_openingDate;
        }
        int __id3 = 0;
        String nextOpeningDetails = entity.getNextOpeningDetails();
        if (nextOpeningDetails != null) {
            __id3 = __ID_nextOpeningDetails;
        }

        // Only the first two string slots carry data; every remaining slot has id 0 with a zero or
        // null value.
        long id = collect313311(cursor, entity.getObId(),
                3, __id1, openingDate, __id3, nextOpeningDetails,
                0, null, 0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // Writing the id back makes a later put of the same object update that record instead of
        // adding one.
        entity.setObId(id);

        return id;
    }
}
