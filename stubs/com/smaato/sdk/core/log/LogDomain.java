// Stand-in for the Smaato SDK log domains.
package com.smaato.sdk.core.log;

public enum LogDomain {
    AD, CORE
}
