/*
 * Menu of beginner exercises with a paid variant: it reads a purchase flag from shared preferences
 * and, when set, swaps the lite layout's contents for the full layout before any view is looked
 * up. Each of six exercise buttons stores exercise number 1 to 6 in the Globals application object
 * and then opens IntonationTrainerActivity. Exercise 1 is the default on creation, and the back
 * button opens Exercisesscreen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BeginnerScreen extends Activity
{
	int  varAlgoritme = 1;
	/**
	 * Purchase flag; the same key in the same preferences file is written by opslaanGekocht in
	 * Exercisesscreen.
	 */
	boolean betaald = false;
	// Called when the activity is first created.
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beginnerscreen_lite);
		
		// getBoolean yields false when the key has never been written, so a fresh install shows
		// the lite layout.
		betaald = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE).getBoolean("betaald", false); //kijkt of het is gekocht.
		if(betaald)
    	{
    	    	// Only the children of the lite root are replaced. Every id looked up below, from
    	    	// kop to the six buttons, must exist in whichever layout ends up shown, or
    	    	// findViewById returns null and the next call throws a NullPointerException.
    	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.beginnerscreen_lite);
   			layout.removeAllViews();
   			// Inflating with a null parent means the layout_ attributes on the full layout's root
   			// are not applied inside this container.
   			layout.addView(getLayoutInflater().inflate(R.layout.beginnerscreen, null));
    	}

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Exercise 1 stays stored even if the user leaves without choosing.
		setAlgoritme(1);
		

  	  TextView kop = (TextView) findViewById(R.id.kop);
  	  Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
  	  kop.setTypeface(type);

  	  ImageButton button_back = (ImageButton) findViewById(R.id.backButton);
		button_back.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	 Intent intent = new Intent(getApplicationContext(), Exercisesscreen.class);							
			     			 startActivity(intent);     	
		            }
		        });
		
		
		Button ex1 = (Button) findViewById(R.id.oneNote_c_g);
		ex1.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	// Each button writes its number before startActivity, because the Intent
		            	// carries no extras.
		            	setAlgoritme(1);
					 Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					 startActivity(intent);     	
		            }
		        });
		
		Button ex2 = (Button) findViewById(R.id.oneNoteOneOctave);
		ex2.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(2);
					Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					startActivity(intent);     	
		            }
		        });
		
		Button ex3 = (Button) findViewById(R.id.oneNoteTwoOctave);
		ex3.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(3);
				     Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
				     startActivity(intent);     	
		            }
		        });
		
		Button ex4 = (Button) findViewById(R.id.oneNoteOneOctaveTwoSharps);
		ex4.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(4);
					    Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					    startActivity(intent);     	
		            }
		        });

		Button ex5 = (Button) findViewById(R.id.oneNoteOneOctaveChromatic);
		ex5.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(5);
					   Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
					   startActivity(intent);     	
		            }
		        });
		Button ex6 = (Button) findViewById(R.id.oneNoteTwoOctaveChromatic);
		ex6.setOnClickListener(new OnClickListener() {
		            public void onClick(View v) {
		            	setAlgoritme(6);
	   				   Intent intent = new Intent(getApplicationContext(), IntonationTrainerActivity.class);							
	   				   startActivity(intent);     	
		            }
		        });
}

    /**
     * This is the same Globals cast as in the other menus; a different application class makes it
     * throw ClassCastException.
     */
    public void setAlgoritme(int varAlgoritme) {
        Globals g = (Globals) getApplication();
        g.setAlgoritme(varAlgoritme);
    }
}
