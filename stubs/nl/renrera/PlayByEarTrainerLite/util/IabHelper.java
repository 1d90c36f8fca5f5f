// Stand-in for the Play billing service, which can't be had here. It answers unpaid: set-up
// succeeds, the inventory holds no purchase and a purchase flow ends without one. Only a test's
// own call to recordPurchase puts a purchase in its store.
package nl.renrera.PlayByEarTrainerLite.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	static final Set<String> sStore = new HashSet<String>();

	Handler mHandler = new Handler(Looper.getMainLooper());
	boolean mDisposed = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** Records a purchase in the stand-in's store; for tests only. */
	public static void recordPurchase(String sku) {
		sStore.add(sku);
	}

	/** Empties the stand-in's store; for tests only. */
	public static void clearPurchases() {
		sStore.clear();
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Inventory inv = new Inventory();
		for (String sku : sStore) {
			inv.mPurchaseMap.put(sku, new Purchase(sku, ""));
		}
		post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, final String extraData) {
		post(new Runnable() {
			public void run() {
				if (sStore.contains(sku)) {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku, extraData));
				} else {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "No purchase"), null);
				}
			}
		});
	}

	/** The stand-in starts no store screen, so no activity result is ever its own. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		mDisposed = true;
	}

	void post(final Runnable r) {
		mHandler.post(new Runnable() {
			public void run() {
				if (!mDisposed) r.run();
			}
		});
	}
}
