// Stand-in for Gson (obfuscated members): a = wrap, the boxed type of a primitive type.
package com.google.gson.internal;

import java.util.Map;

public final class Primitives {
    private static final Map<Class, Class> WRAPPERS = Map.of(int.class, Integer.class, long.class, Long.class,
            boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class, short.class, Short.class,
            byte.class, Byte.class, char.class, Character.class, void.class, Void.class);

    public static Class a(Class type) {
        return WRAPPERS.getOrDefault(type, type);
    }
}
