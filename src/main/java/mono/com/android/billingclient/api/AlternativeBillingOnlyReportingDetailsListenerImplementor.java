/*
 * Forwards the alternative-billing-only token response, a BillingResult plus reporting details, to
 * a managed runtime. The static block publishes a one-entry method table to
 * mono.android.Runtime.register. The constructor activates the matching managed type for exact
 * instances. The callback passes both arguments to a native method. refList holds objects the
 * runtime attaches to this peer until monodroidClearReferences empties it.
 */
package mono.com.android.billingclient.api;

public class AlternativeBillingOnlyReportingDetailsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature lists BillingResult then AlternativeBillingOnlyReportingDetails and
		// returns void. It must agree with the native declaration below in argument types and
		// order.
		__md_methods = 
			"n_onAlternativeBillingOnlyTokenResponse:(Lcom/android/billingclient/api/BillingResult;Lcom/android/billingclient/api/AlternativeBillingOnlyReportingDetails;)V:GetOnAlternativeBillingOnlyTokenResponse_Lcom_android_billingclient_api_BillingResult_Lcom_android_billingclient_api_AlternativeBillingOnlyReportingDetails_Handler:Android.BillingClient.Api.IAlternativeBillingOnlyReportingDetailsListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IAlternativeBillingOnlyReportingDetailsListenerImplementor, Xamarin.Android.Google.BillingClient", AlternativeBillingOnlyReportingDetailsListenerImplementor.class, __md_methods);
	}


	public AlternativeBillingOnlyReportingDetailsListenerImplementor ()
	{
		super ();
		if (getClass () == AlternativeBillingOnlyReportingDetailsListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IAlternativeBillingOnlyReportingDetailsListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAlternativeBillingOnlyTokenResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.AlternativeBillingOnlyReportingDetails p1)
	{
		// Both arguments reach native code in the order received, p0 then p1, with no checks.
		n_onAlternativeBillingOnlyTokenResponse (p0, p1);
	}

	private native void n_onAlternativeBillingOnlyTokenResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.AlternativeBillingOnlyReportingDetails p1);


	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so adding the same object twice stores it twice.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
