/*
 * Checks the shape of the assembly table (361 entries, entries 1 to 180 repeated as entries 181 to
 * 360, entry 0 present only once) and that Runtime.register rejects a type whose assembly's ".dll"
 * name is not in that table.
 */
package mono;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MonoPackageManager_ResourcesTest {
	@Test
	void assemblyTableHoldsItsStatedLayoutAndResolvesOnlyListedAssemblies ()
	{
		String[] table = MonoPackageManager_Resources.Assemblies;
		assertEquals (361, table.length);
		assertArrayEquals (Arrays.copyOfRange (table, 1, 181), Arrays.copyOfRange (table, 181, 361));
		assertEquals (1, Arrays.stream (table).filter (table [0]::equals).count ());

		var error = assertThrows (IllegalStateException.class,
				() -> mono.android.Runtime.register ("Some.Type, Not.In.Table", Object.class, ""));
		assertTrue (error.getMessage ().contains ("Not.In.Table.dll"), error.getMessage ());
	}
}
