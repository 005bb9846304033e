/*
 * Boots the app the way a launcher would, then reports what its list screen shows. The package's
 * launch intent is resolved, List4Activity is built with it and resumed, and ten frames are run so
 * layout and animations settle. Then the visible rows are printed and the decor view is drawn into
 * a bitmap written out as a PNG.
 */
package com.selmetix.dangdut_offline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start, not a test: launches the app's launcher activity under Robolectric as a device would,
 * prints each row that the list screen shows and saves a screenshot to target/list4.png.
 * Run it with: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		// The blinking label and the frame animation repeat for ever: frames are moved by hand.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and the next line then throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("Launching " + launch.getComponent().getClassName());
		List4Activity activity = Robolectric.buildActivity(List4Activity.class, launch).setup().get();
		for (int frame = 0; frame < 10; frame++) {
			// With the choreographer paused, nothing draws until the clock moves; each step
			// advances exactly one frame delay, so ten frames run.
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		}

		ListView list = activity.findViewById(R.id.list);
		// getChildCount counts only the rows laid out on screen, not the adapter's items.
		for (int row = 0; row < list.getChildCount(); row++) {
			ViewGroup rowView = (ViewGroup) list.getChildAt(row);
			System.out.println(((TextView) rowView.findViewById(R.id.item)).getText() + " / "
					+ ((TextView) rowView.findViewById(R.id.singer)).getText());
		}

		View window = activity.getWindow().getDecorView();
		// The decor view is sized by the w360dp-h640dp qualifiers; createBitmap rejects a zero
		// width or height, so layout must have run first.
		Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screenshot));
		try (OutputStream out = new FileOutputStream("target/list4.png")) {
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/list4.png");
	}
}
