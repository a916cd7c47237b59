// Stand-in for the proxy that Realm's annotation processor makes for MedicalObject (Realm's native core
// cannot load on the JVM): a MedicalObject held by a stand-in Realm.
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

import ru.galmelor.insurance.models.MedicalObject;

public class ru_galmelor_insurance_models_MedicalObjectRealmProxy extends MedicalObject implements RealmObjectProxy {

    static final class MedicalObjectColumnInfo extends ColumnInfo {
        MedicalObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("MedicalObject"));
        }
    }

    private final ColumnInfo columnInfo = BaseRealm.objectContext.get().getColumnInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MedicalObject", MedicalObject.class);
    }

    public static MedicalObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MedicalObjectColumnInfo(schemaInfo);
    }

    public static MedicalObject createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return realm.createObjectUsingJsonStream(MedicalObject.class, reader);
    }

    /**
     * Ignores currentDepth, maxDepth and cache, unlike Realm, which returns null past maxDepth and
     * reuses cached copies.
     */
    public static MedicalObject createDetachedCopy(MedicalObject realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ((ru_galmelor_insurance_models_MedicalObjectRealmProxy) realmObject).columnInfo.copy(realmObject, new MedicalObject());
    }

    public static MedicalObject copyOrUpdate(Realm realm, MedicalObjectColumnInfo columnInfo, MedicalObject object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw realm.writeRefused();
    }

    public static MedicalObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw realm.writeRefused();
    }

    public static long insert(Realm realm, MedicalObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static long insertOrUpdate(Realm realm, MedicalObject object, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw realm.writeRefused();
    }
}
