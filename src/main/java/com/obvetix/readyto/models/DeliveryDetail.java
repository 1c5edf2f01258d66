package com.obvetix.readyto.models;

/**
 * One delivery option: its name and a short description.
 */
public final class DeliveryDetail {
    public String name;
    public String detailDescription;
}
