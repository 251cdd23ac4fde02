// Stand-in for the zip library (obfuscated): its checked exception.
package jl;

public class a_2 extends java.io.IOException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
