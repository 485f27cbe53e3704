// Stands in for the .NET for Android runtime's Runtime, which cannot run on a plain JVM: reads the
// app's assembly table at start and binds the native methods of Java callable wrappers, through
// JNI RegisterNatives (stubs/native/monostub.c), to handlers that play the app's managed types.
package mono.android;

import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
	/** What a managed type does with a call that one of its peers receives. */
	@FunctionalInterface
	public interface ManagedHandler {
		void invoke (Object instance, String connector, Object[] args);
	}

	private static final Set<String> assemblies = new HashSet<> (Arrays.asList (mono.MonoPackageManager_Resources.Assemblies));
	private static final Map<String, ManagedHandler> handlers = new ConcurrentHashMap<> ();
	/** Connector of each bound native method, keyed by declaring class and name plus descriptor. */
	private static final Map<Class<?>, Map<String, String>> connectors = new ConcurrentHashMap<> ();
	private static final StackWalker walker = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);

	static {
		System.loadLibrary ("monostub");
	}

	private Runtime () {}

	/** Sets what the managed type typeName ("Namespace.Type", no assembly) does with its calls. */
	public static void setHandler (String typeName, ManagedHandler handler)
	{
		handlers.put (typeName, handler);
	}

	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		resolve (managedType);
		Map<String, String> bound = connectors.computeIfAbsent (javaClass, c -> new ConcurrentHashMap<> ());
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] parts = entry.split (":", 4);
			if (parts.length < 4)
				throw new IllegalArgumentException ("method entry is not name:signature:connector:invoker: " + entry);
			MethodType type = MethodType.fromMethodDescriptorString (parts [1], javaClass.getClassLoader ());
			int arity = type.parameterCount ();
			// This stub binds only void methods with one or two object arguments and rejects the
			// rest, while the real Runtime.register takes every listed method.
			if (type.returnType () != void.class || arity < 1 || arity > 2
					|| type.parameterList ().stream ().anyMatch (Class::isPrimitive))
				throw new IllegalArgumentException ("only void methods of 1 or 2 object arguments can be bound: " + entry);
			bound.put (parts [0] + parts [1], parts [2]);
			bind (javaClass, parts [0], parts [1], arity);
		}
	}

	/** Returns the type name of "Type, Assembly" when "Assembly.dll" is in the assembly table. */
	static String resolve (String managedType)
	{
		int comma = managedType.indexOf (',');
		String assembly = comma < 0 ? "" : managedType.substring (comma + 1).trim ();
		if (!assemblies.contains (assembly + ".dll"))
			throw new IllegalStateException ("assembly " + assembly + ".dll of " + managedType + " is not in MonoPackageManager_Resources.Assemblies");
		return managedType.substring (0, comma).trim ();
	}

	private static native void bind (Class<?> javaClass, String name, String signature, int arity);

	/** Called by the native functions bound in register, from inside the bound native method. */
	private static void dispatch (Object instance, Object[] args)
	{
		String connector = walker.walk (frames -> frames
				.map (f -> connectors.getOrDefault (f.getDeclaringClass (), Map.of ()).get (f.getMethodName () + f.getDescriptor ()))
				.filter (c -> c != null)
				.findFirst ()
				.orElseThrow (() -> new IllegalStateException ("dispatch was not called from a bound native method")));
		String type = TypeManager.peerOf (instance);
		if (type == null)
			throw new IllegalStateException ("no managed peer for this " + instance.getClass ().getName () + ": it was never activated");
		ManagedHandler handler = handlers.get (type);
		if (handler == null)
			throw new IllegalStateException ("no handler is set for the managed type " + type);
		handler.invoke (instance, connector, args);
	}
}
