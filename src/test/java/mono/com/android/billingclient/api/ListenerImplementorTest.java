/*
 * Tests that each of the eight billing listener wrappers, when a callback is called on it, reaches
 * the handler of its managed type with the same instance, the connector from its method table and
 * the very same argument objects. Handlers set once in setHandlers store each call in the static
 * field last, and forget clears that field before every test, so a test sees only its own call.
 * assertDelivered then compares last with the listener and with the third colon-separated field of
 * the wrapper's __md_methods string. Further tests check that a wrapper's Java subclass starts
 * with no managed peer, and that the IGCUserPeer methods keep added objects reachable until they
 * are cleared.
 */
package mono.com.android.billingclient.api;

import static org.junit.jupiter.api.Assertions.*;

import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ExternalOfferReportingDetails;
import com.android.billingclient.api.UserChoiceDetails;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays the app's managed code: each managed listener type records the call it receives. */
class ListenerImplementorTest {
	/**
	 * The managed type name is this prefix plus the wrapper's simple name, e.g.
	 * "Android.BillingClient.Api.I" + "BillingConfigResponseListenerImplementor"; setHandlers and
	 * assertDelivered both build it this way, so they must stay in step.
	 */
	private static final String API = "Android.BillingClient.Api.I";
	/**
	 * In "Type, Assembly" form because TypeManager.Activate passes it through Runtime.resolve,
	 * which throws unless "Xamarin.Android.Google.BillingClient.dll" is in the assembly table.
	 */
	private static final String SUBCLASS = "App.Billing.Listener, Xamarin.Android.Google.BillingClient";

	record Call (String type, Object instance, String connector, List<Object> args) {}

	/**
	 * Static because the handlers are lambdas created in the static setHandlers; a handler writes
	 * it and assertDelivered reads it.
	 */
	private static Call last;
	/**
	 * One result object per test; assertDelivered uses assertSame, so the handler must get this
	 * very object, not an equal one.
	 */
	private final BillingResult result = BillingResult.newBuilder ()
			.setResponseCode (BillingResponseCode.BILLING_UNAVAILABLE).setDebugMessage ("unavailable").build ();

	@BeforeAll
	static void setHandlers ()
	{
		for (Class<?> listener : List.of (AlternativeBillingOnlyAvailabilityListenerImplementor.class,
				AlternativeBillingOnlyInformationDialogListenerImplementor.class,
				AlternativeBillingOnlyReportingDetailsListenerImplementor.class,
				BillingConfigResponseListenerImplementor.class, ExternalOfferAvailabilityListenerImplementor.class,
				ExternalOfferInformationDialogListenerImplementor.class,
				ExternalOfferReportingDetailsListenerImplementor.class, UserChoiceBillingListenerImplementor.class)) {
			String type = API + listener.getSimpleName ();
			// type is taken fresh on each pass, so each handler records its own managed type name;
			// setHandler replaces any handler already stored under that name.
			Runtime.setHandler (type, (instance, connector, args) -> last = new Call (type, instance, connector, Arrays.asList (args)));
		}
	}

	@BeforeEach
	void forget ()
	{
		// Without this, a call left over from an earlier test could pass assertNotNull in a test
		// whose own call never arrived.
		last = null;
	}

	@Test
	void alternativeBillingOnlyAvailability ()
	{
		var listener = new AlternativeBillingOnlyAvailabilityListenerImplementor ();
		listener.onAlternativeBillingOnlyAvailabilityResponse (result);
		assertDelivered (listener, AlternativeBillingOnlyAvailabilityListenerImplementor.__md_methods, result);
	}

	@Test
	void alternativeBillingOnlyInformationDialog ()
	{
		var listener = new AlternativeBillingOnlyInformationDialogListenerImplementor ();
		listener.onAlternativeBillingOnlyInformationDialogResponse (result);
		assertDelivered (listener, AlternativeBillingOnlyInformationDialogListenerImplementor.__md_methods, result);
	}

	@Test
	void alternativeBillingOnlyToken () throws Exception
	{
		var listener = new AlternativeBillingOnlyReportingDetailsListenerImplementor ();
		var details = details (AlternativeBillingOnlyReportingDetails.class, "{\"externalTransactionToken\":\"t1\"}");
		listener.onAlternativeBillingOnlyTokenResponse (result, details);
		assertDelivered (listener, AlternativeBillingOnlyReportingDetailsListenerImplementor.__md_methods, result, details);
	}

	@Test
	void billingConfig () throws Exception
	{
		var listener = new BillingConfigResponseListenerImplementor ();
		var config = details (BillingConfig.class, "{\"countryCode\":\"FR\"}");
		listener.onBillingConfigResponse (result, config);
		assertDelivered (listener, BillingConfigResponseListenerImplementor.__md_methods, result, config);
	}

	@Test
	void externalOfferAvailability ()
	{
		var listener = new ExternalOfferAvailabilityListenerImplementor ();
		listener.onExternalOfferAvailabilityResponse (result);
		assertDelivered (listener, ExternalOfferAvailabilityListenerImplementor.__md_methods, result);
	}

	@Test
	void externalOfferInformationDialog ()
	{
		var listener = new ExternalOfferInformationDialogListenerImplementor ();
		listener.onExternalOfferInformationDialogResponse (result);
		assertDelivered (listener, ExternalOfferInformationDialogListenerImplementor.__md_methods, result);
	}

	@Test
	void externalOfferReportingDetailsPassesNullThrough ()
	{
		var listener = new ExternalOfferReportingDetailsListenerImplementor ();
		// The null still counts as an argument: assertDelivered expects two recorded arguments,
		// and assertSame(null, ...) passes only if the second one is null.
		listener.onExternalOfferReportingDetailsResponse (result, null);
		assertDelivered (listener, ExternalOfferReportingDetailsListenerImplementor.__md_methods, result, null);
	}

	@Test
	void userChoiceBilling () throws Exception
	{
		var listener = new UserChoiceBillingListenerImplementor ();
		var details = details (UserChoiceDetails.class, "{\"externalTransactionToken\":\"t2\",\"products\":[]}");
		listener.userSelectedAlternativeBilling (details);
		assertDelivered (listener, UserChoiceBillingListenerImplementor.__md_methods, details);
	}

	/** A Java subclass activates its own managed type: the wrapper's constructor must activate none. */
	@Test
	void subclassActivatesNoPeerOfTheWrapper ()
	{
		// Activating an instance that already has a peer throws, so each construction is the check.
		new AlternativeBillingOnlyAvailabilityListenerImplementor () {{ activate (this); }};
		// An anonymous subclass's initializer runs after the wrapper's constructor, and Activate
		// throws IllegalStateException when the instance already has a peer, so each line fails if
		// that constructor made a peer for the subclass.
		new AlternativeBillingOnlyInformationDialogListenerImplementor () {{ activate (this); }};
		new AlternativeBillingOnlyReportingDetailsListenerImplementor () {{ activate (this); }};
		new BillingConfigResponseListenerImplementor () {{ activate (this); }};
		new ExternalOfferAvailabilityListenerImplementor () {{ activate (this); }};
		new ExternalOfferInformationDialogListenerImplementor () {{ activate (this); }};
		new ExternalOfferReportingDetailsListenerImplementor () {{ activate (this); }};
		new UserChoiceBillingListenerImplementor () {{ activate (this); }};

		// Never activated, so this subclass has no peer in TypeManager; Runtime.dispatch then
		// throws IllegalStateException with "no managed peer" before any handler runs.
		var unactivated = new ExternalOfferAvailabilityListenerImplementor () {};
		var error = assertThrows (IllegalStateException.class, () -> unactivated.onExternalOfferAvailabilityResponse (result));
		assertTrue (error.getMessage ().contains ("no managed peer"), error.getMessage ());
	}

	@Test
	void referencesAreHeldUntilCleared () throws InterruptedException
	{
		for (IGCUserPeer peer : List.of (new AlternativeBillingOnlyAvailabilityListenerImplementor (),
				new AlternativeBillingOnlyInformationDialogListenerImplementor (),
				new AlternativeBillingOnlyReportingDetailsListenerImplementor (),
				new BillingConfigResponseListenerImplementor (), new ExternalOfferAvailabilityListenerImplementor (),
				new ExternalOfferInformationDialogListenerImplementor (),
				new ExternalOfferReportingDetailsListenerImplementor (), new UserChoiceBillingListenerImplementor ())) {
			// Starts each wrapper from an empty reference set, whatever it held before.
			peer.monodroidClearReferences ();
			var added = addReferences (peer);
			// Objects the peer still holds stay non-null, so in the passing case collect runs all
			// 20 rounds here.
			collect (added);
			assertTrue (added.stream ().allMatch (r -> r.get () != null), peer.getClass () + " let an added object go");
			// A single clear must free both objects, including the one that was added twice.
			peer.monodroidClearReferences ();
			collect (added);
			assertTrue (added.stream ().allMatch (r -> r.get () == null), peer.getClass () + " held an object after clearing");
		}
	}

	private static void activate (Object subclass)
	{
		TypeManager.Activate (SUBCLASS, "", subclass, new Object[0]);
	}

	/** Adds one object twice and another once, and keeps no strong reference to either. */
	private static List<WeakReference<Object>> addReferences (IGCUserPeer peer)
	{
		// Only locals hold these objects, so once this method returns, only the peer and the weak
		// references point to them.
		Object twice = new Object (), once = new Object ();
		peer.monodroidAddReference (twice);
		peer.monodroidAddReference (twice);
		peer.monodroidAddReference (once);
		return List.of (new WeakReference<> (twice), new WeakReference<> (once));
	}

	private static void collect (List<WeakReference<Object>> refs) throws InterruptedException
	{
		// System.gc is only a request, so this gives up to 20 tries with 10 ms pauses (about 200
		// ms of sleep at most). It stops early once every reference has been cleared.
		for (int i = 0; i < 20 && refs.stream ().anyMatch (r -> r.get () != null); i++) {
			System.gc ();
			Thread.sleep (10);
		}
	}

	/**
	 * The details classes are built from JSON through a constructor that is not public, so
	 * setAccessible is needed before newInstance.
	 */
	private static <T> T details (Class<T> type, String json) throws ReflectiveOperationException
	{
		Constructor<T> constructor = type.getDeclaredConstructor (String.class);
		constructor.setAccessible (true);
		return constructor.newInstance (json);
	}

	/**
	 * args must be listed in the callback's parameter order; they are compared by position.
	 */
	private static void assertDelivered (Object listener, String mdMethods, Object... args)
	{
		assertNotNull (last, "the managed handler got no call");
		// last.type names the handler that ran, which is the peer type that Runtime.dispatch found
		// for the instance.
		assertEquals (API + listener.getClass ().getSimpleName (), last.type ());
		assertSame (listener, last.instance ());
		// __md_methods entries read "name:signature:connector:invoker", so index 2 is the
		// connector of the first entry, which Runtime.register stored for the bound method.
		assertEquals (mdMethods.split (":") [2], last.connector ());
		assertEquals (args.length, last.args ().size ());
		// By identity, so a handler that got copies or converted values fails here.
		for (int i = 0; i < args.length; i++)
			assertSame (args [i], last.args ().get (i), "argument " + i);
	}
}
