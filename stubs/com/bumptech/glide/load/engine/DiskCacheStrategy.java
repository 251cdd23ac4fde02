// Stand-in for Glide's DiskCacheStrategy; only ALL is used.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
