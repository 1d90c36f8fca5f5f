/*
 * Shows the first quick-start introduction page in landscape, with its heading in the bundled font
 * and the links in its text made tappable. Three buttons open Introduction2, Introduction5 and the
 * About screen; each starts a new activity and leaves this page on the back stack.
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

public class Introduction1 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		TextView kop = (TextView)findViewById(R.id.kopQuickStart);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    kop.setTypeface(type);
	    
	    TextView textView = (TextView) findViewById(R.id.introductie1af);
	    // LinkMovementMethod makes links in this text respond to taps; without it the links would
	    // be drawn but do nothing.
	    textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		Button introduction2=(Button)findViewById(R.id.introduction2);
		introduction2.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Introduction2.class);
				// Inside the anonymous listener, Introduction1.this names the enclosing activity
				// that starts the next page.
				Introduction1.this.startActivity(intent);
			}

		});	
		
		Button introduction5=(Button)findViewById(R.id.introduction5);
		introduction5.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Introduction5.class);
				Introduction1.this.startActivity(intent);
			}

		});	
		
		Button about=(Button)findViewById(R.id.about);
		about.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), About.class);
				Introduction1.this.startActivity(intent);
			}

		});	
	}
}
