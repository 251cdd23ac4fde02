// Stand-in for the image loader's disk-cache strategy (obfuscated); a = ALL.
package r3;

public final class k_2 {
    public static final k_2 a = new k_2();
}
