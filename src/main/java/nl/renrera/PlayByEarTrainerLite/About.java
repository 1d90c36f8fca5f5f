/*
 * Shows the about layout in landscape. Its close button finishes the activity, which returns the
 * user to the screen that opened it.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class About extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		Button close=(Button)findViewById(R.id.close);
		close.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				finish();
			}

		});	
	}
}
