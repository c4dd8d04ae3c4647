/*
 * One holder class serves three roles, and owner is cast differently in each: a PlaylistManager in
 * onCoverLoaded, a SongPlayerManager in loadAndPlay, and a log directory File in cleanOldLogs.
 * loadAndPlay starts cover loading by building a second SongLoader, with the playlist manager as
 * owner and the song as item, which later receives the bitmap through onCoverLoaded. cleanOldLogs
 * uploads one earlier log through the bug-track RPC service and then deletes old files.
 */
package app.media

import android.graphics.Bitmap
import android.os.AsyncTask
import app.cache.SongCache
import app.config.PlayerConfig
import app.image.BitmapLoader
import app.player.SongPlayerManager
import app.playlist.PlaylistManager
import app.report.BugTrackHolder
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.notification.imageloader.ImageLoader
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap

// Holder shared by log cleanup, cover bitmap callbacks and song playback
class SongLoader {
    @JvmField
    var owner: Any? = null

    @JvmField
    var item: Any? = null

    constructor(owner: Any?, info: SongInfo?) {
        this.owner = owner
        this.item = info
    }

    constructor()

    // Stores the loaded cover on the song and caches the song by its id
    fun onCoverLoaded(bitmap: Bitmap?) {
        val songInfo = item as SongInfo?
        if (songInfo != null) {
            songInfo.coverBitmap = bitmap
            // Putting the song under its songId replaces any earlier entry for the same song.
            val cache = (owner as PlaylistManager).songCache as SongCache
            @Suppress("UNCHECKED_CAST")
            (cache.songs as LinkedHashMap<String, SongInfo>).put(songInfo.songId, songInfo)
        }
    }

    fun loadAndPlay(info: SongInfo?) {
        if (info == null || info.songId.isEmpty() || info.songUrl.isEmpty()) {
            throw IllegalStateException("songId 或 songUrl 不能为空")
        }
        val playlistManager = (owner as SongPlayerManager).playlistManager
        val songCover = info.songCover ?: ""
        if (songCover.isNotEmpty() && info.coverBitmap == null) {
            val imageLoader: ImageLoader? = PlayerConfig.imageLoader
            if (imageLoader != null) {
                val callback = SongLoader(playlistManager, info)
                // A BitmapLoader is created in field a on first use, but loading goes ahead only
                // while field b is non-null.
                if (imageLoader.a == null) {
                    imageLoader.a = BitmapLoader()
                }
                if (imageLoader.b != null) {
                    val bitmapLoader = imageLoader.a
                    if (bitmapLoader != null && songCover.isNotEmpty()) {
                        val cache = bitmapLoader.cache
                        // On a cache hit the first cached bitmap is delivered synchronously. On a
                        // miss LoadTask runs on the shared AsyncTask thread pool and reports to
                        // the callback later.
                        val bitmaps = cache.get(songCover) as Array<Bitmap>?
                        if (bitmaps != null) {
                            callback.onCoverLoaded(bitmaps[0])
                        } else {
                            BitmapLoader.LoadTask(songCover, callback, cache)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        }
                    }
                }
            }
        }
        // Playback is started whether or not a cover load began, so the cover may arrive after the
        // song has started.
        SongPlayerManager.getPlayback()?.a(info)
    }

    companion object {
        fun cleanOldLogs(loader: SongLoader) {
            // Calls made with the same loader object run one at a time.
            synchronized(loader) {
                // 目录不存在，不进行清理
                val dir = loader.owner as File?
                if (dir == null || !dir.exists() || !dir.isDirectory) return
                // 没有日志，不进行清理
                val fileNames = dir.list()
                if (fileNames!!.isEmpty()) return
                val logFiles = ArrayList<String>()
                Collections.addAll(logFiles, *dir.list())
                // Sorting names as strings puts yyyyMMdd.log files oldest first.
                Collections.sort(logFiles)
                //最后一个日志名
                var logFile: String = logFiles[logFiles.size - 1]
                //循环数量
                var forI = logFiles.size
                //判断该日志是否是当天日志
                if (logFile == SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time) + ".log") { //如果是当天日志则取倒数第二个日志名
                    //如果没有日志，不进行清理
                    if (logFiles.size < 2) return
                    logFile = logFiles[logFiles.size - 2] //倒数第二个日志名
                    // Today's log is left out of both upload and deletion.
                    forI = logFiles.size - 1
                }
                //读取日志
                val content: String? = AppUtils.readFileText(dir.absolutePath, logFile)
                //构建上传信息
                var data: String? = ""
                try {
                    val `object` = JSONObject()
                    `object`.put("type", "id")
                    `object`.put("error", content)
                    data = `object`.toString()
                } catch (ignore: Exception) {
                }

                var success = false
                if (!app.util.AppUtils.isBlank(data)) {
                    val service = BugTrackHolder.rpcClient.service as BugTrackMessageService?
                    if (service != null) {
                        val response: String? = try {
                            // Any exception from the RPC call counts as no response.
                            service.logCollect(app.util.AppUtils.gzipBase64(data))
                        } catch (e: Throwable) {
                            null
                        }
                        if (!app.util.AppUtils.isBlank(response)) {
                            success = JSONObject(response).get("success") as Boolean
                        }
                    }
                }

                // forI is the number of files to delete from the front of the sorted list,
                // including the uploaded one, so a failed upload keeps that file. For example,
                // with three files where the last is today's, forI is 2: success deletes the first
                // two, failure only the first.
                if (!success) forI--
                //循环删除已上传的日志
                for (i in 0 until forI) {
                    File(dir, logFiles[i]).delete()
                }
            }
        }
    }
}
