/*
 * Models a reverse-geocoding answer. regeocode holds a list of named areas (aois) and an
 * addressComponent with province, city, district, adcode and a streetNumber that carries the
 * street name.
 */
package com.telrovex.app.entity;

import java.util.List;

public class MapItem {
    /**
     * Null until it is set, like every object field below, so code walking down to the street must
     * check each level.
     */
    private Regeocode regeocode;

    public MapItem() {
    }

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(Regeocode regeocode) {
        this.regeocode = regeocode;
    }

    /**
     * The nested classes are static, so each can be created on its own without a MapItem instance.
     */
    public static class AddressComponent {
        /**
         * adcode is kept as text, so it is compared as a string, not as a number.
         */
        private String adcode;
        private String city;
        private String district;
        private String province;
        /**
         * Reading the street goes regeocode, then addressComponent, then streetNumber, then
         * street, and any of these can be null.
         */
        private StreetNumber streetNumber;

        public AddressComponent() {
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public StreetNumber getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(StreetNumber streetNumber) {
            this.streetNumber = streetNumber;
        }
    }

    public static class Aois {
        private String name;

        public Aois() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class StreetNumber {
        private String street;

        public StreetNumber() {
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    public static class Regeocode {
        /**
         * May be null or empty, so a caller taking the first area's name must check both.
         */
        private List<Aois> aois;
        private AddressComponent addressComponent;

        public Regeocode() {
        }

        public List<Aois> getAois() {
            return aois;
        }

        public void setAois(List<Aois> aois) {
            this.aois = aois;
        }

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }
    }
}
