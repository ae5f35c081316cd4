package com.midadex.phcare.model;

public class SliderItems {

    private final String title;
    private final String image;

    public SliderItems(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
