/*
 * Writes Restriction entities within an ObjectBox transaction. put first stores the Pin target
 * through a short-lived Pin cursor when the ToOne reports that the target needs storing, so the
 * link has a target id. It then sends the three strings and pinId in one collect call, writes the
 * returned key onto the entity and attaches the store to it. Factory is what Restriction_
 * registers so the store can open this cursor.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for the Restriction data object.
 */

public final class RestrictionCursor extends Cursor<Restriction> {
	private final static Restriction_.RestrictionIdGetter ID_GETTER = Restriction_.__ID_GETTER;

	private final static int __ID_minimumStay = Restriction_.minimumStay.id;
	private final static int __ID_maximumStay = Restriction_.maximumStay.id;
	private final static int __ID_textRestriction = Restriction_.textRestriction.id;
	private final static int __ID_pinId = Restriction_.pinId.id;

	public RestrictionCursor(final Transaction tx, final long cursor, final BoxStore boxStore) {
		super(tx, cursor, Restriction_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(final Restriction entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public long put(final Restriction entity) {
		// to-one
		{
			final ToOne<Pin> relationToOne = entity.getPin();
			// The target has to be put before this entity, because the collect call below reads
			// getTargetId and a Pin that was never stored has no id yet.
			if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
				final Cursor<Pin> targetCursor = this.getRelationTargetCursor(Pin.class);
				try {
					relationToOne.internalPutTarget(targetCursor);
				} finally {
					targetCursor.close();
				}
			}
		}

		final String minimumStay = entity.getMinimumStay();
		// getMinimumStay never returns null, so these checks always pass the real property id.
		final int __id1 = minimumStay != null ? __ID_minimumStay : 0;
		final String maximumStay = entity.getMaximumStay();
		final int __id2 = maximumStay != null ? __ID_maximumStay : 0;
		final String textRestriction = entity.getTextRestriction();
		final int __id3 = textRestriction != null ? __ID_textRestriction : 0;

		// Pairs each string with its property id and passes pinId with the ToOne's target id; the
		// remaining slots are zero or null. The return value is the entity's key in the store.
		final long __assignedId = collect313311(this.cursor, entity.getObId(), 3, __id1, minimumStay, __id2,
				maximumStay, __id3, textRestriction, 0, null, __ID_pinId, entity.getPin().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0f, 0, 0);
		entity.setObId(__assignedId);

		// Lets the entity's relations reach the store later through __boxStore.
		this.attachEntity(entity);

		return __assignedId;
	}

	private void attachEntity(final Restriction entity) {
		// boxStoreForEntities is the store handed to the factory; it is written into Restriction's
		// package-private field.
		entity.__boxStore = this.boxStoreForEntities;
	}

	static final class Factory implements CursorFactory<Restriction> {
		@Override
		public Cursor<Restriction> createCursor(final Transaction tx, final long cursorHandle,
				final BoxStore boxStoreForEntities) {
			return new RestrictionCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
