/*
 * Bundles nine Handle and four Buffer references as public, mutable fields in one Resource object
 * with no logic; callers read and assign them directly.
 */
package app.coroutines;

public final class FieldHolder implements Resource
{
	/**
	 * Every field starts null until some caller assigns it; this class never initializes or checks
	 * them.
	 */
	public Handle primaryHandle;
	public Handle secondaryHandle;
	public Handle tertiaryHandle;
	public Handle quaternaryHandle;
	public Handle quinaryHandle;
	public Buffer primaryBuffer;
	public Buffer secondaryBuffer;
	public Buffer tertiaryBuffer;
	public Handle senaryHandle;
	public Handle septenaryHandle;
	public Handle octonaryHandle;
	public Handle nonaryHandle;
	public Buffer quaternaryBuffer;
}
