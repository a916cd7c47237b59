// Stand-in for the proxy that Realm's annotation processor makes for LifeObject (Realm's native core
// cannot load on the JVM): a LifeObject held by a stand-in Realm.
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

import ru.galmelor.insurance.models.LifeObject;

public class ru_galmelor_insurance_models_LifeObjectRealmProxy extends LifeObject implements RealmObjectProxy {

    static final class LifeObjectColumnInfo extends ColumnInfo {
        LifeObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("LifeObject"));
        }
    }

    private final ColumnInfo columnInfo = BaseRealm.objectContext.get().getColumnInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("LifeObject", LifeObject.class);
    }

    public static LifeObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LifeObjectColumnInfo(schemaInfo);
    }

    public static LifeObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.createObjectUsingJsonStream(LifeObject.class, reader);
    }

    /**
     * This stub ignores currentDepth, maxDepth and the cache, which Realm uses to limit and share
     * copies, and copies every field in one pass.
     */
    public static LifeObject createDetachedCopy(LifeObject realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ((ru_galmelor_insurance_models_LifeObjectRealmProxy) realmObject).columnInfo.copy(realmObject, new LifeObject());
    }

    /**
     * This stub always throws here and in the insert methods below, because it has no write
     * transactions; Realm performs the copy or insert inside one.
     */
    public static LifeObject copyOrUpdate(Realm realm, LifeObjectColumnInfo columnInfo, LifeObject object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw realm.writeRefused();
    }

    public static LifeObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw realm.writeRefused();
    }

    public static long insert(Realm realm, LifeObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static long insertOrUpdate(Realm realm, LifeObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }
}
