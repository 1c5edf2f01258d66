package com.ibm.cio.be.daimler.readyTo.general.network.model;

/**
 * A login of the services module: display name, password, mail, the driver's uuid and the VIN of
 * the car.
 */
public class BaseDriverProfile {

    private String name;
    private String password;
    private String mail;
    private String uuid;
    private String vin;

    public BaseDriverProfile(String name, String password, String mail, String uuid, String vin) {
        this.name = name;
        this.password = password;
        this.mail = mail;
        this.uuid = uuid;
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getMail() {
        return mail;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
