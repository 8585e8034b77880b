package app.extensions

import co.classplus.app.utils.AppConstants

/** True when the server's 0/1 flag is set (1). */
fun isTruthy(flag: Int?): Boolean = flag == AppConstants.YesNoFlag.YES.value

/** True when an item's lock flag leaves it open to everyone (not locked). */
fun isFree(locked: Int?): Boolean = locked != AppConstants.YesNoFlag.YES.value

/** The flag a Boolean stands for: 1 for true, 0 for false or unknown. */
fun Boolean?.asInt(): Int = if (this == true) AppConstants.YesNoFlag.YES.value else AppConstants.YesNoFlag.NO.value
