/*
 * Slides the logo text in from the left over 3000 ms, then after 3000 ms opens ReshidrajaAppsTesti
 * and finishes, so back does not return to the splash.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ReshidrajaAppsSplashScreen extends AppCompatActivity {
    TextView text;
    ApplicationClass app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

             app = (ApplicationClass) getApplication();

        text = findViewById(R.id.textlogo);
        YoYo.with(Techniques.SlideInLeft)
                .duration(3000)
                .repeat(0)
                .playOn(text);


        // The runnable is never removed, so the main screen still opens even if the user leaves
        // during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent=new Intent(ReshidrajaAppsSplashScreen.this,ReshidrajaAppsTesti.class);
                startActivity(intent);
                finish();

            }

        }, 3000);

    }
}
