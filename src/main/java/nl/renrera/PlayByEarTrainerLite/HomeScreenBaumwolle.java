/*
 * Runs the home screen: it starts an in-app billing check, picks the lite or paid layout from a
 * stored flag, and wires the introduction, exercises and settings buttons. The billing check is
 * asynchronous: IabHelper setup calls back, that callback asks for the inventory, and
 * mGotInventoryListener writes whether the SKU is owned to the "betaald" preference through
 * opslaanGekocht. onCreate reads that preference synchronously before the query answers, so the
 * layout shown reflects the last stored result and a new result only takes effect on a later
 * onCreate. An int extra "gekocht" equal to 1 swaps the logo for a thank-you image.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;

import nl.renrera.PlayByEarTrainerLite.util.IabHelper;
import nl.renrera.PlayByEarTrainerLite.util.IabResult;
import nl.renrera.PlayByEarTrainerLite.util.Inventory;
import nl.renrera.PlayByEarTrainerLite.util.Purchase;

public class HomeScreenBaumwolle extends Activity {
	
	static final String TAG = "play by ear";
	static final String SKU_PLAYBYEAR="play_by_ear_trainer_full";
	boolean betaald=false;

	IInAppBillingService mService;

	IabHelper mHelper;
	boolean mIsPremium=false;
	int gekocht=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent serviceIntent =
			    new Intent("com.android.vending.billing.InAppBillingService.BIND");
			serviceIntent.setPackage("com.android.vending");
		
		// Create And Start In App Billing
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		// base64EncodedPublicKey is declared further down, but instance field initializers run at
		// construction, so it is already set when it is passed here; startSetup returns at once
		// and reports through the listener.
		mHelper.startSetup(new
		   IabHelper.OnIabSetupFinishedListener() {
		   public void onIabSetupFinished(IabResult result)
		   {
		      // The inventory query further down runs whether or not setup succeeded; only the log
		      // message depends on the result.
		      if (!result.isSuccess()) {
		         // Oh noes, there was a problem.
		         Log.d(TAG, "Problem setting up In-app Billing: " + result);
		      }
		      else Log.d(TAG, "Heeft verbinding gemaakt homescreen");
		      // Hebben we de premium upgrade? 
		      mHelper.queryInventoryAsync(mGotInventoryListener); }					
		});

		setContentView(R.layout.homescreenbaumwolle_lite);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// Verkrijg betaald_gekocht status uit SharedPreferenes, indien gekocht niet al up 1 is gezet door bewust pref en antwoord was ja
		SharedPreferences prefs = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE);
	    // Controleer naar shared pref isgekocht_status mogelijk al eerder wegschrijven
	    betaald = prefs.getBoolean("betaald", false);
	    
	    // Laadt dan hier betaalde layout indien betaald
	    if (betaald==true){
	    	// The lite layout's root is emptied and the paid layout inflated into it before any
	    	// button is looked up, so the findViewById calls below resolve to the paid layout's
	    	// views.
	    	RelativeLayout layout = (RelativeLayout) findViewById(R.id.homescreen_lite);
		    layout.removeAllViews();
		    layout.addView(getLayoutInflater().inflate(R.layout.homescreenbaumwolle, null));
	    }
			
	    // Open introduction1
		Button introduction = (Button) findViewById(R.id.introduction);
		introduction.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Introduction1.class);
				startActivity(intent);
			}

		});	
		
		// Open exercises screen
		Button exercises =(Button)findViewById(R.id.exercises);
		exercises.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Exercisesscreen.class);
				startActivity(intent);
			}

		});	
		
		// Open settings screen
		Button settings =(Button)findViewById(R.id.settings);
		settings.setOnClickListener(new  View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), Settings.class);
				startActivity(intent);
			}

		});	
		
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/broadway_text2.ttf");
	    introduction.setTypeface(type);
	    exercises.setTypeface(type);
	    settings.setTypeface(type);
		
	    // Get gekocht
	    Bundle extras =getIntent().getExtras();
	    // Bundle.getInt returns 0 when the key is absent, so an intent without "gekocht" keeps the
	    // default logo.
	    if (extras !=null){
	    	gekocht = extras.getInt("gekocht");
	    }
	    Log.d(TAG,"gekocht= "+gekocht);
	    
	    if (gekocht==1){
			// Looked up after any layout swap, so it resolves in whichever layout is currently
			// showing.
			ImageView imageView1=(ImageView) findViewById(R.id.imageView1);
	    	imageView1.setImageResource(R.drawable.home_logo_baumwolle_playbyear_landscape_thankyou);
	    }
	    
	    
	}
	
	@Override
	public void onBackPressed() {
	   finish();
	   return;
	}

	
	// in app billing
	String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Runs when queryInventoryAsync completes. A null mHelper or a failed query returns without
	 * touching the stored flag, so the previous "betaald" value stays. On success the flag becomes
	 * true only when the inventory holds a purchase for SKU_PLAYBYEAR; if none is found, false is
	 * written, so a true stored earlier is reset.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	   public void onQueryInventoryFinished(IabResult result,
	     Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
	      // Zijn we nog verbonden?
	      if (mHelper == null) {
	    	  Log.d(TAG, "Query inventory IS NULL.");
	    	  return;
	      }

	      if (result.isFailure() ) {

		      Log.d(TAG, "Query inventory FAALT.");

	         return;
	      }
	      else
	      {
		      Log.d(TAG, "Query inventory was successful.");
	         Purchase premiumPurchase = inventory.getPurchase(SKU_PLAYBYEAR);
	         mIsPremium = (premiumPurchase!=null);
	         if (mIsPremium){
	        	 betaald=true;
	        	 opslaanGekocht(betaald);
	         }
	         
	         else { 	// Geen premium
	        	 betaald=false;
	        	 opslaanGekocht(betaald);
	         }

	      }
	   }
	};
	
	/**
	 * Writes under the same preferences file and key that onCreate here and in IntermediateScreen
	 * read; commit writes synchronously and returns whether the write succeeded.
	 */
	public void opslaanGekocht(boolean value){
	    // Betaald opslaan in sharedpreferences
	    SharedPreferences sp = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putBoolean("betaald", value).commit();
	    editor.commit();
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar, menu);
		return super.onCreateOptionsMenu(menu);
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Only the about item is handled here and reports the event as consumed; any other item id
		// goes to the default handling.
		case R.id.about:
			Intent intent = new Intent(getApplicationContext(), About.class);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}	
	
}
