/*
 * Starts the activity named by the manifest's launch intent through Robolectric, then prints its
 * title and screen contents as a quick look at the first screen.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: the manifest's MAIN/LAUNCHER activity, then prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		System.out.println("Started " + cls.getSimpleName() + ", title \"" + activity.getTitle() + "\":");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	/**
	 * Prints text views with their text, which includes buttons since Button extends TextView, and
	 * image views by their resource name. It recurses into groups and skips other views. Children
	 * keep the same indent, so the output is a flat list in layout order.
	 */
	static void print(View view, String indent) {
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof ImageView) {
			System.out.println(indent + "ImageView " + view.getResources().getResourceEntryName(view.getId()));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
