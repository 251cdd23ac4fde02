// Stand-in for the Unity Ads SDK: a banner error (type only).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
