/*
 * Shows the Introduction5 page in landscape, sets its heading in the bundled font, and offers a
 * single button that opens the About screen on top of it.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Introduction5 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction5);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		TextView kop = (TextView)findViewById(R.id.kopTroubleshooting);
		// Same asset path as the other screens; the typeface is created anew on each onCreate.
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    kop.setTypeface(type);

		Button about=(Button)findViewById(R.id.about);
		about.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), About.class);
				Introduction5.this.startActivity(intent);
			}

		});	
	}
}
