// Stand-in for the Smaato SDK repository error logger (used by CallbackAdapter kind 8).
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.log.Logger;

public final class a_2 {
    public final Logger a = new Logger();
}
