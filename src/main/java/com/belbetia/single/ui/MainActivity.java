/*
 * Shows the start screen with two actions: one opens LessonsActivity, and the other opens the
 * all-lessons web link through HttpUtils. It also applies the bold font to the title and the draw
 * button, and the regular font to the ad text.
 */
package com.belbetia.single.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belbetia.single.R;
import com.belbetia.single.utils.FontsUtils;
import com.belbetia.single.utils.HttpUtils;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView txt = findViewById(R.id.allLessons);

        TextView ad = findViewById(R.id.adtext);

        Button buttonDraw = findViewById(R.id.buttonDraw);

        buttonDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LessonsActivity.class);
                startActivity(intent);
            }
        });

        // Opens the same link as the download-all card, but here without any review-dialog check.
        findViewById(R.id.buttonAllLessons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HttpUtils.openAllLessonsLink(MainActivity.this);
            }
        });

        // The bold font is used by both the button and the title.
        Typeface boldTypeface = FontsUtils.getFont(this, FontsUtils.BOLD);

        buttonDraw.setTypeface(boldTypeface);

        txt.setTypeface(boldTypeface);

        // The ad text is the only view on this screen that uses the regular font.
        ad.setTypeface(FontsUtils.getFont(this,FontsUtils.REGULAR));

    }
}
