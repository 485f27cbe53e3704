// Stands in for the .NET for Android runtime's IGCUserPeer, which cannot run on a plain JVM:
// the two methods through which the runtime's GC keeps objects alive through a Java peer.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
