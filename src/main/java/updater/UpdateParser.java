package updater;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the server's answer: {"hasUpdate": true, "version": "2.1.0", "content": "...", "url": "..."}. */
public class UpdateParser {
    public UpdateInfo parse(String source) throws JSONException {
        JSONObject json = new JSONObject(source);
        UpdateInfo info = new UpdateInfo();
        info.hasUpdate = json.optBoolean("hasUpdate", false);
        info.version = json.optString("version", "");
        info.content = json.optString("content", "");
        info.url = json.optString("url", "");
        return info;
    }
}
