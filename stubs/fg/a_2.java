// Stand-in for an obfuscated Vungle class: the Vungle error (VungleException-shaped).
package fg;

public class a_2 extends Exception {
}
