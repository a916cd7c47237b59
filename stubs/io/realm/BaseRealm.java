// Stand-in for Realm's BaseRealm (Realm's native core cannot load on the JVM): hands the column
// info of an object being created to its proxy's constructor.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    static final class RealmObjectContext {

        private ColumnInfo columnInfo;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.columnInfo = columnInfo;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        void clear() {
            columnInfo = null;
        }
    }
}
