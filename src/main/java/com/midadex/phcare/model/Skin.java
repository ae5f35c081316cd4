package com.midadex.phcare.model;

public class Skin {

    private String name;
    private String portrait;
    private String landscape;
    private String link;
    private String typeId;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getLandscape() {
        return landscape;
    }

    public String getLink() {
        return link;
    }

    public String getTypeId() {
        return typeId;
    }
}
