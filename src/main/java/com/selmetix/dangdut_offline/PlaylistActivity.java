package com.selmetix.dangdut_offline;

import android.app.Activity;

/** The next song list, opened from List4Activity's last row and folder icon. */
public class PlaylistActivity extends Activity {
}
