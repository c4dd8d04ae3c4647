// Stand-in for RxHttp's coroutine download (rxhttp.toFlow): copies the address's content to
// destPath off the main thread (the app's hosts on the server the setting names, as the app's
// network client does), reports the finished size as progress, then emits destPath.
package rxhttp

import com.zenlazo.learn.app.common.network.onServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.net.URL

fun RxHttp.toFlow(destPath: String, progress: suspend (Progress) -> Unit): Flow<String> = flow {
    val size = withContext(Dispatchers.IO) {
        URL(onServer(url)).openStream().use { input -> File(destPath).outputStream().use { input.copyTo(it) } }
    }
    progress(Progress(100, size, size))
    emit(destPath)
}
