/*
 * Maps Realm's per-type operations for five model classes (LifeObject, MedicalObject, AutoObject,
 * PropertyObject, TouristObject) onto their matching proxy classes. Every override picks a branch
 * by comparing a Class with equals, then forwards the call to the static method of the same name
 * on that model's proxy. A class outside the five ends in the exception built by
 * getMissingProxyClassException. Operations that receive an object first map a proxy instance back
 * to its model class through getSuperclass. The only state of the class itself is the immutable
 * MODEL_CLASSES set, while newInstance also sets and clears the object context held by BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.galmelor.insurance.models.AutoObject;
import ru.galmelor.insurance.models.LifeObject;
import ru.galmelor.insurance.models.MedicalObject;
import ru.galmelor.insurance.models.PropertyObject;
import ru.galmelor.insurance.models.TouristObject;

/**
 * The RealmModule annotation marks this mediator as a module, and the five branches repeated below
 * fix which classes it covers. Adding a model means adding a branch to each method and an entry to
 * both MODEL_CLASSES and the schema map.
 */
@RealmModule
class InsuranceModuleMediator extends RealmProxyMediator {

    /**
     * Filled once in the static block and never changed afterwards. It holds the same five classes
     * that every dispatch method checks.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 5 matches the five classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(5);
        modelClasses.add(LifeObject.class);
        modelClasses.add(MedicalObject.class);
        modelClasses.add(AutoObject.class);
        modelClasses.add(PropertyObject.class);
        modelClasses.add(TouristObject.class);
        // Wrapped as unmodifiable, so callers of getModelClasses cannot add or remove classes from
        // the shared set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, asking each proxy for the schema it expects. The keys are
     * the same five classes as in MODEL_CLASSES, so schema and class set stay in step only while
     * both lists are edited together.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap(){
        // The map is new and is not cached, so a caller may modify it without affecting later
        // calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(5);
        infoMap.put(LifeObject.class, ru_galmelor_insurance_models_LifeObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MedicalObject.class, ru_galmelor_insurance_models_MedicalObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AutoObject.class, ru_galmelor_insurance_models_AutoObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyObject.class, ru_galmelor_insurance_models_PropertyObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TouristObject.class, ru_galmelor_insurance_models_TouristObjectRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }


    /**
     * Hands the schema info to the selected proxy, which builds that model's column info from it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo){
        // checkClass from the base mediator runs before any branch is chosen, so its handling of
        // the argument comes ahead of the class comparison.
        checkClass(clazz);

        if(clazz.equals(LifeObject.class)){
            return ru_galmelor_insurance_models_LifeObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MedicalObject.class)){
            return ru_galmelor_insurance_models_MedicalObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutoObject.class)){
            return ru_galmelor_insurance_models_AutoObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyObject.class)){
            return ru_galmelor_insurance_models_PropertyObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TouristObject.class)){
            return ru_galmelor_insurance_models_TouristObjectRealmProxy.createColumnInfo(schemaInfo);

        } else {
            // Reached only when clazz equals none of the five model classes.
            throw getMissingProxyClassException(clazz);
        }
    }


    // Метод для получения простого наименования класса
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz){
        // Each returned name equals the simple name of the matching model class, for example
        // "AutoObject" for AutoObject.class.
        checkClass(clazz);

        if(clazz.equals(LifeObject.class)){
            return "LifeObject";
        } else if (clazz.equals(MedicalObject.class)){
            return "MedicalObject";
        } else if (clazz.equals(AutoObject.class)){
            return "AutoObject";
        } else if (clazz.equals(PropertyObject.class)){
            return "PropertyObject";
        } else if (clazz.equals(TouristObject.class)){
            return "TouristObject";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Creates an empty proxy object for the requested model class. The row, realm and column info
     * reach it through the object context rather than through constructor arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue, List<String> excludeFields){

        // The context is fetched from BaseRealm once, so the set before construction and the clear
        // in finally act on the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        try {
            // The context is filled before any proxy is constructed, so the proxy constructor can
            // find realm, row, column info, the default-value flag and the excluded fields in it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Because checkClass runs after the context is set, the finally block still clears the
            // context if checkClass or the missing-class branch throws.
            checkClass(clazz);

            if(clazz.equals(LifeObject.class)){
                return clazz.cast(new ru_galmelor_insurance_models_LifeObjectRealmProxy());
            } else if(clazz.equals(MedicalObject.class)){
                return clazz.cast(new ru_galmelor_insurance_models_MedicalObjectRealmProxy());
            } else if(clazz.equals(AutoObject.class)){
                return clazz.cast(new ru_galmelor_insurance_models_AutoObjectRealmProxy());
            } else if(clazz.equals(PropertyObject.class)){
                return clazz.cast(new ru_galmelor_insurance_models_PropertyObjectRealmProxy());
            } else if(clazz.equals(TouristObject.class)){
                return clazz.cast(new ru_galmelor_insurance_models_TouristObjectRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on success and on failure alike, so no row or realm from this call stays in the
            // context for the next object created.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses(){
        return MODEL_CLASSES;
    }


    /**
     * Copies an object into the realm, or updates a matching one when update allows it, through
     * the proxy of its model class. The cache and flags are passed unchanged to that proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags){

        // A managed object is a proxy subclass of its model, so its superclass is taken instead of
        // its own class. For a managed AutoObject the runtime class is the AutoObject proxy and
        // getSuperclass yields AutoObject.class, while a plain new AutoObject() is used as is.
        // There is no checkClass call here, so an unknown class reaches the exception in the final
        // branch.
        final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();


        if(clazz.equals(LifeObject.class)){
            // The column info comes from the realm's schema for the model class and is cast to the
            // proxy's own column info type, which that proxy's copyOrUpdate requires.
            return (E) clazz.cast(ru_galmelor_insurance_models_LifeObjectRealmProxy.copyOrUpdate(realm, (ru_galmelor_insurance_models_LifeObjectRealmProxy.LifeObjectColumnInfo) realm.getSchema().getColumnInfo(LifeObject.class),
                    (LifeObject) object, update, cache, flags));
        } else if(clazz.equals(MedicalObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_MedicalObjectRealmProxy.copyOrUpdate(realm, (ru_galmelor_insurance_models_MedicalObjectRealmProxy.MedicalObjectColumnInfo) realm.getSchema().getColumnInfo(MedicalObject.class),
                    (MedicalObject) object, update, cache, flags));
        } else if(clazz.equals(AutoObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_AutoObjectRealmProxy.copyOrUpdate(realm, (ru_galmelor_insurance_models_AutoObjectRealmProxy.AutoObjectColumnInfo) realm.getSchema().getColumnInfo(AutoObject.class),
                    (AutoObject) object, update, cache, flags));
        } else if(clazz.equals(PropertyObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_PropertyObjectRealmProxy.copyOrUpdate(realm, (ru_galmelor_insurance_models_PropertyObjectRealmProxy.PropertyObjectColumnInfo) realm.getSchema().getColumnInfo(PropertyObject.class),
                    (PropertyObject) object, update, cache, flags));
        } else if(clazz.equals(TouristObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_TouristObjectRealmProxy.copyOrUpdate(realm, (ru_galmelor_insurance_models_TouristObjectRealmProxy.TouristObjectColumnInfo) realm.getSchema().getColumnInfo(TouristObject.class),
                    (TouristObject) object, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model's proxy, sharing the caller's cache with it. The cache
     * is keyed by RealmModel and stores Long values.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache){
        // The same proxy-to-model mapping as in copyOrUpdate, so managed and unmanaged objects of
        // one model reach the same branch.
        final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();


        if(clazz.equals(LifeObject.class)){
            ru_galmelor_insurance_models_LifeObjectRealmProxy.insert(realm, (LifeObject) object, cache);
        } else if(clazz.equals(MedicalObject.class)){
            ru_galmelor_insurance_models_MedicalObjectRealmProxy.insert(realm, (MedicalObject) object, cache);
        } else if(clazz.equals(AutoObject.class)){
            ru_galmelor_insurance_models_AutoObjectRealmProxy.insert(realm, (AutoObject) object, cache);
        } else if(clazz.equals(PropertyObject.class)){
            ru_galmelor_insurance_models_PropertyObjectRealmProxy.insert(realm, (PropertyObject) object, cache);
        } else if(clazz.equals(TouristObject.class)){
            ru_galmelor_insurance_models_TouristObjectRealmProxy.insert(realm, (TouristObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Inserts a whole collection, using the first element to choose the proxy. An empty collection
     * does nothing: no branch runs and no exception is thrown.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects){
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache sized to the collection is shared by the single-object call and the iterator
        // call below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        if(iterator.hasNext()){
            // Only the first element decides the model class. The remaining elements are not
            // inspected here and all go to the proxy chosen for it.
            object = iterator.next();
            final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if(clazz.equals(LifeObject.class)){
                ru_galmelor_insurance_models_LifeObjectRealmProxy.insert(realm, (LifeObject) object, cache);
            } else if(clazz.equals(MedicalObject.class)){
                ru_galmelor_insurance_models_MedicalObjectRealmProxy.insert(realm, (MedicalObject) object, cache);
            } else if(clazz.equals(AutoObject.class)){
                ru_galmelor_insurance_models_AutoObjectRealmProxy.insert(realm, (AutoObject) object, cache);
            } else if(clazz.equals(PropertyObject.class)){
                ru_galmelor_insurance_models_PropertyObjectRealmProxy.insert(realm, (PropertyObject) object, cache);
            } else if(clazz.equals(TouristObject.class)){
                ru_galmelor_insurance_models_TouristObjectRealmProxy.insert(realm, (TouristObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator already stands past the first element, so the proxy's iterator overload
            // receives only the rest. For three AutoObjects, one goes through insert(realm,
            // object, cache) and two through insert(realm, iterator, cache). A single-element
            // collection skips this block.
            if(iterator.hasNext()){
                if(clazz.equals(LifeObject.class)){
                    ru_galmelor_insurance_models_LifeObjectRealmProxy.insert(realm, iterator, cache);
                } else if(clazz.equals(MedicalObject.class)){
                    ru_galmelor_insurance_models_MedicalObjectRealmProxy.insert(realm, iterator, cache);
                } else if(clazz.equals(AutoObject.class)){
                    ru_galmelor_insurance_models_AutoObjectRealmProxy.insert(realm, iterator, cache);
                } else if(clazz.equals(PropertyObject.class)){
                    ru_galmelor_insurance_models_PropertyObjectRealmProxy.insert(realm, iterator, cache);
                } else if(clazz.equals(TouristObject.class)){
                    ru_galmelor_insurance_models_TouristObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert but calls each proxy's insertOrUpdate. The caller's
     * cache is passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache){
        final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if(clazz.equals(LifeObject.class)){
            ru_galmelor_insurance_models_LifeObjectRealmProxy.insertOrUpdate(realm, (LifeObject) object, cache);
        } else if(clazz.equals(MedicalObject.class)){
            ru_galmelor_insurance_models_MedicalObjectRealmProxy.insertOrUpdate(realm, (MedicalObject) object, cache);
        } else if(clazz.equals(AutoObject.class)){
            ru_galmelor_insurance_models_AutoObjectRealmProxy.insertOrUpdate(realm, (AutoObject) object, cache);
        } else if(clazz.equals(PropertyObject.class)){
            ru_galmelor_insurance_models_PropertyObjectRealmProxy.insertOrUpdate(realm, (PropertyObject) object, cache);
        } else if(clazz.equals(TouristObject.class)){
            ru_galmelor_insurance_models_TouristObjectRealmProxy.insertOrUpdate(realm, (TouristObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the same first-element-then-iterator order as the collection insert, but calls
     * insertOrUpdate on the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects){
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // An empty collection leaves this method without touching the realm or building more than
        // the empty cache.
        if(iterator.hasNext()){
            object = iterator.next();
            final Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if(clazz.equals(LifeObject.class)){
                ru_galmelor_insurance_models_LifeObjectRealmProxy.insertOrUpdate(realm, (LifeObject) object, cache);
            } else if(clazz.equals(MedicalObject.class)){
                ru_galmelor_insurance_models_MedicalObjectRealmProxy.insertOrUpdate(realm, (MedicalObject) object, cache);
            } else if(clazz.equals(AutoObject.class)){
                ru_galmelor_insurance_models_AutoObjectRealmProxy.insertOrUpdate(realm, (AutoObject) object, cache);
            } else if(clazz.equals(PropertyObject.class)){
                ru_galmelor_insurance_models_PropertyObjectRealmProxy.insertOrUpdate(realm, (PropertyObject) object, cache);
            } else if(clazz.equals(TouristObject.class)){
                ru_galmelor_insurance_models_TouristObjectRealmProxy.insertOrUpdate(realm, (TouristObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The rest of the iterator goes to the proxy chosen by the first element, and the
            // cache filled by the first call is reused.
            if(iterator.hasNext()){
                if(clazz.equals(LifeObject.class)){
                    ru_galmelor_insurance_models_LifeObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if(clazz.equals(MedicalObject.class)){
                    ru_galmelor_insurance_models_MedicalObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if(clazz.equals(AutoObject.class)){
                    ru_galmelor_insurance_models_AutoObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if(clazz.equals(PropertyObject.class)){
                    ru_galmelor_insurance_models_PropertyObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if(clazz.equals(TouristObject.class)){
                    ru_galmelor_insurance_models_TouristObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from a parsed JSONObject through the proxy of the requested
     * class. A JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException{

        checkClass(clazz);

        if(clazz.equals(LifeObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_LifeObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if(clazz.equals(MedicalObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_MedicalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if(clazz.equals(AutoObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_AutoObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if(clazz.equals(PropertyObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_PropertyObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if(clazz.equals(TouristObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_TouristObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an Android JsonReader stream through the proxy of the requested class.
     * An IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException{

        checkClass(clazz);

        if(clazz.equals(LifeObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_LifeObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if(clazz.equals(MedicalObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_MedicalObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if(clazz.equals(AutoObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_AutoObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if(clazz.equals(PropertyObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_PropertyObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if(clazz.equals(TouristObject.class)){
            return clazz.cast(ru_galmelor_insurance_models_TouristObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a realm object, going at most maxDepth levels deep. The cache is
     * shared with the proxy's copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache){
        // getSuperclass is applied without an instanceof check, so realmObject is expected to be a
        // proxy instance whose superclass is one of the five model classes.
        Class clazz = realmObject.getClass().getSuperclass();

        if(clazz.equals(LifeObject.class)){
            // Passes 0 as the starting depth and maxDepth as the limit, so the copy starts at the
            // top level.
            return (E) clazz.cast(ru_galmelor_insurance_models_LifeObjectRealmProxy.createDetachedCopy((LifeObject) realmObject, 0, maxDepth, cache));
        } else if(clazz.equals(MedicalObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_MedicalObjectRealmProxy.createDetachedCopy((MedicalObject) realmObject, 0, maxDepth, cache));
        } else if(clazz.equals(AutoObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_AutoObjectRealmProxy.createDetachedCopy((AutoObject) realmObject, 0, maxDepth, cache));
        } else if(clazz.equals(PropertyObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_PropertyObjectRealmProxy.createDetachedCopy((PropertyObject) realmObject, 0, maxDepth, cache));
        } else if(clazz.equals(TouristObject.class)){
            return (E) clazz.cast(ru_galmelor_insurance_models_TouristObjectRealmProxy.createDetachedCopy((TouristObject) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally to the base mediator.
     */
    @Override
    public boolean transformerApplied(){
        return true;
    }
}
