/*
 * Connects the billing library's alternative-billing-only availability callback to a managed
 * runtime. The static block registers this class and its one-entry method table with
 * mono.android.Runtime. The constructor activates the paired managed type, and the callback hands
 * its BillingResult to a native method. refList lets the runtime keep Java objects reachable
 * through this peer until it clears them.
 */
package mono.com.android.billingclient.api;

public class AlternativeBillingOnlyAvailabilityListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, JNI signature, handler name and invoker type,
		// separated by colons and ended by a newline; the trailing empty string only closes the
		// concatenation.
		__md_methods = 
			"n_onAlternativeBillingOnlyAvailabilityResponse:(Lcom/android/billingclient/api/BillingResult;)V:GetOnAlternativeBillingOnlyAvailabilityResponse_Lcom_android_billingclient_api_BillingResult_Handler:Android.BillingClient.Api.IAlternativeBillingOnlyAvailabilityListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IAlternativeBillingOnlyAvailabilityListenerImplementor, Xamarin.Android.Google.BillingClient", AlternativeBillingOnlyAvailabilityListenerImplementor.class, __md_methods);
	}


	public AlternativeBillingOnlyAvailabilityListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class activates the managed type here, so an instance of
		// a subclass skips this call.
		if (getClass () == AlternativeBillingOnlyAvailabilityListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IAlternativeBillingOnlyAvailabilityListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAlternativeBillingOnlyAvailabilityResponse (com.android.billingclient.api.BillingResult p0)
	{
		n_onAlternativeBillingOnlyAvailabilityResponse (p0);
	}

	private native void n_onAlternativeBillingOnlyAvailabilityResponse (com.android.billingclient.api.BillingResult p0);


	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
