/*
 * Posts a string body over HTTPS to AppConfig.saasUrl and passes one result string to a callback.
 * postAsync queues postJson on an executor. postJson blocks while it connects, writes and reads.
 * It reports the response body on 200 or 201, "request error" with the code and message for other
 * statuses, or an exception label and message for URL, protocol and IO failures.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;

import app.common.Logger;
import app.config.AppConfig;
import app.device.DeviceInfoManager.ResultListener;

public class VisitorRegistrar {

    /**
     * The callback must be a ResultListener, since the result is delivered through that cast.
     */
    public final void postJson(String json, Callback callback) {
        String result = "";
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(AppConfig.saasUrl);
            connection = (HttpsURLConnection) url.openConnection();
            // Connecting gives up after 10 seconds, and each read after 30 seconds. Either timeout
            // surfaces as an IOException result.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setDoOutput(true); //允许写输出
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.addRequestProperty("Connection", "close");
            connection.connect();

            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.write(json.getBytes());
            dos.flush();
            dos.close();

            int responseCode = connection.getResponseCode();
            // Only 200 and 201 count as success. For example, a 404 yields "request error: 404"
            // followed by the server's message.
            if (responseCode != HttpsURLConnection.HTTP_OK && responseCode != HttpsURLConnection.HTTP_CREATED) {
                connection.disconnect();
                result = "request error: " + responseCode + " " + connection.getResponseMessage();
            } else {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int read;
                byte[] buf = new byte[1024];
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((read = inputStream.read(buf)) != -1) {
                    bos.write(buf, 0, read);
                }
                bos.close();
                inputStream.close();
                connection.disconnect();
                result = new String(bos.toByteArray());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = "MalformedURLException: " + e.getLocalizedMessage();
        } catch (ProtocolException e) {
            e.printStackTrace();
            result = "ProtocolException: " + e.getLocalizedMessage();
        } catch (IOException e) {
            e.printStackTrace();
            result = "IOException: " + e.getLocalizedMessage();
        } finally {
            // also on a failure, so the connection and its streams are released
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The result is logged and then handed to the listener on the thread that ran postJson.
        Logger.logInfo("registerVisitorId result: " + result);
        ((ResultListener) callback).onResult(result);
    }

    /**
     * Returns at once. The callback later runs on the executor's thread, so on a single-thread
     * executor, posts finish in the order they were queued.
     */
    public void postAsync(ExecutorService executor, final String json, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                postJson(json, callback);
            }

        });
    }
}
