// Stand-in for Realm's ImportFlag (Realm's native core cannot load on the JVM): the stand-in has no
// import options.
package io.realm;

public enum ImportFlag {
}
