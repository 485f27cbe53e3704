/*
 * Passes the external offer availability result from the billing library into a managed runtime.
 * The static block registers one native method with mono.android.Runtime. The constructor
 * activates the managed counterpart only for exact instances. The callback forwards its
 * BillingResult untouched, and the refList pair lets the runtime attach and release Java objects.
 */
package mono.com.android.billingclient.api;

public class ExternalOfferAvailabilityListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.ExternalOfferAvailabilityListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onExternalOfferAvailabilityResponse:(Lcom/android/billingclient/api/BillingResult;)V:GetOnExternalOfferAvailabilityResponse_Lcom_android_billingclient_api_BillingResult_Handler:Android.BillingClient.Api.IExternalOfferAvailabilityListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IExternalOfferAvailabilityListenerImplementor, Xamarin.Android.Google.BillingClient", ExternalOfferAvailabilityListenerImplementor.class, __md_methods);
	}


	public ExternalOfferAvailabilityListenerImplementor ()
	{
		super ();
		// The activation call runs only when the runtime class is exactly this one, not a
		// subclass.
		if (getClass () == ExternalOfferAvailabilityListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IExternalOfferAvailabilityListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onExternalOfferAvailabilityResponse (com.android.billingclient.api.BillingResult p0)
	{
		n_onExternalOfferAvailabilityResponse (p0);
	}

	private native void n_onExternalOfferAvailabilityResponse (com.android.billingclient.api.BillingResult p0);


	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object, so later adds reuse it; before any add, this does
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
