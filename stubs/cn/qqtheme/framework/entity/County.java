// Replaces AndroidPicker's County: an area shown by its name.
package cn.qqtheme.framework.entity;

public class County {
    private final String name;

    public County(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
