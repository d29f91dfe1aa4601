/*
 * Shows the guide layout; the next button opens the main screen without finishing the guide, and
 * back is ignored, so the button is the way out.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ReshidrajaAppsUserGuide extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__guide);
    }
    public void next_activity(View view) {
        Intent intent=new Intent(this,ReshidrajaAppsTesti.class);
        startActivity(intent);

    }
    @Override
    public void onBackPressed() {
    }

}
