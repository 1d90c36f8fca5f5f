/*
 * Shows the four-note exercise menu in landscape and, for each exercise button, stores an exercise
 * number from 31 to 35 in the app-wide Globals object before starting IntonationTrainerActivity.
 * onCreate first writes 31 and mode 0 as defaults, so Globals holds a four-note number even if no
 * button is pressed. Each click writes its own number and only then starts the trainer, so the
 * number is in place before the next screen is created. setMode and setAlgoritme are thin wrappers
 * that cast the Application to Globals and forward the value.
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

//Start scherm, met verschillende oefeningen op vier noten.

public class FourNoteScreen extends Activity
{
	int varAlgoritme=1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fournotescreen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
	    setAlgoritme(31);	// set algoritme variable
	    setMode(0);			// set mode variable
		
		TextView kop = (TextView)findViewById(R.id.kop);
		// The path is relative to the app's assets folder and must match the bundled font file
		// name exactly.
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    kop.setTypeface(type);
		
	    // Back to exercises screen
		ImageButton button_back =  (ImageButton)findViewById(R.id.backButton);
		// Starts a new Exercisesscreen instead of calling finish, so this screen stays underneath
		// it on the back stack.
		button_back.setOnClickListener( new OnClickListener(){ 
			@Override
			public void onClick(View v) {
			Intent intent = new Intent(getApplicationContext(), Exercisesscreen.class);
			startActivity(intent);
			}
		});
		
		// The five buttons differ only in the number they store; the layout ids name each variant
		// by scale type, interval size and direction.
		Button ex31=(Button)findViewById(R.id.fourNotesDiatonicSmallIntervalSameDirection);
		ex31.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Written before startActivity, so the shared value is already updated when the
				// trainer screen is created.
				setAlgoritme(31);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex32=(Button)findViewById(R.id.fourNotesDiatonicMediumIntervalSameDirection);
		ex32.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(32);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex33=(Button)findViewById(R.id.fourNotesDiatonicLargeIntervalMixedDirection);
		ex33.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(33);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex34=(Button)findViewById(R.id.fourNotesChromaticSmallIntervalMixedDirection);
		ex34.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(34);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex35=(Button)findViewById(R.id.fourNotesChromaticLargeIntervalMixedDirection);
		ex35.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(35);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
	}

	public void setMode(int mode){
		// The cast only succeeds when Globals is the application class declared for this app;
		// otherwise getApplication returns another type and a ClassCastException is thrown.
		Globals g = (Globals)this.getApplication();
		g.setMode(mode);
		}
	
	public void setAlgoritme(int algoritme){
		Globals g = (Globals)this.getApplication();
		g.setAlgoritme(algoritme);
		}

}
