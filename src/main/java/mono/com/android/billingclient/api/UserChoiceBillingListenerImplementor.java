/*
 * Hands the user-choice billing selection from the billing library to managed code. Class
 * initialization registers the native method with mono.android.Runtime. Construction activates the
 * matching managed type for exact instances. Each selection's UserChoiceDetails goes straight to a
 * native method, while refList keeps any attached Java objects reachable.
 */
package mono.com.android.billingclient.api;

public class UserChoiceBillingListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.android.billingclient.api.UserChoiceBillingListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_userSelectedAlternativeBilling:(Lcom/android/billingclient/api/UserChoiceDetails;)V:GetUserSelectedAlternativeBilling_Lcom_android_billingclient_api_UserChoiceDetails_Handler:Android.BillingClient.Api.IUserChoiceBillingListenerInvoker, Xamarin.Android.Google.BillingClient\n" +
			"";
		mono.android.Runtime.register ("Android.BillingClient.Api.IUserChoiceBillingListenerImplementor, Xamarin.Android.Google.BillingClient", UserChoiceBillingListenerImplementor.class, __md_methods);
	}


	public UserChoiceBillingListenerImplementor ()
	{
		super ();
		// The exact-class test leaves subclass instances out of this activation.
		if (getClass () == UserChoiceBillingListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Android.BillingClient.Api.IUserChoiceBillingListenerImplementor, Xamarin.Android.Google.BillingClient", "", this, new java.lang.Object[] {  });
		}
	}


	public void userSelectedAlternativeBilling (com.android.billingclient.api.UserChoiceDetails p0)
	{
		// The details object is forwarded as received, without checks.
		n_userSelectedAlternativeBilling (p0);
	}

	private native void n_userSelectedAlternativeBilling (com.android.billingclient.api.UserChoiceDetails p0);


	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list grows with every call until monodroidClearReferences empties it.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
