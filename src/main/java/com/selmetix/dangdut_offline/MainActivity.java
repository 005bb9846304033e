package com.selmetix.dangdut_offline;

import android.app.Activity;

/** The app's main screen, where Back on List4Activity returns to. */
public class MainActivity extends Activity {
}
