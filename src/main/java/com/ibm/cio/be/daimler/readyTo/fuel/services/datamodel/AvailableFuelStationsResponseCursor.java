package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


/**
 * CURSOR class for the entity AvailableFuelStationsResponse. Knows how to convert entity objects into flat data so
 * they can be stored and read from the disk. Also holds entity IDs after PUT operations, which
 * can then be used on the entity object.
 */
public final class AvailableFuelStationsResponseCursor extends Cursor<AvailableFuelStationsResponse> {
	
	private final static AvailableFuelStationsResponse_.AvailableFuelStationsResponseIdGetter ID_GETTER = AvailableFuelStationsResponse_.__ID_GETTER;
	
	/**
	 * Passed as 0 when brandLogos is null, so no value is stored for it.
	 */
	private final static int __ID_brandLogos = AvailableFuelStationsResponse_.brandLogos.id;
	

	public AvailableFuelStationsResponseCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
		super(tx, cursor, AvailableFuelStationsResponse_.__INSTANCE, boxStoreForEntities);
	}

	static final class Factory implements CursorFactory<AvailableFuelStationsResponse> {
		@Override
		public Cursor<AvailableFuelStationsResponse> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
			return new AvailableFuelStationsResponseCursor(tx, cursor, boxStoreForEntities);
		}
	}

	@Override
	public long getId(AvailableFuelStationsResponse entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public long put(AvailableFuelStationsResponse entity) {
		// brandLogos goes out as a long: 1 for true, otherwise 0.
		Boolean brandLogos = entity.getBrandLogos();
		int __id1 = brandLogos != null ? __ID_brandLogos : 0;

		// single-part put (first and completing flags combined)
		long __assignedId = collect004000(cursor, entity.getObId(), 3,
				__id1, __id1 != 0 && brandLogos.booleanValue() ? 1L : 0L, 0, 0, 0, 0, 0, 0);

		// The id is set before the relation is applied, because the related stations store this
		// record's id as their back link.
		entity.setObId(__assignedId);

		// Gives the entity its store before the relation is written, so the ToMany can reach the
		// store.
		attachEntity(entity);
		checkApplyToManyToDb(entity.getGasStations(), FuelStation.class);
		return __assignedId;
	}
	
	private void attachEntity(AvailableFuelStationsResponse entity) {
		entity.__boxStore = boxStoreForEntities;
	}

}
