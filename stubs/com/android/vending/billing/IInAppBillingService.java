// Stand-in for the Play billing service interface: the app only keeps a field of this type.
package com.android.vending.billing;

public interface IInAppBillingService {
}
