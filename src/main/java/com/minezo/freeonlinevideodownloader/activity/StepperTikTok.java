/*
 * Help screen that shows its layout, sends the back button to normal back navigation and fills
 * three image views with pictures that Picasso downloads from fixed web addresses.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

public class StepperTikTok extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helptiktok);
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the system back key, which by default finishes this activity.
                onBackPressed();
            }
        });

        ImageView myImage = (ImageView) findViewById(R.id.image1);
        Picasso picasso = Picasso.get();
        String imageUrl = "http://media.example/wp-content/uploads/2020/09/tik1.jpg";
        // The variables are reused for each slot, but each load is bound to its view before they
        // are reassigned; loading is asynchronous and the null callback reports nothing.
        picasso.load(imageUrl).into(myImage, null);

        myImage = (ImageView) findViewById(R.id.image2);
        picasso = Picasso.get();
        imageUrl = "http://media.example/wp-content/uploads/2020/09/tik2.jpg";
        picasso.load(imageUrl).into(myImage, null);

        myImage = (ImageView) findViewById(R.id.image3);
        picasso = Picasso.get();
        imageUrl = "http://media.example/wp-content/uploads/2020/09/tik3.jpg";
        picasso.load(imageUrl).into(myImage, null);
    }
}
