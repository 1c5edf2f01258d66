/*
 * Lists six named pin kinds; declaration order fixes each constant's ordinal.
 */
package com.ibm.cio.be.daimler.readyTo.auto.enums;

public enum PinType {
    Park,
    Ampido,
    Fuel,
    Street,
    Tico,
    Smart
}
