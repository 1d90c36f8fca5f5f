/*
 * Shows the result of a finished exercise. It reads the score, maximum score, level and algorithm
 * choice from the launching intent's extras, then fills in the star image, the score texts and a
 * truncated percentage. A stored "betaald" preference and the percentage together decide whether
 * the cross-selling texts and buy button appear. The exercises button returns to one of four level
 * screens, chosen by range of the algorithm choice.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ScoreResultActivity extends Activity {
	
	/**
	 * Held as floats so score / maxScore divides as a fraction, not as integers.
	 */
	float score;
	float maxScore;
	boolean betaald = false;
	TextView scoreView;
	int levelExercise;
	ImageView sterren;
	TextView crossSellingView;
	TextView percentView;
	TextView scoreMaxView;
	int keuzeAlgoritme;
	float percentage;
	String percentageRounded;
	TextView kopcrossSellingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_result);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// Truncates to at most one decimal and drops a trailing zero: 7 of 9 gives 77.777...,
		// shown as "77.7%".
		DecimalFormat df = new DecimalFormat("##.#");
	    df.setRoundingMode(RoundingMode.DOWN);
		
		Bundle extras = getIntent().getExtras();
		score = extras.getInt("score");
		maxScore = extras.getInt("maxscore");
		levelExercise = extras.getInt("levelExercise");
		keuzeAlgoritme = extras.getInt("keuzeAlgoritme");
		sterren = (ImageView) findViewById(R.id.sterren);
		
		// Only levels 1 to 7 set a star drawable; any other value leaves the image the layout
		// defines.
		switch (levelExercise) {
        case 1:  sterren.setImageResource(R.drawable.sterren_1);
                 break;
        case 2:  sterren.setImageResource(R.drawable.sterren_2);
        		 break;
        case 3:  sterren.setImageResource(R.drawable.sterren_3);
        		 break;
        case 4:  sterren.setImageResource(R.drawable.sterren_4);
        		 break;
        case 5:  sterren.setImageResource(R.drawable.sterren_5);
        		 break;
        case 6:  sterren.setImageResource(R.drawable.sterren_6);
        		 break;
        case 7:  sterren.setImageResource(R.drawable.sterren_7);
        		 break;
		}

		kopcrossSellingView = (TextView) findViewById(R.id.kopcrossselling);
		crossSellingView = (TextView) findViewById(R.id.crossselling);
		crossSellingView.setMovementMethod(LinkMovementMethod.getInstance());
		
		scoreView = (TextView) findViewById(R.id.score);
		scoreView.setText(String.valueOf((int)score));

        scoreMaxView = (TextView) findViewById(R.id.maxscore);
		scoreMaxView.setText(String.valueOf((int)maxScore));
		
		// A non-positive maxScore would divide by zero, and a non-positive score would give a zero
		// or negative percentage, so both cases fall back to 0.
		if (score <= 0 || maxScore <=0) percentage = 0;
			else percentage = score / maxScore * 100;
		percentageRounded = df.format(percentage);
		percentView = (TextView) findViewById(R.id.percent);
		percentView.setText(percentageRounded + "%");
		
        // Mode 0 is private access; "betaald" reads false when it was never stored.
        SharedPreferences settings = getSharedPreferences("baumwolle_prefs", 0);
		betaald = settings.getBoolean("betaald", false);
		
		Button buyButton = (Button) findViewById(R.id.buyButton);
		// The percentage must be strictly above 80, so exactly 80% keeps these views in their
		// layout state.
		if (percentage > 80 && betaald != true){
			kopcrossSellingView.setVisibility(View.VISIBLE);
			crossSellingView.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.VISIBLE);
		}
		
		// The buy click handler is attached only when the preference is false.
		if (betaald != true){
			buyButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(), purchaseActivity.class);
					startActivity(i);
				}
			});
		}
		
		Button ex = (Button) findViewById(R.id.exercises);
		ex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Ranges: below 11 goes to beginner, 11 to 20 to intermediate, 21 to 30 to
				// advanced, and 31 or more to the four-note screen.
				if (keuzeAlgoritme < 11){
					Intent i = new Intent(getApplicationContext(), BeginnerScreen.class);
					startActivity(i);
		    	}
		    	else if (keuzeAlgoritme >= 11 && keuzeAlgoritme < 21){
		    		Intent i = new Intent(getApplicationContext(), IntermediateScreen.class);
		    		startActivity(i);
		    	}
		    	else if (keuzeAlgoritme >= 21 && keuzeAlgoritme < 31){
		    		Intent i = new Intent(getApplicationContext(), AdvancedScreen.class);
		    		startActivity(i);
		    	}
		    	else{
		    		Intent i = new Intent(getApplicationContext(), FourNoteScreen.class);
		    		startActivity(i);
		    	}
			}
		});
		
	}
}
