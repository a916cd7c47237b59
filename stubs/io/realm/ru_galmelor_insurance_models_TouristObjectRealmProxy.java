// Stand-in for the proxy that Realm's annotation processor makes for TouristObject (Realm's native core
// cannot load on the JVM): a TouristObject held by a stand-in Realm.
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

import ru.galmelor.insurance.models.TouristObject;

public class ru_galmelor_insurance_models_TouristObjectRealmProxy extends TouristObject implements RealmObjectProxy {

    static final class TouristObjectColumnInfo extends ColumnInfo {
        TouristObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("TouristObject"));
        }
    }

    private final ColumnInfo columnInfo = BaseRealm.objectContext.get().getColumnInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("TouristObject", TouristObject.class);
    }

    public static TouristObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TouristObjectColumnInfo(schemaInfo);
    }

    public static TouristObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.createObjectUsingJsonStream(TouristObject.class, reader);
    }

    /**
     * Ignores currentDepth, maxDepth and cache, unlike Realm, which returns null past maxDepth and
     * reuses cached copies.
     */
    public static TouristObject createDetachedCopy(TouristObject realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ((ru_galmelor_insurance_models_TouristObjectRealmProxy) realmObject).columnInfo.copy(realmObject, new TouristObject());
    }

    public static TouristObject copyOrUpdate(Realm realm, TouristObjectColumnInfo columnInfo, TouristObject object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw realm.writeRefused();
    }

    public static TouristObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw realm.writeRefused();
    }

    public static long insert(Realm realm, TouristObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static long insertOrUpdate(Realm realm, TouristObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }
}
