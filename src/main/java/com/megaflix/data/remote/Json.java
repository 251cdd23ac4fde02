/*
 * Maps backend JSON onto model objects by reflection. read creates an instance through the public
 * no-argument constructor and copies each matching public field through value. readList repeats
 * this for every array element. value recurses into read and readList for nested objects and List
 * fields.
 */
package com.megaflix.data.remote;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Fills the public fields of a model class from a backend JSON object, by field name. */
public final class Json {

    public static <T> T read(JSONObject json, Class<T> type) {
        try {
            T item = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                // Absent or null keys leave the field's initial value, for example an empty list
                // or premium = 0.
                if (!Modifier.isStatic(field.getModifiers()) && json.has(field.getName()) && !json.isNull(field.getName())) {
                    field.set(item, value(json.get(field.getName()), field.getGenericType()));
                }
            }
            return item;
        } catch (ReflectiveOperationException | JSONException e) {
            // Reflection and JSON errors come out as an unchecked IllegalStateException, so
            // ApiClient's JSONException catch does not turn them into IOException.
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> readList(JSONArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(read(array.optJSONObject(i), type));
        }
        return list;
    }

    private static Object value(Object raw, Type type) {
        if (type instanceof ParameterizedType) {
            // A List field takes its element class from the generic argument, so List<Genre>
            // becomes readList(array, Genre.class); the raw value must be a JSONArray.
            return readList((JSONArray) raw, (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) {
            // Any JSON value is accepted; the number 42 becomes "42".
            return String.valueOf(raw);
        } else if (c == int.class || c == Integer.class) {
            // Narrowed through Number, so 7.9 in an int field becomes 7.
            return ((Number) raw).intValue();
        } else if (c == float.class || c == Float.class) {
            return ((Number) raw).floatValue();
        } else if (c == double.class || c == Double.class) {
            return ((Number) raw).doubleValue();
        } else if (c == long.class || c == Long.class) {
            return ((Number) raw).longValue();
        } else if (c == boolean.class || c == Boolean.class) {
            return raw;
        }
        // Any other class is read as a nested JSON object, recursively.
        return read((JSONObject) raw, c);
    }
}
