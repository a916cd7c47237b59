/*
 * Declares a Realm schema module made of the five listed model classes.
 */
package ru.galmelor.insurance.models

import io.realm.annotations.RealmModule

@RealmModule(classes = [AutoObject::class,
    LifeObject::class,
    MedicalObject::class,
    PropertyObject::class,
    TouristObject::class])
open class InsuranceModule
