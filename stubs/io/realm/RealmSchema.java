// Stand-in for Realm's RealmSchema (Realm's native core cannot load on the JVM): the column info of
// each model class, made once by the mediator.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            columnInfo = mediator.createColumnInfo(clazz, schemaInfo);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }
}
