// Stand-in for Realm's OsObjectSchemaInfo (Realm's native core cannot load on the JVM): the name of
// a model class and the class whose fields are its properties.
package io.realm.internal;

public class OsObjectSchemaInfo {

    final String className;
    final Class<?> modelClass;

    public OsObjectSchemaInfo(String className, Class<?> modelClass) {
        this.className = className;
        this.modelClass = modelClass;
    }
}
