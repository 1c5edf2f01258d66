/*
 * ObjectBox cursor that writes SpecificListDataModel objects into the store. Static fields cache
 * each property id from the SpecificListDataModel_ metadata. put gathers each property with its id
 * and hands them to the native cursor in two collect calls, the first flagged PUT_FLAG_FIRST and
 * the second PUT_FLAG_COMPLETE. It then writes the id the store returns back into the entity.
 * Factory lets ObjectBox create a cursor bound to a given transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class SpecificListDataModelCursor extends Cursor<SpecificListDataModel> {
    /**
     * Reads the entity's id for getId without reflection.
     */
    private static final SpecificListDataModel_.SpecificListDataModelIdGetter ID_GETTER = SpecificListDataModel_.__ID_GETTER;
    private final static int __ID_mainText = SpecificListDataModel_.mainText.id;
    private final static int __ID_subUrlText = SpecificListDataModel_.subUrlText.id;
    private final static int __ID_headerText = SpecificListDataModel_.headerText.id;
    private final static int __ID_icon = SpecificListDataModel_.icon.id;
    private final static int __ID_type = SpecificListDataModel_.type.id;
    private final static int __ID_subPrice = SpecificListDataModel_.subPrice.id;
    private final static int __ID_priceLabel = SpecificListDataModel_.priceLabel.id;
    private final static int __ID_specificCellTypes = SpecificListDataModel_.specificCellTypes.id;

    /**
     * One converter per cursor, used to turn specificCellTypes into its stored string during put.
     */
    private final SpecificListDataModel.SpecificCellTypeConverter specificCellTypesConverter
            = new SpecificListDataModel.SpecificCellTypeConverter();

    public SpecificListDataModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpecificListDataModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SpecificListDataModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id assigned to the entity
     */
    @Override
    public final long put(SpecificListDataModel entity) {
        String mainText = entity.getMainText();
        // A property id of 0 marks the slot as empty, so a null string is skipped rather than
        // stored. The same pattern applies to every nullable value below.
        int __id1 = mainText != null ? __ID_mainText : 0;
        String subUrlText = entity.getSubUrlText();
        int __id2 = subUrlText != null ? __ID_subUrlText : 0;
        String headerText = entity.getHeaderText();
        int __id3 = headerText != null ? __ID_headerText : 0;
        String type = entity.getType();
        int __id7 = type != null ? __ID_type : 0;

        // Sends the first four strings. The put is finished only by the call flagged
        // PUT_FLAG_COMPLETE below, so the two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, mainText, __id2, subUrlText, __id3, headerText, __id7, type);

        Long id = entity.getId();

        String subPrice = entity.getSubPrice();
        int __id6 = subPrice != null ? __ID_subPrice : 0;

        String priceLabel = entity.getPriceLabel();
        int __id8 = priceLabel != null ? __ID_priceLabel : 0;

        SpecificListDataModel.SpecificCellTypes specificCellTypes = entity.getSpecificCellTypes();
        int __id9 = specificCellTypes != null ? __ID_specificCellTypes : 0;


        // A null id is passed as 0, which ObjectBox treats as a new object and gives a fresh id.
        // specificCellTypes is converted only when present. icon is always sent, since an int
        // cannot be null, and the unused slots are padded with 0 ids.
        long __assignedId1 = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id6, subPrice,
                __id8, priceLabel, __id9, __id9 != 0 ? specificCellTypesConverter.convertToDatabaseValue(specificCellTypes) : null
                , 0, null,
                __ID_icon, entity.getIcon(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update that row instead of
        // inserting another one.
        entity.setId(__assignedId1);
        return __assignedId1;
    }

    @Internal
    static final class Factory implements CursorFactory<SpecificListDataModel> {
        @Override
        public final Cursor<SpecificListDataModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpecificListDataModelCursor(tx, cursor, boxStore);
        }
    }
}
