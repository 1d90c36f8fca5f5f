/*
 * Robolectric tests of buying and of the paid layouts, each starting with no store purchase
 * recorded. Clicking buy with nothing recorded leaves betaald false and shows the toast. Once
 * IabHelper holds a purchase of SKU_PLAYBYEAR, the same click stores betaald and opens the
 * thank-you home screen. With a purchase and betaald both set, the home, exercises and level
 * screens show their full layouts.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;

import nl.renrera.PlayByEarTrainerLite.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Before
	public void unpaid() {
		IabHelper.clearPurchases();
	}

	@Test
	public void buyEndsUnpaidUnlessTheStoreRecordsAPurchase() throws Exception {
		Activity purchase = open(click(start(Exercisesscreen.class), R.id.buyButton));
		// null means the click started no screen, so the purchase screen stayed open.
		assertNull(click(purchase, R.id.buyButton));
		assertFalse(prefs().getBoolean("betaald", false));
		assertEquals("No purchase was made.", ShadowToast.getTextOfLatestToast());

		IabHelper.recordPurchase(HomeScreenBaumwolle.SKU_PLAYBYEAR);
		Activity home = open(click(purchase, R.id.buyButton));
		assertTrue(prefs().getBoolean("betaald", false));
		assertEquals(1, home.getIntent().getIntExtra("gekocht", 0));
		assertEquals(R.drawable.home_logo_baumwolle_playbyear_landscape_thankyou, image(home, R.id.imageView1));
	}

	/**
	 * A screen counts as full when the first child of its root view carries the tag full.
	 */
	static boolean full(Activity activity, int root) {
		return "full".equals(((ViewGroup) activity.findViewById(root)).getChildAt(0).getTag());
	}

	@Test
	public void paidScreensSwapInTheirFullLayouts() throws Exception {
		IabHelper.recordPurchase(HomeScreenBaumwolle.SKU_PLAYBYEAR);
		// Both the store record and the stored flag are set, so the home screen starts paid.
		prefs().edit().putBoolean("betaald", true).commit();

		HomeScreenBaumwolle home = start(HomeScreenBaumwolle.class);
		assertEquals(R.drawable.home_logo_baumwolle_playbyear_landscape_1000, image(home, R.id.imageView1));
		assertTrue(prefs().getBoolean("betaald", false));
		Activity exercises = open(click(home, R.id.exercises));
		assertTrue(full(exercises, R.id.exercisescreen_lite));
		assertNull(exercises.findViewById(R.id.buyButton));
		Activity beginner = open(click(exercises, R.id.beginner_button));
		assertTrue(full(beginner, R.id.beginnerscreen_lite));
		assertEquals("IntonationTrainerActivity", target(click(beginner, R.id.oneNoteTwoOctaveChromatic)));
		Activity intermediate = open(click(exercises, R.id.intermediate_button));
		assertTrue(full(intermediate, R.id.intermediatescreen_lite));
		assertEquals("IntonationTrainerActivity", target(click(intermediate, R.id.twoNotesChromaticLargeInterval)));
	}
}
