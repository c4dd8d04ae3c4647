package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.dict.common.DInter

/** Stores a word's interpretations as JSON text in the DWord table's inters column. */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun intersToJson(inters: List<DInter>): String = gson.toJson(inters)

    @TypeConverter
    fun jsonToInters(json: String): MutableList<DInter> =
        gson.fromJson(json, object : TypeToken<MutableList<DInter>>() {}.type)
}
