/*
 * Adds no behaviour of its own: its only override, onResume, just calls the superclass.
 */
package com.talnerio.all.fashionapp.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
    }
}
