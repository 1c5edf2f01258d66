/*
 * Stores OpeningHourFuel objects in ObjectBox. put first saves an unsaved linked Properties target
 * through a relation cursor, so that target has an id. It then passes the day, from and to strings
 * and that Properties id to one native collect call. Finally it copies the returned id into obId
 * and attaches the store to the entity. Property ids and the id getter come from OpeningHourFuel_,
 * which exposes the nested Factory that creates these cursors.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


public final class OpeningHourFuelCursor extends Cursor<OpeningHourFuel> {
    private final static OpeningHourFuel_.OpeningHourFuelIdGetter ID_GETTER = OpeningHourFuel_.__ID_GETTER;

    private final static int __ID_day = OpeningHourFuel_.day.id;
    private final static int __ID_from = OpeningHourFuel_.from.id;
    private final static int __ID_to = OpeningHourFuel_.to.id;
    private final static int __ID_propertiesId = OpeningHourFuel_.propertiesId.id;


    public OpeningHourFuelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OpeningHourFuel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OpeningHourFuel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * /
     * * Puts the given OpeningHourFuel in the database.
     * /
     */
    @Override
    public final long put(OpeningHourFuel entity) {
        ToOne<Properties>  to_one_relation  =   entity.getProperties();
        if (to_one_relation  !=  null &&  to_one_relation.internalRequiresPutTarget())  {
            // The target cursor is opened for this write only and closed in finally, even if
            // writing the target throws.
            Cursor<Properties> targetCursor = getRelationTargetCursor(Properties.class);
            try  {
                to_one_relation.internalPutTarget(targetCursor);
            }  finally  {
                targetCursor.close();
            }
        }
        String day = entity.getDay();
        // A null string is passed with property id 0, which tells collect to leave that slot
        // unwritten.
        int __id_day = day != null ? __ID_day : 0;
        String from = entity.getFrom();
        int __id_from = from != null ? __ID_from : 0;
        String to = entity.getTo();
        int __id_to = to != null ? __ID_to : 0;
        long propertiesId = entity.getProperties().getTargetId();
        // Flag 3 makes this single call both the first and the completing step of the put. An obId
        // of 0 gets a newly assigned id; otherwise the object with that id is overwritten.
        long id = collect313311(cursor, entity.getObId(), 3, __id_day, day, __id_from, from, __id_to, to,
                 0, null, __ID_propertiesId, propertiesId, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0);

        entity.setObId(id);

            attachEntity(entity);

        return id;
    }

    private void attachEntity(OpeningHourFuel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<OpeningHourFuel> {
        @Override
        public Cursor<OpeningHourFuel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OpeningHourFuelCursor(tx, cursor, boxStore);
        }
    }
}
