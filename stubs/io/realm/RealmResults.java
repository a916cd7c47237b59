// Stand-in for Realm's RealmResults (Realm's native core cannot load on the JVM): the objects a
// query found, as a list.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }
}
