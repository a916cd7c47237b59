/*
 * Callback through which NativeController reports how many ad views it holds.
 */
package ru.galmelor.insurance.controller

interface NativeControllerDelegate {
    fun didAdd(count: Int)
}
