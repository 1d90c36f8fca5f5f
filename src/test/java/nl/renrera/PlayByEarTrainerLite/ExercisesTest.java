/*
 * Robolectric tests of the exercises screen's start-up self test and of the buttons on the level
 * screens. media() sets up the shadow media player and the music volume before a screen starts,
 * and ShadowNoRecorder makes the recorder unusable. Depending on the setup, the self test must
 * show no dialog, a volume hint, or a message that names the player or the recorder. The other
 * tests click every level and exercise button, then check which screen opens and which level or
 * level code lands in Globals.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
	/**
	 * With playerWorks, every data source gets media info of 1500 ms with no preparation delay, so
	 * the shadow player can prepare it; otherwise no info is set. The music-stream volume is set
	 * in both cases.
	 */
	static void media(boolean playerWorks, int volume) {
		if (playerWorks) {
			ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		}
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	@Test
	public void selfTestQuietWhenAllWorksAndLevelButtonsOpenTheirScreens() {
		media(true, 8);
		Exercisesscreen exercises = start(Exercisesscreen.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		int[] buttons = {R.id.beginner_button, R.id.intermediate_button, R.id.advanced_button, R.id.fournote_button};
		String[] screens = {"BeginnerScreen", "IntermediateScreen", "AdvancedScreen", "FourNoteScreen"};
		// The four-note button sets level 3, the same level as the advanced button.
		int[] levels = {1, 2, 3, 3};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], target(click(exercises, buttons[i])));
			assertEquals(levels[i], globals().getLevel());
		}
		assertEquals("HomeScreenBaumwolle", target(click(exercises, R.id.backButton)));
		assertEquals("purchaseActivity", target(click(exercises, R.id.buyButton)));
	}

	@Test
	public void selfTestAsksForVolumeOrNamesThePlayer() {
		media(true, 0);
		start(Exercisesscreen.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(dialog.isShowing());
		assertTrue(message.contains("volume control"));
		assertFalse(message.contains("mediaplayer"));

		// Clears the media info set for the first part, so the second start meets a player that
		// does not respond.
		ShadowMediaPlayer.resetStaticState();
		media(false, 8);
		start(Exercisesscreen.class);
		message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message.contains("mediaplayer does not respond"));
		assertFalse(message.contains("volume control"));
	}

	/** A device that can't record at 8000 Hz mono 16-bit: its minimum buffer size is an error code. */
	@Implements(AudioRecord.class)
	public static class ShadowNoRecorder {
		/**
		 * Replaces the native call behind AudioRecord.getMinBufferSize, so the self test receives
		 * the error code.
		 */
		@Implementation
		protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
			return AudioRecord.ERROR_BAD_VALUE;
		}
	}

	@Test
	@Config(shadows = ShadowNoRecorder.class)
	public void selfTestNamesTheRecorderWhenItCantRecord() {
		media(true, 8);
		start(Exercisesscreen.class);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message.contains("audio record function does not respond"));
		assertFalse(message.contains("mediaplayer"));
	}

	@Test
	public void exerciseButtonsSetAlgoritmeAndOpenTheTrainer() throws Exception {
		// Each row holds a level screen, its exercise buttons in order, and the code of the first
		// button. Button i must set that code plus i, which are the codes that kiesNoten in
		// IntonationTrainerActivity switches on.
		Object[][] screens = {
			{BeginnerScreen.class, new int[] {R.id.oneNote_c_g, R.id.oneNoteOneOctave, R.id.oneNoteTwoOctave,
					R.id.oneNoteOneOctaveTwoSharps, R.id.oneNoteOneOctaveChromatic, R.id.oneNoteTwoOctaveChromatic}, 1},
			{IntermediateScreen.class, new int[] {R.id.twoNotesDiatonicSmallInterval, R.id.twoNotesDiatonicIntermediateInterval,
					R.id.twoNotesDiatonicLargeInterval, R.id.twoNotesChromaticSmallInterval, R.id.twoNotesChromaticLargeInterval}, 11},
			{AdvancedScreen.class, new int[] {R.id.threeNotesDiatonicSmallIntervalSameDirection, R.id.threeNotesDiatonicMediumIntervalSameDirection,
					R.id.threeNotesDiatonicLargeIntervalMixed, R.id.threeNotesChromaticSmallIntervalMixedDirection,
					R.id.threeNotesChromaticLargeIntervalMixedDirection}, 21},
			{FourNoteScreen.class, new int[] {R.id.fourNotesDiatonicSmallIntervalSameDirection, R.id.fourNotesDiatonicMediumIntervalSameDirection,
					R.id.fourNotesDiatonicLargeIntervalMixedDirection, R.id.fourNotesChromaticSmallIntervalMixedDirection,
					R.id.fourNotesChromaticLargeIntervalMixedDirection}, 31}};
		for (Object[] screen : screens) {
			Activity level = start(((Class<?>) screen[0]).asSubclass(Activity.class));
			int[] ids = (int[]) screen[1];
			// Clicking from the last button back to the first makes each expected code differ from
			// the one the previous click left, so a button that sets nothing fails.
			for (int i = ids.length - 1; i >= 0; i--) {
				assertEquals("IntonationTrainerActivity", target(click(level, ids[i])));
				assertEquals((int) screen[2] + i, globals().getAlgoritme());
			}
			assertEquals("Exercisesscreen", target(click(level, R.id.backButton)));
		}
	}
}
