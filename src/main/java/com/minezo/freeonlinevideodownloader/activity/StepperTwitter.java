/*
 * Shows a help screen with a back button and three image slots. Picasso fills each slot with one
 * fixed remote image. The back button returns to the previous screen.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

public class StepperTwitter extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helptwitter);

        // The back button calls onBackPressed, so it leaves the screen the same way as the system
        // back key.
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView imageView = (ImageView) findViewById(R.id.image1);
        // Picasso fetches the image off the main thread and sets it on the view when it arrives.
        // No callback is passed, so this code does not see whether the load worked or failed.
        Picasso.get()
                .load("http://images.example/wp-content/uploads/2020/09/tweet1.jpg")
                .into(imageView, null);

        ImageView imageView2 = (ImageView) findViewById(R.id.image2);
        Picasso.get()
                .load("http://images.example/wp-content/uploads/2020/09/tweet2.jpg")
                .into(imageView2, null);

        ImageView imageView3 = (ImageView) findViewById(R.id.image3);
        Picasso.get()
                .load("http://images.example/wp-content/uploads/2020/09/tweet3.jpg")
                .into(imageView3, null);
    }
}
