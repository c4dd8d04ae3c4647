package kanadata

import app.dict.dao.filled
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import kotlinx.coroutines.runBlocking

/** The kana chart's data: the Kana table's rows by type, handed on as JSON. */
object KanaChartData {

    private val gson = Gson()

    /** The JSON of the kana of types 0, 1 and 2 (seion, dakuon, yoon); blocks, so call it off the main thread. */
    fun loadKanaJson(): Triple<String, String, String> = runBlocking {
        val dao = AppDatabase.getInstance().getKanaDao().filled()
        Triple(gson.toJson(dao.findByType(0)), gson.toJson(dao.findByType(1)), gson.toJson(dao.findByType(2)))
    }

    fun parseKanas(json: String): ArrayList<Kana> = gson.fromJson(json, object : TypeToken<ArrayList<Kana>>() {}.type)
}
