// Stand-in for Realm's RealmObjectProxy (Realm's native core cannot load on the JVM): marks the
// managed subclass of a model class.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {

    class CacheData<E extends RealmModel> {
    }
}
