/*
 * Shows one numbered cell per LevelItem and reports taps as a level number. onBindViewHolder
 * styles the cell by its solved flag and stores the row position in the holder. The holder's click
 * handler turns that position into a 1-based number for the listener it received when it was
 * created.
 */
package ru.dalnoto.sokosmile.ui.fragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import ru.dalnoto.sokosmile.R

/**
 * Adapter */
class LevelsAdapter(private val values: List<LevelsData.LevelItem>)
    : RecyclerView.Adapter<LevelsAdapter.ViewHolder>() {
    /**
     * Read only when a holder is created, so a holder made before this is set keeps the listener
     * it was given.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_levels_item, parent, false)
        return ViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.tvLevelNumber.text = item.num.toString()
        holder.contentView.text = ""
        // Holders are reused across rows, so the position is refreshed on every bind; for example,
        // position 4 is reported as level 5.
        holder.holderPosition = position
        // Both branches set the text color, tint and icon visibility, so a recycled holder does
        // not keep the look of a solved row.
        if (item.solved) {
            holder.tvLevelNumber.setTextColor(holder.contentView.resources.getColor(R.color.clSolved))
            holder.clFrame.backgroundTintList = ContextCompat.getColorStateList(
                holder.contentView.context,
                R.color.clBallsTablo
            )
            holder.ivSolved.visibility = View.VISIBLE
        } else {
            holder.tvLevelNumber.setTextColor(holder.contentView.resources.getColor(R.color.white))
            holder.clFrame.backgroundTintList = ContextCompat.getColorStateList(
                holder.contentView.context,
                R.color.clWallColor
            )
            holder.ivSolved.visibility = View.GONE
        }
    }

    override fun getItemCount() = values.size

    inner class ViewHolder(itemView: View, private val itemClickListener: ItemClickListener?)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @BindView(R.id.clFrame) lateinit var clFrame: ConstraintLayout
        @BindView(R.id.tvLevelNumber) lateinit var tvLevelNumber: TextView
        @BindView(R.id.ivSolved) lateinit var ivSolved: ImageView
        @BindView(R.id.content) lateinit var contentView: TextView
        var holderPosition = 0

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        /** reports the clicked level number (1-based) */
        override fun onClick(view: View) {
            itemClickListener?.OnItemClick(holderPosition + 1)
        }
    }

}
