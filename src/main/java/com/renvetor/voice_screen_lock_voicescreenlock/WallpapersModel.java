/*
 * Holds one drawable resource ID for a wallpaper grid item.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

public class WallpapersModel {
    private int imageResId;

    /**
     * The Integer is unboxed here, so a null argument throws NullPointerException.
     */
    public WallpapersModel(Integer imageResId) {
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return imageResId;
    }
}
