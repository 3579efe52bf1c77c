/* Stand-in for the smapps ad library: the listener an ad screen calls back. */
package smapps;

public interface AdvertisementsListner {

	void advertisementsCallBack(int code);

	void doRepaint();
}
