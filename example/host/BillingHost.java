// Plays the host of the app's Java callable wrappers, which is not here: the app's managed code
// (a handler for each managed listener type that prints what it received), the .NET for Android
// runtime (it creates each listener with new) and the Play Billing client (it calls each callback).
// The billing service is not here either, so its answers say unpaid.
package host;

import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ExternalOfferReportingDetails;
import com.android.billingclient.api.UserChoiceDetails;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;
import mono.android.Runtime;
import mono.com.android.billingclient.api.*;

/**
 * Stands in for the app's managed code: it sets a printing handler for each listener's managed
 * type and then calls every callback once, as the billing client would.
 */
public final class BillingHost {
	/**
	 * Each name becomes "Android.BillingClient.Api.I" + name + "Implementor", e.g.
	 * "Android.BillingClient.Api.IUserChoiceBillingListenerImplementor".
	 */
	private static final String[] LISTENERS = {
		"AlternativeBillingOnlyAvailabilityListener", "AlternativeBillingOnlyInformationDialogListener",
		"AlternativeBillingOnlyReportingDetailsListener", "BillingConfigResponseListener",
		"ExternalOfferAvailabilityListener", "ExternalOfferInformationDialogListener",
		"ExternalOfferReportingDetailsListener", "UserChoiceBillingListener",
	};

	public static void main (String[] args) throws ReflectiveOperationException
	{
		// Must run before the first callback: Runtime.dispatch throws IllegalStateException when
		// no handler is set for the peer's type.
		for (String listener : LISTENERS)
			Runtime.setHandler ("Android.BillingClient.Api.I" + listener + "Implementor", BillingHost::print);

		// One result is reused for every callback, with BILLING_UNAVAILABLE because nothing here
		// answers billing requests.
		BillingResult unpaid = BillingResult.newBuilder ()
				.setResponseCode (BillingResponseCode.BILLING_UNAVAILABLE)
				.setDebugMessage ("no billing service on this machine")
				.build ();
		new AlternativeBillingOnlyAvailabilityListenerImplementor ().onAlternativeBillingOnlyAvailabilityResponse (unpaid);
		new AlternativeBillingOnlyInformationDialogListenerImplementor ().onAlternativeBillingOnlyInformationDialogResponse (unpaid);
		new AlternativeBillingOnlyReportingDetailsListenerImplementor ().onAlternativeBillingOnlyTokenResponse (unpaid,
				details (AlternativeBillingOnlyReportingDetails.class, "{\"externalTransactionToken\":\"abo-token-1\"}"));
		new BillingConfigResponseListenerImplementor ().onBillingConfigResponse (unpaid,
				details (BillingConfig.class, "{\"countryCode\":\"DE\"}"));
		new ExternalOfferAvailabilityListenerImplementor ().onExternalOfferAvailabilityResponse (unpaid);
		new ExternalOfferInformationDialogListenerImplementor ().onExternalOfferInformationDialogResponse (unpaid);
		// Passes null details; describe prints it as "null" through String.valueOf.
		new ExternalOfferReportingDetailsListenerImplementor ().onExternalOfferReportingDetailsResponse (unpaid, null);
		new UserChoiceBillingListenerImplementor ().userSelectedAlternativeBilling (details (UserChoiceDetails.class,
				"{\"externalTransactionToken\":\"uc-token-1\",\"originalExternalTransactionId\":\"\","
				+ "\"products\":[{\"productId\":\"premium\",\"productType\":\"inapp\"}]}"));
	}

	/** Makes a details object from JSON, as the billing client does, through its package-private constructor. */
	private static <T> T details (Class<T> type, String json) throws ReflectiveOperationException
	{
		// Throws NoSuchMethodException when type has no constructor taking a String. A failure
		// inside the constructor comes out as InvocationTargetException, and main passes both on
		// to its caller.
		Constructor<T> constructor = type.getDeclaredConstructor (String.class);
		constructor.setAccessible (true);
		return constructor.newInstance (json);
	}

	private static void print (Object instance, String connector, Object[] args)
	{
		// Joins the described arguments with "; ", e.g. for the config callback: the result's
		// string value, then "; countryCode: DE".
		System.out.println (instance.getClass ().getSimpleName () + " " + connector + " received "
				+ Arrays.stream (args).map (BillingHost::describe).collect (Collectors.joining ("; ")));
	}

	/**
	 * Each details type is printed through its own getters; anything else, including BillingResult
	 * and null, falls through to String.valueOf.
	 */
	private static String describe (Object arg)
	{
		if (arg instanceof AlternativeBillingOnlyReportingDetails d)
			return "externalTransactionToken: " + d.getExternalTransactionToken ();
		if (arg instanceof ExternalOfferReportingDetails d)
			return "externalTransactionToken: " + d.getExternalTransactionToken ();
		if (arg instanceof BillingConfig c)
			return "countryCode: " + c.getCountryCode ();
		if (arg instanceof UserChoiceDetails u)
			return "externalTransactionToken: " + u.getExternalTransactionToken ()
					+ ", originalExternalTransactionId: " + u.getOriginalExternalTransactionId ()
					+ ", products: " + u.getProducts ();
		return String.valueOf (arg);
	}
}
