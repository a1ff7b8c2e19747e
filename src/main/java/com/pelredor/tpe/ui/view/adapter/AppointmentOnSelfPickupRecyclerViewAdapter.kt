/*
 * Lists self-pickup appointment slots in a RecyclerView, grouped in one of three ways chosen at
 * construction. DATA shows every slot plus a trailing not-specified row, while the two half-day
 * groups keep only slots before, or from, 17:00. The init block builds the filtered list once.
 * getItemCount, getItemViewType and onBindViewHolder all branch on that same group type. A tap
 * marks one slot selected on the shared Appointment objects and then reports it through
 * OnItemClickListener.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.AvailableRangeOnSelfPickupEntity
import com.pelredor.tpe.databinding.ItemAppointmentOnSelfPickupBinding
import com.pelredor.tpe.extension.dayOfWeekConvertChineseText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppointmentOnSelfPickupRecyclerViewAdapter(
    private val appointmentGroupType: AppointmentGroupType,
    appointments: List<AvailableRangeOnSelfPickupEntity.Appointment>,
    private val onItemClickListener: OnItemClickListener? = null
): RecyclerView.Adapter<AppointmentOnSelfPickupRecyclerViewAdapter.ViewHolder>() {
    /**
     * Filtered list built once in init from the caller's Appointment objects themselves, so
     * selection flags set on a click also change them in the caller's list.
     */
    private val appointments: List<AvailableRangeOnSelfPickupEntity.Appointment>

    init {
        val list = ArrayList<AvailableRangeOnSelfPickupEntity.Appointment>()
        when (appointmentGroupType) {
            AppointmentGroupType.DATA -> {
                list.addAll(appointments)
            }
            AppointmentGroupType.FIRST_HALF_DAY -> {
                appointments.forEach {
                    val calendar = Calendar.getInstance().apply { time = it.dateObject }
                    // The cutoff hour is read back from HOUR_OF_DAY_PARTITION, which is 17, so a
                    // 16:59 slot (hour 16) lands here and a 17:00 slot does not.
                    if (calendar[Calendar.HOUR_OF_DAY] < HOUR_OF_DAY_PARTITION[Calendar.HOUR_OF_DAY]) {
                        list.add(it)
                    }
                }
            }
            AppointmentGroupType.SECOND_HALF_DAY -> {
                appointments.forEach {
                    val calendar = Calendar.getInstance().apply { time = it.dateObject }
                    // Uses >= against the same cutoff, so each slot falls in exactly one half-day
                    // group; 17:00 and 23:30 both land here.
                    if (calendar[Calendar.HOUR_OF_DAY] >= HOUR_OF_DAY_PARTITION[Calendar.HOUR_OF_DAY]) {
                        list.add(it)
                    }
                }
            }
        }
        this.appointments = list
    }

    /**
     * For DATA the extra last position is the not-specified row: with 3 slots itemCount is 4,
     * positions 0 to 2 are SPECIFY and position 3 is NOT_SPECIFY.
     */
    override fun getItemViewType(position: Int): Int {
        return when (appointmentGroupType) {
            AppointmentGroupType.DATA ->
                if (position == itemCount - 1) {
                    ItemViewType.NOT_SPECIFY
                } else {
                    ItemViewType.SPECIFY
                }
            else -> ItemViewType.SPECIFY
        }.ordinal
    }

    /**
     * Both view types share one layout, so viewType is ignored here and onBindViewHolder fills the
     * rows differently instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemAppointmentOnSelfPickupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * Fills a row for a real slot, so position must be below appointments.size; this is why the
     * DATA not-specified row never reaches here.
     */
    private fun specifyItemContent(
        position: Int,
        viewHolder: ViewHolder
    ) {
        val appointment = appointments[position]
        viewHolder.binding.run {
            textViewTitle.text = when (appointmentGroupType) {
                AppointmentGroupType.DATA -> {
                    val currentCalendar = Calendar.getInstance()
                    val appointmentCalendar = Calendar.getInstance().apply { time = appointment.dateObject }
                    val simpleDateFormat = SimpleDateFormat("M/d", Locale.getDefault())

                    // Only the day of year is compared with today. A match shows the today string,
                    // and any other day shows month/day plus the weekday text from
                    // dayOfWeekConvertChineseText.
                    if (appointmentCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR]) {
                        viewHolder.itemView.context.getString(R.string.appointment_on_self_pickup_today).format()
                    } else {
                        viewHolder.itemView.context
                            .getString(R.string.notification_center_by_my_message_group_day_of_year)
                            .format(
                                simpleDateFormat.format(appointmentCalendar.time),
                                appointmentCalendar.dayOfWeekConvertChineseText()
                            )
                    }
                }
                AppointmentGroupType.FIRST_HALF_DAY,
                AppointmentGroupType.SECOND_HALF_DAY -> {
                    // Half-day rows show the slot's time, wrapped in the full-time string when the
                    // slot is full.
                    if (appointment.isFull) {
                        viewHolder.itemView.context.getString(R.string.appointment_on_self_pickup_time_is_full).format(appointment.time)
                    } else {
                        appointment.time
                    }
                }
            }
            // Text is black for a selected or enabled slot and grey otherwise, while only
            // selection changes the background.
            textViewTitle.setTextColor(ContextCompat.getColor(textViewTitle.context, if (appointment.isSelected || appointment.isEnable) android.R.color.black else R.color.color_cccccc))
            viewContent.setBackgroundResource(if (appointment.isSelected) R.drawable.shape_corner_4dp_solid_c3eaff else R.drawable.shape_corner_4dp_solid_ededed)
            viewHolder.itemView.run {
                // Only an enabled slot that is not already selected gets a click handler; the else
                // branch clears any handler left over from a recycled row.
                if (appointment.isEnable && !appointment.isSelected) {
                    setOnClickListener {
                        // Marks the tapped index as the only selected slot in this adapter's list;
                        // rows show the new state only once they are bound again.
                        appointments.forEachIndexed { index, appointment ->
                            appointment.isSelected = index == position
                        }
                        // Reports the position and Appointment captured at bind time, not the loop
                        // variable of the same name above.
                        onItemClickListener?.onItemSelected(position, appointmentGroupType, appointment)
                    }
                } else {
                    setOnClickListener(null)
                }
            }
        }

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (appointmentGroupType) {
            AppointmentGroupType.DATA -> {
                when (ItemViewType.values()[getItemViewType(position)]) {
                    ItemViewType.SPECIFY -> {
                        specifyItemContent(position, viewHolder)
                    }
                    // The trailing row has no Appointment; it is always clickable and reports its
                    // position, which equals appointments.size.
                    ItemViewType.NOT_SPECIFY -> {
                        viewHolder.binding.run {
                            textViewTitle.text = textViewTitle.context.getString(R.string.appointment_on_self_pickup_not_specify)
                            textViewTitle.setTextColor(ContextCompat.getColor(textViewTitle.context, android.R.color.black))
                            viewContent.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ededed)
                            viewHolder.itemView.setOnClickListener {
                                onItemClickListener?.onItemNotSpecify(position)
                            }
                        }
                    }
                }
            }
            else -> {
                specifyItemContent(position, viewHolder)
            }
        }
    }

    /**
     * DATA adds one for the not-specified row, so an empty list still yields one row.
     */
    override fun getItemCount(): Int {
        return when (appointmentGroupType) {
            AppointmentGroupType.DATA -> appointments.size + 1
            else -> appointments.size
        }
    }

    /**
     * onItemSelected comes from a slot row in any group, and onItemNotSpecify only from the DATA
     * group's trailing row.
     */
    interface OnItemClickListener {
        fun onItemSelected(
            position: Int,
            appointmentGroupType: AppointmentGroupType,
            appointment: AvailableRangeOnSelfPickupEntity.Appointment
        )
        fun onItemNotSpecify(position: Int)
    }

    companion object {
        /**
         * Only its HOUR_OF_DAY field, 17, is ever read, as the boundary between the two half-day
         * groups.
         */
        private val HOUR_OF_DAY_PARTITION = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 17) }
    }

    enum class AppointmentGroupType {
        DATA,
        FIRST_HALF_DAY,
        SECOND_HALF_DAY
    }

    private enum class ItemViewType {
        SPECIFY,
        NOT_SPECIFY
    }

    inner class ViewHolder(
        val binding: ItemAppointmentOnSelfPickupBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
