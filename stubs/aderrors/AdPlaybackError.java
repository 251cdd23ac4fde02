// Stand-in for an obfuscated Vungle class: the play error as AdPlaybackCallback receives it.
package aderrors;

public class AdPlaybackError extends fg.a_2 {
}
