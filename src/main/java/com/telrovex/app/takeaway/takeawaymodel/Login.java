/*
 * Holds the four values of a password sign-in request, two of which can be filled only through
 * setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * Password sign-in request: sent as JSON, RSA-encrypted, in the "data" field.
 */
public class Login {
    private String username;
    private String password;
    /** "longitude,latitude" */
    private String lngAndLat;
    /** Device id of the phone signing in. */
    private String passiveMac;

    public Login() {
    }

    /**
     * Fills only username and password; lngAndLat and passiveMac stay null unless their setters
     * run.
     */
    public Login(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    /**
     * Longitude comes first, e.g. "120.5,30.2", so a caller holding a latitude/longitude pair must
     * swap the order.
     */
    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getPassiveMac() {
        return passiveMac;
    }

    public void setPassiveMac(String passiveMac) {
        this.passiveMac = passiveMac;
    }
}
