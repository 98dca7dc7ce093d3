package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto 4.x (not served by Maven Central): the images one pick produced.
 */
public class TResult {

    private final ArrayList<TImage> images;

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    private TResult(ArrayList<TImage> images) {
        this.images = images != null ? images : new ArrayList<TImage>();
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image, or null when the pick produced none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
