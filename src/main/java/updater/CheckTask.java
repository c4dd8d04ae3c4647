/*
 * Fetches the update server's answer off the main thread and hands it to an UpdateAgent on the
 * main thread: a full body goes to parse, then handleInfo, and a failed request goes to onFailure
 * with the code left in error.
 */
package updater;

import android.os.AsyncTask;

import com.zenlazo.learn.app.common.network.ApiClientKt;
import com.zenlazo.learn.common.update.UpdateError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Asks the update server (its host on the server the setting names) off the main thread, then hands its answer to the agent on the main thread. */
public class CheckTask extends AsyncTask<String, Void, String> {
    private final UpdateAgent agent;
    /**
     * Written in the background only on failure, then read in onPostExecute.
     */
    private int error;

    public CheckTask(UpdateAgent agent) {
        this.agent = agent;
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiClientKt.onServer(agent.url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200 ends the check as 2005 without reading a body.
            if (connection.getResponseCode() != 200) {
                error = 2005;
                connection.disconnect();
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any exception, a 15-second timeout included, ends the check as 2004.
            error = 2004;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            agent.onFailure(new UpdateError(error));
            return;
        }
        // parse must come first: handleInfo reads the info it sets, and reports 2006 when parse
        // left none.
        agent.parse(result);
        agent.handleInfo();
    }
}
