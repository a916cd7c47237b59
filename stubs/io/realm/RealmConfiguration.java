// Stand-in for Realm's RealmConfiguration (Realm's native core cannot load on the JVM): names the
// asset that holds the data and finds the module's mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;

public class RealmConfiguration {

    final String assetFile;
    final RealmProxyMediator schemaMediator;

    private RealmConfiguration(String assetFile, RealmProxyMediator schemaMediator) {
        this.assetFile = assetFile;
        this.schemaMediator = schemaMediator;
    }

    public static class Builder {

        private String assetFile;
        private Object module;

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        /**
         * The asset is read as it is, with no migration, so the version changes nothing.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object module) {
            this.module = module;
            return this;
        }

        /**
         * The module's mediator is the class io.realm.[module's simple name]Mediator.
         */
        public RealmConfiguration build() {
            String name = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
                constructor.setAccessible(true);
                return new RealmConfiguration(assetFile, (RealmProxyMediator) constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No mediator " + name, e);
            }
        }
    }
}
