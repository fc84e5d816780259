/*
 * Shows a help screen with a back button and two image slots. Picasso fills each slot from a fixed
 * remote address.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

public class StepperWhatsapp extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpwhatsapp);

        // The back button defers to onBackPressed, so leaving works the same as the system back
        // key.
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView imageView =(ImageView)findViewById(R.id.image1);
        // Each load runs asynchronously with no callback, so this screen never learns whether an
        // image failed to load.
        Picasso.get()
                .load("http://images.example/wp-content/uploads/2020/09/wats1.jpg")
                .into(imageView, null);

        ImageView imageView2 =(ImageView)findViewById(R.id.image2);
        Picasso.get()
                .load("http://images.example/wp-content/uploads/2020/09/wats2.jpg")
                .into(imageView2, null);
    }
}
