// Replaces AndroidPicker's City: a named area holding its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class City {
    private final String name;
    private final ArrayList<County> counties = new ArrayList<>();

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }
}
