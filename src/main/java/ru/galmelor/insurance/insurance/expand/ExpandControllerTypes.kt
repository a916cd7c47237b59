/*
 * Row kinds for expand lists; each id serves as the RecyclerView view type.
 */
package ru.galmelor.insurance.insurance.expand

enum class ExpandControllerTypes(val id: Int){
    NAME(0),
    CONTAINER(1),
    TEXT(2),
}
