/*
 * Shows the exercises introduction page in landscape with its heading in the bundled font, buttons
 * to Introduction5 and About, and tappable links in the introductie2b text. Each button starts a
 * new activity and leaves this page on the back stack.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Introduction2 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction2);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		TextView kop = (TextView)findViewById(R.id.kopExercises);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    kop.setTypeface(type);
	    
		Button introduction5=(Button)findViewById(R.id.introduction5);
		introduction5.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Introduction5.class);
				Introduction2.this.startActivity(intent);
			}

		});	
		
		Button about=(Button)findViewById(R.id.about);
		about.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), About.class);
				Introduction2.this.startActivity(intent);
			}

		});	
		
		TextView viewMetLink = (TextView) findViewById(R.id.introductie2b);
		// Required for links in this text to respond to taps; setting it after the buttons changes
		// nothing, since no other code reads it.
		viewMetLink.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
