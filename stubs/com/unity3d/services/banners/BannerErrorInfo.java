// Stand-in for the Unity Ads SDK: a banner error (type only; the stand-in never fails).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
