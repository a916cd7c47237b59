// Stand-in for Realm's Row (Realm's native core cannot load on the JVM): the stand-in keeps no
// native rows; its objects hold their own values.
package io.realm.internal;

public interface Row {
}
