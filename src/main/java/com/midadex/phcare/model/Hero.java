package com.midadex.phcare.model;

public class Hero {

    private String id;
    private String name;
    private String role;
    private String icon;
    private long views;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getIcon() {
        return icon;
    }

    public long getViews() {
        return views;
    }
}
