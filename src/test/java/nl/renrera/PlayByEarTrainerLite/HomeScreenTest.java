/*
 * Robolectric tests of the home screen, each starting with no store purchase recorded. When
 * unpaid, the screen shows the lite logo, stores betaald as false, and opens its screens and the
 * about menu. When started with gekocht = 1, it shows the thank-you image.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nl.renrera.PlayByEarTrainerLite.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * Runs before each test, so a purchase recorded by another test can't make the home screen
	 * paid.
	 */
	@Before
	public void unpaid() {
		IabHelper.clearPurchases();
	}

	@Test
	public void startsUnpaidAndOpensItsScreens() {
		HomeScreenBaumwolle home = start(HomeScreenBaumwolle.class);
		assertEquals(R.drawable.home_logo_baumwolle_playbyear_landscape_1000_lite, image(home, R.id.imageView1));
		// contains, together with a default of true, proves that false is actually stored and not
		// just missing.
		assertTrue(prefs().contains("betaald"));
		assertFalse(prefs().getBoolean("betaald", true));

		assertEquals("Introduction1", target(click(home, R.id.introduction)));
		assertEquals("Exercisesscreen", target(click(home, R.id.exercises)));
		assertEquals("Settings", target(click(home, R.id.settings)));
		assertTrue(shadowOf(home).clickMenuItem(R.id.about));
		assertEquals("About", target(shadowOf(home).getNextStartedActivity()));
	}

	@Test
	public void thankYouImageWhenStartedWithGekocht() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeScreenBaumwolle.class).putExtra("gekocht", 1);
		assertEquals(R.drawable.home_logo_baumwolle_playbyear_landscape_thankyou, image(open(intent), R.id.imageView1));
	}
}
