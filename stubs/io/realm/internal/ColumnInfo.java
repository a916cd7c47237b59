// Stand-in for Realm's ColumnInfo (Realm's native core cannot load on the JVM): the stand-in's
// columns are the fields of the model class, which its objects read, copy and compare.
package io.realm.internal;

import android.util.JsonReader;

import io.realm.RealmList;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ColumnInfo {

    private final Map<String, Field> columns = new LinkedHashMap<>();

    protected ColumnInfo(OsObjectSchemaInfo objectSchemaInfo) {
        for (Field field : objectSchemaInfo.modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                columns.put(field.getName(), field);
            }
        }
    }

    public Field getColumn(String name) {
        Field field = columns.get(name);
        if (field == null) {
            throw new IllegalArgumentException("No field '" + name + "' in this class");
        }
        return field;
    }

    public static Object get(Field column, Object object) {
        try {
            return column.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field column, Object object, Object value) {
        try {
            column.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads one JSON object's fields into object. A list gets elements of its own element type,
     * Integer or Long.
     */
    public void read(Object object, JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            Field column = getColumn(reader.nextName());
            Class<?> type = column.getType();
            if (type == RealmList.class) {
                boolean integers = ((ParameterizedType) column.getGenericType()).getActualTypeArguments()[0] == Integer.class;
                RealmList<Object> list = new RealmList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(integers ? (Object) reader.nextInt() : (Object) reader.nextLong());
                }
                reader.endArray();
                set(column, object, list);
            } else if (type == String.class) {
                set(column, object, reader.nextString());
            } else if (type == boolean.class) {
                set(column, object, reader.nextBoolean());
            } else if (type == int.class) {
                set(column, object, reader.nextInt());
            } else {
                set(column, object, reader.nextLong());
            }
        }
        reader.endObject();
    }

    /**
     * Copies every field of source into target, each list into a list of target's own.
     */
    public <E> E copy(E source, E target) {
        for (Field column : columns.values()) {
            Object value = get(column, source);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                list.addAll((RealmList<?>) value);
                value = list;
            }
            set(column, target, value);
        }
        return target;
    }
}
