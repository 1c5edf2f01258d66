package com.obvetix.readyto.models;

import java.util.UUID;

/**
 * A damage of the vehicle, reported at setup, rental start, during or at the end of a rental.
 */
public class Damage {

    public enum DamageSide {
        FRONT, REAR, LEFT_SIDE, RIGHT_SIDE, ROOF, INTERIOR, UNKNOWN
    }

    public enum DamageType {
        DAMAGE_SCRATCH, DAMAGE_CRACK, DAMAGE_DENT, DAMAGE_BROKEN, DAMAGE_MISSING, DAMAGE_NOT_WORKING, UNKNOWN
    }

    public enum DamagePhase {
        INITIAL_SETUP, RENTAL_START, DURING_RENTAL, RENTAL_END, UNKNOWN
    }

    public UUID id;
    public DamageSide side;
    public DamageType damageType;
    public DamagePhase phase;
    public String text;
    public String imageUrl;
    public String imagePath;
    public String note;
    public String repairNote;
    public String remarks;
    public String reference;
    public Integer amount;
}
