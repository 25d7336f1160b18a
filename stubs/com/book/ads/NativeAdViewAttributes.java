/*
 * Holds settings only: the typeface starts as Typeface.DEFAULT, and each text color and size is an
 * int that stays zero until its setter runs.
 */
package com.book.ads;

import android.graphics.Typeface;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): how its caller wants a
 * native ad's texts styled.
 */
public class NativeAdViewAttributes {

    private Typeface typeface = Typeface.DEFAULT;
    private int titleTextColor;
    private int titleTextSize;
    private int descriptionTextColor;
    private int descriptionTextSize;

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getDescriptionTextColor() {
        return descriptionTextColor;
    }

    public void setDescriptionTextColor(int descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    public int getDescriptionTextSize() {
        return descriptionTextSize;
    }

    public void setDescriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
    }
}
