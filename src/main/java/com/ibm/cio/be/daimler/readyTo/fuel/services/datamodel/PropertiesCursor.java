/*
 * Writes Properties objects to ObjectBox. put first saves an unsaved address target so its id can
 * be stored. It then writes the entity in two native calls: collect400000, flagged 1, starts the
 * put with four strings. collect313311, flagged 2, adds the remaining strings, the address id and
 * the cheapest flag, completes the put and returns the id. After copying that id into obId and
 * attaching the store, put applies pending fuel price and opening hour relation changes. Property
 * ids and the id getter come from Properties_.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;


public final class PropertiesCursor extends Cursor<Properties> {
    private final static Properties_.PropertiesIdGetter ID_GETTER = Properties_.__ID_GETTER;

    private final static int __ID_brandName = Properties_.brandName.id;
    private final static int __ID_idx = Properties_.idx.id;
    private final static int __ID_kind = Properties_.kind.id;
    private final static int __ID_distance = Properties_.distance.id;
    private final static int __ID_colorIndex = Properties_.colorIndex.id;
    private final static int __ID_color_index = Properties_.color_index.id;
    private final static int __ID_cheapest = Properties_.cheapest.id;
    private final static int __ID_addressId = Properties_.addressId.id;

    public PropertiesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Properties_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Properties entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * /
     * * Puts the given Properties in the database.
     * /
     */
    @Override
    public final long put(Properties entity) {
        ToOne<AddressFuel>  to_one_relation  =   entity.getAddress();
        if (to_one_relation  !=  null &&  to_one_relation.internalRequiresPutTarget())  {
            // Opened for this write only and closed in finally, so a failing target put does not
            // leave it open.
            Cursor<AddressFuel> targetCursor = getRelationTargetCursor(AddressFuel.class);
            try  {
                to_one_relation.internalPutTarget(targetCursor);
            }  finally  {
                targetCursor.close();
            }
        }
        // These getters turn null into an empty string, so each of the four ids is set and every
        // string is written.
        String brandName = entity.getBrandName();
        int __id_brandName = brandName != null ? __ID_brandName : 0;
        String idx = entity.getIdx();
        int __id_idx = idx != null ? __ID_idx : 0;
        String kind = entity.getKind();
        int __id_kind = kind != null ? __ID_kind : 0;
        String distance = entity.getDistance();
        int __id_distance = distance != null ? __ID_distance : 0;

        // Its id argument is 0 because the object id goes to the completing call below, which
        // returns it.
        collect400000(cursor, 0, 1,
                __id_brandName, brandName, __id_idx, idx, __id_kind, kind,
                __id_distance, distance);

        String colorIndex = entity.getColorIndex();
        int __id_colorIndex = colorIndex != null ? __ID_colorIndex : 0;
        String color_index = entity.getColor_index();
        int __id_color_index = color_index != null ? __ID_color_index : 0;
        Boolean cheapest = entity.getCheapest();
        int __id_cheapest = cheapest != null ? __ID_cheapest : 0;
        long addressId = entity.getAddress().getTargetId();
        // getCheapest returns a primitive, so this Boolean is never null and its id is always set;
        // true is stored as 1 and false as 0.
        long id = collect313311(cursor, entity.getObId(), 2,
                __id_colorIndex, colorIndex,
                __id_color_index, color_index,
                0, null,
                0, null,

                __ID_addressId, addressId,
                __id_cheapest, __id_cheapest != 0 && cheapest ? 1 : 0,
                0, 0,

                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        entity.setObId(id);

            attachEntity(entity);

        // Runs after setObId because the relation entries need this object's id.
        checkApplyToManyToDb(entity.getFuelPrices(), FuelPrice.class);
        checkApplyToManyToDb(entity.getOpeningHourFuels(), OpeningHourFuel.class);

        return id;
    }

    private void attachEntity(Properties entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Properties> {
        @Override
        public Cursor<Properties> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PropertiesCursor(tx, cursor, boxStore);
        }
    }
}
