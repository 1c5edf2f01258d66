/*
 * Writes CancelationPolicy objects into the ObjectBox store. It first saves a linked Pin that
 * still needs storing, then sends the two numbers and the pin's target id in one native call. The
 * returned key goes back into obId, and the entity is handed the store. The Factory lets the store
 * build this cursor per transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

public final class CancelationPolicyCursor extends Cursor<CancelationPolicy> {
  private final static CancelationPolicy_.CancelationPolicyIdGetter ID_GETTER = CancelationPolicy_.__ID_GETTER;

  private final static int __ID_timeBeforeRent = CancelationPolicy_.timeBeforeRent.id;
  private final static int __ID_refundPercentage = CancelationPolicy_.refundPercentage.id;
  private final static int __ID_pinId = CancelationPolicy_.pinId.id;

  @Override
  public final long getId(CancelationPolicy entity) {
    return ID_GETTER.getId(entity);
  }

  public CancelationPolicyCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CancelationPolicy_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(CancelationPolicy entity) {
    ToOne<Pin> pin = entity.getPin();
    // The Pin is put first so its key exists before pinId is written below; the target cursor is
    // closed in finally even if that put throws.
    if (pin != null && pin.internalRequiresPutTarget()) {
        Cursor<Pin> targetCursor = getRelationTargetCursor(Pin.class);
        try {
            pin.internalPutTarget(targetCursor);
        } finally {
            targetCursor.close();
        }
    }
    // The fields are read, not the getters' -1 and 0, so an unset value stays unset.
    Integer timeBeforeRent = entity.timeBeforeRent;
    int __id1 = timeBeforeRent != null ? __ID_timeBeforeRent : 0;
    Integer refundPercentage = entity.refundPercentage;
    int __id2 = refundPercentage != null ? __ID_refundPercentage : 0;

    // flags 3: first and complete put
    long __assignedId = collect313311(cursor, entity.getObId(), 3,
        0, null, 0, null, 0, null, 0, null, __ID_pinId, entity.getPin().getTargetId(), __id1, __id1 != 0 ? timeBeforeRent : 0, __id2, __id2 != 0 ? refundPercentage : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    entity.setObId(__assignedId);

    // Done after the key is set, so the entity holds both its key and the store it was written to.
    attachEntity(entity);

    return __assignedId;
  }


  private void attachEntity(CancelationPolicy entity) {
    entity.__boxStore = this.boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<CancelationPolicy> {
    @Override
    public Cursor<CancelationPolicy> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CancelationPolicyCursor(tx, cursor, boxStore);
    }
  }
}
