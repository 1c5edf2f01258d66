/*
 * Describes the PriceDetailStringHolder entity to ObjectBox: its class and names, entity id 21,
 * its three properties and the to-one link to DetailedPrice. The shared __INSTANCE is passed to
 * every Property and RelationInfo. getIdGetter and getCursorFactory give ObjectBox the obId reader
 * and the factory that builds PriceDetailStringHolderCursor, which reads the .id of
 * priceDetailString and priceId from here when it writes.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Property and relation metadata for entity {@link PriceDetailStringHolder}.
 */
public final class PriceDetailStringHolder_ implements EntityInfo<PriceDetailStringHolder> {

    public static final Class<PriceDetailStringHolder> __ENTITY_CLASS = PriceDetailStringHolder.class;
    public static final String __DB_NAME = "PriceDetailStringHolder";
    public static final String __ENTITY_NAME = "PriceDetailStringHolder";

    public static final int __ENTITY_ID = 21;

    /**
     * Declared before the properties because static fields initialize in textual order; placed
     * later, each Property would receive null.
     */
    public final static PriceDetailStringHolder_ __INSTANCE = new PriceDetailStringHolder_();

    /**
     * The second and third arguments are ordinal and property id; ordinals match positions in
     * __ALL_PROPERTIES (priceDetailString 0, obId 1, priceId 2), and the id, here 1, is what the
     * cursor passes to collect.
     */
    public static final Property<PriceDetailStringHolder> priceDetailString =
            new Property<>(__INSTANCE, 0, 1,
                    String.class, "priceDetailString");
    public static final Property<PriceDetailStringHolder> obId =
            new Property<>(__INSTANCE, 1, 2, long.class,
                    "obId", true, "obId");

    /**
     * Holds the target id of the price ToOne, which the cursor fills from
     * getPrice().getTargetId().
     */
    public static final Property<PriceDetailStringHolder> priceId =
            new Property<>(__INSTANCE, 2, 3, long.class,
                    "priceId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PriceDetailStringHolder>[] __ALL_PROPERTIES =
            new Property[]{priceDetailString, obId, priceId};

    public static final Property<PriceDetailStringHolder> __ID_PROPERTY = obId;

    /**
     * Ties the ToOne returned by getPrice to priceId as its stored target id.
     */
    public static final RelationInfo<PriceDetailStringHolder, DetailedPrice> price =
            new RelationInfo<>(__INSTANCE, DetailedPrice_.__INSTANCE,
                    priceId, new ToOneGetter<PriceDetailStringHolder, DetailedPrice>() {
                @Override
                public final ToOne<DetailedPrice>
                getToOne(PriceDetailStringHolder entity) {
                    return entity.getPrice();
                }
            });

    @Override
    public final Class<PriceDetailStringHolder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final IdGetter<PriceDetailStringHolder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final CursorFactory<PriceDetailStringHolder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class PriceDetailStringHolderIdGetter implements IdGetter<PriceDetailStringHolder> {
        @Override
        public final long getId(PriceDetailStringHolder object) {
            return object.obId;
        }
    }

    static final PriceDetailStringHolderIdGetter __ID_GETTER =
            new PriceDetailStringHolderIdGetter();

    public static final CursorFactory<PriceDetailStringHolder> __CURSOR_FACTORY =
            new PriceDetailStringHolderCursor.Factory();

    /**
     * A literal that must stay equal to __ENTITY_ID, just as getDbName repeats __DB_NAME.
     */
    @Override
    public final int getEntityId() {
        return 21;
    }

    @Override
    public final String getDbName() {
        return "PriceDetailStringHolder";
    }

    @Override
    public final Property<PriceDetailStringHolder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<PriceDetailStringHolder> getIdProperty() {
        return __ID_PROPERTY;
    }

}
