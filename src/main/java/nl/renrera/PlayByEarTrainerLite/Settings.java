/*
 * Lets the user choose the instrument tuning and the microphone sensitivity. Each change goes
 * straight into Globals, where other screens read it. There is no separate save step; the done
 * button only finishes the screen.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

// Instelscherm: stemming van het instrument (Globals stemsoort) en gevoeligheid van de microfoon.

public class Settings extends Activity {
	// Volgorde = stemsoort 0..3, de rij in de tabellen van Algoritmes.
	static final int[] tuningKnoppen = {R.id.C_instrument, R.id.Bb_instrument, R.id.Eb_instrument, R.id.F_instrument};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		final Globals g = (Globals)getApplication();
		
		RadioGroup tuning = (RadioGroup)findViewById(R.id.setInstrumentTuning);
		// stemsoort must be 0 to 3, since it indexes this array.
		tuning.check(tuningKnoppen[g.getStemsoort()]);
		tuning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reverse lookup: the position of the checked button is stored as stemsoort, so
				// the Eb button gives 2.
				for (int i=0; i<tuningKnoppen.length; i++) {
					if (tuningKnoppen[i]==checkedId) g.setStemsoort(i);
				}
			}
		});
		
		final TextView seekbarValue = (TextView)findViewById(R.id.seekbarValue);
		SeekBar seekbar = (SeekBar)findViewById(R.id.seekbar);
		// The cast drops any fraction of the stored sensitivity, since the bar holds whole
		// numbers.
		seekbar.setProgress((int)g.getGevoeligheid());
		seekbarValue.setText(String.valueOf(seekbar.getProgress()));
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Stores every change, whether it comes from a drag or from setProgress, since
				// fromUser is not checked. The label shows the same value.
				g.setGevoeligheid(progress);
				seekbarValue.setText(String.valueOf(progress));
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		
		Button done = (Button)findViewById(R.id.done);
		done.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				finish();
			}

		});	
	}
}
