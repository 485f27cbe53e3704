// Stands in for the .NET for Android runtime's TypeManager, which cannot run on a plain JVM:
// activation records which managed type is the peer of a Java instance.
package mono.android;

import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
	private static final Map<Object, String> peers = new WeakHashMap<> ();

	private TypeManager () {}

	/**
	 * Records the managed peer of instance. The managed code that the real runtime would run with
	 * signature and args is not here; one instance has at most one peer.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		String type = Runtime.resolve (typeName);
		synchronized (peers) {
			if (peers.containsKey (instance))
				throw new IllegalStateException (instance.getClass ().getName () + " already has the managed peer " + peers.get (instance));
			peers.put (instance, type);
		}
	}

	static String peerOf (Object instance)
	{
		synchronized (peers) {
			return peers.get (instance);
		}
	}
}
