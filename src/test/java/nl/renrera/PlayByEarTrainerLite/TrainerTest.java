/*
 * Drives the ear-training activity under Robolectric with a fake microphone that sings back the
 * notes the activity picked, then checks scoring, the end-of-round hand-off, the sensitivity
 * setting, the pitch finder and the note pickers. host runs before each test and installs fakes
 * that read the live trainer field, so trainer(...) must set it before any recording. exercise
 * presses Start, advances the main looper through playback and polls until the activity's counter
 * moves. The fields singing, amplitude and gelezen steer what the fake microphone returns.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {
	IntonationTrainerActivity trainer;
	boolean singing;
	double amplitude = 8000;
	/**
	 * Samples delivered since the last exercise reset; it selects the sounding note and keeps the
	 * sine's phase running across reads.
	 */
	int gelezen;

	@Before
	public void host() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// Every media source is faked as 1500 ms long and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		// The microphone hears each asked note for toonDuur, the second one an octave off, or silence.
		ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
				// Samples per note are SAMPLE_RATE times toonDuur in ms over 1000, so sample
				// gelezen sounds note gelezen / perNoot.
				int perNoot = IntonationTrainerActivity.SAMPLE_RATE * globals().getToonDuur() / 1000;
				for (int i = 0; i < size; i++, gelezen++) {
					int noot = gelezen / perNoot;
					double f = trainer.sampleFreqenties[trainer.nootSelectie[noot]];
					// Notes at 160 Hz or higher drop an octave and lower ones rise, so 200 Hz
					// becomes 100 Hz and 130 Hz becomes 260 Hz.
					if (noot == 1) f = f >= 160 ? f / 2 : f * 2;
					data[offset + i] = singing ? (short) (amplitude * Math.sin(2 * Math.PI * f * gelezen / 8000)) : 0;
				}
				return size;
			}
		});
	}

	/**
	 * Sets the algorithm code before launch and keeps the activity in the field the fake
	 * microphone reads.
	 */
	IntonationTrainerActivity trainer(int algoritme) {
		globals().setAlgoritme(algoritme);
		return trainer = start(IntonationTrainerActivity.class);
	}

	/** Presses Start, lets the notes play and waits for the recording's result. */
	void exercise(boolean sing) throws Exception {
		singing = sing;
		gelezen = 0;
		// teller is kept so the loop below can tell when this round's result has been processed.
		int done = trainer.teller;
		click(trainer, R.id.start_game);
		// Advances main-looper time by toonDuur per note, the length of the played exercise.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) globals().getToonDuur() * trainer.aantalNoten));
		// Polls at most 1000 times at 10 ms, letting background work finish; on timeout it falls
		// through and the caller's assertions fail.
		for (int wait = 0; trainer.teller == done && wait < 1000; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void roundScoresSungNotesAndEndsInTheResult() throws Exception {
		globals().setLevel(2);
		trainer(11);
		for (int i = 0; i < 10; i++) {
			exercise(i < 5);
			assertEquals(2, trainer.aantalNoten);
		}
		// Five sung rounds of two notes give 10 points out of ten rounds times two notes, even
		// though each second note is sung an octave off.
		assertEquals(10, trainer.score);
		assertEquals(20, trainer.maxScore);
		assertTrue(trainer.isFinishing());
		Intent result = shadowOf(trainer).getNextStartedActivity();
		assertEquals("ScoreResultActivity", target(result));
		assertEquals(10, result.getIntExtra("score", -1));
		assertEquals(20, result.getIntExtra("maxscore", -1));
		assertEquals(2, result.getIntExtra("levelExercise", -1));
		assertEquals(11, result.getIntExtra("keuzeAlgoritme", -1));
	}

	@Test
	public void sensitivitySetsHowLoudSingingMustBe() throws Exception {
		// A quiet tone at an eighth of the default amplitude, which is ignored at sensitivity 0
		// but scored at 10.
		amplitude = 1000;
		globals().setGevoeligheid(0);
		trainer(1);
		exercise(true);
		assertEquals(0, trainer.score);
		globals().setGevoeligheid(10);
		trainer(1);
		exercise(true);
		assertEquals(1, trainer.score);
	}

	@Test
	public void pitchFinderOnCleanTonesAndSilence() {
		// About 52 frequencies from 80 to 1000 Hz in 5% steps, and each reading must fall within
		// 1%.
		for (double f = 80; f <= 1000; f *= 1.05) {
			short[] opname = new short[12000];
			for (int i = 0; i < opname.length; i++) opname[i] = (short) (8000 * Math.sin(2 * Math.PI * f * i / 8000 + 1));
			for (int meting : IntonationTrainerActivity.toonhoogtes(opname, 400)) {
				assertEquals(f, meting, f * 0.01);
			}
		}
		int[] stil = IntonationTrainerActivity.toonhoogtes(new short[12000], 400);
		// A silent 12000-sample recording still yields 40 readings, all zero.
		assertEquals(40, stil.length);
		assertEquals(0, Arrays.stream(stil).sum());
	}

	@Test
	public void waveringSingingInMoreThanEightNotesIsStillScored() {
		trainer(11);
		// Nine pitches two semitones apart, four readings each, then silence.
		int[] metingen = new int[IntonationTrainerActivity.AANTAL_METINGEN];
		// Index 0 stays zero, readings 1 to 36 climb by 2^(1/6) every four, from 150 Hz to about
		// 378 Hz, and the rest stay silent.
		for (int i = 0; i < 36; i++) metingen[i + 1] = (int) (150 * Math.pow(2, (i / 4) / 6.0));
		trainer.toonResultaat(metingen);
		// The wavering take still counts as one finished exercise.
		assertEquals(1, trainer.teller);
	}

	@Test
	public void narrowExercisesAfterAWideOneOnTheSameAlgoritmesStillPickNotes() throws Exception {
		Algoritmes algoritmes = trainer(15).algoritmes;
		// On a common pool thread, so that a pick that never ends fails the test instead of hanging it.
		CompletableFuture.runAsync(() -> {
			for (String method : new String[] {"twoNotesDiatonicSmallInterval", "twoNotesDiatonicIntermediateInterval",
					"twoNotesDiatonicLargeInterval", "threeNotesDiatonicSmallIntervalSameDirection"}) {
				for (int i = 0; i < 20; i++) {
					while (algoritmes.positie < 18) algoritmes.twoNotesChromaticLargeInterval();
					try {
						// Before each narrow pick the wide picker runs until positie reaches 18,
						// and the pick's second note must be positive; reflection failures,
						// including exceptions thrown by the pick, become assertion errors.
						assertTrue(method, ((int[]) Algoritmes.class.getMethod(method).invoke(algoritmes))[1] > 0);
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(e);
					}
				}
			}
		}).get(10, TimeUnit.SECONDS);
	}

	@Test
	public void eachCodePicksItsMethodWithTheChosenTuning() throws Exception {
		String[] methods = {"oneNote_c_g", "oneNoteOneOctave", "oneNoteTwoOctave", "oneNoteOneOctaveTwoSharps",
				"oneNoteOneOctaveChromatic", "oneNoteTwoOctaveChromatic", "twoNotesDiatonicSmallInterval",
				"twoNotesDiatonicIntermediateInterval", "twoNotesDiatonicLargeInterval", "twoNotesChromaticSmallInterval",
				"twoNotesChromaticLargeInterval", "threeNotesDiatonicSmallIntervalSameDirection",
				"threeNotesDiatonicMediumIntervalSameDirection", "threeNotesDiatonicLargeIntervalMixedDirection",
				"threeNotesChromaticSmallIntervalMixedDirection", "threeNotesChromaticLargeIntervalMixedDirection",
				"fourNotesDiatonicSmallIntervalSameDirection", "fourNotesDiatonicMediumIntervalSameDirection",
				"fourNotesDiatonicLargeIntervalMixedDirection", "fourNotesChromaticSmallIntervalMixedDirection",
				"fourNotesChromaticLargeIntervalMixedDirection"};
		int[] codes = {1, 2, 3, 4, 5, 6, 11, 12, 13, 14, 15, 21, 22, 23, 24, 25, 31, 32, 33, 34, 35};
		globals().setStemsoort(3);
		for (int i = 0; i < codes.length; i++) {
			// Seeding both generators with i makes the activity and the reference Algoritmes draw
			// the same numbers.
			trainer(codes[i]).algoritmes.generator = new Random(i);
			// The first argument 3 matches the stemsoort set above.
			Algoritmes expected = new Algoritmes(3, 0);
			expected.generator = new Random(i);
			int[] notes = (int[]) Algoritmes.class.getMethod(methods[i]).invoke(expected);
			click(trainer, R.id.start_game);
			// The activity's eight-slot selection must equal the reference notes padded with
			// zeros.
			assertArrayEquals(methods[i], Arrays.copyOf(notes, 8), trainer.nootSelectie);
		}
	}
}
