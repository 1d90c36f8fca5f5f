/*
 * Opens settings from the home screen and checks the defaults, C tuning and sensitivity 4. Then Eb
 * and 7 are chosen; they must land in Globals as stemsoort 2 and 7 and show again when the screen
 * is reopened.
 */
package nl.renrera.PlayByEarTrainerLite;

import static nl.renrera.PlayByEarTrainerLite.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void choosesTuningAndSensitivity() throws Exception {
		HomeScreenBaumwolle home = start(HomeScreenBaumwolle.class);
		Activity settings = open(click(home, R.id.settings));
		assertEquals(R.id.C_instrument, ((RadioGroup) settings.findViewById(R.id.setInstrumentTuning)).getCheckedRadioButtonId());
		assertEquals(4, ((SeekBar) settings.findViewById(R.id.seekbar)).getProgress());

		// The Eb click and setProgress(7) must both reach Globals. setProgress counts because the
		// change listener stores every change, not only drags by the user.
		settings.findViewById(R.id.Eb_instrument).performClick();
		((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(7);
		click(settings, R.id.done);
		assertTrue(settings.isFinishing());
		assertEquals(2, globals().getStemsoort());
		assertEquals(7, globals().getGevoeligheid(), 0);

		Activity again = open(click(home, R.id.settings));
		assertEquals(R.id.Eb_instrument, ((RadioGroup) again.findViewById(R.id.setInstrumentTuning)).getCheckedRadioButtonId());
		assertEquals(7, ((SeekBar) again.findViewById(R.id.seekbar)).getProgress());
		assertEquals("7", ((TextView) again.findViewById(R.id.seekbarValue)).getText().toString());
	}
}
