// Stand-in for Realm's RealmModel (Realm's native core cannot load on the JVM): marks a model class.
package io.realm;

public interface RealmModel {
}
