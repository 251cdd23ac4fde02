// Stand-in for the Facebook Audience Network SDK: any ad (type only).
package com.facebook.ads;

public interface Ad {
}
