/*
 * Menu of advanced exercises: each of five buttons stores an exercise number from 21 to 25 in the
 * Globals application object and then opens IntonationTrainerActivity. The Intent carries no
 * extras, so the stored number is the only thing the trainer gets from this screen. Creation also
 * resets the exercise to 21 and the mode to 0, and the back button opens Exercisesscreen.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class AdvancedScreen extends Activity
{
	int  varAlgoritme = 1;
	
	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advancedscreen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
		
		// These defaults are written on every creation, so a number left by another menu is
		// replaced before any button is pressed.
		setAlgoritme(21);
		setMode(0);
		
  	  TextView kop = (TextView) findViewById(R.id.kop);
  	  // createFromAsset throws if the font file is missing from the assets, which would stop this
  	  // screen from opening.
  	  Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
  	  kop.setTypeface(type); 

  	  ImageButton button_back = (ImageButton) findViewById(R.id.backButton);
		button_back.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	 // Back starts a new Exercisesscreen through an Intent rather than calling
		            	 // finish(), so this screen stays below it in the task.
		            	 Intent intent = new Intent(getApplicationContext(), Exercisesscreen.class);							
			     			 startActivity(intent);     	
		            }
		        });

		Button ex21 = (Button) findViewById(R.id.threeNotesDiatonicSmallIntervalSameDirection);
		ex21.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	// The buttons for 22 to 25 below follow the same order: the number is
		            	// written first and the activity is started second.
		            	setAlgoritme(21);
		            	Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
		            	startActivity(intent);     	
		            }
		        });
		
		Button ex22 = (Button) findViewById(R.id.threeNotesDiatonicMediumIntervalSameDirection);
		ex22.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(22);
					    Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					    startActivity(intent);     	
		            }
		        });
		
		Button ex23 = (Button) findViewById(R.id.threeNotesDiatonicLargeIntervalMixed);
		ex23.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(23);
					    Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					    startActivity(intent);     	
		            }
		        });
		
		Button ex24 = (Button) findViewById(R.id.threeNotesChromaticSmallIntervalMixedDirection);
		ex24.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(24);
						Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
						startActivity(intent);     	
		            }
		        });
		
		Button ex25 = (Button) findViewById(R.id.threeNotesChromaticLargeIntervalMixedDirection);
		ex25.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(25);
						Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
						startActivity(intent);     	
		            }
		        });
		

	}
	
    public void setMode(int varMode) {
        Globals g = (Globals) getApplication();
        g.setMode(varMode);
    }
    
    /**
     * Casting getApplication() to Globals requires the application class to be Globals, or a
     * ClassCastException is thrown; setMode above relies on the same cast.
     */
    public void setAlgoritme(int varAlgoritme) {
        Globals g = (Globals) getApplication();
        g.setAlgoritme(varAlgoritme);
    }
    
}
