/*
 * Plain record of game package settings that GameBuilder fills in and serializes with Gson. Gson
 * reads the fields directly, so each field name becomes a JSON key and renaming one changes the
 * sent message. All values are strings, even numeric ones.
 */
package app.model;

public class GameData {
    /**
     * GameBuilder never sets roomId or userId, so in its output they stay null, and default Gson
     * leaves null fields out.
     */
    public String roomId;

    public String userId;

    /**
     * GameBuilder stores packageId, packageType, count, flags, gameTag, level and offset as
     * uppercase hex with the first two of four digits cut off. For example, 300 formats as 012c
     * and becomes 2C.
     */
    public String packageId;

    public String packageType;

    /**
     * ratio and speed come from String.valueOf(double), so 1.5 is stored as 1.5 and 2 as 2.0.
     */
    public String ratio;

    public String flags;

    public String gameTag;

    public String speed;

    public String level;

    public String offset;

    public String title;

    public String subtitle;

    public String message;

    public String count;

    public String getPackageId() {
        return packageId;
    }

    public String getRatio() {
        return ratio;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getFlags() {
        return flags;
    }

    public String getSpeed() {
        return speed;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getLevel() {
        return level;
    }

    public String getOffset() {
        return offset;
    }

    public String getMessage() {
        return message;
    }


    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
