// Stand-in for the AppLovin MAX SDK: an error (type only; the stand-in never fails).
package com.applovin.mediation;

public class MaxError {
}
