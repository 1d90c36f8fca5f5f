/*
 * Walks the introduction from the home screen. Page 1 links to page 5 and to about, page 2 links
 * to about and page 5, and the about screen shows both texts and finishes on close.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {
	@Test
	public void pagesOneTwoFiveThenAboutAndClose() throws Exception {
		// open builds the screen that the click started, so each page is reached through the real
		// buttons instead of being started directly.
		Activity page1 = open(click(start(HomeScreenBaumwolle.class), R.id.introduction));
		assertEquals("Introduction5", target(click(page1, R.id.introduction5)));
		assertEquals("About", target(click(page1, R.id.about)));
		Activity page2 = open(click(page1, R.id.introduction2));
		assertEquals("About", target(click(page2, R.id.about)));
		Activity page5 = open(click(page2, R.id.introduction5));
		assertTrue(page5 instanceof Introduction5);

		Activity about = open(click(page5, R.id.about));
		assertEquals(about.getString(R.string.aboutText1), ((TextView) about.findViewById(R.id.about1)).getText().toString());
		assertEquals(about.getString(R.string.aboutText2), ((TextView) about.findViewById(R.id.about2)).getText().toString());
		click(about, R.id.close);
		assertTrue(about.isFinishing());
	}
}
