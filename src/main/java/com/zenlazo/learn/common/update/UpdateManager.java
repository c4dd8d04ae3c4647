/*
 * Builds and starts an app-update check. A caller sets up a Builder with an optional url, a prompt
 * flag and a WiFi-only flag, then calls checkUpdate. checkUpdate first drops repeated calls that
 * come too close together. If no url was given, it builds one from the static updateUrl and
 * channel plus the package name and version code. It then sets up an UpdateAgent with a parser,
 * prompter, failure listener and handler. Finally it either runs a CheckTask when the network
 * allows, falls back to cached update info, or reports a failure to the agent.
 */
package com.zenlazo.learn.common.update;

import strings.StringBuilders;

import handlers.DefaultHandler;

import updater.CheckTask;
import updater.UpdateAgent;
import updater.UpdateLog;
import updater.UpdateParser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

/*
 * 说明：APP更新管理类，用于检测并提示更新
 */
public final class UpdateManager {

    /**
     * Shared by every Builder and used only when a Builder has no url of its own. updateUrl must
     * be non-null before checkUpdate takes that path, because the default-URL code calls indexOf
     * on it.
     */
    public static String updateUrl, channel;
    public static boolean updateEnabled = true;
    public static class Builder {

        /**
         * Static, so the 3000 ms throttle in checkUpdate applies across all Builder instances, not
         * per builder.
         */
        public static long lastCheckTime;

        public final Context _context;
        public String url;
        public boolean showPrompt;
        public boolean wifiOnly;

        public Builder(Context context) {
            _context = context;
        }

        public final void checkUpdate() {
            long now = System.currentTimeMillis();
            // Calls within 3000 ms of the last accepted call return silently. For example, if the
            // last call was at 10000, a call at 12500 returns, while a call at 13000 proceeds and
            // becomes the new mark.
            if (now - lastCheckTime < 3000) {
                return;
            }
            lastCheckTime = now;

            // The built URL is stored back into url, so later checkUpdate calls on the same
            // Builder reuse it instead of rebuilding it.
            if (TextUtils.isEmpty(url)) {
                String baseUrl = updateUrl;
                String channelName = channel;
                // Uses '&' when the base already has a query string, otherwise '?'. For example,
                // base 'u?a=1' continues as 'u?a=1&package=', and base 'u' continues as
                // 'u?package='.
                StringBuilder sb = StringBuilders.of(baseUrl)
                        .append(baseUrl.indexOf("?") >= 0 ? "&" : "?")
                        .append("package=")
                        .append(_context.getPackageName())
                        .append("&version=");
                int versionCode = 0;
                try {
                    versionCode = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 128).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // 获取失败时版本号按 0 处理
                }
                // The finished URL has the form
                // base?package=<name>&version=<code>&channel=<channel>, with version 0 when the
                // package lookup failed.
                url = sb.append(versionCode).append("&channel=").append(channelName).toString();
            }

            UpdateAgent agent = new UpdateAgent();
            agent.showPrompt = false;
            agent.info = null;
            agent.parser = new UpdateParser();
            // The agent keeps the application context, while the prompter and failure listener
            // receive the caller's context.
            Context applicationContext = _context.getApplicationContext();
            agent.context = applicationContext;
            agent.url = url;
            agent.showPrompt = showPrompt;
            agent.prompter = new DefaultUpdatePrompter(_context);
            agent.failureListener = new DefaultFailureListener(_context);
            new DefaultDialogDownloadListener(_context);
            agent.handler = new DefaultHandler(3);
            if (UpdateLog.enabled) {
                Log.i("ezy.update", "check");
            }
            if (wifiOnly) {
                // 仅在 WiFi 连接时检查
                ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // The check proceeds only with an active, connected network whose type is 1.
                    // Any other case, including a missing ConnectivityManager, falls through to
                    // the failure with code 2002.
                    if (networkInfo != null && networkInfo.isConnected()
                            && networkInfo.getType() == 1) {
                        // CheckTask runs the request with the configured agent, and the return
                        // skips the failure report below.
                        new CheckTask(agent).execute(new String[0]);
                        return;
                    }
                }
                agent.onFailure(new UpdateError(2002));
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Without the WiFi restriction, any connected network starts the check.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        new CheckTask(agent).execute(new String[0]);
                        return;
                    }
                }
                // 无网络时使用缓存的更新信息
                String cachedInfo = applicationContext.getSharedPreferences("shared_file_config_update", Context.MODE_PRIVATE)
                        .getString("key_update_info", "");
                // An empty or absent cache entry reports failure 2003. Otherwise the stored text
                // is parsed and passed to handleInfo without any network request.
                if (TextUtils.isEmpty(cachedInfo)) {
                    agent.onFailure(new UpdateError(2003));
                } else {
                    agent.parse(cachedInfo);
                    agent.handleInfo();
                }
            }
        }
    }
}
