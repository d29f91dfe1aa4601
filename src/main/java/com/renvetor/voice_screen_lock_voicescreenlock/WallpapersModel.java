package com.renvetor.voice_screen_lock_voicescreenlock;

public class WallpapersModel {
    /**
     * Holds an R.drawable resource ID. A null argument fails when unboxed.
     */
    private int imageUrl;

    public WallpapersModel(Integer imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageUrl() {
        return imageUrl;
    }
}
