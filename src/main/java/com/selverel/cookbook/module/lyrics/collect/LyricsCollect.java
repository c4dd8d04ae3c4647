/*
 * Holds one saved-lyrics record from the server: the saved Lyrics2 and the MyUser who saved it.
 * The record's own id, used when cancelling a save, comes through CloudObject.
 */
package com.selverel.cookbook.module.lyrics.collect;

import com.selverel.cookbook.module.lyrics.Lyrics2;
import com.alsania.base.CloudObject;
import com.alsania.base.account.common.MyUser;

public class LyricsCollect extends CloudObject{
    private Lyrics2 lyrics;
    private MyUser user;

    public Lyrics2 getLyrics() {
        return lyrics;
    }

    public MyUser getUser() {
        return user;
    }

    public void setLyrics(Lyrics2 lyrics) {
        this.lyrics = lyrics;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
