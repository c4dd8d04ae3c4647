/*
 * Groups general helpers around one piece of shared state, lastCallTime, which only isThrottled
 * reads and writes, under a lock on the class. The identifier lookup tries two system properties,
 * then a reflective call, and finally builds sixteen bytes from the clock and random numbers. The
 * coroutine starters create a coroutine from a block, dispatch it through the completion's
 * interceptor and report start-up failures to the completion. The object also serves as a Gson
 * ObjectConstructor, so construct yields a fresh insertion-ordered map.
 */
package app.util3

import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import byteutil.ByteConverter
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.word.common.Word
import sysprop.SystemProperties
import textutil.UuidFormatter
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 通用工具方法，同时用作构造 LinkedHashMap 的对象构造器
 */
object DeviceUtils : ObjectConstructor<Any> {


    /**
     * Holds -1 before the first call. The first call therefore passes whenever elapsedRealtime is
     * at least 2999 ms.
     */
    var lastCallTime: Long = -1
    /**
     * 获取设备唯一标识
     */
    fun getDeviceUuid(): String? {

        // Each later source is tried only when the earlier one gave null or empty, because
        // TextUtils.isEmpty treats both alike.
        var uuid: String? = SystemProperties.getProperty("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(uuid)) {
            uuid = SystemProperties.getProperty("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""
            // 通过 CloudUUID 类获取
            try {
                // Any reflection failure is swallowed. A null or empty result leaves the check
                // below true, so the generated fallback runs.
                val clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                uuid = clazz.getMethod("getCloudUUID").invoke(null) as String?
            } catch (ignored: Exception) {
            }
        }
        if (TextUtils.isEmpty(uuid)) {
            // 仍为空时用时间与随机数生成 16 字节标识
            val seconds = (System.currentTimeMillis() / 1000L).toInt()
            val nanos = System.nanoTime().toInt()
            val random1 = Random().nextInt()
            val random2 = Random().nextInt()
            val secondsBytes = ByteConverter.intToBytes(seconds)
            val nanosBytes = ByteConverter.intToBytes(nanos)
            val random1Bytes = ByteConverter.intToBytes(random1)
            val random2Bytes = ByteConverter.intToBytes(random2)
            // The sixteen bytes hold the seconds at 0 to 3, nanoTime at 4 to 7, and the two random
            // ints at 8 to 11 and 12 to 15. Both time values keep only their low 32 bits after
            // toInt.
            val bytes = ByteArray(16)
            System.arraycopy(secondsBytes, 0, bytes, 0, 4)
            System.arraycopy(nanosBytes, 0, bytes, 4, 4)
            System.arraycopy(random1Bytes, 0, bytes, 8, 4)
            System.arraycopy(random2Bytes, 0, bytes, 12, 4)
            uuid = UuidFormatter.format(bytes)
        }
        return uuid
    }

    /**
     * 限制调用频率，3 秒内重复调用返回 true
     */
    fun isThrottled(): Boolean {
        // Locking the class makes the check and the update of lastCallTime one step, so two
        // threads calling together cannot both get false.
        synchronized(DeviceUtils::class.java) {
            val now = SystemClock.elapsedRealtime()
            // For example, a call at 10000 ms stores 10000. A call at 12500 sees 2500 < 3000 and
            // returns true without moving the stored time. A call at 13000 returns false.
            if (now - lastCallTime < 3000) {
                return true
            }
            lastCallTime = now

            return false
        }
    }

    /**
     * True only when every bit of flag is set. With flags 0b0110, flag 0b0010 gives true and flag
     * 0b0011 gives false. A flag of 0 always gives true.
     */
    fun hasFlag(flags: Int, flag: Int) = (flags and flag) == flag

    /**
     * 递归拼接打印的字符串
     *
     * @param buf     拼接对象
     * @param o       源对象
     * @param seenSet 已访问的数组
     */
    fun appendDeepString(buf: StringBuilder, o: Any?, seenSet: HashMap<Any, Any?>) {
        if (o == null) {
            buf.append("null")
            return
        }
        // Non-array values print through their own toString. If that throws, the error is reported
        // and a marker is written instead, so one bad element does not abort the whole string.
        if (!o.javaClass.isArray) {
            try {
                buf.append(o.toString())
            } catch (t: Throwable) {
                com.afollestad.materialdialogs.utils.AppHelpers.report("SLF4J: Failed toString() invocation on an object of type [${o.javaClass.name}]", t)
                buf.append("[FAILED toString()]")
            }
            return
        }
        // Primitive arrays hold no references, so they print flat as [a, b, c] and never touch
        // seenSet.
        if (o is BooleanArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is ByteArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is CharArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is ShortArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is IntArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is LongArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is FloatArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else if (o is DoubleArray) {
            buf.append('[')
            val len = o.size;
            for (i in 0 until len) {
                buf.append(o[i])
                if (i != len - 1) {
                    buf.append(", ")
                }
            }
            buf.append(']')
        } else {
            // Any remaining array is an object array. seenSet holds the arrays on the current
            // recursion path, so an array met again inside itself prints as ... instead of
            // recursing forever.
            val objArray = o as Array<*>
            buf.append('[')
            // For example, an array whose only element is itself prints as [[...]].
            if (!seenSet.containsKey(objArray)) {
                seenSet[objArray] = null
                val len = objArray.size;
                for (i in 0 until len) {
                    appendDeepString(buf, objArray[i], seenSet);
                    if (i != len - 1) {
                        buf.append(", ");
                    }
                }
                // allow repeats in siblings
                seenSet.remove(objArray);
            } else {
                buf.append("...");
            }
            buf.append(']');
        }
    }
    /**
     * 返回位图像素占用的字节数；取不到时按宽高与像素格式估算
     */
    fun getBitmapByteSize(bitmap: Bitmap): Int {
        // A recycled bitmap has no pixel data, so this fails fast with IllegalStateException
        // instead of returning a size.
        if (bitmap.isRecycled) {
            throw IllegalStateException(
                "Cannot obtain size for recycled bitmap: " +
                        bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + "
                        + bitmap.config
            )
        }
        return try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            // The fallback is width times height times the bytes per pixel of the config. For
            // example, 100 x 50 in RGB_565 gives 5000 x 2 = 10000 bytes. ARGB_8888 and any other
            // or null config count 4 bytes.
            var result = bitmap.width * bitmap.height
            val config = bitmap.config
            result *= if (config == Bitmap.Config.ALPHA_8) {
                1
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                2
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
                8
            } else {
                4
            }
            result
        }
    }

    inline fun clearReviewFlag(word: Word, flag: Int) {
        // Clears only the bits in flag: review 0b111 with flag 0b010 becomes 0b101. setReviewFlag
        // ORs the same bits back in.
        word.review = word.review and flag.inv()
    }

    inline fun setReviewFlag(word: Word, flag: Int) {
        word.review = word.review or flag
    }

    fun singletonSet(element: Any?): Set<Any?> {
        return Collections.singleton(element)
    }

    /**
     * Creates the coroutine without interception, wraps it with the interceptor from completion's
     * context, then resumes it with Unit to run the block's first step.
     */
    fun startCoroutine(block: OneArgFunction<Continuation<Unit>, Any?>, completion: Continuation<Unit>) {
        try {
            (block as suspend () -> Unit).createCoroutineUnintercepted(completion).intercepted()
                .resumeWith(Result.success(Unit))
        } catch (e: Throwable) {
            // If creation or the first step throws, completion receives the failure and the
            // exception is still rethrown to the caller.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    fun <T> startCoroutineWithReceiver(
        block: TwoArgFunction<T, Continuation<Unit>, Any?>,
        receiver: T,
        completion: Continuation<Unit>,
        resumeBlock: OneArgFunction<Continuation<Unit>, Any?>
    ) {
        // Works like startCoroutine, except that the block runs with receiver as this.
        try {
            (block as suspend T.() -> Unit).createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeWith(Result.success(Unit))
        }catch (e: Throwable){
            completion.resumeWith(Result.failure(e))
            throw e
        }

    }

    override fun construct(): Any {
        // Each call returns a new, empty map that keeps keys in insertion order.
        return LinkedHashMap<Any?, Any?>()
    }
}
