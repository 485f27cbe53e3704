/*
 * Routes the alternative-billing-only information dialog response from the billing library to
 * managed code. Class initialization registers the single native method with mono.android.Runtime.
 * Construction activates the managed counterpart, and each response is passed as is to the native
 * method. monodroidAddReference and monodroidClearReferences share refList, which pins objects to
 * this peer between the two calls.
 */
package mono.com.android.billingclient.api;

public class AlternativeBillingOnlyInformationDialogListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAlternativeBillingOnlyInformationDialogResponse:(Lcom/android/billingclient/api/BillingResult;)V:GetOnAlternativeBillingOnlyInformationDialogResponse_Lcom_android_billingclient_api_BillingResult_Handler:Android.BillingClient.Api.IAlternativeBillingOnlyInformationDialogListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IAlternativeBillingOnlyInformationDialogListenerImplementor, Xamarin.Android.Google.BillingClient", AlternativeBillingOnlyInformationDialogListenerImplementor.class, __md_methods);
	}


	public AlternativeBillingOnlyInformationDialogListenerImplementor ()
	{
		super ();
		// The exact-class test keeps subclass construction from activating this particular managed
		// type.
		if (getClass () == AlternativeBillingOnlyInformationDialogListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IAlternativeBillingOnlyInformationDialogListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void onAlternativeBillingOnlyInformationDialogResponse (com.android.billingclient.api.BillingResult p0)
	{
		// There is no Java-side handling, and the result goes unchanged to native code even when
		// it is null.
		n_onAlternativeBillingOnlyInformationDialogResponse (p0);
	}

	private native void n_onAlternativeBillingOnlyInformationDialogResponse (com.android.billingclient.api.BillingResult p0);


	/**
	 * The list is created lazily on the first monodroidAddReference call, so a peer that never
	 * pins anything holds no list.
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
