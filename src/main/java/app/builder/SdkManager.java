/*
 * Holds one shared entry point, reached through LoaderHolder, that wires caller callbacks to a
 * BusinessTask. init must come first: it rejects a null context, keeps the result callback and
 * initializes the task with the app credentials. setError, setProgress and setState each bind the
 * task and store the matching callback, which other code reads back through the getters. The two
 * builder methods hand out shared builder instances whose data is replaced on every call.
 */
package app.builder;

import android.content.Context;

import java.util.List;

import app.callback.ErrorCallback;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.StateCallback;
import app.config.AppConfig;
import app.model.Attachment;

import core.task.BusinessTask;

public class SdkManager {

    /**
     * The constructor is public, so new instances can exist beside the shared one, each with its
     * own BusinessTask and callbacks.
     */
    public SdkManager() { }

    public static SdkManager getInstance() {
        return LoaderHolder.instance;
    }

    public BusinessTask businessTask = new BusinessTask();

    public ResultCallback callback;
    public ProgressCallback progressCallback;
    public ErrorCallback errorCallback;
    public StateCallback stateCallback;

    /**
     * Each call resets the shared builder's data to a new GameData, so values set on an earlier
     * chain that was never sent are lost.
     */
    public GameBuilder gameBuilder() {
        return GameBuilder.getInstance();
    }

    public ResultCallback getResultCallback() {
        return callback;
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public StateCallback getStateCallback() {
        return stateCallback;
    }

    public PlayerBuilder playerBuilder(String nickname, String avatarUrl) {
        return PlayerBuilder.create(nickname, avatarUrl);
    }

    public static class LoaderHolder {
        public static final SdkManager instance = new SdkManager();
        public static SdkManager getInstance() {
            return instance;
        }
    }

    public void init(String appId, String appKey, boolean isDebug, Context context, ResultCallback callback) {
        if (null == context) {
            throw new IllegalArgumentException("context is null !");
        }
        this.callback = callback;

        businessTask.init(appId, appKey, isDebug, context);
    }

    public void setError(String agentId, ErrorCallback errorCallback) {
        if (null == businessTask) {
            throw new IllegalArgumentException("businessTask is null !");
        }
        // Here the task is bound before the callback is stored, while setProgress below stores
        // first and binds last.
        businessTask.bindError(agentId);

        this.errorCallback = errorCallback;
    }

    public void setProgress(String agentId, ProgressCallback progressCallback) {
        if(null == businessTask){
            throw new IllegalArgumentException("businessTask is null !");
        }
        this.progressCallback = progressCallback;

        // Sets the global flag before binding, and nothing here resets it to false.
        AppConfig.visitorRegistered = true;

        businessTask.bindProgress(agentId);
    }

    public void setState(StateCallback stateCallback) {
        if(null == businessTask){
            throw new IllegalArgumentException("businessTask is null !");
        }
        this.stateCallback = stateCallback;

        businessTask.bindState();
    }

    /**
     * 创建玩家
     * @param name 名字
     * @param avatar 头像url
     */
    public void setPlayer(String name, String avatar) {
        if(null == businessTask){
            throw new IllegalArgumentException("businessTask is null !");
        }
        businessTask.createPlayer(name, avatar);
    }

    public void sendMessage(String message,
                            String userId,
                            String playerId,
                            Context context,
                            List<Attachment> attachments
    ) {
        if(null == businessTask){
            throw new IllegalArgumentException("businessTask is null !");
        }

        businessTask.sendMessage(message, userId, playerId, context, attachments);
    }
}
