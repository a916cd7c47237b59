// Stand-in for Realm (its native core cannot load on the JVM): a read-only, in-memory Realm. Each
// instance reads its configuration's asset, a JSON object {"ModelName": [{field: value, ...}, ...]}
// keyed by the mediator's simple class names, and holds one proxy object per entry.
package io.realm;

import android.content.Context;
import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm implements Closeable {

    private static Context applicationContext;

    private final RealmProxyMediator mediator;
    private final RealmSchema schema;
    private final Map<Class<? extends RealmModel>, List<RealmModel>> tables = new HashMap<>();
    private boolean closed;

    private Realm(RealmProxyMediator mediator) {
        this.mediator = mediator;
        this.schema = new RealmSchema(mediator);
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Realm keeps one cached instance per thread and configuration and counts references to it;
     * this stub builds a new Realm and reads the whole asset again on every call.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Realm.init(Context) has not been called");
        }
        Realm realm = new Realm(configuration.schemaMediator);
        try (JsonReader reader = new JsonReader(new InputStreamReader(
                applicationContext.getAssets().open(configuration.assetFile), "UTF-8"))) {
            reader.beginObject();
            while (reader.hasNext()) {
                Class<? extends RealmModel> clazz = realm.modelClass(reader.nextName());
                reader.beginArray();
                while (reader.hasNext()) {
                    realm.mediator.createUsingJsonStream(clazz, realm, reader);
                }
                reader.endArray();
            }
            reader.endObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + configuration.assetFile, e);
        }
        return realm;
    }

    private Class<? extends RealmModel> modelClass(String name) {
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            if (mediator.getSimpleClassNameImpl(clazz).equals(name)) {
                return clazz;
            }
        }
        throw new IllegalArgumentException("Not a class of this Realm's module: " + name);
    }

    /**
     * Called by the proxies: the mediator makes the proxy, which the reader then fills.
     */
    <E extends RealmModel> E createObjectUsingJsonStream(Class<E> clazz, JsonReader reader) throws IOException {
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        E object = mediator.newInstance(clazz, this, null, columnInfo, false, Collections.<String>emptyList());
        columnInfo.read(object, reader);
        table(clazz).add(object);
        return object;
    }

    /**
     * This stand-in offers no write transactions, so every write is refused.
     */
    IllegalStateException writeRefused() {
        return new IllegalStateException("This Realm is read-only: writes need a transaction");
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> table(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return (List<E>) table;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Realm also throws when the instance is used from a thread other than the one that opened it;
     * this stub checks only whether close() has run.
     */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("This Realm instance has been closed");
        }
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Plain model objects with the same values, readable after close().
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<>());
    }

    /**
     * Realm closes only when every getInstance() has been matched by a close(), and its managed
     * objects then become invalid; here one call closes the instance, and the objects keep their
     * values.
     */
    @Override
    public void close() {
        closed = true;
    }
}
