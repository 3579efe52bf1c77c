/* Stand-in for the ad library's ad response type, which AnimationPage.adsReceived names. */
package com.sm.adslib;

public class GetAds {
}
