/*
 * Shows a two-column grid of wallpaper drawables for the category stored in SharedPref. onCreate
 * reads that category and calls one of four loader methods. Each loader appends ten resource IDs
 * to the list the adapter already holds, then attaches the adapter. When an item is tapped, the
 * adapter saves its resource ID to SharedPref and opens another activity.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Wallpaper extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * The adapter keeps this same list instance, so items added after the adapter is built are the
     * ones it shows.
     */
    ArrayList<WallpapersModel> wallpapersModels = new ArrayList<>();
    WallpaperAdapter wallpaperAdapter;
    ApplicationClass app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        // This cast only works if the manifest declares ApplicationClass as the application;
        // otherwise it throws ClassCastException.
        app = (ApplicationClass) getApplication();
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        app.BannerAdmobfb(this,linearLayout);
        recyclerView = findViewById(R.id.recyclerview);
        // The adapter is built while the list is still empty. That is fine because setAdapter runs
        // only after a loader has filled the list.
        wallpaperAdapter = new WallpaperAdapter(this,wallpapersModels);
        // With two columns, the ten items of any category fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        // A null category makes the String switch throw NullPointerException. Any value other than
        // cat1 to cat4 matches no case, so the list stays empty, no adapter is attached, and the
        // grid is blank.
        switch (SharedPref.getCatagry()) {
            case "cat1":
                cat1();
                break;

            case "cat2":
                cat2();
                break;
            case "cat3":
                cat3();
                break;
            case "cat4":
                cat4();
                break;
        }
    }

    /**
     * Adds b1 through b10 in order, so position 0 is b1 and position 9 is b10.
     */
    private void cat1() {
        WallpapersModel wallpapers = new WallpapersModel(R.drawable.b1);
        wallpapersModels.add(wallpapers);

        WallpapersModel wallpapers1 = new WallpapersModel(R.drawable.b2);
        wallpapersModels.add(wallpapers1);

        WallpapersModel wallpapers2 = new WallpapersModel(R.drawable.b3);
        wallpapersModels.add(wallpapers2);

        WallpapersModel wallpapers3 = new WallpapersModel(R.drawable.b4);
        wallpapersModels.add(wallpapers3);

        WallpapersModel wallpapers4 = new WallpapersModel(R.drawable.b5);
        wallpapersModels.add(wallpapers4);

        WallpapersModel wallpapers5 = new WallpapersModel(R.drawable.b6);
        wallpapersModels.add(wallpapers5);

        WallpapersModel wallpapers6 = new WallpapersModel(R.drawable.b7);
        wallpapersModels.add(wallpapers6);

        WallpapersModel wallpapers7 = new WallpapersModel(R.drawable.b8);
        wallpapersModels.add(wallpapers7);

        WallpapersModel wallpapers8 = new WallpapersModel(R.drawable.b9);
        wallpapersModels.add(wallpapers8);

        WallpapersModel wallpapers9 = new WallpapersModel(R.drawable.b10);
        wallpapersModels.add(wallpapers9);
        // The adapter is attached only after all ten items are added, so the first layout already
        // counts ten items and needs no change notification.
        recyclerView.setAdapter(wallpaperAdapter);
    }


    /**
     * Same pattern as cat1, using drawables gg1 through gg10.
     */
    private void cat2() {
        WallpapersModel wallpapers = new WallpapersModel(R.drawable.gg1);
        wallpapersModels.add(wallpapers);

        WallpapersModel wallpapers1 = new WallpapersModel(R.drawable.gg2);
        wallpapersModels.add(wallpapers1);

        WallpapersModel wallpapers2 = new WallpapersModel(R.drawable.gg3);
        wallpapersModels.add(wallpapers2);

        WallpapersModel wallpapers3 = new WallpapersModel(R.drawable.gg4);
        wallpapersModels.add(wallpapers3);

        WallpapersModel wallpapers4 = new WallpapersModel(R.drawable.gg5);
        wallpapersModels.add(wallpapers4);

        WallpapersModel wallpapers5 = new WallpapersModel(R.drawable.gg6);
        wallpapersModels.add(wallpapers5);

        WallpapersModel wallpapers6 = new WallpapersModel(R.drawable.gg7);
        wallpapersModels.add(wallpapers6);

        WallpapersModel wallpapers7 = new WallpapersModel(R.drawable.gg8);
        wallpapersModels.add(wallpapers7);

        WallpapersModel wallpapers8 = new WallpapersModel(R.drawable.gg9);
        wallpapersModels.add(wallpapers8);

        WallpapersModel wallpapers9 = new WallpapersModel(R.drawable.gg10);
        wallpapersModels.add(wallpapers9);
        recyclerView.setAdapter(wallpaperAdapter);
    }


    /**
     * Same pattern as cat1, using drawables d1 through d10.
     */
    private void cat3() {
        WallpapersModel wallpapers = new WallpapersModel(R.drawable.d1);
        wallpapersModels.add(wallpapers);

        WallpapersModel wallpapers1 = new WallpapersModel(R.drawable.d2);
        wallpapersModels.add(wallpapers1);

        WallpapersModel wallpapers2 = new WallpapersModel(R.drawable.d3);
        wallpapersModels.add(wallpapers2);

        WallpapersModel wallpapers3 = new WallpapersModel(R.drawable.d4);
        wallpapersModels.add(wallpapers3);

        WallpapersModel wallpapers4 = new WallpapersModel(R.drawable.d5);
        wallpapersModels.add(wallpapers4);

        WallpapersModel wallpapers5 = new WallpapersModel(R.drawable.d6);
        wallpapersModels.add(wallpapers5);

        WallpapersModel wallpapers6 = new WallpapersModel(R.drawable.d7);
        wallpapersModels.add(wallpapers6);

        WallpapersModel wallpapers7 = new WallpapersModel(R.drawable.d8);
        wallpapersModels.add(wallpapers7);

        WallpapersModel wallpapers8 = new WallpapersModel(R.drawable.d9);
        wallpapersModels.add(wallpapers8);

        WallpapersModel wallpapers9 = new WallpapersModel(R.drawable.d10);
        wallpapersModels.add(wallpapers9);
        recyclerView.setAdapter(wallpaperAdapter);
    }


    /**
     * Same pattern as cat1, using drawables g1 through g10.
     */
    private void cat4() {
        WallpapersModel wallpapers = new WallpapersModel(R.drawable.g1);
        wallpapersModels.add(wallpapers);

        WallpapersModel wallpapers1 = new WallpapersModel(R.drawable.g2);
        wallpapersModels.add(wallpapers1);

        WallpapersModel wallpapers2 = new WallpapersModel(R.drawable.g3);
        wallpapersModels.add(wallpapers2);

        WallpapersModel wallpapers3 = new WallpapersModel(R.drawable.g4);
        wallpapersModels.add(wallpapers3);

        WallpapersModel wallpapers4 = new WallpapersModel(R.drawable.g5);
        wallpapersModels.add(wallpapers4);

        WallpapersModel wallpapers5 = new WallpapersModel(R.drawable.g6);
        wallpapersModels.add(wallpapers5);

        WallpapersModel wallpapers6 = new WallpapersModel(R.drawable.g7);
        wallpapersModels.add(wallpapers6);

        WallpapersModel wallpapers7 = new WallpapersModel(R.drawable.g8);
        wallpapersModels.add(wallpapers7);

        WallpapersModel wallpapers8 = new WallpapersModel(R.drawable.g9);
        wallpapersModels.add(wallpapers8);

        WallpapersModel wallpapers9 = new WallpapersModel(R.drawable.g10);
        wallpapersModels.add(wallpapers9);
        recyclerView.setAdapter(wallpaperAdapter);
    }


}
