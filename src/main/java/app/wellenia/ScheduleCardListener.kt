package app.wellenia

import co.classplus.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

/**
 * Called with the position of the changed schedule item and its model.
 */
interface ScheduleCardListener{
    fun onScheduleItemChanged(position : Int , cardModel : YourScheduleCardsDataModel);
}
