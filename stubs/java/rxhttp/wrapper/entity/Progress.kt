// Stand-in for RxHttp's download progress (rxhttp.wrapper.entity.Progress): percent and sizes.
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
