// Stand-in for the proxy that Realm's annotation processor makes for AutoObject (Realm's native core
// cannot load on the JVM): a AutoObject held by a stand-in Realm.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import ru.galmelor.insurance.models.AutoObject;

public class ru_galmelor_insurance_models_AutoObjectRealmProxy extends AutoObject implements RealmObjectProxy {

    static final class AutoObjectColumnInfo extends ColumnInfo {
        AutoObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("AutoObject"));
        }
    }

    private final ColumnInfo columnInfo = BaseRealm.objectContext.get().getColumnInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("AutoObject", AutoObject.class);
    }

    public static AutoObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AutoObjectColumnInfo(schemaInfo);
    }

    public static AutoObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.createObjectUsingJsonStream(AutoObject.class, reader);
    }

    /**
     * Realm stops at maxDepth and uses the cache for objects it has already copied; this stub
     * ignores both, along with currentDepth, and copies every field.
     */
    public static AutoObject createDetachedCopy(AutoObject realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ((ru_galmelor_insurance_models_AutoObjectRealmProxy) realmObject).columnInfo.copy(realmObject, new AutoObject());
    }

    /**
     * Realm copies or inserts the object inside a write transaction; this stub has no
     * transactions, so this method and the insert methods below always throw.
     */
    public static AutoObject copyOrUpdate(Realm realm, AutoObjectColumnInfo columnInfo, AutoObject object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw realm.writeRefused();
    }

    public static AutoObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw realm.writeRefused();
    }

    public static long insert(Realm realm, AutoObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static long insertOrUpdate(Realm realm, AutoObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }
}
