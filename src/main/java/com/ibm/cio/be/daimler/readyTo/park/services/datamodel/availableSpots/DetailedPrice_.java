/*
 * Describes the DetailedPrice entity to ObjectBox: its names, entity id, six stored properties,
 * key getter, cursor factory and three relations. The two to-one relations keep the Real and Price
 * keys in realId and priceId. DetailedPrice has no fields for these, so they are read through its
 * ToOne objects instead. The price_details to-many has no property of its own here; it is resolved
 * from the other side, through the priceId to-one of PriceDetailStringHolder. Static fields
 * initialise in textual order, so __INSTANCE precedes the properties and the properties precede
 * the relations.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "DetailedPrice".
 */
public final class DetailedPrice_ implements EntityInfo<DetailedPrice> {

    public static final String __DB_NAME = "DetailedPrice";

    public static final int __ENTITY_ID = 26;

    public static final String __ENTITY_NAME = "DetailedPrice";

    public static final Class<DetailedPrice> __ENTITY_CLASS = DetailedPrice.class;

    public static final CursorFactory<DetailedPrice> __CURSOR_FACTORY = new DetailedPriceCursor.Factory();

    static final DetailedPriceIdGetter __ID_GETTER = new DetailedPriceIdGetter();

    public final static DetailedPrice_ __INSTANCE = new DetailedPrice_();

    /**
     * Here the key obId is not ordinal 0. Ordinals follow the order hours, currency,
     * calculatedAmount, obId, realId, priceId, and each property id is its ordinal plus one.
     */
    public final static Property<DetailedPrice> hours = new Property<DetailedPrice>(__INSTANCE, 0, 1, String.class, "hours");

    public final static Property<DetailedPrice> currency = new Property<DetailedPrice>(__INSTANCE, 1, 2, String.class, "currency");

    /**
     * The type is Double so an amount can be absent, but the getter the cursor uses always
     * supplies a value.
     */
    public final static Property<DetailedPrice> calculatedAmount = new Property<DetailedPrice>(__INSTANCE, 2, 3, Double.class, "calculatedAmount");

    public final static Property<DetailedPrice> obId = new Property<DetailedPrice>(__INSTANCE, 3, 4, long.class, "obId", true, "obId");

    public final static Property<DetailedPrice> realId = new Property<>(__INSTANCE, 4, 5, long.class, "realId", true);

    public final static Property<DetailedPrice> priceId = new Property<>(__INSTANCE, 5, 6, long.class, "priceId", true);

    public final static Property<DetailedPrice>[] __ALL_PROPERTIES = new Property[]{
            hours,
            currency,
            calculatedAmount,
            obId,
            realId,
            priceId
    };

    public final static Property<DetailedPrice> __ID_PROPERTY = obId;

    @Override
    public Class<DetailedPrice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DetailedPrice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DetailedPrice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<DetailedPrice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DetailedPrice> getIdProperty() {
        return __ID_PROPERTY;
    }

    /** To-one relation "real" to target entity Real. */
    public static final RelationInfo<DetailedPrice, Real> real = new RelationInfo<>(__INSTANCE, Real_.__INSTANCE,
            realId, new ToOneGetter<DetailedPrice, Real>() {
        // Both to-one getters return the entity's own ToOne, so the cursor and the relation work
        // on the same object.
        @Override
        public ToOne<Real> getToOne(DetailedPrice entity) {
            return entity.getReal();
        }
    });

    /** To-one relation "price" to target entity Price. */
    public static final RelationInfo<DetailedPrice, Price> price = new RelationInfo<>(__INSTANCE, Price_.__INSTANCE,
            priceId, new ToOneGetter<DetailedPrice, Price>() {
        @Override
        public ToOne<Price> getToOne(DetailedPrice entity) {
            return entity.getPrice();
        }
    });

    /** To-many relation "price_details" to target entity PriceDetailStringHolder. */
    public static final RelationInfo<DetailedPrice, PriceDetailStringHolder> price_details = new RelationInfo<>(
            __INSTANCE, PriceDetailStringHolder_.__INSTANCE, new ToManyGetter<DetailedPrice, PriceDetailStringHolder>() {
        // This to-many is declared by its backlink: the store finds the holders whose priceId
        // points at this DetailedPrice. The second getter gives access to that ToOne on each
        // holder.
        @Override
        public List<PriceDetailStringHolder> getToMany(DetailedPrice entity) {
            return entity.getPrice_details();
        }
    }, PriceDetailStringHolder_.priceId, new ToOneGetter<PriceDetailStringHolder, DetailedPrice>() {
        @Override
        public ToOne<DetailedPrice> getToOne(PriceDetailStringHolder entity) {
            return entity.getPrice();
        }
    });

    static final class DetailedPriceIdGetter implements IdGetter<DetailedPrice> {
        @Override
        public long getId(DetailedPrice object) {
            // Reads the field directly rather than through getObId, which same-package access
            // allows.
            return object.obId;
        }
    }
}
