// Stand-in for the Vungle SDK: an ad error (type only; the stand-in never fails).
package com.vungle.warren.error;

public class VungleException extends Exception {
}
