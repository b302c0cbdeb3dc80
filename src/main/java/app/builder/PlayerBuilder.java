package app.builder;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.chat.bridge.WebScriptBridge;
import app.model.PlayerInfo;

/**
 * Shared single instance; building it from several places at once mixes their data.
 */
public class PlayerBuilder {
    public PlayerInfo data;

    /**
     * Starts a new PlayerInfo each time with the nickname and avatar URL, dropping any unsent
     * fields.
     */
    public static PlayerBuilder create(@NonNull String nickname, @NonNull String avatarUrl) {
        PlayerBuilder builder = InstanceHolder.instance;
        builder.data=new PlayerInfo();
        builder.data.setNickname(nickname);
        builder.data.setAvatarUrl(avatarUrl);
        return builder;
    }
    public static class InstanceHolder {
        public static final PlayerBuilder instance = new PlayerBuilder();
        public static PlayerBuilder getInstance() {
            return instance;
        }
    }
    public void send() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        WebScriptBridge.getInstance().sendRegisterInfo(json);
        // Data is cleared after sending, so chained setters need a fresh create call first, or
        // they throw NullPointerException.
        data = null;
    }

    /**
     * 玩家的唯一标识
     * @param value 字符串值
     * @return 返回Builder实例
     */
    public PlayerBuilder playerId(String value) {
        // Values are stored exactly as given, with no checks; a null is stored as null.
        data.setPlayerId(value);
        return this;
    }

    /**
     * 注册地区信息
     * @param value 地址字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder region(String value) {
        data.setRegion(value);
        return this;
    }

    /**
     * 玩家手机号码信息
     * @param value 字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder phone(String value) {
        data.setPhone(value);
        return this;
    }

    /**
     * 玩家备注信息
     * @param value 备注信息
     * @return 返回Builder实例
     */
    public PlayerBuilder remark(String value) {
        data.setRemark(value);
        return this;
    }

    /**
     * 电子邮件信息
     * @param value 电子邮件
     * @return 返回Builder实例
     */
    public PlayerBuilder email(String value) {
        data.setEmail(value);
        return this;
    }

    /**
     * 玩家所在队伍
     * @param value 字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder team(String value) {
        data.setTeam(value);
        return this;
    }

    /**
     * 玩家状态
     * @param value 字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder status(String value) {
        data.setStatus(value);
        return this;
    }

    /**
     * 玩家等级
     * @param value 玩家等级值
     * @return 返回Builder实例
     */
    public PlayerBuilder rank(String value) {
        data.setRank(value);
        return this;
    }

    /**
     * 金币数
     * @param value 金币数字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder coins(String value) {
        data.setCoins(value);
        return this;
    }

    /**
     * 游戏积分数
     * @param value 积分数字符串
     * @return 返回Builder实例
     */
    public PlayerBuilder score(String value) {
        data.setScore(value);
        return this;
    }
}
