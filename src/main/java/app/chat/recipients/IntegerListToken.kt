/*
 * Supplies Gson the generic ArrayList<Int> type for serializing participant id lists.
 */
package app.chat.recipients

import com.google.gson.reflect.TypeToken

class IntegerListToken : TypeToken<ArrayList<Int>>()
