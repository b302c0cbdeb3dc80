package app.builder;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.chat.bridge.WebScriptBridge;
import app.config.AppConfig;
import app.model.ThemeColor;
import app.model.GameData;

/**
 * Shared single instance, so two callers building at the same time overwrite each other's data.
 */
public class GameBuilder {
    public GameData data;

    public static GameBuilder getInstance() {
        // Every call resets data to a fresh GameData, dropping any unsent values.
        GameBuilder builder = InstanceHolder.instance;
        builder.data=new GameData();
        return builder;
    }
    public static class InstanceHolder {
        public static final GameBuilder instance = new GameBuilder();
        public static GameBuilder getInstance() {
            return instance;
        }
    }
    public void send() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        WebScriptBridge.getInstance().sendChatConfig(json);
        // After sending, data is null, so calling a setter without calling getInstance again
        // throws NullPointerException.
        data = null;
    }

    /**
     * 游戏包id
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder packageId(int value) {
        // Pads to four hex digits and keeps the last two, so only the low byte survives: 5 becomes
        // "05", 300 becomes "2C". The same rule applies to every int setter below.
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setPackageId(hex);
        return this;
    }

    /**
     * 视频流比例
     * @param value 比例值
     * @return 返回Builder实例
     */
    public GameBuilder ratio(double value) {

        data.setRatio(String.valueOf(value));
        return this;
    }

    /**
     * 游戏包类型
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder packageType(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setPackageType(hex);
        return this;
    }

    /**
     * 游戏包 title
     * @param value 字符串值
     * @return 返回Builder实例
     */
    public GameBuilder title(String value) {
        data.setTitle(value);
        return this;
    }

    /**
     * 游戏包视频数量
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder count(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setCount(hex);
        return this;
    }

    /**
     * 游戏包 subtitle
     * @param value 字符串
     * @return 返回Builder实例
     */
    public GameBuilder subtitle(String value) {
        data.setSubtitle(value);
        return this;
    }

    /**
     * flag状态数据
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder flags(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setFlags(hex);
        return this;
    }

    /**
     * 数据流传输倍数
     * @param value 数据流传输倍数值
     * @return 返回Builder实例
     */
    public GameBuilder speed(double value) {
        data.setSpeed(String.valueOf(value));
        return this;
    }

    /**
     * 游戏标签
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder gameTag(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setGameTag(hex);
        return this;
    }

    /**
     * 状态栏颜色
     * @param value 颜色值
     * @return Builder
     */
    public GameBuilder statusBarColor(int value) {
        // Writes a global AppConfig value straight away rather than into data, so send does not
        // include it.
        AppConfig.statusBarColor = value;
        return this;
    }

    /**
     * 图片质量
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder level(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setLevel(hex);
        return this;
    }

    /**
     * 原始条目偏移量
     * @param value 整型值
     * @return 返回Builder实例
     */
    public GameBuilder offset(int value) {
        String hex = String.format("%04x", value);
        hex = hex.toUpperCase().substring(2);
        data.setOffset(hex);
        return this;
    }

    /**
     * 返回按钮图标
     * @param value 图标资源id
     * @return Builder
     */
    public GameBuilder navIconRes(int value) {
        // Writes a global AppConfig value, not part of the data sent.
        AppConfig.navIconRes = value;
        return this;
    }

    /**
     * 标题栏背景颜色
     * @param value 颜色值
     * @return Builder
     */
    public GameBuilder toolbarColor(int value) {
        // Writes a global AppConfig value, not part of the data sent.
        AppConfig.toolbarColor = value;
        return this;
    }

    // 标题栏阴影高度
    public GameBuilder toolbarElevation(int elevation) {
        // Writes a global AppConfig value, not part of the data sent.
        AppConfig.toolbarElevation = elevation;
        return this;
    }

    // 自带主题
    public GameBuilder themeColor(@NonNull ThemeColor color) {
        // Writes a global AppConfig value, not part of the data sent.
        AppConfig.themeColor = color;
        return this;
    }

    /**
     * 聊天界面是否显示标题栏
     * @param value 是否显示
     * @return Builder
     */
    public GameBuilder showChatToolbar(boolean value) {
        // Writes a global AppConfig value, not part of the data sent.
        AppConfig.showChatToolbar = value;
        return this;
    }

    /**
     * 用于业务功能拓展的的附加信息
     * @param value 附加信息
     * @return 返回Builder实例
     */
    public GameBuilder message(String value) {
        data.setMessage(value);
        return this;
    }
}
