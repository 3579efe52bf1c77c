/* Stand-in for the smapps ad library: told when the start or end ad is done. */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
