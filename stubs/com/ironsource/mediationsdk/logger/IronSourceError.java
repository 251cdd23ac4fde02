// Stand-in for the IronSource SDK: an error (type only; the stand-in never fails).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
