/*
 * Writes ChargeService objects into the ObjectBox store. put reads every field through the
 * entity's getters, pairs each with its property id from ChargeService_, and passes them all to
 * one native collect call. The date is sent as milliseconds since the epoch. The returned key is
 * copied into obId, and the Factory lets the store build this cursor per transaction.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

import io.objectbox.internal.CursorFactory;

public final class ChargeServiceCursor extends Cursor<ChargeService> {
  private final static ChargeService_.ChargeServiceIdGetter ID_GETTER = ChargeService_.__ID_GETTER;

  /**
   * Property ids are read from ChargeService_ once, when this class loads.
   */
  private final static int __ID_status = ChargeService_.status.id;
  private final static int __ID_activationDate = ChargeService_.activationDate.id;
  private final static int __ID_details = ChargeService_.details.id;
  private final static int __ID_price7Kw = ChargeService_.price7Kw.id;
  private final static int __ID_chargePrice = ChargeService_.chargePrice.id;
  private final static int __ID_price22Kw = ChargeService_.price22Kw.id;
  private final static int __ID_currency = ChargeService_.currency.id;

  @Override
  public final long getId(ChargeService entity) {
    return ID_GETTER.getId(entity);
  }

  public ChargeServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ChargeService_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(ChargeService entity) {
    String status = entity.getStatus();
    int __id1 = status != null ? __ID_status : 0;
    String details = entity.getDetails();
    int __id3 = details != null ? __ID_details : 0;
    String currency = entity.getCurrency();
    int __id7 = currency != null ? __ID_currency : 0;
    // The getter substitutes the current time for an unset date, so this value is not null and the
    // put stores that time.
    Date activationDate = entity.getActivationDate();
    int __id2 = activationDate != null ? __ID_activationDate : 0;
    // A price id stays 0, leaving its slot empty, only if the getter returned null; unset prices
    // arrive as -1 and are stored as -1.
    int __id4 = 0;
    Integer price7Kw = entity.getPrice7Kw();
    if(price7Kw != null){
      __id4 = __ID_price7Kw;
    }

    Integer chargePrice = entity.getChargePrice();
    int __id5 = 0;
    if(chargePrice != null){
      __id5 = __ID_chargePrice;
    }
    Integer price22Kw = entity.getPrice22Kw();
    int __id6 = 0;
    if(price22Kw != null){
      __id6 = __ID_price22Kw;
    }

    // flags 3: first and complete put
    long __assignedId = collect313311(cursor, entity.getObId(), 3,
         __id1, status, __id3, details, __id7, currency, 0, null, __id2, __id2 != 0 ? activationDate.getTime() : 0, __id4, __id4 != 0 ? price7Kw : 0, __id5, __id5 != 0 ? chargePrice : 0, __id6, __id6 != 0 ? price22Kw : 0, 0, 0, 0, 0, 0, 0, 0, 0);

    // Written back so a later put of the same object updates that record.
    entity.setObId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<ChargeService> {
    @Override
    public Cursor<ChargeService> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ChargeServiceCursor(tx, cursor, boxStore);
    }
  }
}
