/*
 * Help screen with two image slots; the back button does normal back navigation and Picasso fills
 * each slot from a fixed web address.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

public class StepperRoposo extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helproposo);
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());

        ImageView myImage = (ImageView) findViewById(R.id.image1);
        Picasso picasso = Picasso.get();
        String imageUrl = "http://media.example/wp-content/uploads/2020/11/roposo1.png";
        // Picasso's shared instance does the download asynchronously, so the screen appears before
        // the picture; the null callback leaves a failed load unreported.
        picasso.load(imageUrl).into(myImage, null);

        myImage = (ImageView) findViewById(R.id.image2);
        picasso = Picasso.get();
        imageUrl = "http://media.example/wp-content/uploads/2020/11/sharechat2.png";
        picasso.load(imageUrl).into(myImage, null);
    }
}
