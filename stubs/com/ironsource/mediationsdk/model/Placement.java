// Stand-in for the IronSource SDK: a rewarded placement (type only).
package com.ironsource.mediationsdk.model;

public class Placement {
}
