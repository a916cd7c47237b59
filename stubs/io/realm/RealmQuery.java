// Stand-in for Realm's RealmQuery (Realm's native core cannot load on the JVM). Every condition
// must hold, except that or() joins the condition before it with the one after it:
// a.or().b.c.or().d keeps the objects where (a or b) and (c or d).
package io.realm;

import io.realm.internal.ColumnInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private abstract static class Condition {
        Field field;

        abstract boolean holds(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo columnInfo;
    /** Each group holds if any of its conditions holds. */
    private final List<List<Condition>> groups = new ArrayList<>();
    private boolean joinNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.columnInfo = realm.getSchema().getColumnInfo(clazz);
    }

    /**
     * Numbers are equal by value, whatever their boxed type; other values by equals().
     */
    public RealmQuery<E> equalTo(String fieldName, final Object value) {
        return add(fieldName, new Condition() {
            @Override
            boolean holds(Object fieldValue) {
                if (fieldValue instanceof Number && value instanceof Number) {
                    return ((Number) fieldValue).longValue() == ((Number) value).longValue();
                }
                return fieldValue.equals(value);
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, final Number value) {
        return add(fieldName, new Condition() {
            @Override
            boolean holds(Object fieldValue) {
                return ((Number) fieldValue).longValue() <= value.longValue();
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final Number value) {
        return add(fieldName, new Condition() {
            @Override
            boolean holds(Object fieldValue) {
                return ((Number) fieldValue).longValue() >= value.longValue();
            }
        });
    }

    public RealmQuery<E> or() {
        joinNext = true;
        return this;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        condition.field = columnInfo.getColumn(fieldName);
        if (!joinNext) {
            groups.add(new ArrayList<Condition>());
        }
        joinNext = false;
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : realm.table(clazz)) {
            if (matches(object)) {
                results.add(object);
            }
        }
        return results;
    }

    private boolean matches(E object) {
        for (List<Condition> group : groups) {
            boolean holds = false;
            for (Condition condition : group) {
                holds |= condition.holds(ColumnInfo.get(condition.field, object));
            }
            if (!holds) {
                return false;
            }
        }
        return true;
    }
}
