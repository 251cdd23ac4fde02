package com.easyplex.easyplexsupportedhosts;

/** Supported-hosts helpers. */
public class Utils {
    /** One resolved host link: its quality label and url. */
    public static class Uti {
        public String quality;
        public String url;
    }
}
