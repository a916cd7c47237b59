// Stand-in for Realm's RealmQuery (Realm's native core cannot load on the JVM). As in Realm,
// conditions in a row must all hold and or() binds more loosely: a.or().b.c keeps the objects
// where a or (b and c). beginGroup() and endGroup() stand for parentheses.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private static class Condition {
        Field field;

        boolean holds(Object value) {
            return true;
        }
    }

    /** Markers in the list of conditions for or(), beginGroup() and endGroup(). */
    private static final Condition OR = new Condition();
    private static final Condition BEGIN = new Condition();
    private static final Condition END = new Condition();

    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo columnInfo;
    private final List<Condition> conditions = new ArrayList<>();
    /** Where matches() reads in conditions. */
    private int position;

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
        conditions.add(OR);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        conditions.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        conditions.add(END);
        return this;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        condition.field = columnInfo.getColumn(fieldName);
        conditions.add(condition);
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
        position = 0;
        return matchesGroup(object);
    }

    /**
     * Reads up to the end of the current group: it holds if, between any two of its or() marks,
     * every condition and inner group holds.
     */
    private boolean matchesGroup(E object) {
        boolean any = false;
        boolean all = true;
        while (position < conditions.size()) {
            Condition condition = conditions.get(position++);
            if (condition == END) {
                break;
            } else if (condition == OR) {
                any |= all;
                all = true;
            } else if (condition == BEGIN) {
                all &= matchesGroup(object);
            } else {
                all &= condition.holds(ColumnInfo.get(condition.field, object));
            }
        }
        return any || all;
    }
}
