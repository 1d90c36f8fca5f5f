/*
 * Shows the two-note exercise menu and stores the chosen exercise number, from 11 to 15, in
 * Globals before starting IntonationTrainerActivity. Like the home screen, it reads the "betaald"
 * preference and, when it is true, replaces the children of the lite layout's root with the paid
 * layout before any view lookup. onCreate writes 11 as a default, and each button writes its own
 * number before starting the trainer. No mode is written here, so Globals keeps whichever mode was
 * set last.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

//Start scherm, met verschillende oefeningen op twee noten.

public class IntermediateScreen extends Activity
{
	int varAlgoritme=1;
	boolean betaald=false;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.intermediatescreen_lite);
		
		// Verkrijg betaald_gekocht status uit SharedPreferenes, indien gekocht niet al up 1 is gezet door bewust pref en antwoord was ja
		SharedPreferences settings = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE);
	    // Controleer naar shared pref isgekocht_status mogelijk al eerder wegschrijven
	    betaald = settings.getBoolean("betaald", false);
	    
	    // Laadt dan hier betaalde layout indien betaald
	    if (betaald==true){
	    	// Must run before the lookups below, since removeAllViews detaches the lite views; the
	    	// paid layout has to offer the same ids (kop, backButton and the five exercise
	    	// buttons) or findViewById returns null for them.
	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.intermediatescreen_lite);
		    layout.removeAllViews();
		    layout.addView(getLayoutInflater().inflate(R.layout.intermediatescreen, null));
	    }
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// Default written as soon as the screen opens, so Globals holds a two-note number even if
		// the user leaves without choosing.
		setAlgoritme(11);
		
		TextView kop = (TextView)findViewById(R.id.kop);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    kop.setTypeface(type);
		
		// Back to exercises screen
		ImageButton button_back =  (ImageButton)findViewById(R.id.backButton);
		// Starts a new Exercisesscreen rather than finishing, leaving this screen on the back
		// stack.
		button_back.setOnClickListener( new OnClickListener(){ 
			@Override
			public void onClick(View v) {
			Intent intent = new Intent(getApplicationContext(), Exercisesscreen.class);
			startActivity(intent);
			}
		});
		
		Button ex11 =(Button)findViewById(R.id.twoNotesDiatonicSmallInterval);
		ex11.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// Set before startActivity so the trainer screen sees the new number when it is
				// created.
				setAlgoritme(11);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex12 =(Button)findViewById(R.id.twoNotesDiatonicIntermediateInterval);
		ex12.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(12);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex13 =(Button)findViewById(R.id.twoNotesDiatonicLargeInterval);
		ex13.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(13);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex14 =(Button)findViewById(R.id.twoNotesChromaticSmallInterval);
		ex14.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(14);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
		Button ex15 =(Button)findViewById(R.id.twoNotesChromaticLargeInterval);
		ex15.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				setAlgoritme(15);
				Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);
				startActivity(intent);
			}

		});	
	}

	public void setAlgoritme(int algoritme){
		// The cast only succeeds when Globals is the application class declared for this app.
		Globals g = (Globals)this.getApplication();
		g.setAlgoritme(algoritme);
		}
	
	public void setMode(int mode){
		Globals g = (Globals)this.getApplication();
		g.setMode(mode);
		}
	


}
