/*
 * Describes one reported vehicle damage as public fields and turns its side and type into display
 * text. As a Serializable whose fields are all serializable types, a Damage can be passed whole in
 * an intent or bundle. Each enum carries UNKNOWN for values that match no other constant.
 */
package com.obvetix.readyto.models;

import android.content.Context;

import com.obvetix.readyto.R;

import java.util.UUID;

/**
 * A damage of the vehicle, reported at setup, rental start, during or at the end of a rental.
 */
public class Damage implements java.io.Serializable {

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
    /**
     * BigDecimal keeps the amount exact, without binary rounding of decimal fractions.
     */
    public java.math.BigDecimal amount;
    public boolean resolved;

    /**
     * The name of a car side as the damage screens show it.
     */
    public static String getSideLabel(Context context, DamageSide side) {
        // A null side makes the switch throw a NullPointerException; UNKNOWN has no case and gives
        // an empty string, so nothing is shown for it.
        switch (side) {
            case FRONT:
                return context.getString(R.string.damage_front);
            case REAR:
                return context.getString(R.string.damage_back);
            case LEFT_SIDE:
                return context.getString(R.string.damage_left);
            case RIGHT_SIDE:
                return context.getString(R.string.damage_right);
            case ROOF:
                return context.getString(R.string.damage_roof);
            case INTERIOR:
                return context.getString(R.string.damage_inside);
            default:
                return "";
        }
    }

    /**
     * The name of a damage type as the damage screens show it.
     */
    public static String getDamageTypeLabel(Context context, DamageType type) {
        // Same rules as getSideLabel: null throws, UNKNOWN gives an empty string.
        switch (type) {
            case DAMAGE_SCRATCH:
                return context.getString(R.string.damage_scratch);
            case DAMAGE_CRACK:
                return context.getString(R.string.damage_crack);
            case DAMAGE_DENT:
                return context.getString(R.string.damage_dent);
            case DAMAGE_BROKEN:
                return context.getString(R.string.damage_broken);
            case DAMAGE_MISSING:
                return context.getString(R.string.damage_missing);
            case DAMAGE_NOT_WORKING:
                return context.getString(R.string.damage_not_working);
            default:
                return "";
        }
    }
}
