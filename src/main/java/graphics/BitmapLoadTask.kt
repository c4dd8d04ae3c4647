package graphics

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.AsyncTask
import com.zenlazo.learn.app.word.WordFragment

/** Finds the plan cover's colour off the main thread and tints the plan's progress bar with it. */
@Suppress("DEPRECATION")
class BitmapLoadTask(
    val source: ColorExtractor.BitmapSource,
    val holder: WordFragment.FragmentHolder
) : AsyncTask<Bitmap, Void, Int>() {

    override fun doInBackground(vararg params: Bitmap): Int = ColorExtractor.averageColor(params[0])

    override fun onPostExecute(result: Int) {
        if (holder.fragment.view == null) return
        holder.fragment.binding.progressBar.progressTintList = ColorStateList.valueOf(result)
    }
}
