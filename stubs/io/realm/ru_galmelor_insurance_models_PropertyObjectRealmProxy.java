// Stand-in for the proxy that Realm's annotation processor makes for PropertyObject (Realm's native core
// cannot load on the JVM): a PropertyObject held by a stand-in Realm.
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

import ru.galmelor.insurance.models.PropertyObject;

public class ru_galmelor_insurance_models_PropertyObjectRealmProxy extends PropertyObject implements RealmObjectProxy {

    static final class PropertyObjectColumnInfo extends ColumnInfo {
        PropertyObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("PropertyObject"));
        }
    }

    private final ColumnInfo columnInfo = BaseRealm.objectContext.get().getColumnInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("PropertyObject", PropertyObject.class);
    }

    public static PropertyObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PropertyObjectColumnInfo(schemaInfo);
    }

    public static PropertyObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.createObjectUsingJsonStream(PropertyObject.class, reader);
    }

    /**
     * Ignores currentDepth, maxDepth and cache, unlike Realm, which returns null past maxDepth and
     * reuses cached copies.
     */
    public static PropertyObject createDetachedCopy(PropertyObject realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ((ru_galmelor_insurance_models_PropertyObjectRealmProxy) realmObject).columnInfo.copy(realmObject, new PropertyObject());
    }

    public static PropertyObject copyOrUpdate(Realm realm, PropertyObjectColumnInfo columnInfo, PropertyObject object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw realm.writeRefused();
    }

    public static PropertyObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw realm.writeRefused();
    }

    public static long insert(Realm realm, PropertyObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static long insertOrUpdate(Realm realm, PropertyObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }
}
