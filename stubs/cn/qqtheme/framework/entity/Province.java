// Replaces AndroidPicker's Province: a named area holding its cities.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class Province {
    private final String name;
    private final ArrayList<City> cities = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
