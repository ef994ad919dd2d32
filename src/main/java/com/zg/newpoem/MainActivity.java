package com.zg.newpoem;

import android.support.v4.app.FragmentActivity;

/**
 * Only checked with instanceof: ScoreFragment hides its back button when hosted here.
 */
public class MainActivity extends FragmentActivity {
}
