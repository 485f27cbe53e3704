/*
 * Delivers the billing config response, a BillingResult and a BillingConfig, from the billing
 * library to managed code. Registration with mono.android.Runtime happens once, when the class is
 * initialized. Construction of an exact instance activates the managed type. The callback forwards
 * both values to a native method, while refList keeps attached Java objects reachable.
 */
package mono.com.android.billingclient.api;

public class BillingConfigResponseListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.BillingConfigResponseListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBillingConfigResponse:(Lcom/android/billingclient/api/BillingResult;Lcom/android/billingclient/api/BillingConfig;)V:GetOnBillingConfigResponse_Lcom_android_billingclient_api_BillingResult_Lcom_android_billingclient_api_BillingConfig_Handler:Android.BillingClient.Api.IBillingConfigResponseListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		// This runs after __md_methods is assigned, so the table passed to the runtime is
		// complete.
		mono.android.Runtime.register ("Android.BillingClient.Api.IBillingConfigResponseListenerImplementor, Xamarin.Android.Google.BillingClient", BillingConfigResponseListenerImplementor.class, __md_methods);
	}


	public BillingConfigResponseListenerImplementor ()
	{
		super ();
		if (getClass () == BillingConfigResponseListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IBillingConfigResponseListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onBillingConfigResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.BillingConfig p1)
	{
		n_onBillingConfigResponse (p0, p1);
	}

	private native void n_onBillingConfigResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.BillingConfig p1);


	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates and null are accepted, because ArrayList stores whatever it is given.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
