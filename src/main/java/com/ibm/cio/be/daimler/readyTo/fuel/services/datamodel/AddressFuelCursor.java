package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;


/**
 * CURSOR class for the entity AddressFuel. Knows how to convert entity objects into flat data so
 * they can be stored and read from the disk. Also holds entity IDs after PUT operations, which
 * can then be used on the entity object.
 */
public final class AddressFuelCursor extends Cursor<AddressFuel> {
	
	private final static AddressFuel_.AddressFuelIdGetter ID_GETTER = AddressFuel_.__ID_GETTER;
	
	/**
	 * Property ids come from AddressFuel_. A 0 in place of an id in a collect call marks that
	 * field as absent.
	 */
	private final static int __ID_city = AddressFuel_.city.id;
	private final static int __ID_countryCode = AddressFuel_.countryCode.id;
	private final static int __ID_name = AddressFuel_.name.id;
	private final static int __ID_regionCode = AddressFuel_.regionCode.id;
	private final static int __ID_street = AddressFuel_.street.id;
	private final static int __ID_streetNumber = AddressFuel_.streetNumber.id;
	private final static int __ID_timezone = AddressFuel_.timezone.id;
	private final static int __ID_zipcode = AddressFuel_.zipcode.id;
	

	public AddressFuelCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
		super(tx, cursor, AddressFuel_.__INSTANCE, boxStoreForEntities);
	}

	static final class Factory implements CursorFactory<AddressFuel> {
		@Override
		public Cursor<AddressFuel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
			return new AddressFuelCursor(tx, cursor, boxStoreForEntities);
		}
	}

	@Override
	public long getId(AddressFuel entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Most getters turn null into "", so only streetNumber can be stored as absent; the other
	 * fields store an empty string instead.
	 */
	@Override
	public long put(AddressFuel entity) {
		// Each collect400000 call carries at most four strings, so the eight fields are split over
		// two calls. Only the completing call carries the entity's id.
		String city = entity.getCity();
		int __id1 = city != null ? __ID_city : 0;
		String countryCode = entity.getCountryCode();
		int __id2 = countryCode != null ? __ID_countryCode : 0;
		String name = entity.getName();
		int __id3 = name != null ? __ID_name : 0;
		String regionCode = entity.getRegionCode();
		int __id4 = regionCode != null ? __ID_regionCode : 0;

		// first part of the put
		collect400000(cursor, 0, 1,
				__id1, city, __id2, countryCode, __id3, name, __id4, regionCode);

		String street = entity.getStreet();
		int __id5 = street != null ? __ID_street : 0;
		String streetNumber = entity.getStreetNumber();
		int __id6 = streetNumber != null ? __ID_streetNumber : 0;
		String timezone = entity.getTimezone();
		int __id7 = timezone != null ? __ID_timezone : 0;
		String zipcode = entity.getZipcode();
		int __id8 = zipcode != null ? __ID_zipcode : 0;

		// completing part of the put, returns the assigned id
		long __assignedId = collect400000(cursor, entity.getObId(), 2,
				__id5, street, __id6, streetNumber, __id7, timezone, __id8, zipcode);

		// Writing the id back makes a later put of the same object update this record instead of
		// adding a new one.
		entity.setObId(__assignedId);

		return __assignedId;
	}

}
