// Stand-in for StarrySky's SongInfo (com.lzx.starrysky), which no registry here serves: one song of
// a play list, by its id and address.
package com.lzx.starrysky

import java.io.Serializable

class SongInfo(var songId: String = "", var songUrl: String = "") : Serializable
