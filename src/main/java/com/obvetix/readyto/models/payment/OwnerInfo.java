package com.obvetix.readyto.models.payment;

/**
 * Payment data of a vehicle owner.
 */
public class OwnerInfo {
}
