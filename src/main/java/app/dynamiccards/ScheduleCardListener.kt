/*
 * Callback reporting a changed schedule card by its position and data model.
 */
package app.dynamiccards

import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel

interface ScheduleCardListener{
    fun onScheduleItemChanged(position : Int , cardModel : YourScheduleCardsDataModel);
}
