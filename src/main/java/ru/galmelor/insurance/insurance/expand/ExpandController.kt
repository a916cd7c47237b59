/*
 * Base RecyclerView adapter for expand lists: a subclass fills dataSet with one row kind per
 * position, and the adapter derives item count, view types and inflated holders from that list.
 * getItemViewType hands each kind's id to RecyclerView, which passes it back to onCreateViewHolder
 * to pick the layout. Subclasses bind the rows and supply getUrl.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.TextExpandHolder

abstract class ExpandController(
    val activity: AppCompatActivity, val uuid: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal val dataSet: MutableList<ExpandControllerTypes> = mutableListOf()

    internal val layoutInflater = LayoutInflater.from(this.activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the view type back to its enum; first() throws if no id matches, and the ids passed
        // here come from getItemViewType.
        val type = ExpandControllerTypes.values().first{it.id == viewType}
        return when (type){
            ExpandControllerTypes.NAME -> HeaderCell(layoutInflater.inflate(R.layout.header_highlight, parent, false))
            ExpandControllerTypes.CONTAINER -> ContainerExpandHolder(layoutInflater.inflate(R.layout.item_expand_container,parent,false))
            ExpandControllerTypes.TEXT -> TextExpandHolder(layoutInflater.inflate(R.layout.item_expand_text,parent,false))
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int{
        return dataSet[position].id
    }

    abstract fun getUrl(): Uri
}
