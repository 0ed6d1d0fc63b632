/*
 * Activity that finishes as soon as it is created, so opening it shows nothing.
 */
package com.zaldelor.cashregister.ui;

import android.app.Activity;
import android.os.Bundle;

public class ManageSpaceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
