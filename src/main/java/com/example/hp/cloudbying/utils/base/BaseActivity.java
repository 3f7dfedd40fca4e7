package com.example.hp.cloudbying.utils.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
}
