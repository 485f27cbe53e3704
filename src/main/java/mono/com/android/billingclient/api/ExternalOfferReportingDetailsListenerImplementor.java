/*
 * Forwards the external offer reporting details response, a BillingResult and
 * ExternalOfferReportingDetails, to a managed runtime. The static block hands a one-entry method
 * table to mono.android.Runtime.register. The constructor activates the managed type for exact
 * instances. The callback relays both arguments to a native method. refList lets the runtime pin
 * Java objects to this peer and later release them.
 */
package mono.com.android.billingclient.api;

public class ExternalOfferReportingDetailsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.ExternalOfferReportingDetailsListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// The signature names BillingResult and ExternalOfferReportingDetails in that order with a
		// void return. It must stay in step with the native method declared below.
		__md_methods = 
			"n_onExternalOfferReportingDetailsResponse:(Lcom/android/billingclient/api/BillingResult;Lcom/android/billingclient/api/ExternalOfferReportingDetails;)V:GetOnExternalOfferReportingDetailsResponse_Lcom_android_billingclient_api_BillingResult_Lcom_android_billingclient_api_ExternalOfferReportingDetails_Handler:Android.BillingClient.Api.IExternalOfferReportingDetailsListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IExternalOfferReportingDetailsListenerImplementor, Xamarin.Android.Google.BillingClient", ExternalOfferReportingDetailsListenerImplementor.class, __md_methods);
	}


	public ExternalOfferReportingDetailsListenerImplementor ()
	{
		super ();
		if (getClass () == ExternalOfferReportingDetailsListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IExternalOfferReportingDetailsListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onExternalOfferReportingDetailsResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.ExternalOfferReportingDetails p1)
	{
		// Arguments pass through unchanged and in order, and nothing is done on the Java side.
		n_onExternalOfferReportingDetailsResponse (p0, p1);
	}

	private native void n_onExternalOfferReportingDetailsResponse (com.android.billingclient.api.BillingResult p0, com.android.billingclient.api.ExternalOfferReportingDetails p1);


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
