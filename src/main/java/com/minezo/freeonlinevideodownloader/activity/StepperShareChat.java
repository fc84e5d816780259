package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.minezo.freeonlinevideodownloader.R;

import d.b.k.h_2;

import e.g.b.u;

/**
 * Help screen with two step images loaded by URL into image1 and image2. The back button behaves
 * like the system back action.
 */
public class StepperShareChat extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpsharechat);
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());

        ImageView myImage = (ImageView) findViewById(R.id.image1);
        u picasso = u.d();
        String imageUrl = "http://media.example/wp-content/uploads/2020/11/sharechat1.png";
        // The load runs asynchronously with a null callback, so a failed load goes unreported.
        picasso.e(imageUrl).b(myImage, null);

        myImage = (ImageView) findViewById(R.id.image2);
        picasso = u.d();
        imageUrl = "http://media.example/wp-content/uploads/2020/11/sharechat2.png";
        picasso.e(imageUrl).b(myImage, null);
    }
}
