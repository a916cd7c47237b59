// Stand-in for Realm's RealmObject (Realm's native core cannot load on the JVM): the base of the
// project's model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
