// Stand-in for Google Play services' com.google.android.gms.car.CarMessageManager: its message listener type.
package com.google.android.gms.car;

public class CarMessageManager {

    public interface CarMessageListener {
        void onOwnershipLost(int focus);

        void onIntegerMessage(int messageType, int focus, int value);
    }
}
