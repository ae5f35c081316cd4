// Stand-in for the Unity Ads SDK (an ad service, not served here): BattleFXFragmentActivity only declares this type.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
}
