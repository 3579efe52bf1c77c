/*
 * Static fields shared across the package; only SmId is public, the rest package-private.
 */
package MelnoVio;

public class ConfigValue {
	static String version;
	static String vendor;
	static String appName;
	public static String SmId;
	static String stats;
	static String iof;
	static int smIdNumber;
}
