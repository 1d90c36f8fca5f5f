/*
 * Sells the full version through in-app billing. IabHelper setup begins in onCreate, the buy
 * button launches the purchase flow for SKU_PLAYBYEAR, and mPurchaseFinishedListener handles the
 * outcome. A failure, or a different product, shows a toast and keeps this screen open. A matching
 * purchase stores betaald = true in baumwolle_prefs and opens the home screen with extra gekocht =
 * 1. onActivityResult passes the store's reply to the helper, and onDestroy disposes of it.
 */
package nl.renrera.PlayByEarTrainerLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import nl.renrera.PlayByEarTrainerLite.util.IabHelper;
import nl.renrera.PlayByEarTrainerLite.util.IabResult;
import nl.renrera.PlayByEarTrainerLite.util.Purchase;

// Koopscherm: koopt de volledige versie via in app billing.

public class purchaseActivity extends Activity {
	
	static final String TAG = "play by ear";
	/**
	 * Passed to launchPurchaseFlow as the request code for the store's reply.
	 */
	static final int RC_REQUEST = 10001;
	
	IabHelper mHelper;
	
	// in app billing
	String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_screen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// A failed setup is only logged; the buy button stays usable.
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				}
			}
		});
		
		Button buyButton = (Button)findViewById(R.id.buyButton);
		buyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mHelper.launchPurchaseFlow(purchaseActivity.this, HomeScreenBaumwolle.SKU_PLAYBYEAR, RC_REQUEST, mPurchaseFinishedListener, "");
			}
		});
	}
	
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result);
			// mHelper is null after onDestroy, so a result that arrives after the screen is gone
			// changes nothing.
			if (mHelper == null) return;
			
			// Failure is tested first, so getSku is only read on a successful result.
			if (result.isFailure() || !HomeScreenBaumwolle.SKU_PLAYBYEAR.equals(purchase.getSku())) {
				Toast.makeText(getApplicationContext(), "No purchase was made.", Toast.LENGTH_LONG).show();
				return;
			}
			// Betaald opslaan in sharedpreferences, zoals HomeScreenBaumwolle.opslaanGekocht
			SharedPreferences sp = getSharedPreferences("baumwolle_prefs", MODE_PRIVATE);
			// commit writes synchronously, so the flag is stored before the home screen opens.
			sp.edit().putBoolean("betaald", true).commit();
			
			Intent intent = new Intent(getApplicationContext(), HomeScreenBaumwolle.class);
			// gekocht = 1 makes the home screen show its thank-you image, as HomeScreenTest
			// checks.
			intent.putExtra("gekocht", 1);
			startActivity(intent);
			finish();
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Het resultaat van de koop gaat naar mHelper; wat niet van de koop is, naar de standaard afhandeling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}
}
