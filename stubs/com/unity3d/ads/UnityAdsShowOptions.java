// Stand-in for the Unity Ads SDK (an ad service, not served here): BattleFXFragmentActivity only declares this type and creates one.
package com.unity3d.ads;

public class UnityAdsShowOptions {
	public UnityAdsShowOptions() {
	}
}
