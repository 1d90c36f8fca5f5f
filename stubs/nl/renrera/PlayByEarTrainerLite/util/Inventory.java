// Stand-in for the Play billing service: the purchases that an inventory query found.
package nl.renrera.PlayByEarTrainerLite.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
