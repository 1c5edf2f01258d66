/*
 * Writes Availability objects into the ObjectBox store. put reads each field through the entity's
 * getters, pairs it with its property id from Availability_, and passes all of them to one native
 * collect call. The store returns the assigned key, which put copies back into obId. The Factory
 * lets the store build this cursor for a transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class AvailabilityCursor extends Cursor<Availability> {
  private final static Availability_.AvailabilityIdGetter ID_GETTER = Availability_.__ID_GETTER;

  /**
   * Property ids are read once from Availability_ and must follow its numbering, or values land
   * under the wrong property.
   */
  private final static int __ID_level = Availability_.level.id;
  private final static int __ID_available = Availability_.available.id;
  private final static int __ID_spotCapacity = Availability_.spotCapacity.id;
  private final static int __ID_availabilityIndex = Availability_.availabilityIndex.id;
  private final static int __ID_availableSpots = Availability_.availableSpots.id;
  private final static int __ID_unavailableSpots = Availability_.unavailableSpots.id;

  @Override
  public final long getId(Availability entity) {
    return ID_GETTER.getId(entity);
  }

  public AvailabilityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Availability_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(Availability entity) {
    String level = entity.getLevel();
    // The getters map null to "" or -1, so fields missing from the JSON are stored as those
    // defaults rather than left empty.
    int __id1 = level != null ? __ID_level : 0;
    String available = entity.getAvailable();
    int __id2 = available != null ? __ID_available : 0;
    String availabilityIndex = entity.getAvailabilityIndex();
    int __id5 = availabilityIndex != null ? __ID_availabilityIndex : 0;
    Integer availableSpots = entity.getAvailableSpots();
    int __id6 = availableSpots != null ? __ID_availableSpots : 0;
    Integer unavailableSpots = entity.getUnavailableSpots();
    int __id7 = unavailableSpots != null ? __ID_unavailableSpots : 0;
    Double spotCapacity = entity.getSpotCapacity();
    int __id4 = spotCapacity != null ? __ID_spotCapacity : 0;

    // flags 3: first and complete put
    long __assignedId = collect313311(cursor, entity.getObId(), 3,
         __id1, level, __id2, available, __id5, availabilityIndex, 0, null, __id6, __id6 != 0 ? availableSpots : 0, __id7, __id7 != 0 ? unavailableSpots : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id4, __id4 != 0 ? spotCapacity : 0);

    // Written back so a later put of the same object updates the stored record instead of adding
    // another.
    entity.setObId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<Availability> {
    @Override
    public Cursor<Availability> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AvailabilityCursor(tx, cursor, boxStore);
    }
  }
}
