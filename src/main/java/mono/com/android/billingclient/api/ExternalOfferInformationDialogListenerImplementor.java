/*
 * Carries the external offer information dialog response from the billing library to managed code.
 * Class initialization registers the method table with mono.android.Runtime, and construction
 * activates the managed type. The callback is a single forwarding call to a native method. refList
 * keeps references the runtime adds, until it asks for them to be cleared.
 */
package mono.com.android.billingclient.api;

public class ExternalOfferInformationDialogListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.ExternalOfferInformationDialogListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onExternalOfferInformationDialogResponse:(Lcom/android/billingclient/api/BillingResult;)V:GetOnExternalOfferInformationDialogResponse_Lcom_android_billingclient_api_BillingResult_Handler:Android.BillingClient.Api.IExternalOfferInformationDialogListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IExternalOfferInformationDialogListenerImplementor, Xamarin.Android.Google.BillingClient", ExternalOfferInformationDialogListenerImplementor.class, __md_methods);
	}


	public ExternalOfferInformationDialogListenerImplementor ()
	{
		super ();
		if (getClass () == ExternalOfferInformationDialogListenerImplementor.class) {
			// The empty second argument and the empty Object array mean no constructor arguments
			// are passed to the managed side.
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IExternalOfferInformationDialogListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onExternalOfferInformationDialogResponse (com.android.billingclient.api.BillingResult p0)
	{
		// The BillingResult, null included, is passed straight to native code.
		n_onExternalOfferInformationDialogResponse (p0);
	}

	private native void n_onExternalOfferInformationDialogResponse (com.android.billingclient.api.BillingResult p0);


	/**
	 * Strong references held here keep added objects reachable for as long as this peer itself is
	 * reachable.
	 */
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
