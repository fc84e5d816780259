package com.minezo.freeonlinevideodownloader.activity;

import android.os.Bundle;

import com.minezo.freeonlinevideodownloader.R;

import d.b.k.h_2;

/**
 * Opened by the splash when no network is active; its layout says there is no connection.
 */
public class NoNetwork extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }
}
