/*
 * Robolectric tests of the result screen, opened with the same extras that toonResultaat in
 * IntonationTrainerActivity sends. They check the score, maximum and percentage texts, the star
 * image, when the offer of the full version appears, and which level screen the exercises button
 * opens.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreResultTest {
	static Activity result(int score, int maxscore, int level, int keuzeAlgoritme) throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), ScoreResultActivity.class)
				.putExtra("score", score).putExtra("maxscore", maxscore)
				.putExtra("levelExercise", level).putExtra("keuzeAlgoritme", keuzeAlgoritme));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The two offer texts and the buy button must show or hide together. The method returns true
	 * only when all three are visible.
	 */
	static boolean offered(Activity activity) {
		int shown = 0;
		for (int id : new int[] {R.id.kopcrossselling, R.id.crossselling, R.id.buyButton}) {
			if (activity.findViewById(id).getVisibility() == View.VISIBLE) shown++;
		}
		assertTrue(shown == 0 || shown == 3);
		return shown == 3;
	}

	@Test
	public void showsTheRoundAndOffersTheFullVersion() throws Exception {
		Activity result = result(9, 10, 2, 23);
		assertEquals("9", text(result, R.id.score));
		assertEquals("10", text(result, R.id.maxscore));
		assertEquals("90%", text(result, R.id.percent));
		assertEquals(R.drawable.sterren_2, image(result, R.id.sterren));
		assertTrue(offered(result));
		assertEquals("purchaseActivity", target(click(result, R.id.buyButton)));
		assertEquals("AdvancedScreen", target(click(result, R.id.exercises)));
	}

	@Test
	public void offerOnlyAboveEightyPercentAndUnpaid() throws Exception {
		// 8 of 10 is exactly 80% and gets no offer, and 0 of 0 shows 0%. A paid user gets no offer
		// even at 100%.
		assertFalse(offered(result(8, 10, 1, 1)));
		Activity none = result(0, 0, 1, 1);
		assertEquals("0%", text(none, R.id.percent));
		assertFalse(offered(none));
		prefs().edit().putBoolean("betaald", true).commit();
		assertFalse(offered(result(10, 10, 1, 1)));
	}

	@Test
	public void exercisesGoesBackToTheLevelOfTheExercise() throws Exception {
		// Level 3 is passed every time, so the screen must follow the code: 6 goes to beginner, 11
		// to intermediate, 25 to advanced and 31 to four notes.
		int[] codes = {6, 11, 25, 31};
		String[] screens = {"BeginnerScreen", "IntermediateScreen", "AdvancedScreen", "FourNoteScreen"};
		for (int i = 0; i < codes.length; i++) {
			assertEquals(screens[i], target(click(result(5, 10, 3, codes[i]), R.id.exercises)));
		}
	}
}
